/*
 * Stores, changes and reads Workflow records through an EntityManager taken from emfResource on
 * each call, inside a Spring transaction per method. Every PersistenceException is rethrown as
 * SpartanPersistenceException. The bean is request-scoped behind a class proxy, so each request
 * gets its own instance. findAll keeps only rows with activeStatus 1, and findById runs the
 * entity's named query.
 */
package issuetracker.app.server.repository.issuetrackerboundedcontext.projectmanager;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.config.server.helper.ResourceFactoryManagerHelper;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.athena.server.repository.SearchInterfaceImpl;

import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.Workflow;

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
@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", versionNumber = "1", comments = "Repository for Workflow Master table Entity", complexity = Complexity.LOW)
public class WorkflowRepositoryImpl extends SearchInterfaceImpl implements
		WorkflowRepository<Workflow> {

	/**
	 * Source of the EntityManager; it is fetched afresh in every method rather than held.
	 */
	@Autowired
	private ResourceFactoryManagerHelper emfResource;
	@Autowired
	private RuntimeLogInfoHelper runtimeLogInfoHelper;

	/**
	 * To retrieve all active workflows
	 * 
	 * @return List of all active workflows
	 * @throws SpartanPersistenceException
	 */
	@Transactional
	@Override
	public List<Workflow> findAll() throws SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
		
			// Rows with systemInfo.activeStatus other than 1 are left out; an empty table yields
			// an empty list.
			return emanager.createQuery("select u from Workflow u where u.systemInfo.activeStatus=1").getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in retrieving entity", e);
		}
	}

	/**
	 * To save the Workflow object
	 * 
	 * @param workflow
	 * @return Workflow object
	 * @throws SpartanPersistenceException
	 */
	@Transactional
	@Override
	public Workflow save(Workflow workflow) throws SpartanPersistenceException, SpartanConstraintViolationException {

		try {
			EntityManager emanager = emfResource.getResource();
		
			// The passed instance becomes managed and is returned as is. Failures that appear only
			// at commit are raised after the return and are not wrapped here.
			emanager.persist(workflow);
		
			return workflow;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		}
	}
	
//------------------------------> Save the List<Workflow> List
	@Transactional
	@Override
	public List<Workflow> save(List<Workflow> workflowlist) throws SpartanPersistenceException, SpartanConstraintViolationException {

		try {
			EntityManager emanager = emfResource.getResource();
			// Persists in list order within one transaction and stops at the first failing
			// element. An empty list is returned untouched.
			for(int i=0;i<workflowlist.size();i++)
			{
				emanager.persist(workflowlist.get(i));	
			}

		
			return workflowlist;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity Saving", e);
		}
	}

	/**
	 * To delete Workflow entity from database
	 * 
	 * @param workflowId
	 */
	@Transactional
	@Override
	public void delete(String workflowId) throws SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
	
			// A missing id makes find return null and remove(null) throw IllegalArgumentException,
			// caught here so it is reported as SpartanPersistenceException. The row is deleted,
			// not deactivated.
			emanager.remove(emanager.find(Workflow.class, workflowId));
			return;
		} catch (PersistenceException | IllegalArgumentException e) {
			throw new SpartanPersistenceException("Error in deleting entity", e);
		}
	
	}
	
	
	/**
	 * To update the Workflow
	 * 
	 * @param workflow
	 * @throws SpartanConstraintViolationException 
	 */
	@Transactional
	@Override
	public void update(Workflow workflow) throws SpartanPersistenceException,SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			// The managed copy that merge returns is dropped, so the caller's object stays
			// detached. An unknown id leads merge to insert a new row.
			emanager.merge(workflow);
			return;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		}
	}
	
	/**
	 * To update the List<Workflow>
	 * 
	 * @param workflowList
	 */
	@Transactional
	@Override
	public void update(List<Workflow> workflowList)
			throws SpartanPersistenceException, SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			// Each element is merged in order; nothing is returned to the caller.
			for(int i=0;i<workflowList.size();i++)
			{
				emanager.merge(workflowList.get(i));
				
			}
		
			return;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity updation", e);
		}
	}

	@Transactional
	@Override
	public Workflow findById(String workflowId) throws Exception,
			SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();			
			Query query = emanager.createNamedQuery("Workflow.findById");
			query.setParameter("workflowId", workflowId);
			// No match or more than one match throws a PersistenceException subtype, which is
			// wrapped, so null is never returned.
			return (Workflow)query.getSingleResult();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query", e);
		}
	}


}
