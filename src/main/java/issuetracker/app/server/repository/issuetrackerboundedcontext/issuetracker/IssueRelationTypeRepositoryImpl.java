/*
 * Persists, updates, deletes and reads IssueRelationType entities through a JPA EntityManager
 * taken from emfResource on each call. Each public method is @Transactional and wraps
 * PersistenceException in SpartanPersistenceException. The bean is request-scoped behind a class
 * proxy, giving each HTTP request its own instance. Reads either list active rows with a JPQL
 * query or fetch one row through the named query IssueRelationType.findById, bound by relation
 * code.
 */
package issuetracker.app.server.repository.issuetrackerboundedcontext.issuetracker;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.config.server.helper.ResourceFactoryManagerHelper;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.athena.server.repository.SearchInterfaceImpl;

import issuetracker.app.shared.issuetrackerboundedcontext.issuetracker.IssueRelationType;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * <H1> IssueRelationTypeRepository </H1>
 * 
 * <pre>
 * Repository Implementation for IssueRelationTypeMasterView
 * </pre>
 */
@Repository
@Scope(value="request",proxyMode=ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", versionNumber = "1", comments = "Repository for IssueRelationType Master table Entity", complexity = Complexity.LOW)
public class IssueRelationTypeRepositoryImpl extends SearchInterfaceImpl implements IssueRelationTypeRepository<IssueRelationType> {

    /**
     * Gives each method its EntityManager; none is kept between calls.
     */
    @Autowired
    private ResourceFactoryManagerHelper emfResource;

    @Autowired
    private RuntimeLogInfoHelper runtimeLogInfoHelper;

    @Override
    @SuppressWarnings("unchecked")
    @Transactional
    public List<IssueRelationType> findAll() throws SpartanPersistenceException {
        // Writing the logic to retrieve the values from persistent storage and
        // returns the list of object
        try {
            EntityManager emanager = emfResource.getResource();
            // Only rows with systemInfo.activeStatus equal to 1 are listed; an empty result is an
            // empty list, not null.
            return emanager.createQuery("select u from IssueRelationType u where u.systemInfo.activeStatus=1").getResultList();
        } catch (PersistenceException e) {
            throw new SpartanPersistenceException("Error in retrieving entity", e);
        }
    }

    @Override
    @Transactional
    public IssueRelationType save(IssueRelationType entity) throws SpartanPersistenceException, SpartanConstraintViolationException {
        // Writing the logic to store the values in persistent storage
        // Returns the created object for successful creation
        try {
            EntityManager emanager = emfResource.getResource();
            // The caller's instance becomes managed and is returned as is; a key clash may only
            // show at flush or commit.
            emanager.persist(entity);
            return entity;
        } catch (PersistenceException e) {
            throw new SpartanPersistenceException("Error in entity creation", e);
        }
    }

    @Override
    @Transactional
    public List<IssueRelationType> save(List<IssueRelationType> entity) throws SpartanPersistenceException, SpartanConstraintViolationException {
        // Writing the logic to store the values in persistent storage
        // Returns the created objects for successful creation
        try {
            EntityManager emanager = emfResource.getResource();
            for (int i = 0; i < entity.size(); i++) {
                // Elements are persisted in list order; a failure on any one wraps the exception
                // and returns nothing.
                emanager.persist(entity.get(i));
            }
            return entity;
        } catch (PersistenceException e) {
            throw new SpartanPersistenceException("Error in entity Saving", e);
        }
    }

    @Override
    @Transactional
    public void delete(String id) throws SpartanPersistenceException {
        // Writing the logic to delete the entry from persistent storage
        try {
            EntityManager emanager = emfResource.getResource();
            // find yields null when the id is absent and throws IllegalArgumentException for an id
            // of the wrong key type; remove throws the same for a non-entity argument, hence both
            // exception types are caught.
            emanager.remove(emanager.find(IssueRelationType.class, id));
            return;
        } catch (PersistenceException | IllegalArgumentException e) {
            throw new SpartanPersistenceException("Error in deleting entity", e);
        }
    }

    @Override
    @Transactional
    public void update(IssueRelationType entity) throws SpartanPersistenceException, SpartanConstraintViolationException {
        // Writing the logic to store the values in persistent storage
        try {
            EntityManager emanager = emfResource.getResource();
            // merge returns a managed copy, which is dropped here, so the passed object remains
            // detached.
            emanager.merge(entity);
            return;
        } catch (PersistenceException e) {
            throw new SpartanPersistenceException("Error in entity creation", e);
        }
    }

    @Override
    @Transactional
    public void update(List<IssueRelationType> entity) throws SpartanPersistenceException, SpartanConstraintViolationException {
        // Writing the logic to store the values in persistent storage
        try {
            EntityManager emanager = emfResource.getResource();
            for (int i = 0; i < entity.size(); i++) {
                // Merged one by one in list order; the passed objects stay detached.
                emanager.merge(entity.get(i));
            }
            return;
        } catch (PersistenceException e) {
            throw new SpartanPersistenceException("Error in entity updation", e);
        }
    }

    // Writing the logic to retrieve the value from persistent storage by ID and
    // returns the object
    @Override
    @Transactional
    public IssueRelationType findById(final String relationCode) throws Exception, SpartanPersistenceException {

        try {
            EntityManager emanager = emfResource.getResource();
            Query query = emanager.createNamedQuery("IssueRelationType.findById");
            query.setParameter("relationCode", relationCode);
            // No match raises NoResultException and several matches NonUniqueResultException; both
            // are PersistenceException subclasses, so the caller sees SpartanPersistenceException.
            return (IssueRelationType) query.getSingleResult();

        } catch (PersistenceException e) {
            throw new SpartanPersistenceException("Error in executing query", e);

        }
    }

}
