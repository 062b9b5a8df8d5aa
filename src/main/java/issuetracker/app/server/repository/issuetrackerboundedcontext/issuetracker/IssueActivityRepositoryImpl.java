/*
 * Reads and writes IssueActivity entities through JPA for one HTTP request at a time, because the
 * bean is request-scoped and proxied by class. Every method first asks emfResource for an
 * EntityManager. It then performs one persist, merge, remove or query inside a Spring transaction
 * and rethrows any PersistenceException as SpartanPersistenceException with a short message.
 * Lookups use either an inline JPQL query limited to active rows or named queries declared on the
 * entity, and the parameter names bound here must match the ones those queries declare.
 */
package issuetracker.app.server.repository.issuetrackerboundedcontext.issuetracker;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.config.server.helper.ResourceFactoryManagerHelper;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.athena.server.repository.SearchInterfaceImpl;

import issuetracker.app.shared.issuetrackerboundedcontext.issuetracker.IssueActivity;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", versionNumber = "1", comments = "Repository for IssueActivity Master table Entity", complexity = Complexity.LOW)

public class IssueActivityRepositoryImpl extends SearchInterfaceImpl implements
		IssueActivityRepository<IssueActivity> {

	/**
	 * Source of the EntityManager, which each method fetches again on every call instead of
	 * keeping it in a field.
	 */
	@Autowired
	private ResourceFactoryManagerHelper	emfResource;

	@Autowired
	private RuntimeLogInfoHelper			runtimeLogInfoHelper;

	@Override
	@Transactional
	public List<IssueActivity> findAll() throws SpartanPersistenceException {

		try {
			// Only rows whose systemInfo.activeStatus equals 1 are returned, so inactive rows stay
			// hidden; a table with no active rows gives an empty list.
			EntityManager emanager = emfResource.getResource();
			return emanager
					.createQuery(
							"select u from IssueActivity u where u.systemInfo.activeStatus=1")
					.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException(
					"Error in retrieving entity", e);
		}
	}

	@Override
	@Transactional
	public IssueActivity save(IssueActivity entity)
			throws SpartanPersistenceException,
			SpartanConstraintViolationException {

		try {
			EntityManager emanager = emfResource.getResource();

			// persist makes the caller's own instance managed, which is why the same reference is
			// returned rather than a copy.
			emanager.persist(entity);
			return entity;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		}
	}

	@Override
	@Transactional
	public List<IssueActivity> save(List<IssueActivity> entity)
			throws SpartanPersistenceException,
			SpartanConstraintViolationException {

		try {
			EntityManager emanager = emfResource.getResource();
			// Entities are persisted in list order; an exception on one element stops the loop and
			// is wrapped, after the earlier elements have already been passed to persist in the
			// same transaction.
			for (int i = 0; i < entity.size(); i++) {
				emanager.persist(entity.get(i));
			}
			return entity;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity Saving", e);
		}
	}

	@Override
	@Transactional
	public void delete(String id) throws SpartanPersistenceException {

		try {
			EntityManager emanager = emfResource.getResource();

			// find throws IllegalArgumentException when the id type does not match the entity's
			// key, and remove throws it for an instance that is not an entity, so that exception
			// is caught beside PersistenceException.
			emanager.remove(emanager.find(IssueActivity.class, id));

		} catch (PersistenceException | IllegalArgumentException e) {
			throw new SpartanPersistenceException("Error in deleting entity", e);
		}
	}

	@Override
	@Transactional
	public void update(IssueActivity entity)
			throws SpartanPersistenceException,
			SpartanConstraintViolationException {

		try {
			EntityManager emanager = emfResource.getResource();

			// merge copies the state onto a managed instance and returns that instance; the return
			// value is discarded, so this call does not make the caller's object managed.
			emanager.merge(entity);
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		}
	}

	@Override
	@Transactional
	public void update(List<IssueActivity> entity)
			throws SpartanPersistenceException,
			SpartanConstraintViolationException {

		try {
			EntityManager emanager = emfResource.getResource();
			for (int i = 0; i < entity.size(); i++) {
				// Each element is merged in list order, and the list itself is not changed.
				emanager.merge(entity.get(i));
			}
			return;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity updation", e);
		}
	}

	@Override
	@Transactional
	public List<IssueActivity> findByIssueStageCode(String issueStageCode)
		 	 throws Exception,SpartanPersistenceException {
			try{
				EntityManager emanager  = emfResource.getResource();
				// An empty list is returned when no activity has this stage code; unlike findById,
				// no exception is raised for zero matches.
				Query query = emanager.createNamedQuery("IssueActivity.findByIssueStageCode");
		
		
				query.setParameter("issueStageCode", issueStageCode);
		
		
				return query.getResultList();
			
			}
		
			catch (PersistenceException e) {
				throw new SpartanPersistenceException("Error in executing query", e);
			}
	}
	
	


	
	
	@Override
	@Transactional
	public List<IssueActivity> findByIssueStatusCode(String issueStatusCode)
		 	 throws Exception,SpartanPersistenceException {
			try{
				EntityManager emanager  = emfResource.getResource();
				// Same pattern as findByIssueStageCode, keyed on the status code instead.
				Query query = emanager.createNamedQuery("IssueActivity.findByIssueStatusCode");
		
		
				query.setParameter("issueStatusCode", issueStatusCode);
		
		
				return query.getResultList();
			
			}
		
			catch (PersistenceException e) {
				throw new SpartanPersistenceException("Error in executing query", e);
			}
	}
	
	


	
	
	
	@Override
	@Transactional
	public IssueActivity findById(String issueActivityCode)
		 	 throws Exception,SpartanPersistenceException {
			try{
				EntityManager emanager  = emfResource.getResource();
				Query query = emanager.createNamedQuery("IssueActivity.findById");
		
		
				query.setParameter("issueActivityCode", issueActivityCode);
		
		
				// getSingleResult throws NoResultException when no code matches and
				// NonUniqueResultException when several do; both extend PersistenceException, so
				// they leave this method as SpartanPersistenceException.
				return (IssueActivity)query.getSingleResult();
			
			}
		
			catch (PersistenceException e) {
				throw new SpartanPersistenceException("Error in executing query", e);
			}
	}
	
	
		
}
