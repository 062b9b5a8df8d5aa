/*
 * Implements the FeatureCategory repository over JPA in the same pattern as
 * UserRoleBridgeRepositoryImpl: each method takes an EntityManager from
 * ResourceFactoryManagerHelper, does one operation in a Spring transaction and wraps
 * PersistenceException. Its search method runs a caller-named query. It builds the parameters from
 * two maps, the caller's filter values and a field-to-type metadata map, supplies a type default
 * for omitted fields, then binds everything and executes.
 */
package issuetracker.app.server.repository.issuetrackerboundedcontext.issuetracker;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.config.server.helper.ResourceFactoryManagerHelper;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.athena.server.repository.SearchInterfaceImpl;

import issuetracker.app.shared.issuetrackerboundedcontext.issuetracker.FeatureCategory;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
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
import org.springframework.web.context.WebApplicationContext;

@Repository
@Scope(value = WebApplicationContext.SCOPE_REQUEST, proxyMode = ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy = "root", updatedBy = "", versionNumber = "1", comments = "Repository for FeatureCategory Master table Entity", complexity = Complexity.LOW)

public class FeatureCategoryRepositoryImpl extends SearchInterfaceImpl implements FeatureCategoryRepository<FeatureCategory> {

	@Autowired
	private ResourceFactoryManagerHelper emfResource;
	@Autowired
	private RuntimeLogInfoHelper runtimeLogInfoHelper;

	@Override
	@Transactional
	public List<FeatureCategory> findAll() throws SpartanPersistenceException {
		try {

			EntityManager emanager = emfResource.getResource();
			return emanager.createQuery("select u from FeatureCategory u where u.systemInfo.activeStatus=1")
					.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in retrieving entity", e);
		}

	}

	@Override
	@Transactional
	public FeatureCategory save(FeatureCategory entity) throws SpartanPersistenceException, SpartanConstraintViolationException {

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
	public List<FeatureCategory> save(List<FeatureCategory> entity) throws SpartanPersistenceException, SpartanConstraintViolationException {

		try {

			EntityManager emanager = emfResource.getResource();
			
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
	public void delete(java.lang.String id) throws SpartanPersistenceException {

		try {

			EntityManager emanager = emfResource.getResource();
			// A missing code makes find return null, which remove rejects with
			// IllegalArgumentException; the multi-catch turns that into
			// SpartanPersistenceException.
			emanager.remove(emanager.find(FeatureCategory.class, id));
			return;
		} catch (PersistenceException | IllegalArgumentException e) {
			throw new SpartanPersistenceException("Error in deleting entity", e);
		}

	}

	@Override
	@Transactional
	public void update(FeatureCategory entity) throws SpartanPersistenceException,SpartanConstraintViolationException {
		try {

			EntityManager emanager = emfResource.getResource();
			// The managed copy from merge is discarded, and only PersistenceException is wrapped
			// here, so other runtime exceptions pass through unchanged.
			emanager.merge(entity);
			return;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		}
		
	}

	@Override
	@Transactional
	public void update(List<FeatureCategory> entity)throws SpartanPersistenceException,SpartanConstraintViolationException {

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
	 * Runs the named query, binding given field values and filling absent fields
	 * with match-all defaults according to their type in the metadata.
	 */
	@Transactional
	public List<Object> search(String finderName, Map<String, Object> fields, Map<String, String> fieldMetaData) throws Exception {

		try {

			EntityManager emanager = emfResource.getResource();
			Query query = emanager.createNamedQuery(finderName);
			// Parameters to bind, keyed by query parameter name; every key added below must be
			// declared by the named query.
			Map<String, Object> map = new HashMap<String, Object>();

			// Fixed early instant, the default for omitted Date, DateTime and timestamp fields;
			// its Timestamp form is built once here, not per field.
			Date date = setFormattedDate("01-01-1850 00:00:00 UTC");
			Timestamp timestamp = new Timestamp(date.getTime());

			Set<Map.Entry<String, String>> namedQuerySetMetaData = fieldMetaData.entrySet();
			// The loop walks the metadata, not the filter values, so a filter key without a
			// metadata entry is never bound. Each metadata field takes the caller's value when
			// given, otherwise the default for its type, if that type has one.
			for (Map.Entry<String, String> entry : namedQuerySetMetaData) {
				boolean matched = false;
				Set<Map.Entry<String, Object>> fieldSet = fields.entrySet();
				for (Map.Entry<String, Object> fieldEntry : fieldSet) {
					if (Objects.equals(entry.getKey(), fieldEntry.getKey())) {
						if (entry.getValue().equalsIgnoreCase("integer") || entry.getValue().equalsIgnoreCase("double")
								|| entry.getValue().equalsIgnoreCase("float") || entry.getValue().equalsIgnoreCase("long")) {

							// Numeric fields bind a min and max pair; a given value fills both,
							// e.g. priority=3 of type integer gives minpriority=3 and
							// maxpriority=3.
							map.put("min" + fieldEntry.getKey(), fieldEntry.getValue());
							map.put("max" + fieldEntry.getKey(), fieldEntry.getValue());

						} else if (entry.getValue().equalsIgnoreCase("String")) {
							// String values are wrapped in % wildcards, e.g. bug becomes %bug%.
							map.put(fieldEntry.getKey(), "%" + fieldEntry.getValue() + "%");
						} else if (entry.getValue().equalsIgnoreCase("Date") || entry.getValue().equalsIgnoreCase("DateTime")) {
							// The value is parsed from its string form by setFormattedDate, so its
							// text must follow the format that method expects.
							Date dateValue = setFormattedDate(fieldEntry.getValue().toString());
							map.put(fieldEntry.getKey(), dateValue);
						} else if (entry.getValue().equalsIgnoreCase("TimeStamp")) {
							Date dateValue = setFormattedDate(fieldEntry.getValue().toString());
							map.put(fieldEntry.getKey(), new Timestamp(dateValue.getTime()));
						} 
						else {
							// Any other type, including TINYINT and integer_userAccesCode when
							// supplied, binds the raw value under the field's own name.
							map.put(fieldEntry.getKey(), fieldEntry.getValue());
						}
						matched = true;
						break;
					}
				}

				// Defaults for omitted fields, chosen by type ignoring case. E.g. metadata {name:
				// String, priority: integer} with empty fields yields name=%,
				// minpriority=Integer.MIN_VALUE and maxpriority=Integer.MAX_VALUE.
				if (!matched) {
					if (entry.getValue().equalsIgnoreCase("String")) {
						map.put(entry.getKey(), "%");
					} else if (entry.getValue().equalsIgnoreCase("integer")) {
						map.put("min" + entry.getKey(), Integer.MIN_VALUE);
						map.put("max" + entry.getKey(), Integer.MAX_VALUE);
					} else if (entry.getValue().equalsIgnoreCase("double")) {
						// -Double.MAX_VALUE, not Double.MIN_VALUE, since the latter is the
						// smallest positive double; the float case follows the same rule.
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
						// An omitted TINYINT field is bound to 1 rather than left open.
						map.put(entry.getKey(), 1);
					} else if (entry.getValue().equalsIgnoreCase("timestamp")) {
						map.put(entry.getKey(), timestamp);
					} else if (entry.getValue().equalsIgnoreCase("integer_userAccesCode")) {
						// An omitted integer_userAccesCode field takes the access code reported by
						// RuntimeLogInfoHelper. Types outside this chain get no default and stay
						// unbound, so execution fails if the query declares that parameter.
						map.put(entry.getKey(), runtimeLogInfoHelper.getUserAccessCode());
					}
				}
			}

			Set<Map.Entry<String, Object>> namedQuerySet = map.entrySet();
			for (Map.Entry<String, Object> entry : namedQuerySet) {
				// setParameter throws IllegalArgumentException for a name the query does not
				// declare, so the metadata must list only this query's fields, with numeric ones
				// declared as min/max pairs.
				query.setParameter(entry.getKey(), entry.getValue());
			}

			// Elements are untyped; their shape depends on the chosen query's select clause.
			return query.getResultList();
		} catch (Exception e) {
			throw e;
		}
	}


	@Override
	@Transactional
	public FeatureCategory findById(java.lang.String featureCategoryCode) throws Exception,SpartanPersistenceException {
		try {
			
			EntityManager emanager = emfResource.getResource();
			Query query = emanager.createNamedQuery("FeatureCategory.findById");
			
			query.setParameter("featureCategoryCode", featureCategoryCode);		
			
			// No match or several matches make getSingleResult throw, and the exception is wrapped
			// as SpartanPersistenceException.
			return (FeatureCategory) query.getSingleResult();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in executing query", e);
		}
	}	
	}
