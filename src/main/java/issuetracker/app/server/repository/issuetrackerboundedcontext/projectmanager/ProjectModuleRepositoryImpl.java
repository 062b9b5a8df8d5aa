/*
 * Stores, changes and reads ProjectModule records through a JPA EntityManager that each method
 * fetches from emfResource, and removes ModuleUserMapping rows by their mapping id. Every public
 * method runs inside a Spring transaction and rethrows javax.persistence.PersistenceException as
 * SpartanPersistenceException, so callers deal with one exception type. The bean is request-scoped
 * behind a class proxy, so each web request works with its own instance. findAll builds its query
 * inline, while findByProjectId and findById run named queries declared on the entity.
 */
package issuetracker.app.server.repository.issuetrackerboundedcontext.projectmanager;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.config.server.helper.ResourceFactoryManagerHelper;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.athena.server.repository.SearchInterfaceImpl;

import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.ModuleUserMapping;
import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.ProjectModule;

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
@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", versionNumber = "1", comments = "Repository for ProjectModule Transaction table", complexity = Complexity.MEDIUM)
public class ProjectModuleRepositoryImpl extends SearchInterfaceImpl implements
		ProjectModuleRepository<ProjectModule> {

	/**
	 * Supplies the EntityManager; every method calls getResource() again instead of keeping one in
	 * a field.
	 */
	@Autowired
	private ResourceFactoryManagerHelper emfResource;
	@Autowired
	private RuntimeLogInfoHelper runtimeLogInfoHelper;

	/**
	 * To retrieve all active project modules
	 * 
	 * @return List of all active project modules
	 * @throws SpartanPersistenceException
	 */
	@Transactional
	@Override
	public List<ProjectModule> findAll() throws SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
		
			// Only rows whose embedded systemInfo.activeStatus is 1 come back, and a new
			// SystemInfo starts at 1, so a record set to 0 drops out. No matching rows give an
			// empty list, not null.
			return emanager.createQuery("select u from ProjectModule u where u.systemInfo.activeStatus=1").getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in retrieving entity", e);
		}
	}

	/**
	 * To save the ProjectModule object
	 * 
	 * @param projectModule
	 * @return ProjectModule object
	 * @throws SpartanPersistenceException
	 */
	@Transactional
	@Override
	public ProjectModule save(ProjectModule projectModule) throws SpartanPersistenceException, SpartanConstraintViolationException {

		try {
			EntityManager emanager = emfResource.getResource();
		
			// persist makes this very instance managed, which is why the argument itself is
			// returned. A constraint failure found only at flush or commit is raised after this
			// method returns and is not wrapped here.
			emanager.persist(projectModule);
		
			return projectModule;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		}
	}
	
//------------------------------> Save the List<ProjectModule> List
	@Transactional
	@Override
	public List<ProjectModule> save(List<ProjectModule> projectModulelist) throws SpartanPersistenceException, SpartanConstraintViolationException {

		try {
			EntityManager emanager = emfResource.getResource();
			// Elements are persisted in list order within the one transaction of this call, and
			// the loop stops at the first PersistenceException. An empty list persists nothing and
			// is returned as is.
			for(int i=0;i<projectModulelist.size();i++)
			{
				emanager.persist(projectModulelist.get(i));	
			}

		
			return projectModulelist;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity Saving", e);
		}
	}

	/**
	 * To delete ProjectModule entity from database
	 * 
	 * @param moduleId
	 */
	@Transactional
	@Override
	public void delete(String moduleId) throws SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
	
			// find returns null when no row has this moduleId, and remove(null) throws
			// IllegalArgumentException, which is why that exception is caught too. A missing or
			// null id therefore surfaces as SpartanPersistenceException. The row is removed
			// outright, not marked inactive.
			emanager.remove(emanager.find(ProjectModule.class, moduleId));
			return;
		} catch (PersistenceException | IllegalArgumentException e) {
			throw new SpartanPersistenceException("Error in deleting entity", e);
		}
	
	}

	/**
	 * To delete the given module user mappings from database
	 * 
	 * @param projectModuleUserMapping
	 */
	@Transactional
	@Override
	public void deleteModuleUserMapping(List<ModuleUserMapping> projectModuleUserMapping) throws SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			// Each mapping is looked up again by getModuleUserMapId before removal. An id with no
			// row makes remove fail at that element, and the loop goes no further.
			for(int i=0;i<projectModuleUserMapping.size();i++)
			{
				emanager.remove(emanager.find(ModuleUserMapping.class, projectModuleUserMapping.get(i).getModuleUserMapId()));
			}
			return;
		} catch (PersistenceException | IllegalArgumentException e) {
			throw new SpartanPersistenceException("Error in deleting entity", e);
		}
	}
	
	
	/**
	 * To update the ProjectModule
	 * 
	 * @param projectModule
	 * @throws SpartanConstraintViolationException 
	 */
	@Transactional
	@Override
	public void update(ProjectModule projectModule) throws SpartanPersistenceException,SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			// merge copies this state onto a managed copy and returns that copy, which is
			// discarded here, so the argument stays detached. If no row has its id, merge inserts
			// one.
			emanager.merge(projectModule);
			return;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		}
	}
	
	/**
	 * To update the List<ProjectModule>
	 * 
	 * @param projectModuleList
	 */
	@Transactional
	@Override
	public void update(List<ProjectModule> projectModuleList)
			throws SpartanPersistenceException, SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			// Merged one by one in list order; the merged copies are not returned.
			for(int i=0;i<projectModuleList.size();i++)
			{
				emanager.merge(projectModuleList.get(i));
				
			}
		
			return;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity updation", e);
		}
	}

	@Transactional
	@Override
	public List<ProjectModule> findByProjectId(
			String projectId) throws Exception,
			SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			
			// The named query is declared on the ProjectModule entity, and the parameter name here
			// must match its :projectId placeholder.
			Query query = emanager.createNamedQuery("ProjectModule.findByProjectId");
			query.setParameter("projectId", projectId);
			return query.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query", e);
		}
	}

	@Transactional
	@Override
	public ProjectModule findById(String moduleId) throws Exception,
			SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();			
			Query query = emanager.createNamedQuery("ProjectModule.findById");
			query.setParameter("moduleId", moduleId);
			// getSingleResult throws NoResultException for no match and NonUniqueResultException
			// for several. Both extend PersistenceException, so the caller sees
			// SpartanPersistenceException and never a null.
			return (ProjectModule)query.getSingleResult();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query", e);
		}
	}


}
