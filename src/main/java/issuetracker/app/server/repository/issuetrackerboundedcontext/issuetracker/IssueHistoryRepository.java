/*
 * Declares the issue history repository contract. It offers the usual list, save, delete and
 * update operations, lookups keyed on the issue id and on each code an entry carries (category,
 * feature category, severity, priority, flag, stage, status, activity) or on the contact id, and a
 * lookup of one entry by its own id. Every keyed lookup returns a List, so a code can match
 * several history entries or none.
 */
package issuetracker.app.server.repository.issuetrackerboundedcontext.issuetracker;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.server.repository.SearchInterface;

import java.util.List;

@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", versionNumber = "1", comments = "Repository for IssueHistory Master table Entity", complexity = Complexity.LOW)

public interface IssueHistoryRepository<T> extends SearchInterface {
	/**
	 * Lists the stored history entries of type T.
	 */
	List<T> findAll() throws SpartanPersistenceException;

	T save(T entity) throws SpartanPersistenceException, SpartanConstraintViolationException;

	List<T> save(List<T> entity) throws SpartanPersistenceException, SpartanConstraintViolationException;

	/**
	 * Removes the entry whose primary key equals the given String.
	 */
	void delete(java.lang.String id) throws SpartanPersistenceException;
	
	void update(T entity)throws SpartanPersistenceException,SpartanConstraintViolationException; 
	
	void update(List<T> entity)throws SpartanPersistenceException,SpartanConstraintViolationException; 

	/**
	 * Returns the entries whose issue id matches the given issue id, as a list.
	 */
	List<T> findByIssueId(java.lang.String issueId) throws Exception,SpartanPersistenceException;
	
	List<T> findByIssueCategoryCode(java.lang.String issueCategoryCode) throws Exception,SpartanPersistenceException;
	
	List<T> findByFeatureCategoryCode(java.lang.String featureCategoryCode) throws Exception,SpartanPersistenceException;
	
	List<T> findByIssueSeverityCode(java.lang.String issueSeverityCode) throws Exception,SpartanPersistenceException;
	
	List<T> findByIssuePriorityCode(java.lang.String issuePriorityCode) throws Exception,SpartanPersistenceException;
	
	List<T> findByIssueFlagCode(java.lang.String issueFlagCode) throws Exception,SpartanPersistenceException;
	
	List<T> findByIssueStageCode(java.lang.String issueStageCode) throws Exception,SpartanPersistenceException;
	
	List<T> findByIssueStatusCode(java.lang.String issueStatusCode) throws Exception,SpartanPersistenceException;
	
	List<T> findByIssueActivityCode(java.lang.String issueActivityCode) throws Exception,SpartanPersistenceException;
	
	/**
	 * Finds entries by contact id instead of by any of the issue codes.
	 */
	List<T> findByContactId(java.lang.String contactId) throws Exception,SpartanPersistenceException;
	
	/**
	 * Takes issueHistId, the entry's own key, which is not the issueId used by findByIssueId, and
	 * returns at most one entry.
	 */
	T findById(java.lang.String issueHistId) throws Exception,SpartanPersistenceException;
	
}
