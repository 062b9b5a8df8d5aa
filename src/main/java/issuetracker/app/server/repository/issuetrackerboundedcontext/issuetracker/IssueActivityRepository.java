/*
 * Declares the persistence contract for IssueActivity entities, generic in T. Besides list, save,
 * delete, update and single lookup by issueActivityCode, it offers list lookups by issue stage
 * code and by issue status code, plus the search operations of SearchInterface.
 */
package issuetracker.app.server.repository.issuetrackerboundedcontext.issuetracker;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.server.repository.SearchInterface;

import java.util.List;

@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", versionNumber = "1", comments = "Repository for IssueActivity Master table Entity", complexity = Complexity.LOW)

public interface IssueActivityRepository<T> extends SearchInterface {
	List<T> findAll() throws SpartanPersistenceException;

	T save(T entity) throws SpartanPersistenceException, SpartanConstraintViolationException;

	List<T> save(List<T> entity) throws SpartanPersistenceException, SpartanConstraintViolationException;

	void delete(java.lang.String id) throws SpartanPersistenceException;
	
	void update(T entity)throws SpartanPersistenceException,SpartanConstraintViolationException; 
	
	void update(List<T> entity)throws SpartanPersistenceException,SpartanConstraintViolationException; 

	/**
	 * Returns a list, so a stage code may match many entities or none.
	 */
	List<T> findByIssueStageCode(java.lang.String issueStageCode) throws Exception,SpartanPersistenceException;
	
	List<T> findByIssueStatusCode(java.lang.String issueStatusCode) throws Exception,SpartanPersistenceException;
	
	/**
	 * Looks up a single entity by its string code and is also declared to throw plain Exception.
	 */
	T findById(java.lang.String issueActivityCode) throws Exception,SpartanPersistenceException;
	
}
