package issuetracker.app.server.repository.issuetrackerboundedcontext.projectmanager;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.server.repository.SearchInterface;

import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.ProjectUserMapping;

import java.util.List;

/**This is a Repository Interface. Consists of various methods which interact with Database Entity-'CreateProject'
 **/

@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", versionNumber = "1", comments = "Repository for CreateProject Transaction table", complexity = Complexity.MEDIUM)
public interface CreateProjectRepository<T> extends SearchInterface {

/**
	 * To query all the Entity 'CreateProject' from the Database
	 * @return List of T(Entity-'CreateProject') which is a JPA entity object
	 * @throws SpartanPersistenceException
*/
	public List<T> findAll() throws SpartanPersistenceException;

/**
	 * To save the given entity 'CreateProject' to the Database
	 * @param entity('CreateProject') is a JPA entity object 
	 * @return return the saved entity 'CreateProject'
	 * @throws SpartanConstraintViolationException 
	 * @throws SpartanPersistenceException 
	 */
	public T save(T entity) throws SpartanPersistenceException, SpartanConstraintViolationException;
	/**
	 * To save the given entities 'CreateProject' to the Database
	 * @param entity list of 'CreateProject' JPA entity objects 
	 * @return return the saved entities 'CreateProject'
	 * @throws SpartanConstraintViolationException 
	 * @throws SpartanPersistenceException 
	 */

	public List<T> save(List<T> entity) throws SpartanPersistenceException, SpartanConstraintViolationException;

/**
	 * To delete the given entity 'CreateProject' from the Database
	 * @param id
	 * @throws SpartanPersistenceException  
 */
	public void delete(String id) throws SpartanPersistenceException ;

	/**
	 * Takes the ProjectUserMapping objects themselves rather than ids, so the caller must already
	 * hold the mappings it wants removed, not just the project id.
	 */
	public void deleteProjectUserMapping(List<ProjectUserMapping> mappings) throws SpartanPersistenceException;

	/**
	 * Unlike save, this returns nothing; a caller that needs the stored state afterwards has to
	 * read it back, for example through findById.
	 */
	public void update(T entity) throws SpartanPersistenceException, SpartanConstraintViolationException;

	/**
	 * List form of update, with the same contract as the single-entity version.
	 */
	public void update(List<T> entity) throws SpartanPersistenceException, SpartanConstraintViolationException;

	
/**
	 * To query data in the entity 'CreateProject' based on the search values given in the screen
	 * @param projectAccessCode
	 * @return List of T(Entity-'CreateProject') which is a JPA entity object
 	 * @throws Exception
	 * @throws SpartanPersistenceException 
*/
	public List<T> findByProjectAccessCode(String projectAccessCode) throws Exception, SpartanPersistenceException;

	/**
	 * Returns a single entity, whereas findByProjectAccessCode returns a list because that search
	 * may match several rows.
	 */
	public T findById(String id) throws Exception, SpartanPersistenceException;



}
