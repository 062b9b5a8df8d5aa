package issuetracker.app.server.repository.issuetrackerboundedcontext.projectmanager;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.config.server.helper.ResourceFactoryManagerHelper;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.athena.server.repository.SearchInterfaceImpl;

import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.CreateProject;
import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.ProjectUserMapping;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**This is a Repository Implementation Class. Consists of various methods which interact with Database Entity-'CreateProject'
 **/

@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", versionNumber = "1", comments = "Repository for CreateProject Transaction table", complexity = Complexity.MEDIUM)

@Repository

@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
public class CreateProjectRepositoryImpl extends SearchInterfaceImpl
		implements
			CreateProjectRepository<CreateProject> {
	/**
	 * Supplies the EntityManager for every call. Because of the request scope, each request gets
	 * its own repository instance.
	 */
	@Autowired
	private ResourceFactoryManagerHelper emfResource;

	// logging
	@Autowired
	private RuntimeLogInfoHelper runtimeLogInfoHelper;
	/**
	 * To query all the Entity 'CreateProject' from the Database
	 * @return List of T(Entity-'CreateProject') which is a JPA entity object
	 * @throws SpartanPersistenceException
*/
	@Override
	@Transactional
	public List<CreateProject> findAll() throws SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
		    // Only projects whose systemInfo.activeStatus is 1 are listed. The query yields a raw
		    // list.
		    return emanager.createQuery("select u from CreateProject u where u.systemInfo.activeStatus=1").getResultList();
		} catch (PersistenceException e) {

            throw new SpartanPersistenceException("Error in retrieving entity",e);
        }
	}

	/**
	 * To save the given entity 'CreateProject' to the Database
	 * @param entity('CreateProject') is a JPA entity object 
	 * @return return the saved entity 'CreateProject'
	 * @throws SpartanConstraintViolationException 
	 * @throws SpartanPersistenceException 
	 */
	@Override
	@Transactional
	public CreateProject save(CreateProject entity)
			throws SpartanPersistenceException, SpartanConstraintViolationException {
		try {
            EntityManager emanager = emfResource.getResource();
			// The same instance becomes managed and is returned. Inserts may run only at flush on
			// commit, outside this try, so errors raised then are not wrapped.
			emanager.persist(entity);
			return entity;
		} catch (PersistenceException e) {
                throw new SpartanPersistenceException("Error in entity creation", e );
        }
	}

	/**
	 * To save the given entities 'CreateProject' to the Database
	 * @param entity list of 'CreateProject' JPA entity objects 
	 * @return return the saved entities 'CreateProject'
	 * @throws SpartanConstraintViolationException 
	 * @throws SpartanPersistenceException 
	 */
	@Override
	@Transactional
	public List<CreateProject> save(List<CreateProject> entity)
			throws SpartanPersistenceException, SpartanConstraintViolationException {
		try {
            EntityManager emanager = emfResource.getResource();
			// Projects are persisted in list order within one transactional call. A failure stops
			// the loop and is wrapped below.
			for(int i=0; i<entity.size(); i++){

					emanager.persist(entity.get(i));
				}
			return entity;
		} catch (PersistenceException e) {
                throw new SpartanPersistenceException("Error in entity Saving", e );
        }
	}

	/**
	 * To delete the given entity 'CreateProject' from the Database
	 * @param id
	 * @throws SpartanPersistenceException  
	 */
	@Override
	@Transactional
	public void delete(String id) throws SpartanPersistenceException {
		try {
            EntityManager emanager = emfResource.getResource();
			// A missing id makes find return null and remove throw IllegalArgumentException, hence
			// that exception in the catch.
			emanager.remove(emanager.find(CreateProject.class, id));
			return;
		} catch (PersistenceException | IllegalArgumentException e) {
                throw new SpartanPersistenceException("Error in deleting entity", e );
        }
	}

	/**
	 * To delete the given 'ProjectUserMapping' entities from the Database
	 * @param mappings list of 'ProjectUserMapping' JPA entity objects
	 * @throws SpartanPersistenceException  
	 */
	@Override
	@Transactional
	public void deleteProjectUserMapping(List<ProjectUserMapping> mappings) throws SpartanPersistenceException {
		try {
            EntityManager emanager = emfResource.getResource();
			for(int i=0; i<mappings.size(); i++){

					// Each mapping is looked up again by its projUserMapId, so detached objects
					// from the caller are accepted. An unknown or null id throws
					// IllegalArgumentException, which stops the loop with the earlier removals
					// already queued.
					emanager.remove(emanager.find(ProjectUserMapping.class, mappings.get(i).getProjUserMapId()));
				}
			return;
		} catch (PersistenceException | IllegalArgumentException e) {
                throw new SpartanPersistenceException("Error in deleting entity", e );
        }
	}

	@Override
	@Transactional
	public void update(CreateProject entity)
	 throws SpartanPersistenceException, SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			// merge leaves the argument detached. Only the managed copy it returns, dropped here,
			// tracks later changes.
			emanager.merge(entity);
			return;
		} catch (PersistenceException e) {
                throw new SpartanPersistenceException("Error in entity creation", e );
        }
	}

	@Override
	@Transactional
	public void update(List<CreateProject> entity)
			throws SpartanPersistenceException, SpartanConstraintViolationException {
		try {
            EntityManager emanager = emfResource.getResource();
			for(int i=0; i<entity.size(); i++){

					// Each project is merged in list order, and the managed copies are discarded.
					emanager.merge(entity.get(i));
				}
			return;
		} catch (PersistenceException e) {
				throw new SpartanPersistenceException("Error in entity updation", e );
        }
	}

	/**
	 * To query data in the entity 'CreateProject' based on the search values given in the screen
	 * @param projectAccessCode
	 * @return List of T(Entity-'CreateProject') which is a JPA entity object
 	 * @throws Exception
	 * @throws SpartanPersistenceException 
	 */
	@Override
	@Transactional
	public List<CreateProject> findByProjectAccessCode(String projectAccessCode) throws Exception, SpartanPersistenceException{
		try {
			EntityManager emanager = emfResource.getResource();
			Query query = emanager.createNamedQuery("CreateProject.findByProjectAccessCode");
			// getResultList gives an empty list, not null, when no project has this access code.
			query.setParameter("projectAccessCode", projectAccessCode);
			return query.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query",e);
		}
	}

	/**
	 * To query the entity 'CreateProject' by its id
	 * @param projectId
	 * @return T(Entity-'CreateProject') which is a JPA entity object
 	 * @throws Exception
	 * @throws SpartanPersistenceException 
	 */
	@Override
	@Transactional
	public CreateProject findById(String projectId) throws Exception, SpartanPersistenceException{
		try {
			EntityManager emanager = emfResource.getResource();
			Query query = emanager.createNamedQuery("CreateProject.findById");
			query.setParameter("projectId", projectId);
			// Exactly one row is expected. None or several throw, and the error leaves as
			// SpartanPersistenceException.
			return (CreateProject) query.getSingleResult();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query",e);
		}
	}



}
