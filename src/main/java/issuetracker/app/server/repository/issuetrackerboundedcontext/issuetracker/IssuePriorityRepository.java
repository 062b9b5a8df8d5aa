package issuetracker.app.server.repository.issuetrackerboundedcontext.issuetracker;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.server.repository.SearchInterface;

import java.util.List;

/**
 * Repository interface providing CRUD operations and lookup by id for the IssuePriority entity.
 */

@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", versionNumber = "1", comments = "Repository for IssuePriority Master table Entity", complexity = Complexity.LOW)
public interface IssuePriorityRepository<T> extends SearchInterface {

	/*Method for getting all the entity object from database.*/

	public List<T> findAll() throws SpartanPersistenceException;

	/*Method to save single entity  into database.*/

	public T save(T entity) throws SpartanPersistenceException, SpartanConstraintViolationException;

	/*Method for saving a list of entity object.*/

	public List<T> save(List<T> entity) throws SpartanPersistenceException, SpartanConstraintViolationException;

	/*Method for deleting a entity object from database using its primary key.*/

	public void delete(String id) throws SpartanPersistenceException;

	/*Method to update an entity object of type T.*/

	public void update(T entity) throws SpartanPersistenceException, SpartanConstraintViolationException;

	/*Method to update a list of entity object of type T.*/

	public void update(List<T> entity) throws SpartanPersistenceException, SpartanConstraintViolationException;

	/**
	 * Looks up a single entity by its primary key, which is named issuePriorityCode here. The key
	 * is a String, the same type that delete takes. The declared Exception lets implementations
	 * pass query failures through without wrapping them in SpartanPersistenceException.
	 */
	public T findById(String issuePriorityCode) throws Exception, SpartanPersistenceException;

}
