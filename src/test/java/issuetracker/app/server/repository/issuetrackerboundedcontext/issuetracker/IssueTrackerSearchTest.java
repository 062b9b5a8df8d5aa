/*
 * Runs search with a named finder, a map of field values and a map from field name to type name
 * against five repositories. A value is expected to match any part of the key, and inactive
 * records are expected to be left out. With an empty value map, search is expected to return every
 * active record. One test registers its own named query at run time to check which bounds search
 * binds for double and float fields that have no value.
 */
package issuetracker.app.server.repository.issuetrackerboundedcontext.issuetracker;

import static org.junit.Assert.assertEquals;

import issuetracker.app.server.repository.RepositoryTestBase;
import issuetracker.app.shared.issuetrackerboundedcontext.issuetracker.FeatureCategory;
import issuetracker.app.shared.issuetrackerboundedcontext.issuetracker.IssueFlag;
import issuetracker.app.shared.issuetrackerboundedcontext.issuetracker.IssueHistory;
import issuetracker.app.shared.issuetrackerboundedcontext.issuetracker.IssuePriority;
import issuetracker.app.shared.issuetrackerboundedcontext.issuetracker.IssueStatus;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** search(finderName, fields, fieldMetaData) of the repositories that have it, with their X.search finders. */
public class IssueTrackerSearchTest extends RepositoryTestBase {

	@Autowired
	private FeatureCategoryRepositoryImpl featureCategoryRepository;

	@Autowired
	private IssueFlagRepositoryImpl issueFlagRepository;

	@Autowired
	private IssueHistoryRepositoryImpl issueHistoryRepository;

	@Autowired
	private IssuePriorityRepositoryImpl issuePriorityRepository;

	@Autowired
	private IssueStatusRepositoryImpl issueStatusRepository;

	/**
	 * Used only to register the extra named query in the weight test. The other tests rely on
	 * finders named after the entity plus ".search" being already known.
	 */
	@Autowired
	private EntityManagerFactory entityManagerFactory;

	@Test
	public void featureCategorySearchMatchesPartOfTheKey() throws Exception {
		// Three codes are saved: UI-1 and DB-1 are active, and UI-2 is saved with status 0.
		featureCategoryRepository.save(Arrays.asList(entity(FeatureCategory.class, "featureCategoryCode", "UI-1"), entity(FeatureCategory.class, "featureCategoryCode", "DB-1"),
				entity(FeatureCategory.class, "featureCategoryCode", "UI-2", "systemInfo.activeStatus", "0")));
		// Declares featureCategoryCode as a String field for search; the value for it comes from
		// the separate field map.
		Map<String, String> metaData = Collections.singletonMap("featureCategoryCode", "String");
		// "I-" occurs inside UI-1 and UI-2 but not DB-1, and it is not a prefix of either, so the
		// match must be on any substring. UI-2 drops out as inactive, leaving {UI-1}.
		assertEquals(set("UI-1"), keys(featureCategoryRepository.search("FeatureCategory.search", Collections.<String, Object>singletonMap("featureCategoryCode", "I-"), metaData), "featureCategoryCode"));
		// With no field value given, the key must not restrict the result, which is both active
		// records, UI-1 and DB-1.
		assertEquals(set("UI-1", "DB-1"), keys(featureCategoryRepository.search("FeatureCategory.search", Collections.<String, Object>emptyMap(), metaData), "featureCategoryCode"));
	}

	@Test
	public void issueFlagSearchMatchesPartOfTheKey() throws Exception {
		issueFlagRepository.save(Arrays.asList(entity(IssueFlag.class, "issueFlagCode", "UI-1"), entity(IssueFlag.class, "issueFlagCode", "DB-1"),
				entity(IssueFlag.class, "issueFlagCode", "UI-2", "systemInfo.activeStatus", "0")));
		Map<String, String> metaData = Collections.singletonMap("issueFlagCode", "String");
		// The same substring rule is applied to issueFlagCode: "I-" picks UI-1, skips DB-1, and
		// UI-2 is hidden by its status.
		assertEquals(set("UI-1"), keys(issueFlagRepository.search("IssueFlag.search", Collections.<String, Object>singletonMap("issueFlagCode", "I-"), metaData), "issueFlagCode"));
		assertEquals(set("UI-1", "DB-1"), keys(issueFlagRepository.search("IssueFlag.search", Collections.<String, Object>emptyMap(), metaData), "issueFlagCode"));
	}

	@Test
	public void issueHistorySearchMatchesPartOfTheKey() throws Exception {
		issueHistoryRepository.save(Arrays.asList(entity(IssueHistory.class, "issueHistId", "UI-1"), entity(IssueHistory.class, "issueHistId", "DB-1"),
				entity(IssueHistory.class, "issueHistId", "UI-2", "systemInfo.activeStatus", "0")));
		Map<String, String> metaData = Collections.singletonMap("issueHistId", "String");
		// For IssueHistory, the searched field is the key issueHistId, and the expected sets are
		// the same as for the code-keyed entities.
		assertEquals(set("UI-1"), keys(issueHistoryRepository.search("IssueHistory.search", Collections.<String, Object>singletonMap("issueHistId", "I-"), metaData), "issueHistId"));
		assertEquals(set("UI-1", "DB-1"), keys(issueHistoryRepository.search("IssueHistory.search", Collections.<String, Object>emptyMap(), metaData), "issueHistId"));
	}

	@Test
	public void issuePrioritySearchMatchesPartOfTheKey() throws Exception {
		issuePriorityRepository.save(Arrays.asList(entity(IssuePriority.class, "issuePriorityCode", "UI-1"), entity(IssuePriority.class, "issuePriorityCode", "DB-1"),
				entity(IssuePriority.class, "issuePriorityCode", "UI-2", "systemInfo.activeStatus", "0")));
		Map<String, String> metaData = Collections.singletonMap("issuePriorityCode", "String");
		assertEquals(set("UI-1"), keys(issuePriorityRepository.search("IssuePriority.search", Collections.<String, Object>singletonMap("issuePriorityCode", "I-"), metaData), "issuePriorityCode"));
		assertEquals(set("UI-1", "DB-1"), keys(issuePriorityRepository.search("IssuePriority.search", Collections.<String, Object>emptyMap(), metaData), "issuePriorityCode"));
	}

	@Test
	public void issuePrioritySearchDefaultRangeOfUnsetDoubleAndFloatTakesInNegativeValues() throws Exception {
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		// The query tests no column of IssuePriority. It holds for every active record exactly
		// when -1.0 lies inside both the weight bounds and the ratio bounds, so the result shows
		// which bounds search bound.
		entityManagerFactory.addNamedQuery("IssuePriority.searchByWeight", entityManager.createQuery(
				"select u from IssuePriority u where u.systemInfo.activeStatus=1 and -1.0 between :minweight and :maxweight and -1.0f between :minratio and :maxratio"));
		// addNamedQuery has already stored the query under its name, so the manager used to build
		// it can be closed before search looks the name up.
		entityManager.close();
		// P1 is saved with no status given and still has to satisfy activeStatus=1 in the query.
		issuePriorityRepository.save(entity(IssuePriority.class, "issuePriorityCode", "P1"));
		Map<String, String> metaData = new HashMap<String, String>();
		// weight is declared double and ratio float, but neither has a value in the empty field
		// map below. The test relies on search supplying the min and max parameters named after
		// these fields by itself.
		metaData.put("weight", "double");
		metaData.put("ratio", "float");
		// P1 comes back only if each default lower bound is at most -1.0 and each upper bound at
		// least -1.0. A lower bound of zero, or of Double.MIN_VALUE, which is positive, would
		// leave the result empty.
		assertEquals(set("P1"), keys(issuePriorityRepository.search("IssuePriority.searchByWeight", Collections.<String, Object>emptyMap(), metaData), "issuePriorityCode"));
	}

	@Test
	public void issueStatusSearchMatchesPartOfTheKey() throws Exception {
		issueStatusRepository.save(Arrays.asList(entity(IssueStatus.class, "issueStatusCode", "UI-1"), entity(IssueStatus.class, "issueStatusCode", "DB-1"),
				entity(IssueStatus.class, "issueStatusCode", "UI-2", "systemInfo.activeStatus", "0")));
		Map<String, String> metaData = Collections.singletonMap("issueStatusCode", "String");
		// For issueStatusCode, "I-" picks UI-1, skips DB-1, and leaves out the inactive UI-2.
		assertEquals(set("UI-1"), keys(issueStatusRepository.search("IssueStatus.search", Collections.<String, Object>singletonMap("issueStatusCode", "I-"), metaData), "issueStatusCode"));
		assertEquals(set("UI-1", "DB-1"), keys(issueStatusRepository.search("IssueStatus.search", Collections.<String, Object>emptyMap(), metaData), "issueStatusCode"));
	}
}
