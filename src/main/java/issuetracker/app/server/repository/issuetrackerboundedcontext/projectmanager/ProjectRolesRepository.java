package issuetracker.app.server.repository.issuetrackerboundedcontext.projectmanager;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.server.repository.SearchInterface;

import java.util.List;

/**
 * Repository contract for project roles, generic so the implementation binds T to ProjectRoles.
 * Delete and find-by-id take the role's String key, and the list forms of save and update act on
 * every element of the given list. The finders declare the broad Exception alongside
 * SpartanPersistenceException, so callers must handle both. Extending SearchInterface means every
 * implementation also carries its search operations.
 */
@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", versionNumber = "1", comments = "Repository for ProjectRoles Master table Entity", complexity = Complexity.LOW)
public interface ProjectRolesRepository<T> extends SearchInterface {

	/**
	 * To retrieve all
	 * 
	 * @return List of all project roles
	 * @throws SpartanPersistenceException
	 */
	public List<T> findAll() throws SpartanPersistenceException;

	/**
	 * To save the ProjectRoles object
	 * 
	 * @param projectRoles
	 * @return ProjectRoles object
	 * @throws SpartanPersistenceException
	 */
	public T save(T projectRoles)
			throws SpartanPersistenceException, SpartanConstraintViolationException;
	
	/**
	 * To save the List<ProjectRoles> 
	 * @param projectRolesList
	 * @return List<ProjectRoles> 
	 * @throws SpartanPersistenceException
	 * @throws SpartanConstraintViolationException
	 */
	public List<T> save(List<T> projectRolesList)
			throws SpartanPersistenceException, SpartanConstraintViolationException;
	
	/**
	 * To delete role entity from database
	 * 
	 * @param prjRoleId
	 * @throws SpartanPersistenceException
	 */

	public void delete(String prjRoleId) throws SpartanPersistenceException;

	/**
	 * To update the ProjectRoles
	 * 
	 * @param projectRoles
	 * @throws SpartanPersistenceException
	 */
	public void update(T projectRoles)
			throws SpartanPersistenceException, SpartanConstraintViolationException;
	
	/**To update the List<ProjectRoles>
	 * @param projectRolesList
	 * @throws SpartanPersistenceException
	 * @throws SpartanConstraintViolationException
	 */
	public void update(List<T> projectRolesList)
			throws SpartanPersistenceException, SpartanConstraintViolationException;

	/**
	 * To find the project roles by issue visibility code
	 * @param issueVisibilityCode
	 * @return List of matching project roles
	 * @throws SpartanPersistenceException
	 */
	public List<T> findByIssueVisibilityCode(String issueVisibilityCode)
			throws Exception, SpartanPersistenceException;
	
	/**
	 * To find the project role by id
	 * @param prjRoleId
	 * @return The project role
	 * @throws SpartanPersistenceException
	 */
	public T findById(String prjRoleId)
			throws Exception, SpartanPersistenceException;
}
