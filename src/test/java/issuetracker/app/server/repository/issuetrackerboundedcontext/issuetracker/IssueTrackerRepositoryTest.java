/*
 * Checks nine issue-tracker repositories the same way. Each keeps-records test saves A alone and B
 * and C as a list, reads B back by key, deletes C, deactivates A, then swaps which of A and B is
 * active, asserting the exact set of keys findAll returns after each step. Further tests cover the
 * field finders of four of these repositories, each with an inactive record that would otherwise
 * match and must be filtered out. The last test expects a save without a key, alone or inside a
 * list, to throw SpartanPersistenceException and to leave nothing stored.
 */
package issuetracker.app.server.repository.issuetrackerboundedcontext.issuetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.athena.framework.server.exception.repository.SpartanPersistenceException;

import issuetracker.app.server.repository.RepositoryTestBase;
import issuetracker.app.shared.issuetrackerboundedcontext.issuetracker.FeatureCategory;
import issuetracker.app.shared.issuetrackerboundedcontext.issuetracker.IssueActivity;
import issuetracker.app.shared.issuetrackerboundedcontext.issuetracker.IssueFlag;
import issuetracker.app.shared.issuetrackerboundedcontext.issuetracker.IssueHistory;
import issuetracker.app.shared.issuetrackerboundedcontext.issuetracker.IssuePriority;
import issuetracker.app.shared.issuetrackerboundedcontext.issuetracker.IssueRelation;
import issuetracker.app.shared.issuetrackerboundedcontext.issuetracker.IssueRelationType;
import issuetracker.app.shared.issuetrackerboundedcontext.issuetracker.IssueSeverity;
import issuetracker.app.shared.issuetrackerboundedcontext.issuetracker.IssueStatus;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class IssueTrackerRepositoryTest extends RepositoryTestBase {

	@Autowired
	private FeatureCategoryRepository<FeatureCategory> featureCategoryRepository;

	@Autowired
	private IssueActivityRepository<IssueActivity> issueActivityRepository;

	@Autowired
	private IssueFlagRepository<IssueFlag> issueFlagRepository;

	@Autowired
	private IssueHistoryRepository<IssueHistory> issueHistoryRepository;

	@Autowired
	private IssuePriorityRepository<IssuePriority> issuePriorityRepository;

	@Autowired
	private IssueRelationRepository<IssueRelation> issueRelationRepository;

	@Autowired
	private IssueRelationTypeRepository<IssueRelationType> issueRelationTypeRepository;

	@Autowired
	private IssueSeverityRepository<IssueSeverity> issueSeverityRepository;

	@Autowired
	private IssueStatusRepository<IssueStatus> issueStatusRepository;

	@Test
	public void featureCategoryRepositoryKeepsRecords() throws Exception {
		// A record that carries only featureCategoryCode must save and be counted as active, since
		// the next findAll includes it.
		featureCategoryRepository.save(entity(FeatureCategory.class, "featureCategoryCode", "A"));
		featureCategoryRepository.save(Arrays.asList(entity(FeatureCategory.class, "featureCategoryCode", "B"), entity(FeatureCategory.class, "featureCategoryCode", "C")));
		// The single save and the list save add to the same store, so findAll must return exactly
		// {A, B, C}.
		assertEquals(set("A", "B", "C"), keys(featureCategoryRepository.findAll(), "featureCategoryCode"));
		assertEquals("B", featureCategoryRepository.findById("B").getFeatureCategoryCode());
		featureCategoryRepository.delete("C");
		FeatureCategory a = featureCategoryRepository.findById("A");
		a.getSystemInfo().setActiveStatus(0);
		featureCategoryRepository.update(a);
		// Starting from {A, B, C}, deleting C and deactivating A leaves {B}.
		assertEquals(set("B"), keys(featureCategoryRepository.findAll(), "featureCategoryCode"));
		FeatureCategory b = featureCategoryRepository.findById("B");
		a.getSystemInfo().setActiveStatus(1);
		b.getSystemInfo().setActiveStatus(0);
		featureCategoryRepository.update(Arrays.asList(a, b));
		assertEquals(set("A"), keys(featureCategoryRepository.findAll(), "featureCategoryCode"));
	}

	@Test
	public void issueActivityRepositoryKeepsRecords() throws Exception {
		issueActivityRepository.save(entity(IssueActivity.class, "issueActivityCode", "A"));
		issueActivityRepository.save(Arrays.asList(entity(IssueActivity.class, "issueActivityCode", "B"), entity(IssueActivity.class, "issueActivityCode", "C")));
		assertEquals(set("A", "B", "C"), keys(issueActivityRepository.findAll(), "issueActivityCode"));
		// The record is read back through its key getter rather than compared as an instance, so
		// findById only needs to return a record holding the same code.
		assertEquals("B", issueActivityRepository.findById("B").getIssueActivityCode());
		issueActivityRepository.delete("C");
		IssueActivity a = issueActivityRepository.findById("A");
		a.getSystemInfo().setActiveStatus(0);
		// The status change made on the fetched instance is expected to reach findAll through this
		// update call.
		issueActivityRepository.update(a);
		assertEquals(set("B"), keys(issueActivityRepository.findAll(), "issueActivityCode"));
		IssueActivity b = issueActivityRepository.findById("B");
		a.getSystemInfo().setActiveStatus(1);
		b.getSystemInfo().setActiveStatus(0);
		issueActivityRepository.update(Arrays.asList(a, b));
		assertEquals(set("A"), keys(issueActivityRepository.findAll(), "issueActivityCode"));
	}

	@Test
	public void issueFlagRepositoryKeepsRecords() throws Exception {
		issueFlagRepository.save(entity(IssueFlag.class, "issueFlagCode", "A"));
		issueFlagRepository.save(Arrays.asList(entity(IssueFlag.class, "issueFlagCode", "B"), entity(IssueFlag.class, "issueFlagCode", "C")));
		assertEquals(set("A", "B", "C"), keys(issueFlagRepository.findAll(), "issueFlagCode"));
		assertEquals("B", issueFlagRepository.findById("B").getIssueFlagCode());
		// Delete takes the key, not the entity, and C must be absent from every later findAll.
		issueFlagRepository.delete("C");
		IssueFlag a = issueFlagRepository.findById("A");
		a.getSystemInfo().setActiveStatus(0);
		issueFlagRepository.update(a);
		assertEquals(set("B"), keys(issueFlagRepository.findAll(), "issueFlagCode"));
		IssueFlag b = issueFlagRepository.findById("B");
		a.getSystemInfo().setActiveStatus(1);
		b.getSystemInfo().setActiveStatus(0);
		// A is the instance deactivated and updated earlier; sending it again with status 1 must
		// make it visible again, while B, now 0, disappears.
		issueFlagRepository.update(Arrays.asList(a, b));
		assertEquals(set("A"), keys(issueFlagRepository.findAll(), "issueFlagCode"));
	}

	@Test
	public void issueHistoryRepositoryKeepsRecords() throws Exception {
		// The key here is issueHistId. The IssueHistory finders tested further down need none of
		// their other fields for a plain save to work.
		issueHistoryRepository.save(entity(IssueHistory.class, "issueHistId", "A"));
		issueHistoryRepository.save(Arrays.asList(entity(IssueHistory.class, "issueHistId", "B"), entity(IssueHistory.class, "issueHistId", "C")));
		assertEquals(set("A", "B", "C"), keys(issueHistoryRepository.findAll(), "issueHistId"));
		assertEquals("B", issueHistoryRepository.findById("B").getIssueHistId());
		issueHistoryRepository.delete("C");
		IssueHistory a = issueHistoryRepository.findById("A");
		a.getSystemInfo().setActiveStatus(0);
		issueHistoryRepository.update(a);
		// Deactivation hides A while the delete of C removes it, and only B is left in both cases.
		assertEquals(set("B"), keys(issueHistoryRepository.findAll(), "issueHistId"));
		IssueHistory b = issueHistoryRepository.findById("B");
		a.getSystemInfo().setActiveStatus(1);
		b.getSystemInfo().setActiveStatus(0);
		issueHistoryRepository.update(Arrays.asList(a, b));
		assertEquals(set("A"), keys(issueHistoryRepository.findAll(), "issueHistId"));
	}

	@Test
	public void issuePriorityRepositoryKeepsRecords() throws Exception {
		issuePriorityRepository.save(entity(IssuePriority.class, "issuePriorityCode", "A"));
		issuePriorityRepository.save(Arrays.asList(entity(IssuePriority.class, "issuePriorityCode", "B"), entity(IssuePriority.class, "issuePriorityCode", "C")));
		assertEquals(set("A", "B", "C"), keys(issuePriorityRepository.findAll(), "issuePriorityCode"));
		// B is looked up before any delete or status change, so it must be readable right after
		// the list save.
		assertEquals("B", issuePriorityRepository.findById("B").getIssuePriorityCode());
		issuePriorityRepository.delete("C");
		IssuePriority a = issuePriorityRepository.findById("A");
		a.getSystemInfo().setActiveStatus(0);
		issuePriorityRepository.update(a);
		assertEquals(set("B"), keys(issuePriorityRepository.findAll(), "issuePriorityCode"));
		IssuePriority b = issuePriorityRepository.findById("B");
		a.getSystemInfo().setActiveStatus(1);
		b.getSystemInfo().setActiveStatus(0);
		// Both changes go through one list update; findAll then holds A alone.
		issuePriorityRepository.update(Arrays.asList(a, b));
		assertEquals(set("A"), keys(issuePriorityRepository.findAll(), "issuePriorityCode"));
	}

	@Test
	public void issueRelationRepositoryKeepsRecords() throws Exception {
		issueRelationRepository.save(entity(IssueRelation.class, "relationId", "A"));
		issueRelationRepository.save(Arrays.asList(entity(IssueRelation.class, "relationId", "B"), entity(IssueRelation.class, "relationId", "C")));
		assertEquals(set("A", "B", "C"), keys(issueRelationRepository.findAll(), "relationId"));
		// IssueRelation is keyed by relationId, while issueRelationId is one of its data fields,
		// used by the relation finders below.
		assertEquals("B", issueRelationRepository.findById("B").getRelationId());
		issueRelationRepository.delete("C");
		IssueRelation a = issueRelationRepository.findById("A");
		a.getSystemInfo().setActiveStatus(0);
		issueRelationRepository.update(a);
		assertEquals(set("B"), keys(issueRelationRepository.findAll(), "relationId"));
		IssueRelation b = issueRelationRepository.findById("B");
		a.getSystemInfo().setActiveStatus(1);
		b.getSystemInfo().setActiveStatus(0);
		// The expected {A} shows that a record hidden by status 0 comes back once its status
		// returns to 1.
		issueRelationRepository.update(Arrays.asList(a, b));
		assertEquals(set("A"), keys(issueRelationRepository.findAll(), "relationId"));
	}

	@Test
	public void issueRelationTypeRepositoryKeepsRecords() throws Exception {
		issueRelationTypeRepository.save(entity(IssueRelationType.class, "relationCode", "A"));
		issueRelationTypeRepository.save(Arrays.asList(entity(IssueRelationType.class, "relationCode", "B"), entity(IssueRelationType.class, "relationCode", "C")));
		assertEquals(set("A", "B", "C"), keys(issueRelationTypeRepository.findAll(), "relationCode"));
		// findById is given the relationCode value, which is the key of IssueRelationType.
		assertEquals("B", issueRelationTypeRepository.findById("B").getRelationCode());
		issueRelationTypeRepository.delete("C");
		IssueRelationType a = issueRelationTypeRepository.findById("A");
		a.getSystemInfo().setActiveStatus(0);
		issueRelationTypeRepository.update(a);
		assertEquals(set("B"), keys(issueRelationTypeRepository.findAll(), "relationCode"));
		IssueRelationType b = issueRelationTypeRepository.findById("B");
		a.getSystemInfo().setActiveStatus(1);
		b.getSystemInfo().setActiveStatus(0);
		issueRelationTypeRepository.update(Arrays.asList(a, b));
		assertEquals(set("A"), keys(issueRelationTypeRepository.findAll(), "relationCode"));
	}

	@Test
	public void issueSeverityRepositoryKeepsRecords() throws Exception {
		issueSeverityRepository.save(entity(IssueSeverity.class, "issueSeverityCode", "A"));
		issueSeverityRepository.save(Arrays.asList(entity(IssueSeverity.class, "issueSeverityCode", "B"), entity(IssueSeverity.class, "issueSeverityCode", "C")));
		assertEquals(set("A", "B", "C"), keys(issueSeverityRepository.findAll(), "issueSeverityCode"));
		// The lookup of B is made while all three records are active.
		assertEquals("B", issueSeverityRepository.findById("B").getIssueSeverityCode());
		issueSeverityRepository.delete("C");
		IssueSeverity a = issueSeverityRepository.findById("A");
		a.getSystemInfo().setActiveStatus(0);
		issueSeverityRepository.update(a);
		assertEquals(set("B"), keys(issueSeverityRepository.findAll(), "issueSeverityCode"));
		IssueSeverity b = issueSeverityRepository.findById("B");
		a.getSystemInfo().setActiveStatus(1);
		b.getSystemInfo().setActiveStatus(0);
		// The list update must change both records; if only a were applied, findAll would give {A,
		// B}.
		issueSeverityRepository.update(Arrays.asList(a, b));
		assertEquals(set("A"), keys(issueSeverityRepository.findAll(), "issueSeverityCode"));
	}

	@Test
	public void issueStatusRepositoryKeepsRecords() throws Exception {
		issueStatusRepository.save(entity(IssueStatus.class, "issueStatusCode", "A"));
		issueStatusRepository.save(Arrays.asList(entity(IssueStatus.class, "issueStatusCode", "B"), entity(IssueStatus.class, "issueStatusCode", "C")));
		assertEquals(set("A", "B", "C"), keys(issueStatusRepository.findAll(), "issueStatusCode"));
		// IssueStatus is keyed by issueStatusCode. The same kind of code also appears as a plain
		// field on IssueActivity and IssueHistory.
		assertEquals("B", issueStatusRepository.findById("B").getIssueStatusCode());
		issueStatusRepository.delete("C");
		IssueStatus a = issueStatusRepository.findById("A");
		a.getSystemInfo().setActiveStatus(0);
		issueStatusRepository.update(a);
		assertEquals(set("B"), keys(issueStatusRepository.findAll(), "issueStatusCode"));
		IssueStatus b = issueStatusRepository.findById("B");
		a.getSystemInfo().setActiveStatus(1);
		b.getSystemInfo().setActiveStatus(0);
		// After the swap, A is active and B is inactive, so findAll gives {A}.
		issueStatusRepository.update(Arrays.asList(a, b));
		assertEquals(set("A"), keys(issueStatusRepository.findAll(), "issueStatusCode"));
	}


	@Test
	public void issueActivityFindsByStageAndByStatus() throws Exception {
		// A and B share stage OPEN, and A and C share status NEW. D matches both but is saved with
		// status 0, so each finder must return two records and leave D out.
		issueActivityRepository.save(Arrays.asList(
				entity(IssueActivity.class, "issueActivityCode", "A", "issueStageCode", "OPEN", "issueStatusCode", "NEW"),
				entity(IssueActivity.class, "issueActivityCode", "B", "issueStageCode", "OPEN", "issueStatusCode", "ASSIGNED"),
				entity(IssueActivity.class, "issueActivityCode", "C", "issueStageCode", "DONE", "issueStatusCode", "NEW"),
				entity(IssueActivity.class, "issueActivityCode", "D", "issueStageCode", "OPEN", "issueStatusCode", "NEW", "systemInfo.activeStatus", "0")));
		// By stage alone, A, B and D match OPEN. Dropping the inactive D leaves {A, B}; C is at
		// DONE.
		assertEquals(set("A", "B"), keys(issueActivityRepository.findByIssueStageCode("OPEN"), "issueActivityCode"));
		// By status alone, A, C and D match NEW. Dropping D leaves {A, C}; B is ASSIGNED.
		assertEquals(set("A", "C"), keys(issueActivityRepository.findByIssueStatusCode("NEW"), "issueActivityCode"));
	}

	@Test
	public void issueHistoryFindsByEachOfItsFields() throws Exception {
		// A and C carry the same ten field values and differ only in C being inactive, while B
		// differs from A in every field. So each single-field finder below can match A alone: B
		// fails the value test and C fails the active test.
		issueHistoryRepository.save(Arrays.asList(
				entity(IssueHistory.class, "issueHistId", "A", "issueId", "I1", "issueCategoryCode", "CAT1", "featureCategoryCode", "FC1", "issueSeverityCode", "SEV1", "issuePriorityCode", "PRI1", "issueFlagCode", "FLAG1", "issueStageCode", "STAGE1", "issueStatusCode", "STATUS1", "issueActivityCode", "ACT1", "contactId", "CON1"),
				entity(IssueHistory.class, "issueHistId", "B", "issueId", "I2", "issueCategoryCode", "CAT2", "featureCategoryCode", "FC2", "issueSeverityCode", "SEV2", "issuePriorityCode", "PRI2", "issueFlagCode", "FLAG2", "issueStageCode", "STAGE2", "issueStatusCode", "STATUS2", "issueActivityCode", "ACT2", "contactId", "CON2"),
				entity(IssueHistory.class, "issueHistId", "C", "issueId", "I1", "issueCategoryCode", "CAT1", "featureCategoryCode", "FC1", "issueSeverityCode", "SEV1", "issuePriorityCode", "PRI1", "issueFlagCode", "FLAG1", "issueStageCode", "STAGE1", "issueStatusCode", "STATUS1", "issueActivityCode", "ACT1", "contactId", "CON1", "systemInfo.activeStatus", "0")));
		// Each of the ten finders is called with A's value for its own field. A finder that
		// ignored its parameter would also return B, and one that ignored the active status would
		// also return C.
		assertEquals(set("A"), keys(issueHistoryRepository.findByIssueId("I1"), "issueHistId"));
		assertEquals(set("A"), keys(issueHistoryRepository.findByIssueCategoryCode("CAT1"), "issueHistId"));
		assertEquals(set("A"), keys(issueHistoryRepository.findByFeatureCategoryCode("FC1"), "issueHistId"));
		assertEquals(set("A"), keys(issueHistoryRepository.findByIssueSeverityCode("SEV1"), "issueHistId"));
		assertEquals(set("A"), keys(issueHistoryRepository.findByIssuePriorityCode("PRI1"), "issueHistId"));
		assertEquals(set("A"), keys(issueHistoryRepository.findByIssueFlagCode("FLAG1"), "issueHistId"));
		assertEquals(set("A"), keys(issueHistoryRepository.findByIssueStageCode("STAGE1"), "issueHistId"));
		assertEquals(set("A"), keys(issueHistoryRepository.findByIssueStatusCode("STATUS1"), "issueHistId"));
		assertEquals(set("A"), keys(issueHistoryRepository.findByIssueActivityCode("ACT1"), "issueHistId"));
		assertEquals(set("A"), keys(issueHistoryRepository.findByContactId("CON1"), "issueHistId"));
	}

	@Test
	public void issueRelationFindsByIssueByRelatedIssueAndByRelationCode() throws Exception {
		// issueId and issueRelationId hold the issue keys at the two ends of a relation. D points
		// from I2 back to I1, and E copies A's fields but is inactive.
		issueRelationRepository.save(Arrays.asList(
				entity(IssueRelation.class, "relationId", "A", "issueId", "I1", "issueRelationId", "I2", "relationCode", "BLOCKS"),
				entity(IssueRelation.class, "relationId", "B", "issueId", "I1", "issueRelationId", "I3", "relationCode", "DUPLICATES"),
				entity(IssueRelation.class, "relationId", "C", "issueId", "I3", "issueRelationId", "I2", "relationCode", "DUPLICATES"),
				entity(IssueRelation.class, "relationId", "D", "issueId", "I2", "issueRelationId", "I1", "relationCode", "BLOCKS"),
				entity(IssueRelation.class, "relationId", "E", "issueId", "I1", "issueRelationId", "I2", "relationCode", "BLOCKS", "systemInfo.activeStatus", "0")));
		// findByIssueId("I1") takes A and B. D has I1 only as its related issue, so the finder
		// must match the issueId column alone, and E is excluded as inactive.
		assertEquals(set("A", "B"), keys(issueRelationRepository.findByIssueId("I1"), "relationId"));
		// findByIssueRelationId("I2") takes A and C. D has I2 as its issueId rather than as the
		// related issue, and E is again excluded.
		assertEquals(set("A", "C"), keys(issueRelationRepository.findByIssueRelationId("I2"), "relationId"));
		// DUPLICATES is on B and C only; A, D and E are BLOCKS.
		assertEquals(set("B", "C"), keys(issueRelationRepository.findByRelationCode("DUPLICATES"), "relationId"));
	}

	@Test
	public void issueStatusFindsByStage() throws Exception {
		issueStatusRepository.save(Arrays.asList(
				entity(IssueStatus.class, "issueStatusCode", "A", "issueStageCode", "OPEN"),
				entity(IssueStatus.class, "issueStatusCode", "B", "issueStageCode", "DONE"),
				entity(IssueStatus.class, "issueStatusCode", "C", "issueStageCode", "OPEN", "systemInfo.activeStatus", "0")));
		// A and C are both at OPEN, but C is inactive, so only A is returned; B is at DONE.
		assertEquals(set("A"), keys(issueStatusRepository.findByIssueStageCode("OPEN"), "issueStatusCode"));
	}

	@Test
	public void saveWithoutKeyThrowsAndSavesNothing() throws Exception {
		// A bare new IssueStatus() has no issueStatusCode, and save is expected to reject it with
		// SpartanPersistenceException. fail runs only if save returns normally.
		try {
			issueStatusRepository.save(new IssueStatus());
			fail("save without a key must throw");
		} catch (SpartanPersistenceException expected) {
		}
		try {
			// The list puts a valid record A before the keyless one, and the exception must still
			// be raised.
			issueStatusRepository.save(Arrays.asList(entity(IssueStatus.class, "issueStatusCode", "A"), new IssueStatus()));
			fail("save of a list with a record without a key must throw");
		} catch (SpartanPersistenceException expected) {
		}
		// findAll must be empty. This shows that A from the failed list save was not kept, so a
		// list save is all-or-nothing, and that the earlier failed save stored nothing either.
		assertTrue(issueStatusRepository.findAll().isEmpty());
	}
}
