package issuetracker.app.server.repository.issuetrackerboundedcontext.projectmanager;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.server.repository.SearchInterface;

import java.util.List;

/**
 * Repository contract for role user mappings, keyed by a String roleUserId and generic so the
 * implementation binds T to RoleUserMapping. Besides the save, update and delete forms it looks
 * mappings up by project role id and by contact id, both returning lists, while findById returns a
 * single mapping. The finders declare the broad Exception alongside SpartanPersistenceException,
 * so callers must handle both. Extending SearchInterface adds its search operations to every
 * implementation.
 */
@SourceCodeAuthorClass(createdBy = "root", 
		updatedBy = "", versionNumber = "1", 
		comments = "Repository for RoleUserMapping Master table Entity",
		complexity = Complexity.LOW)
public interface RoleUserMappingRepository<T> extends SearchInterface {

	/**
	 * To retrieve all
	 * 
	 * @return List of all role user mappings
	 * @throws SpartanPersistenceException
	 */
	public List<T> findAll() throws SpartanPersistenceException;

	/**
	 * To save the RoleUserMapping object
	 * 
	 * @param roleUserMapping
	 * @return RoleUserMapping object
	 * @throws SpartanPersistenceException
	 */
	public T save(T roleUserMapping)
			throws SpartanPersistenceException, SpartanConstraintViolationException;

	/**
	 * @param roleUserMappingList
	 * @return The saved list
	 * @throws SpartanPersistenceException
	 * @throws SpartanConstraintViolationException
	 */
	public List<T> save(List<T> roleUserMappingList)
			throws SpartanPersistenceException, SpartanConstraintViolationException;

	/**
	 * To delete role user mapping entity from database
	 * 
	 * @param roleUserId
	 * @throws SpartanPersistenceException
	 */

	public void delete(String roleUserId) throws SpartanPersistenceException;

	/**
	 * To update the RoleUserMapping
	 * 
	 * @param roleUserMapping
	 * @throws SpartanPersistenceException
	 */
	public void update(T roleUserMapping)
			throws SpartanPersistenceException, SpartanConstraintViolationException;

	/**
	 * @param roleUserMappingList
	 * @throws SpartanPersistenceException
	 * @throws SpartanConstraintViolationException
	 */
	public void update(List<T> roleUserMappingList)
			throws SpartanPersistenceException, SpartanConstraintViolationException;

	/**
	 * @param prjRoleId
	 * @return List of mappings of the project role
	 * @throws Exception
	 * @throws SpartanPersistenceException
	 */
	public List<T> findByPrjRoleId(String prjRoleId)
			throws Exception, SpartanPersistenceException;

	/**
	 * @param contactId
	 * @return List of mappings of the contact
	 * @throws Exception
	 * @throws SpartanPersistenceException
	 */
	public List<T> findByContactId(String contactId)
			throws Exception, SpartanPersistenceException;
	/**
	 * To get RoleUserMapping By Id
	 * 
	 * @param roleUserId
	 * @return RoleUserMapping
	 * @throws Exception
	 * @throws SpartanPersistenceException
	 */
	public T findById(String roleUserId)
			throws Exception, SpartanPersistenceException;
}
