/*
 * Implements the app menu repository over JPA. Each method obtains an EntityManager from the
 * resource helper, performs a single persist, merge, remove or named-query call inside a Spring
 * transaction, and rewraps PersistenceException as SpartanPersistenceException. The two update
 * methods also catch every other Exception and wrap it with a separate message. The instance is
 * request scoped through a class-based proxy.
 */
package issuetracker.app.server.repository.aaaboundedcontext.authorization;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.config.server.helper.ResourceFactoryManagerHelper;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.athena.server.repository.SearchInterfaceImpl;

import issuetracker.app.shared.aaaboundedcontext.authorization.AppMenus;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.context.WebApplicationContext;

@Repository
@Scope(value = WebApplicationContext.SCOPE_REQUEST, proxyMode = ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", versionNumber = "1", comments = "Repository for AppMenus Master table Entity", complexity = Complexity.LOW)

public class AppMenusRepositoryImpl extends SearchInterfaceImpl implements AppMenusRepository<AppMenus> {

	/**
	 * Supplies the EntityManager; each method fetches it again instead of caching it.
	 */
	@Autowired
	private ResourceFactoryManagerHelper emfResource;
	@Autowired
	private RuntimeLogInfoHelper runtimeLogInfoHelper;

	@Override
	@Transactional
	public List<AppMenus> findAll() throws SpartanPersistenceException {
		try {

			EntityManager emanager = emfResource.getResource();
			// Only menus whose systemInfo.activeStatus is 1 are returned, and if none qualify the
			// result is an empty list.
			return emanager.createQuery("select u from AppMenus u where u.systemInfo.activeStatus=1")
					.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in retrieving entity", e);
		}

	}

	@Override
	@Transactional
	public AppMenus save(AppMenus entity) throws SpartanPersistenceException, SpartanConstraintViolationException {

		try {

			EntityManager emanager = emfResource.getResource();
			// The caller's instance becomes managed and is handed back unchanged.
			emanager.persist(entity);
			return entity;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		}
	}

	@Override
	@Transactional
	public List<AppMenus> save(List<AppMenus> entity) throws SpartanPersistenceException, SpartanConstraintViolationException {

		try {

			EntityManager emanager = emfResource.getResource();
			
			for (int i = 0; i < entity.size(); i++) {
				// Persists in index order; for an empty list nothing runs and the same empty list
				// is returned, while a null list throws an unwrapped NullPointerException at
				// entity.size().
				emanager.persist(entity.get(i));
			}
			
			return entity;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity Saving", e);
		}
	}

	@Override
	@Transactional
	public void delete(java.lang.String id) throws SpartanPersistenceException {

		try {

			EntityManager emanager = emfResource.getResource();
			// A null or wrongly typed id makes find throw IllegalArgumentException, which the
			// multi-catch below turns into SpartanPersistenceException.
			emanager.remove(emanager.find(AppMenus.class, id));
			return;
		} catch (PersistenceException | IllegalArgumentException e) {
			throw new SpartanPersistenceException("Error in deleting entity", e);
		}

	}

	@Override
	@Transactional
	public void update(AppMenus entity) throws SpartanPersistenceException,SpartanConstraintViolationException {
		try {

			EntityManager emanager = emfResource.getResource();
			// The managed copy that merge returns is discarded, so the argument stays detached if
			// it was detached.
			emanager.merge(entity);
			return;
		} catch (PersistenceException e) {
			// This handler must come before the general Exception handler, because Java rejects a
			// catch for a subclass placed after a catch for its superclass.
			throw new SpartanPersistenceException("Error in entity creation", e);
		}
		catch(Exception e)
		{
			// Any other exception, such as a runtime exception from the entity, is wrapped here
			// under a different message.
			throw new SpartanPersistenceException("Error while updating entity", e);
		}
	}

	@Override
	@Transactional
	public void update(List<AppMenus> entity)throws SpartanPersistenceException,SpartanConstraintViolationException {

		try {

			EntityManager emanager = emfResource.getResource();
			// Unlike the list save, a null list here throws NullPointerException at entity.size(),
			// and the general handler below wraps it as SpartanPersistenceException.
			for (int i = 0; i < entity.size(); i++) {
				emanager.merge(entity.get(i));
			}
			return;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity updation", e);
		}
		catch(Exception e)
		{
			throw new SpartanPersistenceException("Error while updating entity", e);
		}
	}


	@Override
	@Transactional
	public AppMenus findById(java.lang.String appMenuId) throws Exception,SpartanPersistenceException {
		try {
			
			EntityManager emanager = emfResource.getResource();
			// The named query AppMenus.findById must declare a parameter named appMenuId to match
			// the binding below.
			Query query = emanager.createNamedQuery("AppMenus.findById");
			
			query.setParameter("appMenuId", appMenuId);		
			
			// No match raises NoResultException and several matches raise
			// NonUniqueResultException; both extend PersistenceException, so both end in the
			// handler below and null is never returned.
			return (AppMenus) query.getSingleResult();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query", e);
		}
	}	
	
	
	
	}
