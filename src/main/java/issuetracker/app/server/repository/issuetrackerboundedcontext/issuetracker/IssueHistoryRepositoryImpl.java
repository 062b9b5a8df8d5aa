/*
 * Persists and queries IssueHistory rows through a JPA EntityManager fetched from emfResource at
 * the start of each call, and every public method runs under Spring's @Transactional. New entities
 * go through persist and changed ones through merge. JPA PersistenceException from writes, deletes
 * and the findBy methods is rethrown wrapped in SpartanPersistenceException. Each findBy method
 * runs one named query with a single parameter, while search builds a parameter map from a
 * field-type description and binds it to whichever named query it is given. The bean is request
 * scoped behind a class-based proxy, so each HTTP request gets its own instance.
 */
package issuetracker.app.server.repository.issuetrackerboundedcontext.issuetracker;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.config.server.helper.ResourceFactoryManagerHelper;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.athena.server.repository.SearchInterfaceImpl;

import issuetracker.app.shared.issuetrackerboundedcontext.issuetracker.IssueHistory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * This class provides methods to perform CRUD operations, named query finders and a generic search on the IssueHistory entity.
 *
 * Persistence failures are wrapped in SpartanPersistenceException.
 */

@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", versionNumber = "1", comments = "Repository for IssueHistory Master table Entity", complexity = Complexity.LOW)
@Repository
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
public class IssueHistoryRepositoryImpl extends SearchInterfaceImpl implements IssueHistoryRepository<IssueHistory> {

	/**
	 * Supplies the EntityManager each method works with; no method keeps it in a field, so every
	 * call fetches it again.
	 */
	@Autowired
	private ResourceFactoryManagerHelper emfResource;

	/**
	 * Used only by search, to fill the integer_userAccesCode parameter with the current user's
	 * access code.
	 */
	@Autowired
	private RuntimeLogInfoHelper runtimeLogInfoHelper;

	@SuppressWarnings("unchecked")
	@Override
	@Transactional
	public List<IssueHistory> findAll() throws SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			// Only rows whose systemInfo.activeStatus equals 1 are returned; an empty table or no
			// active rows gives an empty list.
			return emanager.createQuery("select u from IssueHistory u where u.systemInfo.activeStatus=1").getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in retrieving entity", e);
		}
	}

	@Override
	@Transactional
	public IssueHistory save(IssueHistory entity) throws SpartanPersistenceException, SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			// persist makes the passed instance itself managed, which is why the same object can
			// be returned.
			emanager.persist(entity);
			return entity;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		}
	}

	@Override
	@Transactional
	public List<IssueHistory> save(List<IssueHistory> entity) throws SpartanPersistenceException, SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			// Entities are persisted in list order inside one transaction; if one fails, the loop
			// stops there and the exception leaves the method.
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
		try {
			EntityManager emanager = emfResource.getResource();
			// find returns null when no row has this id, and find and remove throw
			// IllegalArgumentException for an argument they cannot handle, which is why that
			// exception is caught and wrapped as well.
			emanager.remove(emanager.find(IssueHistory.class, id));
		} catch (PersistenceException | IllegalArgumentException e) {
			throw new SpartanPersistenceException("Error in deleting entity", e);
		}
	}

	@Override
	@Transactional
	public void update(IssueHistory entity) throws SpartanPersistenceException, SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			// merge copies the state onto a managed instance and returns it; that copy is
			// discarded, so the caller's object does not itself become managed.
			emanager.merge(entity);
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		}
	}

	@Override
	@Transactional
	public void update(List<IssueHistory> entity) throws SpartanPersistenceException, SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			for (int i = 0; i < entity.size(); i++) {
				// Each element is merged separately; a failure part way through ends the loop with
				// the earlier merges already applied within the same transaction.
				emanager.merge(entity.get(i));
			}
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity updation", e);
		}
	}

	/**This method runs the named finder given by finderName. For every property in fieldMetaData the matching value from fields
	 * is bound as a query parameter according to its type: strings are wrapped in % for a like search, numeric types are bound
	 * as min/max pairs, and date, datetime and timestamp values are parsed. Properties without a supplied value get
	 * defaults that match everything (e.g. % for strings, the full range for numbers).
	 * */
	@SuppressWarnings("unchecked")
	@Transactional
	public List<Object> search(String finderName, Map<String, Object> fields, Map<String, String> fieldMetaData) throws Exception {
		try {
			EntityManager emanager = emfResource.getResource();
			Query query = emanager.createNamedQuery(finderName);
			// Values are gathered here first and bound only after every metadata entry is
			// processed, so each key is set exactly once.
			Map<String, Object> map = new HashMap<String, Object>();
			// Parsed once before the loop and reused as the default for any Date or DateTime
			// property that has no value; the Timestamp below is the same instant for TimeStamp
			// properties.
			java.util.Date date = setFormattedDate("01-01-1850 00:00:00 UTC");
			java.sql.Timestamp timestamp = new java.sql.Timestamp(date.getTime());
			// fieldMetaData drives the loop, so a key that appears only in fields is ignored and
			// never becomes a parameter.
			for (Entry<String, String> entry : fieldMetaData.entrySet()) {
				boolean matched = false;
				// Linear scan for the entry in fields with the same key; the first match is used
				// and the scan stops.
				for (Entry<String, Object> entry1 : fields.entrySet()) {
					if (!entry.getKey().equals(entry1.getKey()))
						continue;
					// A supplied number is bound as both bounds, which turns a range query into an
					// exact match: age=5 becomes minage=5 and maxage=5.
					if (entry.getValue().equalsIgnoreCase("integer") || entry.getValue().equalsIgnoreCase("double") || entry.getValue().equalsIgnoreCase("float") || entry.getValue().equalsIgnoreCase("long")) {
						map.put("min" + entry1.getKey(), entry1.getValue());
						map.put("max" + entry1.getKey(), entry1.getValue());
					} else if (entry.getValue().equalsIgnoreCase("String"))
						map.put(entry1.getKey(), "%" + entry1.getValue() + "%");
					else if (entry.getValue().equalsIgnoreCase("Date") || entry.getValue().equalsIgnoreCase("DateTime")) {
						// Date and DateTime values are turned into a java.util.Date via toString,
						// so the supplied value may be a String or any object whose text form the
						// parser accepts.
						java.util.Date dateValue = setFormattedDate(entry1.getValue().toString());
						map.put(entry1.getKey(), dateValue);
					} else if (entry.getValue().equalsIgnoreCase("TimeStamp")) {
						java.util.Date dateValue = setFormattedDate(entry1.getValue().toString());
						map.put(entry1.getKey(), new java.sql.Timestamp(dateValue.getTime()));
					} else
						map.put(entry1.getKey(), entry1.getValue());
					matched = true;
					break;
				}
				// Types not listed below, such as a type name the code does not recognise, get no
				// default and therefore no parameter at all.
				if (!matched) {
					if (entry.getValue().equalsIgnoreCase("String"))
						map.put(entry.getKey(), "%");
					else if (entry.getValue().equalsIgnoreCase("integer")) {
						// Integer defaults span the whole int range, so the min/max condition
						// matches any stored value.
						map.put("min" + entry.getKey(), Integer.MIN_VALUE);
						map.put("max" + entry.getKey(), Integer.MAX_VALUE);
					} else if (entry.getValue().equalsIgnoreCase("double")) {
						// -Double.MAX_VALUE is the most negative finite double; Double.MIN_VALUE
						// would be the smallest positive one and would exclude zero and negatives.
						// The float branch below uses the same reasoning.
						map.put("min" + entry.getKey(), -Double.MAX_VALUE);
						map.put("max" + entry.getKey(), Double.MAX_VALUE);
					} else if (entry.getValue().equalsIgnoreCase("long")) {
						map.put("min" + entry.getKey(), Long.MIN_VALUE);
						map.put("max" + entry.getKey(), Long.MAX_VALUE);
					} else if (entry.getValue().equalsIgnoreCase("float")) {
						map.put("min" + entry.getKey(), -Float.MAX_VALUE);
						map.put("max" + entry.getKey(), Float.MAX_VALUE);
					} else if (entry.getValue().equalsIgnoreCase("Date") || entry.getValue().equalsIgnoreCase("DATETIME"))
						map.put(entry.getKey(), date);
					else if(entry.getValue().equalsIgnoreCase("TINYINT"))
						map.put(entry.getKey(), 1);
					else if(entry.getValue().equalsIgnoreCase("timestamp"))
						map.put(entry.getKey(), timestamp);
					else if(entry.getValue().equalsIgnoreCase("integer_userAccesCode"))
						map.put(entry.getKey(), runtimeLogInfoHelper.getUserAccessCode());
				}
			}
			// Every key in the map must be a parameter of the named query; JPA's setParameter
			// throws IllegalArgumentException for an unknown name, and that exception is not
			// wrapped here.
			for (Entry<String, Object> entry : map.entrySet()) {
				query.setParameter(entry.getKey(), entry.getValue());
			}
			// The result is typed as List of Object because the named query is chosen at runtime
			// and may select something other than whole entities.
			return query.getResultList();
		} catch (Exception e) {
			throw e;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	@Transactional
	public List<IssueHistory> findByIssueId(String issueId) throws Exception, SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			// createNamedQuery throws IllegalArgumentException when no query has this name; that
			// is not a PersistenceException, so it reaches the caller unwrapped.
			Query query = emanager.createNamedQuery("IssueHistory.findByIssueId");
		// The parameter name must match the placeholder in the named query; the other findBy
		// methods follow the same pattern with their own name.
		query.setParameter("issueId", issueId);
		return query.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query", e);
		}
	}
	@SuppressWarnings("unchecked")
	@Override
	@Transactional
	public List<IssueHistory> findByIssueCategoryCode(String issueCategoryCode) throws Exception, SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			Query query = emanager.createNamedQuery("IssueHistory.findByIssueCategoryCode");
		query.setParameter("issueCategoryCode", issueCategoryCode);
		return query.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query", e);
		}
	}
	@SuppressWarnings("unchecked")
	@Override
	@Transactional
	public List<IssueHistory> findByFeatureCategoryCode(String featureCategoryCode) throws Exception, SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			Query query = emanager.createNamedQuery("IssueHistory.findByFeatureCategoryCode");
		query.setParameter("featureCategoryCode", featureCategoryCode);
		return query.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query", e);
		}
	}
	@SuppressWarnings("unchecked")
	@Override
	@Transactional
	public List<IssueHistory> findByIssueSeverityCode(String issueSeverityCode) throws Exception, SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			Query query = emanager.createNamedQuery("IssueHistory.findByIssueSeverityCode");
		query.setParameter("issueSeverityCode", issueSeverityCode);
		return query.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query", e);
		}
	}
	@SuppressWarnings("unchecked")
	@Override
	@Transactional
	public List<IssueHistory> findByIssuePriorityCode(String issuePriorityCode) throws Exception, SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			Query query = emanager.createNamedQuery("IssueHistory.findByIssuePriorityCode");
		query.setParameter("issuePriorityCode", issuePriorityCode);
		return query.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query", e);
		}
	}
	@SuppressWarnings("unchecked")
	@Override
	@Transactional
	public List<IssueHistory> findByIssueFlagCode(String issueFlagCode) throws Exception, SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			Query query = emanager.createNamedQuery("IssueHistory.findByIssueFlagCode");
		query.setParameter("issueFlagCode", issueFlagCode);
		return query.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query", e);
		}
	}
	@SuppressWarnings("unchecked")
	@Override
	@Transactional
	public List<IssueHistory> findByIssueStageCode(String issueStageCode) throws Exception, SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			Query query = emanager.createNamedQuery("IssueHistory.findByIssueStageCode");
		query.setParameter("issueStageCode", issueStageCode);
		return query.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query", e);
		}
	}
	@SuppressWarnings("unchecked")
	@Override
	@Transactional
	public List<IssueHistory> findByIssueStatusCode(String issueStatusCode) throws Exception, SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			Query query = emanager.createNamedQuery("IssueHistory.findByIssueStatusCode");
		query.setParameter("issueStatusCode", issueStatusCode);
		return query.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query", e);
		}
	}
	@SuppressWarnings("unchecked")
	@Override
	@Transactional
	public List<IssueHistory> findByIssueActivityCode(String issueActivityCode) throws Exception, SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			Query query = emanager.createNamedQuery("IssueHistory.findByIssueActivityCode");
		query.setParameter("issueActivityCode", issueActivityCode);
		return query.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query", e);
		}
	}
	@SuppressWarnings("unchecked")
	@Override
	@Transactional
	public List<IssueHistory> findByContactId(String contactId) throws Exception, SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			Query query = emanager.createNamedQuery("IssueHistory.findByContactId");
		query.setParameter("contactId", contactId);
		return query.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query", e);
		}
	}
	@Override
	@Transactional
	public IssueHistory findById(String issueHistId) throws Exception, SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			Query query = emanager.createNamedQuery("IssueHistory.findById");
		query.setParameter("issueHistId", issueHistId);
		// getSingleResult throws NoResultException when the id is absent and
		// NonUniqueResultException when more than one row matches; both extend
		// PersistenceException, so they come back as SpartanPersistenceException.
		return (IssueHistory) query.getSingleResult();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query", e);
		}
	}
}
