/*
 * Reads and writes IssueFlag entities through JPA, using the same request-scoped pattern as the
 * other repositories: one EntityManager per call, with PersistenceException wrapped as
 * SpartanPersistenceException. It also offers a generic search. search turns a map of supplied
 * filter values and a map of field types into named-query parameters. Supplied values become exact
 * numeric bounds, LIKE patterns or parsed dates, and unsupplied fields mostly get match-all
 * values. The named query chosen by finderName must therefore declare exactly the parameter names
 * that search produces, including the min and max prefixes for numeric fields.
 */
package issuetracker.app.server.repository.issuetrackerboundedcontext.issuetracker;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.config.server.helper.ResourceFactoryManagerHelper;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.athena.server.repository.SearchInterfaceImpl;

import issuetracker.app.shared.issuetrackerboundedcontext.issuetracker.IssueFlag;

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

@Repository
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", versionNumber = "1", comments = "Repository for IssueFlag Master table Entity", complexity = Complexity.LOW)

public class IssueFlagRepositoryImpl extends SearchInterfaceImpl implements
		IssueFlagRepository<IssueFlag> {

	@Autowired
	private ResourceFactoryManagerHelper	emfResource;

	/**
	 * Used only by search, to fill in the current user's access code for unsupplied fields typed
	 * integer_userAccesCode.
	 */
	@Autowired
	private RuntimeLogInfoHelper			runtimeLogInfoHelper;

	@Override
	@Transactional
	public List<IssueFlag> findAll() throws SpartanPersistenceException {

		try {
			EntityManager emanager = emfResource.getResource();
			// The activeStatus filter keeps inactive flags out of the list.
			return emanager
					.createQuery(
							"select u from IssueFlag u where u.systemInfo.activeStatus=1")
					.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException(
					"Error in retrieving entity", e);
		}
	}

	@Override
	@Transactional
	public IssueFlag save(IssueFlag entity)
			throws SpartanPersistenceException,
			SpartanConstraintViolationException {

		try {
			EntityManager emanager = emfResource.getResource();

			emanager.persist(entity);
			return entity;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		}
	}

	@Override
	@Transactional
	public List<IssueFlag> save(List<IssueFlag> entity)
			throws SpartanPersistenceException,
			SpartanConstraintViolationException {

		try {
			EntityManager emanager = emfResource.getResource();
			for (int i = 0; i < entity.size(); i++) {
				// Entities are persisted in list order; a failure stops the loop and is wrapped.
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

			// An id whose type does not match the key makes find throw IllegalArgumentException,
			// which is wrapped like a persistence error.
			emanager.remove(emanager.find(IssueFlag.class, id));

		} catch (PersistenceException | IllegalArgumentException e) {
			throw new SpartanPersistenceException("Error in deleting entity", e);
		}
	}

	@Override
	@Transactional
	public void update(IssueFlag entity)
			throws SpartanPersistenceException,
			SpartanConstraintViolationException {

		try {
			EntityManager emanager = emfResource.getResource();

			// The managed copy returned by merge is discarded, so this call does not make the
			// caller's instance managed.
			emanager.merge(entity);
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		}
	}

	@Override
	@Transactional
	public void update(List<IssueFlag> entity)
			throws SpartanPersistenceException,
			SpartanConstraintViolationException {

		try {
			EntityManager emanager = emfResource.getResource();
			for (int i = 0; i < entity.size(); i++) {
				emanager.merge(entity.get(i));
			}
			return;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity updation", e);
		}
	}

	/**
	 * Runs the named query finderName. fields maps field names to supplied values, and
	 * fieldMetaData maps each field name to a type word that is matched case-insensitively;
	 * entries of fields that are absent from fieldMetaData are ignored.
	 */
	@Transactional
	public List<Object> search(String finderName, Map<String, Object> fields,
			Map<String, String> fieldMetaData) throws Exception {

		try {
			EntityManager emanager = emfResource.getResource();
			Query query = emanager.createNamedQuery(finderName);

			Map<String, Object> map = new HashMap<String, Object>();
			// Default lower bound used for date and timestamp fields that were not supplied
			Date date = setFormattedDate("01-01-1850 00:00:00 UTC");
			// The same instant as the Date default, as a Timestamp, used for unsupplied timestamp
			// fields.
			Timestamp timestamp = new Timestamp(date.getTime());
			
			for (Map.Entry<String, String> entry1 : fieldMetaData.entrySet()) {
				boolean matched = false;
				// Linear scan for a supplied value with this field's name; Objects.equals also
				// tolerates a null key.
				for (Map.Entry<String, Object> entry : fields.entrySet()) {
					if (Objects.equals(entry1.getKey(), entry.getKey())) {
						// Numeric fields are bound as a range whose two ends are both the supplied
						// value, so the range becomes an exact match: priority=3 typed integer
						// yields minpriority=3 and maxpriority=3.
						if (entry1.getValue().equalsIgnoreCase("integer") ||entry1.getValue().equalsIgnoreCase("double") ||entry1.getValue().equalsIgnoreCase("float") || entry1.getValue().equalsIgnoreCase("long")) {
							map.put("min" + entry.getKey(), entry.getValue());
							map.put("max" + entry.getKey(), entry.getValue());
						} else if (entry1.getValue().equalsIgnoreCase("String")) {
							// Strings become contains-patterns for LIKE; for example, bug becomes
							// %bug%.
							map.put(entry.getKey(), "%" + entry.getValue() + "%");
						} else if (entry1.getValue().equalsIgnoreCase("Date") || entry1.getValue().equalsIgnoreCase("DateTime")) {
								// The value is parsed from its toString form by the inherited
								// setFormattedDate, so it must be in a format that method accepts.
								Date dateValue = setFormattedDate(entry.getValue().toString());
								map.put(entry.getKey(), dateValue);
						} 
						
						else if (entry1.getValue().equalsIgnoreCase("timestamp")) {
								Date dateValue = setFormattedDate(entry.getValue().toString());
								map.put(entry.getKey(), new Timestamp(dateValue.getTime()));
						} else {
							// Any other type, including TINYINT and integer_userAccesCode when a
							// value is supplied, is bound exactly as given.
							map.put(entry.getKey(), entry.getValue());
						}
						matched = true;
						break;
					}
				}

				// Fields not supplied get match-all values
				if (!matched) {
					// A lone % matches every non-null string in LIKE; an unsupplied field whose
					// type is not listed in this chain adds no parameter at all.
					if (entry1.getValue().equalsIgnoreCase("String")) {
						map.put(entry1.getKey(), "%");
					} else if (entry1.getValue().equalsIgnoreCase("integer")) {
						map.put("min" + entry1.getKey(), Integer.MIN_VALUE);
						map.put("max" + entry1.getKey(), Integer.MAX_VALUE);
					} else if (entry1.getValue().equalsIgnoreCase("double")) {
						// Double.MIN_VALUE is the smallest positive double, so the negated
						// MAX_VALUE serves as the lower bound for double and float.
						map.put("min" + entry1.getKey(), -Double.MAX_VALUE);
						map.put("max" + entry1.getKey(), Double.MAX_VALUE);
					}else if (entry1.getValue().equalsIgnoreCase("long")) {
						map.put("min" + entry1.getKey(), Long.MIN_VALUE);
						map.put("max" + entry1.getKey(), Long.MAX_VALUE);
					}  else if (entry1.getValue().equalsIgnoreCase("float")) {
						map.put("min" + entry1.getKey(), -Float.MAX_VALUE);
						map.put("max" + entry1.getKey(), Float.MAX_VALUE);
					} else if (entry1.getValue().equalsIgnoreCase("Date")|| entry1.getValue().equalsIgnoreCase("DATETIME")) {
						
						map.put(entry1.getKey(), date);
					} else if (entry1.getValue().equalsIgnoreCase("TINYINT")) {
						// An unsupplied TINYINT field is bound to 1 instead of a match-all value.
						map.put(entry1.getKey(), 1);
					} else if (entry1.getValue().equalsIgnoreCase("timestamp")) {
						map.put(entry1.getKey(), timestamp);
					} else if (entry1.getValue().equalsIgnoreCase("integer_userAccesCode")) {
						// Taken from the runtime context rather than from the caller's map.
						map.put(entry1.getKey(), this.runtimeLogInfoHelper.getUserAccessCode());
					}
				}
			}

			for (Map.Entry<String, Object> entry : map.entrySet()) {
				// Every collected name is bound; JPA setParameter throws IllegalArgumentException
				// for a name that the named query does not declare.
				query.setParameter(entry.getKey(), entry.getValue());
			}

			return query.getResultList();
		} catch (Exception e) {
			// Exceptions leave search unchanged and are not wrapped in SpartanPersistenceException
			// as in the other methods.
			throw e;
		}
	}

	@Override
	@Transactional
	public IssueFlag findById(String issueFlagCode)
		 	 throws Exception,SpartanPersistenceException {
			try{
				EntityManager emanager  = emfResource.getResource();
				Query query = emanager.createNamedQuery("IssueFlag.findById");
		
		
				query.setParameter("issueFlagCode", issueFlagCode);
		
		
				// A missing or duplicate code raises NoResultException or
				// NonUniqueResultException; both are PersistenceException subclasses, so they are
				// wrapped below.
				return (IssueFlag)query.getSingleResult();
			
			}
		
			catch (PersistenceException e) {
				throw new SpartanPersistenceException("Error in executing query", e);
			}
	}
	
	
		

}
