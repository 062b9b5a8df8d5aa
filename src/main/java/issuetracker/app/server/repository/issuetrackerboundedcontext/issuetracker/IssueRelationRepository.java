package issuetracker.app.server.repository.issuetrackerboundedcontext.issuetracker;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.server.repository.SearchInterface;

import java.util.List;

/**
 * <H1> IssueRelationRepository </H1>
 * 
 * <pre>
 * Repository Interface for IssueRelationMasterView
 * </pre>
 */
@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", versionNumber = "1", comments = "Repository for IssueRelation Master table Entity", complexity = Complexity.LOW)
public interface IssueRelationRepository<T> extends SearchInterface {
    // Writing the logic to retrieve the values from persistent storage and
    // returns the list of object
    List<T> findAll() throws SpartanPersistenceException;

    // Writing the logic to save the one object
    T save(T entity) throws SpartanPersistenceException, SpartanConstraintViolationException;

    // Writing the logic to save the list of object
    List<T> save(List<T> entity) throws SpartanPersistenceException, SpartanConstraintViolationException;

    // Writing the logic to delete the object by primary key
    void delete(String id) throws SpartanPersistenceException;

    // Writing the logic to update object
    void update(T entity) throws SpartanPersistenceException, SpartanConstraintViolationException;

    // Writing the logic to update list of objects
    void update(List<T> entity) throws SpartanPersistenceException, SpartanConstraintViolationException;

    // Writing the logic to retrieve the values from persistent storage by issue ID and
    // returns the list of object
    List<T> findByIssueId(final String issueId) throws Exception, SpartanPersistenceException;

    // Writing the logic to retrieve the values from persistent storage by issue relation ID and
    // returns the list of object
    List<T> findByIssueRelationId(final String issueRelationId) throws Exception, SpartanPersistenceException;

    // Writing the logic to retrieve the values from persistent storage by relation code and
    // returns the list of object
    List<T> findByRelationCode(final String relationCode) throws Exception, SpartanPersistenceException;

    // Writing the logic to retrieve the value from persistent storage by ID and
    // returns the object
    T findById(final String id) throws Exception, SpartanPersistenceException;

}
