package issuetracker.app.server.repository.issuetrackerboundedcontext.projectmanager;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.config.server.helper.ResourceFactoryManagerHelper;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.athena.server.repository.SearchInterfaceImpl;

import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.ProjectAccessRights;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**This is a Repository Implementation Class. Consists of various methods which interact with Database Entity-'ProjectAccessRights'
 **/

@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", versionNumber = "1", comments = "Repository for ProjectAccessRights Master table Entity", complexity = Complexity.LOW)

@Repository

@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
public class ProjectAccessRightsRepositoryImpl extends SearchInterfaceImpl
		implements
			ProjectAccessRightsRepository<ProjectAccessRights> {
	/**
	 * Request scope gives every HTTP request a separate instance with its own injected helpers.
	 * Singleton beans reach that instance through a class-based proxy, which is why proxyMode is
	 * TARGET_CLASS.
	 */
	@Autowired
	private ResourceFactoryManagerHelper emfResource;

	// logging
	@Autowired
	private RuntimeLogInfoHelper runtimeLogInfoHelper;
	/**
	 * To query all the Entity 'ProjectAccessRights' from the Database
	 * @return List of T(Entity-'ProjectAccessRights') which is a JPA entity object
	 * @throws SpartanPersistenceException
*/
	@Override
	@Transactional
	public List<ProjectAccessRights> findAll() throws SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
		    // Only rows whose systemInfo.activeStatus is 1 are returned; inactive rows remain
		    // stored but never show up in this list. If no row matches, getResultList yields an
		    // empty list, not null.
		    return emanager.createQuery("select u from ProjectAccessRights u where u.systemInfo.activeStatus=1").getResultList();
		} catch (PersistenceException e) {

            throw new SpartanPersistenceException("Error in retrieving entity",e);
        }
	}

	/**
	 * To save the given entity 'ProjectAccessRights' to the Database
	 * @param entity('ProjectAccessRights') is a JPA entity object 
	 * @return return the saved entity 'ProjectAccessRights'
	 * @throws SpartanConstraintViolationException 
	 * @throws SpartanPersistenceException 
	 */
	@Override
	@Transactional
	public ProjectAccessRights save(ProjectAccessRights entity)
			throws SpartanPersistenceException, SpartanConstraintViolationException {
		try {
            EntityManager emanager = emfResource.getResource();
			// persist makes the passed instance itself managed, so the same object is returned to
			// the caller rather than a copy.
			emanager.persist(entity);
			return entity;
		} catch (PersistenceException e) {
                throw new SpartanPersistenceException("Error in entity creation", e );
        }
	}

	/**
	 * To save the given entities 'ProjectAccessRights' to the Database
	 * @param entity list of 'ProjectAccessRights' JPA entity objects 
	 * @return return the saved entities 'ProjectAccessRights'
	 * @throws SpartanConstraintViolationException 
	 * @throws SpartanPersistenceException 
	 */
	@Override
	@Transactional
	public List<ProjectAccessRights> save(List<ProjectAccessRights> entity)
			throws SpartanPersistenceException, SpartanConstraintViolationException {
		try {
            EntityManager emanager = emfResource.getResource();
			// Persists in list order; when one element fails, those before it were already
			// persisted in this call. A null list throws NullPointerException, which is not
			// wrapped.
			for(int i=0; i<entity.size(); i++){

					emanager.persist(entity.get(i));
				}
			return entity;
		} catch (PersistenceException e) {
                throw new SpartanPersistenceException("Error in entity Saving", e );
        }
	}

	/**
	 * To delete the given entity 'ProjectAccessRights' from the Database
	 * @param id
	 * @throws SpartanPersistenceException  
	 */
	@Override
	@Transactional
	public void delete(String id) throws SpartanPersistenceException {
		try {
            EntityManager emanager = emfResource.getResource();
			// If no row has this id, find returns null and remove rejects that with
			// IllegalArgumentException. That is why the exception is caught here as well; callers
			// get SpartanPersistenceException in both cases.
			emanager.remove(emanager.find(ProjectAccessRights.class, id));
			return;
		} catch (PersistenceException | IllegalArgumentException e) {
                throw new SpartanPersistenceException("Error in deleting entity", e );
        }
	}

	@Override
	@Transactional
	public void update(ProjectAccessRights entity)
	 throws SpartanPersistenceException, SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			// merge copies the state onto a managed instance and that instance is discarded here,
			// so the argument stays detached and any later edits to it are not tracked.
			emanager.merge(entity);
			return;
		} catch (PersistenceException e) {
                throw new SpartanPersistenceException("Error in entity creation", e );
        }
	}

	@Override
	@Transactional
	public void update(List<ProjectAccessRights> entity)
			throws SpartanPersistenceException, SpartanConstraintViolationException {
		try {
            EntityManager emanager = emfResource.getResource();
			for(int i=0; i<entity.size(); i++){

					emanager.merge(entity.get(i));
				}
			return;
		} catch (PersistenceException e) {
				throw new SpartanPersistenceException("Error in entity updation", e );
        }
	}



	/**
	 * To query the entity 'ProjectAccessRights' by its code
	 * @param projectAccessCode
	 * @return T(Entity-'ProjectAccessRights') which is a JPA entity object
 	 * @throws Exception
	 * @throws SpartanPersistenceException 
	 */
	@Override
	@Transactional
	public ProjectAccessRights findById(String projectAccessCode) throws Exception, SpartanPersistenceException{
		try {
			EntityManager emanager = emfResource.getResource();
			Query query = emanager.createNamedQuery("ProjectAccessRights.findById");
			query.setParameter("projectAccessCode", projectAccessCode);
			// getSingleResult throws NoResultException when no row matches and
			// NonUniqueResultException when more than one does. Both are PersistenceExceptions, so
			// both are wrapped below.
			return (ProjectAccessRights) query.getSingleResult();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query",e);
		}
	}



}
