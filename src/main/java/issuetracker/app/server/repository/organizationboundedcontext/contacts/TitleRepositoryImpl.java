/*
 * Persists, merges, removes and queries Title entities through a JPA EntityManager taken from the
 * injected resource helper on every call. Each public method is transactional, fetches the manager
 * fresh, runs one JPA operation or a loop of them, and wraps any PersistenceException in
 * SpartanPersistenceException with its own message. Reads use either an inline JPQL filter on the
 * active-status flag or a named query keyed by id.
 */
package issuetracker.app.server.repository.organizationboundedcontext.contacts;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.config.server.helper.ResourceFactoryManagerHelper;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.athena.server.repository.SearchInterfaceImpl;

import issuetracker.app.shared.organizationboundedcontext.contacts.Title;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.context.WebApplicationContext;

/**
 * Request scope with a class-based proxy means singletons that inject this repository get a proxy,
 * and each web request resolves to its own instance.
 */
@Repository
@Scope(value = WebApplicationContext.SCOPE_REQUEST, proxyMode = ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(
    createdBy = "root",
    updatedBy = "",
    versionNumber = "1",
    comments = "Repository for Title Master table Entity",
    complexity = Complexity.LOW)
public class TitleRepositoryImpl extends SearchInterfaceImpl implements TitleRepository<Title>{
   
    /**
     * Source of the EntityManager; each method calls getResource when it starts rather than
     * caching the manager in a field.
     */
    @Autowired
    private ResourceFactoryManagerHelper emfResource;
	
	@Autowired
    private RuntimeLogInfoHelper runtimeLogInfoHelper;
	/** TitleRepositoryImpl-TitleRepositoryImpl() constructor method
     */
	
	public TitleRepositoryImpl() {
		
	
		
	}
	/** TitleRepositoryImpl-findAll 
     * @description finds all data for Title based on conditions
     * @return List<Title>
     */

	@Transactional
    @Override
	public List<Title> findAll() throws SpartanPersistenceException{
		try{

			EntityManager emanager=this.emfResource.getResource();

			// Only rows whose systemInfo.activeStatus equals 1 are returned; when nothing matches
			// the result is an empty list, not an exception.
			return emanager.createQuery("select u from Title u where u.systemInfo.activeStatus=1").getResultList();
		}
		catch (PersistenceException  e)
		{
			throw new SpartanPersistenceException("Error in retrieving entity",e);
	    }
	}
        /** TitleRepositoryImpl-save	 
     * @description saves the data for Title
     * @param Title entity
     * @return Title

     */   
	 
	@Transactional
    @Override
	public Title save(final Title entity) throws SpartanPersistenceException, SpartanConstraintViolationException {
		try{
         EntityManager emanager=this.emfResource.getResource();
	
	      // The same instance passed in is returned, now managed, so any id generated during
	      // persist lands on the caller's object.
	      emanager.persist(entity);
	
	      return entity;}
	
	      catch (PersistenceException e){
		throw new SpartanPersistenceException("Error in entity creation",e);
	}
  }
          /** TitleRepositoryImpl-save
     * @description saves the data for Title
     * @param List<Title> entity
     * @return List<Title>
     */

    @Transactional
    @Override
	public List<Title> save(final List<Title> entity) throws SpartanPersistenceException, SpartanConstraintViolationException {
	      try{ 
	    	 EntityManager emanager=this.emfResource.getResource();
	
	         // Entities are persisted in list order, so if one fails the earlier ones have already
	         // been handed to the manager. An empty list persists nothing and is returned
	         // unchanged.
	         for(int i=0;i<entity.size();i++){
			emanager.persist(entity.get(i));
			}
	
	          return entity;
	
	        }catch(PersistenceException e){
			throw new SpartanPersistenceException("Error in entity Saving",e);

		}
    }
        /** TitleRepositoryImpl-delete
     * @description deletes the data for Title based on id
     * @param String id
     */

     @Transactional
     @Override
	 public void delete(String id) throws SpartanPersistenceException{
		try{
			EntityManager emanager=this.emfResource.getResource();
			// When no Title has this id, find returns null and remove rejects it with
			// IllegalArgumentException, which is why that exception is caught alongside
			// PersistenceException.
			emanager.remove(emanager.find(Title.class, id));
			
			}catch(PersistenceException | IllegalArgumentException e){
				throw new SpartanPersistenceException("Error in deleting entity",e);
		}
	 }
       /** TitleRepositoryImpl-update
     * @description updates the data for Title
     * @param Title entity
     */

     @Transactional
     @Override
	public void update(Title entity) throws SpartanPersistenceException, SpartanConstraintViolationException  {		
	   try{   
	        EntityManager emanager=this.emfResource.getResource();
		
		    // merge returns a managed copy that is discarded here, so the caller's object itself
		    // stays detached.
		    emanager.merge(entity);
		
	        }catch(PersistenceException e){
		      throw new SpartanPersistenceException("Error in entity creation",e);
            }
    }
        /** TitleRepositoryImpl-update
     * @description updates the data for a list of Title
     * @param List<Title> entity
     */

	@Transactional
    @Override
	public void update(List<Title> entity) throws SpartanPersistenceException, SpartanConstraintViolationException {

		try{
			
			EntityManager emanager=this.emfResource.getResource();

			for(int i=0;i<entity.size();i++){
			// Each element is merged separately in list order, and the managed copies are
			// discarded as in the single-entity update.
			emanager.merge(entity.get(i));
			}

		}catch(PersistenceException e){
			throw new SpartanPersistenceException("Error in entity updation",e);

		}
	}
	/** TitleRepositoryImpl-findById
     * @description finds the Title with the given id
     * @param String titleId
     * @return Title
     */
	@Transactional
	@Override
	public Title findById(String titleId) throws Exception, SpartanPersistenceException {
			try{
				EntityManager emanager=this.emfResource.getResource();
				// The named query must bind a parameter called titleId. getSingleResult throws
				// NoResultException when no row matches and NonUniqueResultException for several;
				// both are PersistenceException subclasses, so a missing id surfaces as
				// SpartanPersistenceException rather than null.
				Query query = emanager.createNamedQuery("Title.findById");
				query.setParameter("titleId", titleId);
				return (Title) query.getSingleResult();
			}
			catch (PersistenceException e) {
				throw new SpartanPersistenceException("Error in executing query",e);
			}
				
	
		}
	 
}
