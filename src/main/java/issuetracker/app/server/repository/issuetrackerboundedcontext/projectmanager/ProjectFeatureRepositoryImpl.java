package issuetracker.app.server.repository.issuetrackerboundedcontext.projectmanager;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.config.server.helper.ResourceFactoryManagerHelper;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.athena.server.repository.SearchInterfaceImpl;

import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.FeatureUserMapping;
import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.ProjectFeature;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**This is a Repository Implementation Class. Consists of various methods which interact with Database Entity-'ProjectFeature'
 **/

@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", versionNumber = "1", comments = "Repository for ProjectFeature Transaction table", complexity = Complexity.MEDIUM)

@Repository

@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
public class ProjectFeatureRepositoryImpl extends SearchInterfaceImpl
		implements
			ProjectFeatureRepository<ProjectFeature> {
	/**
	 * This repository is request scoped: Spring creates one instance per HTTP request. The
	 * class-based proxy lets singleton beans hold a reference that resolves to the current
	 * request's instance, so calls made outside an active request fail. Every method fetches its
	 * EntityManager from this helper at call time.
	 */
	@Autowired
	private ResourceFactoryManagerHelper emfResource;

	// logging
	@Autowired
	private RuntimeLogInfoHelper runtimeLogInfoHelper;
	/**
	 * To query all the Entity 'ProjectFeature' from the Database
	 * @return List of T(Entity-'ProjectFeature') which is a JPA entity object
	 * @throws SpartanPersistenceException
*/
	@Override
	@Transactional
	public List<ProjectFeature> findAll() throws SpartanPersistenceException {
		// Only rows whose activeStatus is exactly 1 are returned; null or any other value is left
		// out. No matching rows gives an empty list.
		try {
			EntityManager emanager = emfResource.getResource();
		    return emanager.createQuery("select u from ProjectFeature u where u.systemInfo.activeStatus=1").getResultList();
		} catch (PersistenceException e) {

            throw new SpartanPersistenceException("Error in retrieving entity",e);
        }
	}

	/**
	 * To save the given entity 'ProjectFeature' to the Database
	 * @param entity('ProjectFeature') is a JPA entity object 
	 * @return return the saved entity 'ProjectFeature'
	 * @throws SpartanConstraintViolationException 
	 * @throws SpartanPersistenceException 
	 */
	@Override
	@Transactional
	public ProjectFeature save(ProjectFeature entity)
			throws SpartanPersistenceException, SpartanConstraintViolationException {
		// persist makes the given instance managed and returns that same object. The insert may be
		// flushed only at commit, which happens after this method returns, so a constraint error
		// raised then is not wrapped by this catch.
		try {
            EntityManager emanager = emfResource.getResource();
			emanager.persist(entity);
			return entity;
		} catch (PersistenceException e) {
                throw new SpartanPersistenceException("Error in entity creation", e );
        }
	}

	/**
	 * To save the given entities 'ProjectFeature' to the Database
	 * @param entity list of 'ProjectFeature' JPA entity objects 
	 * @return return the saved entities 'ProjectFeature'
	 * @throws SpartanConstraintViolationException 
	 * @throws SpartanPersistenceException 
	 */
	@Override
	@Transactional
	public List<ProjectFeature> save(List<ProjectFeature> entity)
			throws SpartanPersistenceException, SpartanConstraintViolationException {
		try {
            EntityManager emanager = emfResource.getResource();
			// Elements are persisted in list order within one transaction. An empty list comes
			// back unchanged with no database work.
			for(int i=0; i<entity.size(); i++){

					emanager.persist(entity.get(i));
				}
			return entity;
		} catch (PersistenceException e) {
                throw new SpartanPersistenceException("Error in entity Saving", e );
        }
	}

	/**
	 * To delete the given entity 'ProjectFeature' from the Database
	 * @param id
	 * @throws SpartanPersistenceException  
	 */
	@Override
	@Transactional
	public void delete(String id) throws SpartanPersistenceException {
		try {
            EntityManager emanager = emfResource.getResource();
			// find ignores activeStatus, so an inactive row is deleted as well. The row is removed
			// outright rather than marked inactive. A null id makes find throw
			// IllegalArgumentException, and an unknown id makes find return null, which is then
			// handed to remove. That is why IllegalArgumentException is caught too.
			emanager.remove(emanager.find(ProjectFeature.class, id));
			return;
		} catch (PersistenceException | IllegalArgumentException e) {
                throw new SpartanPersistenceException("Error in deleting entity", e );
        }
	}

	/**
	 * To delete the given 'FeatureUserMapping' entities from the Database
	 * @param mappings list of 'FeatureUserMapping' JPA entity objects
	 * @throws SpartanPersistenceException  
	 */
	@Override
	@Transactional
	public void deleteFeatureUserMapping(List<FeatureUserMapping> mappings) throws SpartanPersistenceException {
		try {
            EntityManager emanager = emfResource.getResource();
			for(int i=0; i<mappings.size(); i++){

					// Each mapping is looked up again by its id so that remove gets a managed
					// instance. remove rejects detached objects, which the passed-in ones may be.
					emanager.remove(emanager.find(FeatureUserMapping.class, mappings.get(i).getFeatureUserMapId()));
				}
			return;
		} catch (PersistenceException | IllegalArgumentException e) {
                throw new SpartanPersistenceException("Error in deleting entity", e );
        }
	}

	@Override
	@Transactional
	public void update(ProjectFeature entity)
	 throws SpartanPersistenceException, SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			// merge copies the state onto a managed instance and returns that instance. The return
			// value is dropped here, so the caller's object stays detached. If no row has this id,
			// the merge inserts one.
			emanager.merge(entity);
			return;
		} catch (PersistenceException e) {
                throw new SpartanPersistenceException("Error in entity creation", e );
        }
	}

	@Override
	@Transactional
	public void update(List<ProjectFeature> entity)
			throws SpartanPersistenceException, SpartanConstraintViolationException {
		try {
            EntityManager emanager = emfResource.getResource();
			// Each element is merged in list order within one transaction. An empty list does
			// nothing.
			for(int i=0; i<entity.size(); i++){

					emanager.merge(entity.get(i));
				}
			return;
		} catch (PersistenceException e) {
				throw new SpartanPersistenceException("Error in entity updation", e );
        }
	}

	/**
	 * To query data in the entity 'ProjectFeature' based on the search values given in the screen
	 * @param moduleId
	 * @return List of T(Entity-'ProjectFeature') which is a JPA entity object
 	 * @throws Exception
	 * @throws SpartanPersistenceException 
	 */
	@Override
	@Transactional
	public List<ProjectFeature> findByModuleId(String moduleId) throws Exception, SpartanPersistenceException{
		try {
			EntityManager emanager = emfResource.getResource();
			// The query and parameter names must match a named query declared on ProjectFeature.
			// An unknown name makes createNamedQuery throw IllegalArgumentException, which is not
			// caught here. No matches yields an empty list.
			Query query = emanager.createNamedQuery("ProjectFeature.findByModuleId");
			query.setParameter("moduleId", moduleId);
			return query.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query",e);
		}
	}

	/**
	 * To query data in the entity 'ProjectFeature' based on the search values given in the screen
	 * @param projectId
	 * @return List of T(Entity-'ProjectFeature') which is a JPA entity object
 	 * @throws Exception
	 * @throws SpartanPersistenceException 
	 */
	@Override
	@Transactional
	public List<ProjectFeature> findByProjectId(String projectId) throws Exception, SpartanPersistenceException{
		try {
			EntityManager emanager = emfResource.getResource();
			Query query = emanager.createNamedQuery("ProjectFeature.findByProjectId");
			query.setParameter("projectId", projectId);
			return query.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query",e);
		}
	}

	/**
	 * To query the entity 'ProjectFeature' by its id
	 * @param featureId
	 * @return T(Entity-'ProjectFeature') which is a JPA entity object
 	 * @throws Exception
	 * @throws SpartanPersistenceException 
	 */
	@Override
	@Transactional
	public ProjectFeature findById(String featureId) throws Exception, SpartanPersistenceException{
		try {
			EntityManager emanager = emfResource.getResource();
			Query query = emanager.createNamedQuery("ProjectFeature.findById");
			query.setParameter("featureId", featureId);
			// getSingleResult throws NoResultException when no active row has this id, and
			// NonUniqueResultException when more than one does. Both are PersistenceExceptions, so
			// they are wrapped.
			return (ProjectFeature) query.getSingleResult();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query",e);
		}
	}



}
