/*
 * Reads and writes IssueStatus rows through JPA for one request at a time. Each method gets an
 * EntityManager from the injected resource helper and then persists, merges, removes or runs a
 * query. Most methods wrap a PersistenceException in SpartanPersistenceException, but search
 * rethrows whatever it catches unchanged. The search method turns a map of field values and a map
 * of field types into named-query parameters, filling in match-all defaults for fields that have
 * no value.
 */
package issuetracker.app.server.repository.issuetrackerboundedcontext.issuetracker;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.config.server.helper.ResourceFactoryManagerHelper;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.athena.server.repository.SearchInterfaceImpl;

import issuetracker.app.shared.issuetrackerboundedcontext.issuetracker.IssueStatus;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring creates one instance per HTTP request, and beans that inject it get a class-based proxy
 * that forwards to the current request's instance.
 */
@Repository
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
/**
 *This class provides implementations of api's declared in IssueStatusRepository<IssueStatus>.
 */
@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", versionNumber = "1", comments = "Repository for IssueStatus Master table Entity", complexity = Complexity.LOW)
public class IssueStatusRepositoryImpl extends SearchInterfaceImpl implements IssueStatusRepository<IssueStatus> {

	/**
	 * Supplies the EntityManager that each method fetches fresh before doing its work.
	 */
	@Autowired private ResourceFactoryManagerHelper emfResource;
	@Autowired private RuntimeLogInfoHelper runtimeLogInfoHelper;

	@SuppressWarnings("unchecked")
	@Override
	@Transactional
	public List<IssueStatus> findAll() throws SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			// Only rows whose systemInfo.activeStatus equals 1 are returned, so inactive statuses
			// never appear in this list.
			return emanager
					.createQuery(
							"select u from IssueStatus u where u.systemInfo.activeStatus=1")
					.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in retrieving entity",
					e);
		}
	}

	@Override
	@Transactional
	public IssueStatus save(IssueStatus entity)
			throws SpartanPersistenceException,
			SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			// The same instance passed in is returned, now managed by the EntityManager.
			emanager.persist(entity);
			return entity;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException(
					"Error in entity creation", e);
		}
	}

	@Override
	@Transactional
	public List<IssueStatus> save(List<IssueStatus> entity)
			throws SpartanPersistenceException,
			SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			// Elements are persisted in list order, and a PersistenceException on any element
			// stops the loop and is wrapped. An empty list is returned as it is.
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
			// find returns null when no row has this id, and remove(null) then throws
			// IllegalArgumentException. A null id also makes find throw it, which is why that
			// exception is caught alongside PersistenceException.
			emanager.remove(emanager.find(IssueStatus.class, id));

		} catch (PersistenceException | IllegalArgumentException e) {
			throw new SpartanPersistenceException("Error in deleting entity",
					e);
		}
		return;
	}

	@Override
	@Transactional
	public void update(IssueStatus entity)
			throws SpartanPersistenceException,
			SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			// merge copies the state onto a managed instance, and that copy is discarded here, so
			// the caller's object stays detached.
			emanager.merge(entity);
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException(
					"Error in entity creation", e);
		}
		return;
	}

	@Override
	@Transactional
	public void update(List<IssueStatus> entity)
			throws SpartanPersistenceException,
			SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			for (int i = 0; i < entity.size(); i++) {
				emanager.merge(entity.get(i));
			}
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity updation", e);
		}
		return;
	}

	/**
	 * Binds parameters for the named query finderName from fieldMetaData (field name to type name)
	 * and fields (field name to search value), then returns the raw result rows.
	 */
	@SuppressWarnings("unchecked")
	@Transactional
	public List<Object> search(String finderName, Map<String, Object> fields,
			Map<String, String> fieldMetaData) throws Exception {
		try {
			EntityManager emanager = emfResource.getResource();
			Query query = emanager.createNamedQuery(finderName);
			Map<String, Object> map = new HashMap<String, Object>();
			// The same early instant serves as the default for unset Date/DateTime fields, and as
			// a Timestamp for unset TimeStamp fields.
			Date date = setFormattedDate("01-01-1850 00:00:00 UTC");
			Timestamp timestamp = new Timestamp(date.getTime());

			// The outer loop walks the type metadata, and for each field it scans fields for an
			// entry with the same key.
			Set<Map.Entry<String, String>> set2 = fieldMetaData.entrySet();
			Iterator<Map.Entry<String, String>> iterator2 = set2.iterator();
			while (iterator2.hasNext()) {
				Map.Entry<String, String> entry2 = iterator2.next();
				boolean matched = false;
				Set<Map.Entry<String, Object>> set = fields.entrySet();
				Iterator<Map.Entry<String, Object>> iterator = set.iterator();

				while (iterator.hasNext()) {
					Map.Entry<String, Object> entry = iterator.next();
					if (Objects.equals(entry2.getKey(), entry.getKey())) {

						// A numeric value becomes a min/max pair with equal bounds. For example,
						// priority=3 of type integer binds minpriority=3 and maxpriority=3, so a
						// range condition in the query matches that value exactly.
						if (entry2.getValue().equalsIgnoreCase("integer")
								|| entry2.getValue().equalsIgnoreCase("double")
								|| entry2.getValue().equalsIgnoreCase("float")
								|| entry2.getValue().equalsIgnoreCase("long")) {
							map.put("min" + entry.getKey(), entry.getValue());
							map.put("max" + entry.getKey(), entry.getValue());

						} else if (entry2.getValue()
								.equalsIgnoreCase("String")) {
							// String values become a containment pattern, so open is bound as
							// %open%.
							map.put(entry.getKey(), "%"
									+ entry.getValue() + "%");
						} else if (entry2.getValue().equalsIgnoreCase("Date")
								|| entry2.getValue()
										.equalsIgnoreCase("DateTime")) {
							// Date values are parsed from their toString form by the inherited
							// setFormattedDate.
							Date dateValue = setFormattedDate(entry.getValue()
									.toString());
							map.put(entry.getKey(),
									dateValue);
						} else if (entry2.getValue().equalsIgnoreCase(
								"TimeStamp")) {
							Date dateValue = setFormattedDate(entry.getValue()
									.toString());
							map.put(entry.getKey(), new Timestamp(
									dateValue.getTime()));

						} else

							map.put(entry.getKey(), entry.getValue());
						// Only the first field whose key matches is used for each metadata entry.
						matched = true;
						break;
					}
				}
				// Fields without a search value get match-all defaults
				if (!matched) {
					if (entry2.getValue().equalsIgnoreCase("String")) {
						// A lone % matches any string in a LIKE condition.
						map.put(entry2.getKey(), "%");
					} else if (entry2.getValue().equalsIgnoreCase("integer")) {
						map.put("min" + entry2.getKey(), Integer.MIN_VALUE);
						map.put("max" + entry2.getKey(), Integer.MAX_VALUE);

					} else if (entry2.getValue().equalsIgnoreCase("double")) {
						// -Double.MAX_VALUE is used because Double.MIN_VALUE is the smallest
						// positive double, not the most negative.
						map.put("min" + entry2.getKey(), -Double.MAX_VALUE);
						map.put("max" + entry2.getKey(), Double.MAX_VALUE);

					} else if (entry2.getValue().equalsIgnoreCase("long")) {
						map.put("min" + entry2.getKey(), Long.MIN_VALUE);
						map.put("max" + entry2.getKey(), Long.MAX_VALUE);
					} else if (entry2.getValue().equalsIgnoreCase("float")) {
						map.put("min" + entry2.getKey(), -Float.MAX_VALUE);
						map.put("max" + entry2.getKey(), Float.MAX_VALUE);
					}

					else if (entry2.getValue().equalsIgnoreCase("Date")
							|| entry2.getValue().equalsIgnoreCase("DATETIME")) {
						map.put(entry2.getKey(), date);

					} else if (entry2.getValue().equalsIgnoreCase("TINYINT")) {
						// Unset TINYINT fields default to 1 rather than to a match-all range.
						map.put(entry2.getKey(), 1);

					} else if (entry2.getValue().equalsIgnoreCase("timestamp")) {
						map.put(entry2.getKey(), timestamp);

					} else if (entry2.getValue().equalsIgnoreCase(
							"integer_userAccesCode")) {
						// Binds the current user's access code from runtimeLogInfoHelper. Type
						// names not listed in this chain add no parameter at all.
						map.put(entry2.getKey(),
								runtimeLogInfoHelper.getUserAccessCode());

					}

				}
			}

			// Each collected entry is bound by name, and JPA throws IllegalArgumentException if a
			// name is not a parameter of the named query.
			Set<Map.Entry<String, Object>> set1 = map.entrySet();
			Iterator<Map.Entry<String, Object>> iterator1 = set1.iterator();
			while (iterator1.hasNext()) {
				Map.Entry<String, Object> entry1 = iterator1.next();
				query.setParameter(entry1.getKey(),
						entry1.getValue());
			}
			return query.getResultList();
		}

		catch (Exception e) {
			// The exception is rethrown as is, so callers see the original JPA or parsing
			// exception rather than a SpartanPersistenceException.
			throw e;
		}
	} 

	@SuppressWarnings("unchecked")
	@Override
	@Transactional
	public List<IssueStatus> findByIssueStageCode(String issueStageCode)
			throws Exception, SpartanPersistenceException {
		try {

			EntityManager emanager = emfResource.getResource();

			Query query = emanager
					.createNamedQuery("IssueStatus.findByIssueStageCode");
			// The stage code is bound as given, with no wildcard or trimming.
			query.setParameter("issueStageCode", issueStageCode);
			return query.getResultList();

		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query", e);
		}

	}



	@Override
	@Transactional
	public IssueStatus findById(String issueStatusCode) throws Exception, SpartanPersistenceException {
		try {

			EntityManager emanager = emfResource.getResource();

			Query query = emanager
					.createNamedQuery("IssueStatus.findById");
			query.setParameter("issueStatusCode", issueStatusCode);
			// getSingleResult throws NoResultException when nothing matches and
			// NonUniqueResultException when several rows match. Both are PersistenceException
			// subclasses, so they are wrapped below.
			return (IssueStatus) query.getSingleResult();

		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query", e);
		}
	}



}
