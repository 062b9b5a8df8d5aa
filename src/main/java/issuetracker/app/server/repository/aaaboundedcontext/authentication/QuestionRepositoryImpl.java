/*
 * Stores, reads, merges and deletes Question entities through a JPA EntityManager that each method
 * fetches from the injected resource helper on entry. Every method runs under Spring's
 * @Transactional and rethrows a PersistenceException as SpartanPersistenceException with a short
 * message, so callers see one exception type for storage failures. The bean is request-scoped
 * behind a class-based proxy, so each HTTP request gets its own instance while longer-lived beans
 * hold only the proxy.
 */
package issuetracker.app.server.repository.aaaboundedcontext.authentication;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.config.server.helper.ResourceFactoryManagerHelper;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.athena.server.repository.SearchInterfaceImpl;

import issuetracker.app.shared.aaaboundedcontext.authentication.Question;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository

@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)

@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", 
versionNumber = "1", comments = "Repository for Question Master table Entity", complexity = Complexity.LOW)

public class QuestionRepositoryImpl extends SearchInterfaceImpl implements QuestionRepository<Question> {
/**
 * Source of the EntityManager; each method calls getResource() itself instead of keeping a manager
 * in a field.
 */
@Autowired
private ResourceFactoryManagerHelper emfResource;
@Autowired
private RuntimeLogInfoHelper runtimeLogInfoHelper;

@Transactional
public List<Question> findAll()throws SpartanPersistenceException{
		 try{
	    		EntityManager emanager=emfResource.getResource();   
	    		// Only rows whose systemInfo.activeStatus equals 1 come back, and any other status
	    		// is left out; with no matching rows the result is an empty list.
	    		return emanager.createQuery("select u from Question u where u.systemInfo.activeStatus=1").getResultList();}
	    	catch(PersistenceException e){ throw new SpartanPersistenceException("Error in retrieving entity",e);}
}

@Transactional
public Question save(Question entity)throws SpartanPersistenceException,SpartanConstraintViolationException{
		try{
			EntityManager emanager=emfResource.getResource();   
			// persist returns nothing, so the same instance the caller passed in is returned, now
			// managed by the persistence context.
			emanager.persist(entity);
			return entity;} 
		catch(PersistenceException e){ throw new SpartanPersistenceException("Error in entity creation",e); } 
}

@Transactional
public List<Question> save(List<Question> entity) throws SpartanPersistenceException,SpartanConstraintViolationException{
	try{
		EntityManager emanager=emfResource.getResource();   
		// Entities are persisted one by one in list order inside the single transaction; a
		// PersistenceException on one element ends the loop before the later elements are
		// persisted.
		for(int i=0;i<entity.size();i++)
		{
			emanager.persist(entity.get(i));}
			return entity;}
		catch(PersistenceException e){ throw new SpartanPersistenceException("Error in entity Saving",e);}
}

@Transactional
public void delete(String id) throws SpartanPersistenceException{
	try{
		EntityManager emanager=emfResource.getResource();   
		// find and remove reject an argument they cannot handle, such as a null id, with
		// IllegalArgumentException, so that type is wrapped along with PersistenceException.
		emanager.remove(emanager.find(Question.class,id));   }
	catch(PersistenceException | IllegalArgumentException e){ throw new SpartanPersistenceException("Error in deleting entity",e);}
}

@Transactional
public void update(Question entity) throws SpartanPersistenceException,SpartanConstraintViolationException{
	try{
		EntityManager emanager=emfResource.getResource();   
		// merge copies the state onto a managed instance and returns that instance, which is
		// dropped here, so the caller's object itself stays unmanaged.
		emanager.merge(entity);}
	catch(PersistenceException e){ throw new SpartanPersistenceException("Error in entity creation",e);}
}

@Transactional
public void update(List<Question> entity) throws SpartanPersistenceException,SpartanConstraintViolationException{
	try{
		EntityManager emanager=emfResource.getResource();
		for(int i=0;i<entity.size();i++)
		{
			// Each element is merged in list order, and as with the single update the managed
			// copies are not returned.
			emanager.merge(entity.get(i));
		}
		}
	catch(PersistenceException e){ throw new SpartanPersistenceException("Error in entity updation",e); }
}

@Transactional
	public Question findById(String questionId)throws Exception, SpartanPersistenceException
	{
		try{
			EntityManager emanager=emfResource.getResource(); 
			// The named query must declare a parameter called questionId, or setParameter fails.
			Query query = emanager.createNamedQuery("Question.findById");
		   			query.setParameter("questionId", questionId);
		   			// getSingleResult throws NoResultException when no row matches and
		   			// NonUniqueResultException when more than one does; both are
		   			// PersistenceExceptions, so both come out wrapped.
		   			return (Question) query.getSingleResult();}
		catch(PersistenceException e){throw new SpartanPersistenceException("Error in executing query",e); }
}
	
}
