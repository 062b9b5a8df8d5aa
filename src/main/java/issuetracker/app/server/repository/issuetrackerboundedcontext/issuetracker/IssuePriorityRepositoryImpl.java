/*
 * Stores and reads IssuePriority entities through a JPA EntityManager fetched from emfResource on
 * each call, wrapping PersistenceException in SpartanPersistenceException everywhere except
 * search. Each public method is @Transactional, and the bean is request-scoped behind a class
 * proxy, so each HTTP request gets its own instance. Reads come from a JPQL query over active
 * rows, from a named ID query, or from search. Search turns a field-to-type map into named-query
 * parameters, supplying a typed default for each field the caller left out.
 */
package issuetracker.app.server.repository.issuetrackerboundedcontext.issuetracker;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.config.server.helper.ResourceFactoryManagerHelper;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.athena.server.repository.SearchInterfaceImpl;

import issuetracker.app.shared.issuetrackerboundedcontext.issuetracker.IssuePriority;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * <H1> IssuePriorityRepository </H1>
 * 
 * <pre>
 * Repository Implementation for IssuePriorityMasterView
 * </pre>
 */
@Repository
@Scope(value="request",proxyMode=ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", versionNumber = "1", comments = "Repository for IssuePriority Master table Entity", complexity = Complexity.LOW)
public class IssuePriorityRepositoryImpl extends SearchInterfaceImpl implements IssuePriorityRepository<IssuePriority> {

    /**
     * Source of the EntityManager; every method asks it afresh instead of holding one in a field.
     */
    @Autowired
    private ResourceFactoryManagerHelper emfResource;

    /**
     * Used only by search, to supply the user access code for fields typed integer_userAccesCode
     * that the caller left empty.
     */
    @Autowired
    private RuntimeLogInfoHelper runtimeLogInfoHelper;

    @Override
    @SuppressWarnings("unchecked")
    @Transactional
    public List<IssuePriority> findAll() throws SpartanPersistenceException {
        // Writing the logic to retrieve the values from persistent storage and
        // returns the list of object
        try {
            EntityManager emanager = emfResource.getResource();
            // Returns only rows whose systemInfo.activeStatus is 1; with none, getResultList gives
            // an empty list rather than null.
            return emanager.createQuery("select u from IssuePriority u where u.systemInfo.activeStatus=1").getResultList();
        } catch (PersistenceException e) {
            throw new SpartanPersistenceException("Error in retrieving entity", e);
        }
    }

    @Override
    @Transactional
    public IssuePriority save(IssuePriority entity) throws SpartanPersistenceException, SpartanConstraintViolationException {
        // Writing the logic to store the values in persistent storage
        // Returns the created object for successful creation
        try {
            EntityManager emanager = emfResource.getResource();
            // persist makes the caller's own instance managed, so that same object is returned; a
            // duplicate key may fail here or only at flush or commit.
            emanager.persist(entity);
            return entity;
        } catch (PersistenceException e) {
            throw new SpartanPersistenceException("Error in entity creation", e);
        }
    }

    @Override
    @Transactional
    public List<IssuePriority> save(List<IssuePriority> entity) throws SpartanPersistenceException, SpartanConstraintViolationException {
        // Writing the logic to store the values in persistent storage
        // Returns the created objects for successful creation
        try {
            EntityManager emanager = emfResource.getResource();
            // Persisted in list order inside one call; if one element fails, the exception is
            // wrapped and the list is not returned.
            for (int i = 0; i < entity.size(); i++) {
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
            // find returns null when no row has this id, and throws IllegalArgumentException for
            // an id of the wrong key type; remove throws the same for an argument that is not an
            // entity, so both exception kinds are wrapped.
            emanager.remove(emanager.find(IssuePriority.class, id));
            return;
        } catch (PersistenceException | IllegalArgumentException e) {
            throw new SpartanPersistenceException("Error in deleting entity", e);
        }
    }

    @Override
    @Transactional
    public void update(IssuePriority entity) throws SpartanPersistenceException, SpartanConstraintViolationException {
        // Writing the logic to store the values in persistent storage
        try {
            EntityManager emanager = emfResource.getResource();
            // merge copies the state onto a managed instance and returns that copy, which is
            // discarded here, so the caller's object stays detached.
            emanager.merge(entity);
            return;
        } catch (PersistenceException e) {
            throw new SpartanPersistenceException("Error in entity creation", e);
        }
    }

    @Override
    @Transactional
    public void update(List<IssuePriority> entity) throws SpartanPersistenceException, SpartanConstraintViolationException {
        // Writing the logic to store the values in persistent storage
        try {
            EntityManager emanager = emfResource.getResource();
            // Each element is merged in list order; as with the single update, the caller's
            // objects stay detached.
            for (int i = 0; i < entity.size(); i++) {
                emanager.merge(entity.get(i));
            }
            return;
        } catch (PersistenceException e) {
            throw new SpartanPersistenceException("Error in entity updation", e);
        }
    }

    /**
     * Runs the named query finderName with parameters built from fieldMetaData (field name to type
     * name) and fields (field name to supplied value), returning its raw result rows.
     */
    @Transactional
    public List<Object> search(String finderName, Map<String, Object> fields, Map<String, String> fieldMetaData) throws Exception {
        try {
            EntityManager emanager = emfResource.getResource();
            // createNamedQuery throws IllegalArgumentException when no query of that name is
            // declared, and it leaves search unwrapped.
            Query query = emanager.createNamedQuery(finderName);
            Map<String, Object> map = new HashMap<String, Object>();
            // Computed once before the loop; date is the default for omitted Date/DateTime fields
            // and timestamp, its Timestamp copy, for omitted timestamp fields.
            Date date = setFormattedDate("01-01-1850 00:00:00 UTC");
            Timestamp timestamp = new Timestamp(date.getTime());
            // Only fields listed in fieldMetaData become parameters; keys in fields with no
            // metadata are ignored. Each metadata key is matched to a supplied value by a linear
            // scan, stopping at the first equal key.
            for (Map.Entry<String, String> entry : fieldMetaData.entrySet()) {
                boolean matched = false;
                for (Map.Entry<String, Object> entry1 : fields.entrySet()) {
                    if (!Objects.equals(entry.getKey(), entry1.getKey()))
                        continue;

                    // Numeric types bind the same supplied value to both min<key> and max<key>:
                    // key level with value 3 sets minlevel=3 and maxlevel=3.
                    if (entry.getValue().equalsIgnoreCase("integer") || entry.getValue().equalsIgnoreCase("double") //NOPMD
                            || entry.getValue().equalsIgnoreCase("float") || entry.getValue().equalsIgnoreCase("long")) {
                        map.put("min" + entry1.getKey(), entry1.getValue());
                        map.put("max" + entry1.getKey(), entry1.getValue());
                    } else if (entry.getValue().equalsIgnoreCase("String")) {
                        // Wrapped in % wildcards on both sides: value high becomes %high%.
                        map.put(entry1.getKey(), "%" + entry1.getValue() + "%");
                    } else if (entry.getValue().equalsIgnoreCase("Date") || entry.getValue().equalsIgnoreCase("DateTime")) {
                        // setFormattedDate parses the value's toString, the same parser that
                        // produced the default date above.
                        Date dateValue = setFormattedDate(entry1.getValue().toString());
                        map.put(entry1.getKey(), dateValue);
                    } else if (entry.getValue().equalsIgnoreCase("TimeStamp")) {
                        Date dateValue = setFormattedDate(entry1.getValue().toString());
                        map.put(entry1.getKey(), new Timestamp(dateValue.getTime()));
                    } else {
                        // Any other type, including TINYINT and integer_userAccesCode when a value
                        // is supplied, binds that value unchanged.
                        map.put(entry1.getKey(), entry1.getValue());
                    }
                    matched = true;
                    break;
                }
                // No supplied value for this field: bind a default chosen by its type; a type not
                // in this chain adds no parameter.
                if (!matched) {
                    if (entry.getValue().equalsIgnoreCase("String")) {
                        // A lone % wildcard for an omitted string.
                        map.put(entry.getKey(), "%");
                    } else if (entry.getValue().equalsIgnoreCase("integer")) {
                        // Omitted numbers get the whole range of their type across min<key> and
                        // max<key>.
                        map.put("min" + entry.getKey(), Integer.MIN_VALUE);
                        map.put("max" + entry.getKey(), Integer.MAX_VALUE);
                    } else if (entry.getValue().equalsIgnoreCase("double")) {
                        // -Double.MAX_VALUE rather than Double.MIN_VALUE, since MIN_VALUE is the
                        // smallest positive double; the float branch does the same.
                        map.put("min" + entry.getKey(), -Double.MAX_VALUE);
                        map.put("max" + entry.getKey(), Double.MAX_VALUE);
                    } else if (entry.getValue().equalsIgnoreCase("long")) {
                        map.put("min" + entry.getKey(), Long.MIN_VALUE);
                        map.put("max" + entry.getKey(), Long.MAX_VALUE);
                    } else if (entry.getValue().equalsIgnoreCase("float")) {
                        map.put("min" + entry.getKey(), -Float.MAX_VALUE);
                        map.put("max" + entry.getKey(), Float.MAX_VALUE);
                    } else if (entry.getValue().equalsIgnoreCase("Date") || entry.getValue().equalsIgnoreCase("DATETIME")) {
                        map.put(entry.getKey(), date);
                    } else if (entry.getValue().equalsIgnoreCase("TINYINT")) {
                        // An omitted TINYINT field defaults to 1.
                        map.put(entry.getKey(), 1);
                    } else if (entry.getValue().equalsIgnoreCase("timestamp")) {
                        map.put(entry.getKey(), timestamp);
                    } else if (entry.getValue().equalsIgnoreCase("integer_userAccesCode")) {
                        // Taken from the runtime helper, not from the caller.
                        map.put(entry.getKey(), runtimeLogInfoHelper.getUserAccessCode());
                    }
                }

            }

            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // setParameter throws IllegalArgumentException for a name the named query does not
                // declare, so every metadata key must match a parameter in that query.
                query.setParameter(entry.getKey(), entry.getValue());
            }

            return query.getResultList();
        } catch (Exception e) {
            // Unlike the other methods, search passes exceptions on unwrapped.
            throw e; // rethrowing the caught exception
        }

    }

    // Writing the logic to retrieve the value from persistent storage by ID and
    // returns the object
    @Override
    @Transactional
    public IssuePriority findById(final String issuePriorityCode) throws Exception, SpartanPersistenceException {

        try {
            EntityManager emanager = emfResource.getResource();
            Query query = emanager.createNamedQuery("IssuePriority.findById");
            query.setParameter("issuePriorityCode", issuePriorityCode);
            // getSingleResult throws NoResultException for an unknown code and
            // NonUniqueResultException for several matches; both extend PersistenceException and
            // are wrapped below.
            return (IssuePriority) query.getSingleResult();

        } catch (PersistenceException e) {
            throw new SpartanPersistenceException("Error in executing query", e);

        }
    }

}
