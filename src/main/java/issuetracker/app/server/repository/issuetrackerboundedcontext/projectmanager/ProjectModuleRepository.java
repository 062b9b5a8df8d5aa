package issuetracker.app.server.repository.issuetrackerboundedcontext.projectmanager;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.server.repository.SearchInterface;

import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.ModuleUserMapping;

import java.util.List;

/**
 * ProjectModule repository interface.
 */
@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", versionNumber = "1", comments = "Repository for ProjectModule Transaction table", complexity = Complexity.MEDIUM)
public interface ProjectModuleRepository<T> extends SearchInterface {

	/**
	 * To retrieve all list
	 * 
	 * @return List of all project modules
	 * @throws SpartanPersistenceException
	 */
	List<T> findAll() throws SpartanPersistenceException;

	/** To save the ProjectModule object
	 * @param projectModule
	  * @return The Saved Entity
	 * @throws SpartanPersistenceException
	 * @throws SpartanConstraintViolationException
	 */
	public T save(T projectModule)
			throws SpartanPersistenceException, SpartanConstraintViolationException;

	/**
	 * To save collection type of Entities 
	 * @param projectModuleList
	 * @return The Saved List of Entities
	 * @throws SpartanPersistenceException
	 * @throws SpartanConstraintViolationException
	 */
	List<T> save(List<T> projectModuleList)
			throws SpartanPersistenceException, SpartanConstraintViolationException;

	/**
	 * To delete ProjectModule entity from database
	 * @param projectModuleId
	 * @throws SpartanPersistenceException
	 */

	void delete(String projectModuleId) throws SpartanPersistenceException;


	
	/**delete mapping table of moduleuser
	 * @param projectModuleUserMapping
	 * @throws SpartanPersistenceException
	 */
	public void deleteModuleUserMapping(List<ModuleUserMapping> projectModuleUserMapping)throws SpartanPersistenceException;

	/**
	 * To update the Project module 
	 * @param projectModule
	 * @throws SpartanPersistenceException
	 * @throws SpartanConstraintViolationException
	 */
	void update(T projectModule) throws SpartanPersistenceException,SpartanConstraintViolationException;

	/**
	 * To update Collection for Project Module List 
	 * @param projectModuleList
	 * @throws SpartanPersistenceException
	 * @throws SpartanConstraintViolationException
	 */
	void update(List<T> projectModuleList) throws SpartanPersistenceException,SpartanConstraintViolationException;
	/**
	 * To retrieve List<ProjectModule> based on projectId
	 * @param projectId
	 * @return List of project modules of the project
	 * @throws SpartanPersistenceException
	 */
	List<T> findByProjectId(String projectId)
			throws Exception, SpartanPersistenceException;

	
	/**
	 * To retrieve Project Module based on id
	 * @param projectModuleId
	 * @return The project module
	 * @throws SpartanPersistenceException
	 */
	T findById(String projectModuleId) throws Exception, SpartanPersistenceException;


}
