package issuetracker.app.server.repository.issuetrackerboundedcontext.projectmanager;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.server.repository.SearchInterface;

import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.FeatureUserMapping;

import java.util.List;

/**This is a Repository Interface. Consists of various methods which interact with Database Entity-'ProjectFeature'
 **/

@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", versionNumber = "1", comments = "Repository for ProjectFeature Transaction table", complexity = Complexity.MEDIUM)
public interface ProjectFeatureRepository<T> extends SearchInterface {

/**
	 * To query all the Entity 'ProjectFeature' from the Database
	 * @return List of T(Entity-'ProjectFeature') which is a JPA entity object
	 * @throws SpartanPersistenceException
*/
	public List<T> findAll() throws SpartanPersistenceException;

/**
	 * To save the given entity 'ProjectFeature' to the Database
	 * @param entity('ProjectFeature') is a JPA entity object 
	 * @return return the saved entity 'ProjectFeature'
	 * @throws SpartanConstraintViolationException 
	 * @throws SpartanPersistenceException 
	 */
	public T save(T entity) throws SpartanPersistenceException, SpartanConstraintViolationException;
	/**
	 * To save the given entities 'ProjectFeature' to the Database
	 * @param entity list of 'ProjectFeature' JPA entity objects 
	 * @return return the saved entities 'ProjectFeature'
	 * @throws SpartanConstraintViolationException 
	 * @throws SpartanPersistenceException 
	 */

	public List<T> save(List<T> entity) throws SpartanPersistenceException, SpartanConstraintViolationException;

/**
	 * To delete the given entity 'ProjectFeature' from the Database
	 * @param id
	 * @throws SpartanPersistenceException  
 */
	public void delete(String id ) throws SpartanPersistenceException ;

	/**
	 * Takes the FeatureUserMapping objects themselves rather than ids, so the caller must already
	 * hold the mappings it wants removed, not just the feature id.
	 */
	public void deleteFeatureUserMapping(List<FeatureUserMapping> mappings) throws SpartanPersistenceException;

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
	 * To query data in the entity 'ProjectFeature' based on the search values given in the screen
	 * @param moduleId
	 * @return List of T(Entity-'ProjectFeature') which is a JPA entity object
 	 * @throws Exception
	 * @throws SpartanPersistenceException 
*/
	public List<T> findByModuleId(String moduleId) throws Exception, SpartanPersistenceException;

/**
	 * To query data in the entity 'ProjectFeature' based on the search values given in the screen
	 * @param projectId
	 * @return List of T(Entity-'ProjectFeature') which is a JPA entity object
 	 * @throws Exception
	 * @throws SpartanPersistenceException 
*/
	public List<T> findByProjectId(String projectId) throws Exception, SpartanPersistenceException;

	/**
	 * Returns a single entity, whereas findByModuleId and findByProjectId return lists because
	 * those searches may match several rows.
	 */
	public T findById(String id) throws Exception, SpartanPersistenceException;



}
