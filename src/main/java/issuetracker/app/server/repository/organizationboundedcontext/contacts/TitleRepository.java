/*
 * Declares the CRUD contract for title records, with T as the entity type and a String key for
 * lookups and deletes. It extends SearchInterface, so an implementation also carries whatever
 * search methods that interface adds. Writes may report constraint failures as
 * SpartanConstraintViolationException apart from general persistence errors.
 */
package issuetracker.app.server.repository.organizationboundedcontext.contacts;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.server.repository.SearchInterface;

import java.util.List;

@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", 
versionNumber = "1", comments = "Repository for Title Master table Entity", complexity = Complexity.LOW)
public interface TitleRepository<T> extends SearchInterface {

	public List<T> findAll()throws SpartanPersistenceException;
	public T save(T entity)throws SpartanPersistenceException,SpartanConstraintViolationException;
	public List<T> save(List<T> entity) throws SpartanPersistenceException,SpartanConstraintViolationException;
	/**
	 * Takes only the key, so the caller needs no loaded entity to delete one.
	 */
	public void delete(String id) throws SpartanPersistenceException;
	public void update(T entity) throws SpartanPersistenceException,SpartanConstraintViolationException;
	public void update(List<T> entity) throws SpartanPersistenceException,SpartanConstraintViolationException;
	/**
	 * Declares Exception as well as SpartanPersistenceException, so callers must handle the
	 * general type.
	 */
	public T findById(String id)throws Exception, SpartanPersistenceException;
}
