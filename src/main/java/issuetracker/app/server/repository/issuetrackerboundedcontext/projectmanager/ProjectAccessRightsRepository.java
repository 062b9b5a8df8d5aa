package issuetracker.app.server.repository.issuetrackerboundedcontext.projectmanager;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.server.repository.SearchInterface;

import java.util.List;

/**This is a Repository Interface. Consists of various methods which interact with Database Entity-'ProjectAccessRights'
 **/

@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", versionNumber = "1", comments = "Repository for ProjectAccessRights Master table Entity", complexity = Complexity.LOW)
public interface ProjectAccessRightsRepository<T> extends SearchInterface {
/**
	 * To query all the Entity 'ProjectAccessRights' from the Database
	 * @return List of T(Entity-'ProjectAccessRights') which is a JPA entity object
	 * @throws SpartanPersistenceException
*/
	public List<T> findAll() throws SpartanPersistenceException;
	/**
	 * To save the given entity 'ProjectAccessRights' to the Database
	 * @param entity('ProjectAccessRights') is a JPA entity object 
	 * @return return the saved entity 'ProjectAccessRights'
	 * @throws SpartanConstraintViolationException 
	 * @throws SpartanPersistenceException 
	 */
	public T save(T entity) throws SpartanPersistenceException, SpartanConstraintViolationException;
	/**
	 * To save the given entities 'ProjectAccessRights' to the Database
	 * @param entity list of 'ProjectAccessRights' JPA entity objects 
	 * @return return the saved entities 'ProjectAccessRights'
	 * @throws SpartanConstraintViolationException 
	 * @throws SpartanPersistenceException 
	 */

	public List<T> save(List<T> entity) throws SpartanPersistenceException, SpartanConstraintViolationException;

/**
	 * To delete the given entity 'ProjectAccessRights' from the Database
	 * @param id
	 * @throws SpartanPersistenceException  
 */
	public void delete(String id) throws SpartanPersistenceException ;

	/**
	 * Applies the given entity's state to the stored row. Nothing is returned, so the caller holds
	 * only the object it passed in, not the instance the persistence context manages afterwards.
	 */
	public void update(T entity) throws SpartanPersistenceException, SpartanConstraintViolationException;

	/**
	 * Elements are applied one at a time in list order within a single call. If one fails, the
	 * elements before it have already been applied in that same call. An empty list changes
	 * nothing.
	 */
	public void update(List<T> entity) throws SpartanPersistenceException, SpartanConstraintViolationException;

/**
	 * To query the entity 'ProjectAccessRights' by its code
	 * @param projectAccessCode
	 * @return T(Entity-'ProjectAccessRights') which is a JPA entity object
 	 * @throws Exception
	 * @throws SpartanPersistenceException 
*/
	public T findById(String projectAccessCode) throws Exception, SpartanPersistenceException;


}
