/*
 * Persists and queries ProjectRoles entities through JPA, each public method running in a Spring
 * transaction and turning any PersistenceException into a SpartanPersistenceException. Saves use
 * persist and updates use merge, and the list forms apply the same call to each element in list
 * order. findAll filters with a JPQL query on active status, while the two finders run named
 * queries declared on the entity. The bean is request scoped behind a class-based proxy, so each
 * web request works with its own instance.
 */
package issuetracker.app.server.repository.issuetrackerboundedcontext.projectmanager;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.config.server.helper.ResourceFactoryManagerHelper;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.athena.server.repository.SearchInterfaceImpl;

import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.ProjectRoles;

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
@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", versionNumber = "1", comments = "Repository for ProjectRoles Master table Entity", complexity = Complexity.LOW)
public class ProjectRolesRepositoryImpl extends SearchInterfaceImpl implements
		ProjectRolesRepository<ProjectRoles> {

	/**
	 * Supplies the EntityManager; every method asks for it afresh through getResource instead of
	 * keeping one in a field.
	 */
	@Autowired
	private ResourceFactoryManagerHelper emfResource;
	@Autowired
	private RuntimeLogInfoHelper runtimeLogInfoHelper;

	/**
	 * To retrieve all active project roles
	 * 
	 * @return List of all active project roles
	 * @throws SpartanPersistenceException
	 */
	@Transactional
	@Override
	public List<ProjectRoles> findAll() throws SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
		
			// Only rows whose systemInfo.activeStatus equals 1 come back, so any other status is
			// left out; no match yields an empty list, not null.
			return emanager.createQuery("select u from ProjectRoles u where u.systemInfo.activeStatus=1").getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in retrieving entity", e);
		}
	}

	/**
	 * To save the ProjectRoles object
	 * 
	 * @param projectRoles
	 * @return ProjectRoles object
	 * @throws SpartanPersistenceException
	 */
	@Transactional
	@Override
	public ProjectRoles save(ProjectRoles projectRoles) throws SpartanPersistenceException, SpartanConstraintViolationException {

		try {
			EntityManager emanager = emfResource.getResource();
		
			// persist makes the argument itself managed, so the returned object is the one passed
			// in; a constraint failure may only surface at flush or commit rather than inside this
			// try block.
			emanager.persist(projectRoles);
		
			return projectRoles;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		}
	}
	
//------------------------------> Save the List<ProjectRoles> List
	@Transactional
	@Override
	public List<ProjectRoles> save(List<ProjectRoles> projectRoleslist) throws SpartanPersistenceException, SpartanConstraintViolationException {

		try {
			EntityManager emanager = emfResource.getResource();
			// Elements are persisted one at a time in list order; an empty list persists nothing
			// and is returned unchanged, while a null list fails on size() with an unwrapped
			// NullPointerException.
			for(int i=0;i<projectRoleslist.size();i++)
			{
				emanager.persist(projectRoleslist.get(i));	
			}

		
			return projectRoleslist;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity Saving", e);
		}
	}

	/**
	 * To delete Project Roles entity from database
	 * 
	 * @param prjRoleId
	 */
	@Transactional
	@Override
	public void delete(String prjRoleId) throws SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
	
			// find returns null for an unknown id and remove(null) then throws
			// IllegalArgumentException, which is why that exception is caught along with
			// PersistenceException; a null id fails in find the same way.
			emanager.remove(emanager.find(ProjectRoles.class, prjRoleId));
			return;
		} catch (PersistenceException | IllegalArgumentException e) {
			throw new SpartanPersistenceException("Error in deleting entity", e);
		}
	
	}
	
	
	/**
	 * To update the ProjectRoles
	 * 
	 * @param projectRoles
	 * @throws SpartanConstraintViolationException 
	 */
	@Transactional
	@Override
	public void update(ProjectRoles projectRoles) throws SpartanPersistenceException,SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			// merge copies the state onto a managed instance and returns that copy, which is
			// dropped here, so the caller's object stays detached and later edits to it are not
			// tracked.
			emanager.merge(projectRoles);
			return;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		}
	}
	
	/**
	 * To update the List<ProjectRoles>
	 * 
	 * @param projectRolesList
	 */
	@Transactional
	@Override
	public void update(List<ProjectRoles> projectRolesList)
			throws SpartanPersistenceException, SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			for(int i=0;i<projectRolesList.size();i++)
			{
				emanager.merge(projectRolesList.get(i));
				
			}
		
			return;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity updation", e);
		}
	}

	@Transactional
	@Override
	public List<ProjectRoles> findByIssueVisibilityCode(
			String issueVisibilityCode) throws Exception,
			SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			
			// The name given to setParameter must match the one declared in this named query; an
			// unknown name throws IllegalArgumentException, which this catch does not wrap.
			Query query = emanager.createNamedQuery("ProjectRoles.findByIssueVisibilityCode");
			query.setParameter("issueVisibilityCode", issueVisibilityCode);
			return query.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query", e);
		}
	}

	@Transactional
	@Override
	public ProjectRoles findById(String prjRoleId) throws Exception,
			SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();			
			Query query = emanager.createNamedQuery("ProjectRoles.findById");
			query.setParameter("prjRoleId", prjRoleId);
			// No matching role throws NoResultException and several matches throw
			// NonUniqueResultException; both are PersistenceException subclasses, so callers get a
			// SpartanPersistenceException instead of null.
			return (ProjectRoles)query.getSingleResult();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query", e);
		}
	}


}
