package issuetracker.app.server.repository.issuetrackerboundedcontext.projectmanager;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.server.repository.SearchInterface;

import java.util.List;

/**
 * Workflow repository interface.
 */
@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", versionNumber = "1", comments = "Repository for Workflow Master table Entity", complexity = Complexity.LOW)
public interface WorkflowRepository<T> extends SearchInterface {

	/**
	 * To retrieve all Workflows
	 * 
	 * @return Workflow List
	 * @throws SpartanPersistenceException
	 */
	public List<T> findAll() throws SpartanPersistenceException;

	/**
	 * To save the Workflow object
	 * 
	 * @param workflow
	 * @return Workflow object
	 * @throws SpartanPersistenceException
	 */
	public T save(T workflow)
			throws SpartanPersistenceException, SpartanConstraintViolationException;

	/**
	 * @param workflowList
	 * @return List<T>
	 * @throws SpartanPersistenceException
	 * @throws SpartanConstraintViolationException
	 */
	public List<T> save(List<T> workflowList)
			throws SpartanPersistenceException, SpartanConstraintViolationException;

	/**
	 * To delete workflow entity from database
	 * 
	 * @param workflowId
	 * @throws SpartanPersistenceException
	 */

	public void delete(String workflowId) throws SpartanPersistenceException;

	/**
	 * To update the Workflow data
	 * 
	 * @param workflow
	 * @throws SpartanPersistenceException
	 */
	public void update(T workflow)
			throws SpartanPersistenceException, SpartanConstraintViolationException;

	/**
	 * @param workflowList
	 * @throws SpartanPersistenceException
	 * @throws SpartanConstraintViolationException
	 */
	public void update(List<T> workflowList)
			throws SpartanPersistenceException, SpartanConstraintViolationException;

	/**
	 * To retrieve workflow based on id
	 * @param workflowId
	 * @return The workflow
	 * @throws Exception
	 * @throws SpartanPersistenceException
	 */
	public T findById(String workflowId)
			throws Exception, SpartanPersistenceException;
	
	
}
