/*
 * Stores, changes and looks up RoleUserMapping entities through JPA, each method fetching an
 * EntityManager from the injected helper inside a Spring transaction and rewrapping
 * PersistenceException as SpartanPersistenceException. New rows go through persist and existing
 * ones through merge, with the list variants looping over elements in order. findAll keeps only
 * active rows, while the other lookups run named queries keyed by project role id, contact id or
 * mapping id. Being request scoped behind a class-based proxy, one instance serves one web
 * request.
 */
package issuetracker.app.server.repository.issuetrackerboundedcontext.projectmanager;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.config.server.helper.ResourceFactoryManagerHelper;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.athena.server.repository.SearchInterfaceImpl;

import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.RoleUserMapping;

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
@SourceCodeAuthorClass(createdBy = "root", 
						updatedBy = "", versionNumber = "1", 
						comments = "Repository for RoleUserMapping Master table Entity", 
						complexity = Complexity.LOW)
public class RoleUserMappingRepositoryImpl extends SearchInterfaceImpl
		implements
		RoleUserMappingRepository<RoleUserMapping> {

	/**
	 * Source of the EntityManager used by every method; it is fetched on each call rather than
	 * cached.
	 */
	@Autowired
	private ResourceFactoryManagerHelper emfResource;
	@Autowired
	private RuntimeLogInfoHelper runtimeLogInfoHelper;

	/**
	 * To retrieve all active role user mappings
	 * 
	 * @return List of all active role user mappings
	 * @throws SpartanPersistenceException
	 */
	@Transactional
	@Override
	public List<RoleUserMapping> findAll() throws SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
		
			// The activeStatus=1 filter means mappings with any other status never appear here,
			// and an empty match gives an empty list rather than null.
			return emanager.createQuery("select u from RoleUserMapping u where u.systemInfo.activeStatus=1").getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in retrieving entity", e);
		}
	}

	/**
	 * To save the RoleUserMapping object
	 * 
	 * @param roleUserMapping
	 * @return RoleUserMapping object
	 * @throws SpartanPersistenceException
	 */
	@Transactional
	@Override
	public RoleUserMapping save(RoleUserMapping roleUserMapping) throws SpartanPersistenceException, 
							SpartanConstraintViolationException {

		try {
			EntityManager emanager = emfResource.getResource();
		
			// The passed instance becomes managed and is returned as is; constraint violations may
			// only be raised at flush or commit, after this try block.
			emanager.persist(roleUserMapping);
		
			return roleUserMapping;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		}
	}
	
//------------------------------> Save the List<RoleUserMapping> List
	@Transactional
	@Override
	public List<RoleUserMapping> save(List<RoleUserMapping> roleUserMappinglist) throws SpartanPersistenceException,
					SpartanConstraintViolationException {

		try {
			EntityManager emanager = emfResource.getResource();
			// Mappings are persisted one by one in list order; an empty list returns unchanged,
			// and a null list throws a NullPointerException from size() that is not wrapped.
			for(int i=0;i<roleUserMappinglist.size();i++)
			{
				emanager.persist(roleUserMappinglist.get(i));	
			}
		
			return roleUserMappinglist;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity Saving", e);
		}
	}

	/**
	 * To delete RoleUserMapping entity from database
	 * 
	 * @param roleUserId
	 */
	@Transactional
	@Override
	public void delete(String roleUserId) throws SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
	
			// An unknown id makes find return null, and remove(null) then raises
			// IllegalArgumentException, so that exception is caught too and reported as a failed
			// delete.
			emanager.remove(emanager.find(RoleUserMapping.class, roleUserId));
			return;
		} catch (PersistenceException | IllegalArgumentException e) {
			throw new SpartanPersistenceException("Error in deleting entity", e);
		}	
	}
	
	
	/**
	 * To update the RoleUserMapping
	 * 
	 * @param roleUserMapping
	 */
	@Transactional
	@Override
	public void update(RoleUserMapping roleUserMapping) throws SpartanPersistenceException,
					SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			// The managed copy returned by merge is discarded, so the argument stays detached and
			// changes made to it afterwards are not written.
			emanager.merge(roleUserMapping);
			return;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		}
	}
	
	/**
	 * To update the List<RoleUserMapping>
	 * 
	 * @param roleUserMappingList
	 */
	@Transactional
	@Override
	public void update(List<RoleUserMapping> roleUserMappingList) throws SpartanPersistenceException, 
					SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			for(int i=0;i<roleUserMappingList.size();i++)
			{
				// Each element is merged on its own in list order, and as in the single update the
				// managed copies are not returned.
				emanager.merge(roleUserMappingList.get(i));
				
			}
		
			return;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity updation", e);
		}
	}

	@Transactional
	@Override
	public List<RoleUserMapping> findByPrjRoleId(String prjRoleId) throws Exception, SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			
			// Parameter names set on this and the other named queries must match those declared
			// for the query; a mismatch throws IllegalArgumentException, which is not wrapped.
			Query query = emanager.createNamedQuery("RoleUserMapping.findByPrjRoleId");
			query.setParameter("prjRoleId", prjRoleId);
			return query.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query", e);
		}
	}

	@Transactional
	@Override
	public List<RoleUserMapping> findByContactId(String contactId) throws Exception,
			SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();			
			// Returns every mapping for the contact, which may be several or none; none gives an
			// empty list.
			Query query = emanager.createNamedQuery("RoleUserMapping.findByContactId");
			query.setParameter("contactId", contactId);
			return query.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query", e);
		}
	}

	@Transactional
	@Override
	public RoleUserMapping findById(String roleUserId) throws Exception,
			SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();			
			Query query = emanager.createNamedQuery("RoleUserMapping.findById");
			query.setParameter("roleUserId", roleUserId);
			// A missing id throws NoResultException and duplicates throw NonUniqueResultException;
			// both extend PersistenceException, so the caller sees a SpartanPersistenceException
			// rather than null.
			return (RoleUserMapping)query.getSingleResult();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query", e);
		}
	}


}
