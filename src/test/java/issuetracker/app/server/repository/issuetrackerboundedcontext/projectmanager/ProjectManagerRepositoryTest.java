/*
 * Covers the project-manager repositories with three kinds of test: nine keeps-records tests built
 * on the same save, find, delete and activate-toggle sequence; finder tests in which an inactive
 * record that fits the filter must be left out; and three tests of child user mappings saved
 * through their parent. For CreateProject, ProjectFeature and ProjectModule, mappings added to the
 * parent's list are expected to be stored with it by one save and read back by findById. They are
 * also expected to be removable one at a time through the repository's matching delete method,
 * which leaves the parent and its other mappings in place.
 */
package issuetracker.app.server.repository.issuetrackerboundedcontext.projectmanager;

import static org.junit.Assert.assertEquals;

import issuetracker.app.server.repository.RepositoryTestBase;
import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.CreateProject;
import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.FeatureUserMapping;
import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.IssueCategory;
import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.IssueVisibility;
import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.ModuleUserMapping;
import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.ProjectAccessRights;
import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.ProjectFeature;
import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.ProjectModule;
import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.ProjectRoles;
import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.ProjectUserMapping;
import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.RoleUserMapping;
import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.Workflow;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ProjectManagerRepositoryTest extends RepositoryTestBase {

	/**
	 * Besides the common save, find and update calls, this repository supplies
	 * findByProjectAccessCode and deleteProjectUserMapping, both used below.
	 */
	@Autowired
	private CreateProjectRepository<CreateProject> createProjectRepository;

	@Autowired
	private IssueCategoryRepository<IssueCategory> issueCategoryRepository;

	@Autowired
	private IssueVisibilityRepository<IssueVisibility> issueVisibilityRepository;

	@Autowired
	private ProjectAccessRightsRepository<ProjectAccessRights> projectAccessRightsRepository;

	@Autowired
	private ProjectFeatureRepository<ProjectFeature> projectFeatureRepository;

	@Autowired
	private ProjectModuleRepository<ProjectModule> projectModuleRepository;

	@Autowired
	private ProjectRolesRepository<ProjectRoles> projectRolesRepository;

	@Autowired
	private RoleUserMappingRepository<RoleUserMapping> roleUserMappingRepository;

	@Autowired
	private WorkflowRepository<Workflow> workflowRepository;

	@Test
	public void createProjectRepositoryKeepsRecords() throws Exception {
		// A project that carries only projectId, with no access code and no mappings, must still
		// save and appear in findAll.
		createProjectRepository.save(entity(CreateProject.class, "projectId", "A"));
		createProjectRepository.save(Arrays.asList(entity(CreateProject.class, "projectId", "B"), entity(CreateProject.class, "projectId", "C")));
		assertEquals(set("A", "B", "C"), keys(createProjectRepository.findAll(), "projectId"));
		assertEquals("B", createProjectRepository.findById("B").getProjectId());
		createProjectRepository.delete("C");
		CreateProject a = createProjectRepository.findById("A");
		a.getSystemInfo().setActiveStatus(0);
		// Deactivating A through update hides it from findAll, while the delete before it removes
		// C, so {B} is expected.
		createProjectRepository.update(a);
		assertEquals(set("B"), keys(createProjectRepository.findAll(), "projectId"));
		CreateProject b = createProjectRepository.findById("B");
		a.getSystemInfo().setActiveStatus(1);
		b.getSystemInfo().setActiveStatus(0);
		// A was already updated once with status 0. Updating it again in a list, now with 1,
		// brings it back, and B at 0 leaves.
		createProjectRepository.update(Arrays.asList(a, b));
		assertEquals(set("A"), keys(createProjectRepository.findAll(), "projectId"));
	}

	@Test
	public void issueCategoryRepositoryKeepsRecords() throws Exception {
		// IssueCategory is keyed by issueCategoryCode, and the same code appears as a plain field
		// on IssueHistory records.
		issueCategoryRepository.save(entity(IssueCategory.class, "issueCategoryCode", "A"));
		issueCategoryRepository.save(Arrays.asList(entity(IssueCategory.class, "issueCategoryCode", "B"), entity(IssueCategory.class, "issueCategoryCode", "C")));
		assertEquals(set("A", "B", "C"), keys(issueCategoryRepository.findAll(), "issueCategoryCode"));
		assertEquals("B", issueCategoryRepository.findById("B").getIssueCategoryCode());
		issueCategoryRepository.delete("C");
		IssueCategory a = issueCategoryRepository.findById("A");
		a.getSystemInfo().setActiveStatus(0);
		issueCategoryRepository.update(a);
		// From {A, B, C}, removing C and hiding A leaves {B}.
		assertEquals(set("B"), keys(issueCategoryRepository.findAll(), "issueCategoryCode"));
		IssueCategory b = issueCategoryRepository.findById("B");
		a.getSystemInfo().setActiveStatus(1);
		b.getSystemInfo().setActiveStatus(0);
		issueCategoryRepository.update(Arrays.asList(a, b));
		assertEquals(set("A"), keys(issueCategoryRepository.findAll(), "issueCategoryCode"));
	}

	@Test
	public void issueVisibilityRepositoryKeepsRecords() throws Exception {
		// The key is issueVisibilityCode, and ProjectRoles holds the same kind of code as its
		// finder field.
		issueVisibilityRepository.save(entity(IssueVisibility.class, "issueVisibilityCode", "A"));
		issueVisibilityRepository.save(Arrays.asList(entity(IssueVisibility.class, "issueVisibilityCode", "B"), entity(IssueVisibility.class, "issueVisibilityCode", "C")));
		assertEquals(set("A", "B", "C"), keys(issueVisibilityRepository.findAll(), "issueVisibilityCode"));
		// B is read back by key before any change, so the list save must have stored it under "B".
		assertEquals("B", issueVisibilityRepository.findById("B").getIssueVisibilityCode());
		issueVisibilityRepository.delete("C");
		IssueVisibility a = issueVisibilityRepository.findById("A");
		a.getSystemInfo().setActiveStatus(0);
		issueVisibilityRepository.update(a);
		assertEquals(set("B"), keys(issueVisibilityRepository.findAll(), "issueVisibilityCode"));
		IssueVisibility b = issueVisibilityRepository.findById("B");
		a.getSystemInfo().setActiveStatus(1);
		b.getSystemInfo().setActiveStatus(0);
		// The swap goes through one list update, and findAll then returns {A}.
		issueVisibilityRepository.update(Arrays.asList(a, b));
		assertEquals(set("A"), keys(issueVisibilityRepository.findAll(), "issueVisibilityCode"));
	}

	@Test
	public void projectAccessRightsRepositoryKeepsRecords() throws Exception {
		// ProjectAccessRights is keyed by projectAccessCode, the field that
		// findByProjectAccessCode filters CreateProject on.
		projectAccessRightsRepository.save(entity(ProjectAccessRights.class, "projectAccessCode", "A"));
		projectAccessRightsRepository.save(Arrays.asList(entity(ProjectAccessRights.class, "projectAccessCode", "B"), entity(ProjectAccessRights.class, "projectAccessCode", "C")));
		assertEquals(set("A", "B", "C"), keys(projectAccessRightsRepository.findAll(), "projectAccessCode"));
		assertEquals("B", projectAccessRightsRepository.findById("B").getProjectAccessCode());
		// C is removed by key, and later findAll calls never list it again.
		projectAccessRightsRepository.delete("C");
		ProjectAccessRights a = projectAccessRightsRepository.findById("A");
		a.getSystemInfo().setActiveStatus(0);
		projectAccessRightsRepository.update(a);
		assertEquals(set("B"), keys(projectAccessRightsRepository.findAll(), "projectAccessCode"));
		ProjectAccessRights b = projectAccessRightsRepository.findById("B");
		a.getSystemInfo().setActiveStatus(1);
		b.getSystemInfo().setActiveStatus(0);
		// If only one element of the list were applied, findAll would give {A, B} or an empty set
		// instead of {A}.
		projectAccessRightsRepository.update(Arrays.asList(a, b));
		assertEquals(set("A"), keys(projectAccessRightsRepository.findAll(), "projectAccessCode"));
	}

	@Test
	public void projectFeatureRepositoryKeepsRecords() throws Exception {
		// featureId is the key. moduleId and projectId stay unset here and are filled only in the
		// finder test.
		projectFeatureRepository.save(entity(ProjectFeature.class, "featureId", "A"));
		projectFeatureRepository.save(Arrays.asList(entity(ProjectFeature.class, "featureId", "B"), entity(ProjectFeature.class, "featureId", "C")));
		assertEquals(set("A", "B", "C"), keys(projectFeatureRepository.findAll(), "featureId"));
		assertEquals("B", projectFeatureRepository.findById("B").getFeatureId());
		projectFeatureRepository.delete("C");
		ProjectFeature a = projectFeatureRepository.findById("A");
		a.getSystemInfo().setActiveStatus(0);
		// The status is changed on the instance from findById and written back by update, so the
		// change shows up in findAll.
		projectFeatureRepository.update(a);
		assertEquals(set("B"), keys(projectFeatureRepository.findAll(), "featureId"));
		ProjectFeature b = projectFeatureRepository.findById("B");
		a.getSystemInfo().setActiveStatus(1);
		b.getSystemInfo().setActiveStatus(0);
		projectFeatureRepository.update(Arrays.asList(a, b));
		assertEquals(set("A"), keys(projectFeatureRepository.findAll(), "featureId"));
	}

	@Test
	public void projectModuleRepositoryKeepsRecords() throws Exception {
		// ProjectModule is keyed by moduleId, the same name ProjectFeature uses for its module
		// field.
		projectModuleRepository.save(entity(ProjectModule.class, "moduleId", "A"));
		projectModuleRepository.save(Arrays.asList(entity(ProjectModule.class, "moduleId", "B"), entity(ProjectModule.class, "moduleId", "C")));
		assertEquals(set("A", "B", "C"), keys(projectModuleRepository.findAll(), "moduleId"));
		assertEquals("B", projectModuleRepository.findById("B").getModuleId());
		projectModuleRepository.delete("C");
		ProjectModule a = projectModuleRepository.findById("A");
		a.getSystemInfo().setActiveStatus(0);
		projectModuleRepository.update(a);
		assertEquals(set("B"), keys(projectModuleRepository.findAll(), "moduleId"));
		ProjectModule b = projectModuleRepository.findById("B");
		a.getSystemInfo().setActiveStatus(1);
		b.getSystemInfo().setActiveStatus(0);
		// After the list update, findAll holds A alone, since B was set to 0 in the same call.
		projectModuleRepository.update(Arrays.asList(a, b));
		assertEquals(set("A"), keys(projectModuleRepository.findAll(), "moduleId"));
	}

	@Test
	public void projectRolesRepositoryKeepsRecords() throws Exception {
		// The key field is prjRoleId, which RoleUserMapping also holds for its role link.
		projectRolesRepository.save(entity(ProjectRoles.class, "prjRoleId", "A"));
		projectRolesRepository.save(Arrays.asList(entity(ProjectRoles.class, "prjRoleId", "B"), entity(ProjectRoles.class, "prjRoleId", "C")));
		assertEquals(set("A", "B", "C"), keys(projectRolesRepository.findAll(), "prjRoleId"));
		assertEquals("B", projectRolesRepository.findById("B").getPrjRoleId());
		projectRolesRepository.delete("C");
		ProjectRoles a = projectRolesRepository.findById("A");
		a.getSystemInfo().setActiveStatus(0);
		// Hiding A through its status while C is deleted leaves {B} visible.
		projectRolesRepository.update(a);
		assertEquals(set("B"), keys(projectRolesRepository.findAll(), "prjRoleId"));
		ProjectRoles b = projectRolesRepository.findById("B");
		a.getSystemInfo().setActiveStatus(1);
		b.getSystemInfo().setActiveStatus(0);
		projectRolesRepository.update(Arrays.asList(a, b));
		assertEquals(set("A"), keys(projectRolesRepository.findAll(), "prjRoleId"));
	}

	@Test
	public void roleUserMappingRepositoryKeepsRecords() throws Exception {
		// RoleUserMapping is keyed by roleUserId, and its prjRoleId and contactId fields stay
		// unset here.
		roleUserMappingRepository.save(entity(RoleUserMapping.class, "roleUserId", "A"));
		roleUserMappingRepository.save(Arrays.asList(entity(RoleUserMapping.class, "roleUserId", "B"), entity(RoleUserMapping.class, "roleUserId", "C")));
		assertEquals(set("A", "B", "C"), keys(roleUserMappingRepository.findAll(), "roleUserId"));
		assertEquals("B", roleUserMappingRepository.findById("B").getRoleUserId());
		roleUserMappingRepository.delete("C");
		RoleUserMapping a = roleUserMappingRepository.findById("A");
		a.getSystemInfo().setActiveStatus(0);
		roleUserMappingRepository.update(a);
		assertEquals(set("B"), keys(roleUserMappingRepository.findAll(), "roleUserId"));
		RoleUserMapping b = roleUserMappingRepository.findById("B");
		a.getSystemInfo().setActiveStatus(1);
		b.getSystemInfo().setActiveStatus(0);
		// A goes back to 1 and B goes to 0 in one update call, so findAll returns {A}.
		roleUserMappingRepository.update(Arrays.asList(a, b));
		assertEquals(set("A"), keys(roleUserMappingRepository.findAll(), "roleUserId"));
	}

	@Test
	public void workflowRepositoryKeepsRecords() throws Exception {
		// Workflow is keyed by workflowId and is saved with nothing else set.
		workflowRepository.save(entity(Workflow.class, "workflowId", "A"));
		workflowRepository.save(Arrays.asList(entity(Workflow.class, "workflowId", "B"), entity(Workflow.class, "workflowId", "C")));
		assertEquals(set("A", "B", "C"), keys(workflowRepository.findAll(), "workflowId"));
		assertEquals("B", workflowRepository.findById("B").getWorkflowId());
		workflowRepository.delete("C");
		Workflow a = workflowRepository.findById("A");
		a.getSystemInfo().setActiveStatus(0);
		// A with status 0 must vanish from findAll even though it is still stored.
		workflowRepository.update(a);
		assertEquals(set("B"), keys(workflowRepository.findAll(), "workflowId"));
		Workflow b = workflowRepository.findById("B");
		a.getSystemInfo().setActiveStatus(1);
		b.getSystemInfo().setActiveStatus(0);
		workflowRepository.update(Arrays.asList(a, b));
		assertEquals(set("A"), keys(workflowRepository.findAll(), "workflowId"));
	}


	@Test
	public void createProjectFindsByProjectAccessCode() throws Exception {
		// A and C are both PUBLIC, but C is saved with status 0. findByProjectAccessCode("PUBLIC")
		// must therefore return A alone; B is PRIVATE.
		createProjectRepository.save(Arrays.asList(
				entity(CreateProject.class, "projectId", "A", "projectAccessCode", "PUBLIC"),
				entity(CreateProject.class, "projectId", "B", "projectAccessCode", "PRIVATE"),
				entity(CreateProject.class, "projectId", "C", "projectAccessCode", "PUBLIC", "systemInfo.activeStatus", "0")));
		assertEquals(set("A"), keys(createProjectRepository.findByProjectAccessCode("PUBLIC"), "projectId"));
	}

	@Test
	public void projectFeatureFindsByModuleAndByProject() throws Exception {
		// A and B share module M1, and A and C share project P1. D matches M1 and P1 but is
		// inactive, so it must be missing from both results.
		projectFeatureRepository.save(Arrays.asList(
				entity(ProjectFeature.class, "featureId", "A", "moduleId", "M1", "projectId", "P1"),
				entity(ProjectFeature.class, "featureId", "B", "moduleId", "M1", "projectId", "P2"),
				entity(ProjectFeature.class, "featureId", "C", "moduleId", "M2", "projectId", "P1"),
				entity(ProjectFeature.class, "featureId", "D", "moduleId", "M1", "projectId", "P1", "systemInfo.activeStatus", "0")));
		// By module M1 the matches are A, B and D; D is dropped as inactive, and C is in M2.
		assertEquals(set("A", "B"), keys(projectFeatureRepository.findByModuleId("M1"), "featureId"));
		// By project P1 the matches are A, C and D; D is dropped, and B is in P2.
		assertEquals(set("A", "C"), keys(projectFeatureRepository.findByProjectId("P1"), "featureId"));
	}

	@Test
	public void projectModuleFindsByProject() throws Exception {
		projectModuleRepository.save(Arrays.asList(
				entity(ProjectModule.class, "moduleId", "A", "projectId", "P1"),
				entity(ProjectModule.class, "moduleId", "B", "projectId", "P2"),
				entity(ProjectModule.class, "moduleId", "C", "projectId", "P1", "systemInfo.activeStatus", "0")));
		// Of the two P1 modules, C is inactive, so only A is returned.
		assertEquals(set("A"), keys(projectModuleRepository.findByProjectId("P1"), "moduleId"));
	}

	@Test
	public void projectRolesFindsByIssueVisibilityCode() throws Exception {
		projectRolesRepository.save(Arrays.asList(
				entity(ProjectRoles.class, "prjRoleId", "A", "issueVisibilityCode", "ALL"),
				entity(ProjectRoles.class, "prjRoleId", "B", "issueVisibilityCode", "OWN"),
				entity(ProjectRoles.class, "prjRoleId", "C", "issueVisibilityCode", "ALL", "systemInfo.activeStatus", "0")));
		// A and C both carry ALL, but only A is active; B has OWN.
		assertEquals(set("A"), keys(projectRolesRepository.findByIssueVisibilityCode("ALL"), "prjRoleId"));
	}

	@Test
	public void roleUserMappingFindsByProjectRoleAndByContact() throws Exception {
		// A and B share role LEAD, and A and C share contact ann. D has both but is saved
		// inactive.
		roleUserMappingRepository.save(Arrays.asList(
				entity(RoleUserMapping.class, "roleUserId", "A", "prjRoleId", "LEAD", "contactId", "ann"),
				entity(RoleUserMapping.class, "roleUserId", "B", "prjRoleId", "LEAD", "contactId", "bob"),
				entity(RoleUserMapping.class, "roleUserId", "C", "prjRoleId", "DEV", "contactId", "ann"),
				entity(RoleUserMapping.class, "roleUserId", "D", "prjRoleId", "LEAD", "contactId", "ann", "systemInfo.activeStatus", "0")));
		// By LEAD the matches are A, B and D; without the inactive D the result is {A, B}.
		assertEquals(set("A", "B"), keys(roleUserMappingRepository.findByPrjRoleId("LEAD"), "roleUserId"));
		// By ann the matches are A, C and D; D is again left out, giving {A, C}.
		assertEquals(set("A", "C"), keys(roleUserMappingRepository.findByContactId("ann"), "roleUserId"));
	}

	@Test
	public void createProjectKeepsItsUserMappings() throws Exception {
		// The parent is built in memory and both mappings are added to its list before any save,
		// so they can reach the store only through the parent's save.
		CreateProject parent = entity(CreateProject.class, "projectId", "P");
		parent.getProjectUserMapping().add(entity(ProjectUserMapping.class, "projUserMapId", "M1", "contactId", "ann"));
		parent.getProjectUserMapping().add(entity(ProjectUserMapping.class, "projUserMapId", "M2", "contactId", "bob"));
		// A single save of the parent is expected to store both children too; ProjectUserMapping
		// is never saved on its own.
		createProjectRepository.save(parent);
		// findById must return the parent with its mapping list filled, holding both M1 and M2.
		assertEquals(set("M1", "M2"), keys(createProjectRepository.findById("P").getProjectUserMapping(), "projUserMapId"));
		// get(0) is M1, the first mapping added. Deleting just that one must leave the parent and
		// M2, so the next findById shows {M2}.
		createProjectRepository.deleteProjectUserMapping(Arrays.asList(parent.getProjectUserMapping().get(0)));
		assertEquals(set("M2"), keys(createProjectRepository.findById("P").getProjectUserMapping(), "projUserMapId"));
	}

	@Test
	public void projectFeatureKeepsItsUserMappings() throws Exception {
		// The same parent-and-children pattern as for projects, with FeatureUserMapping children
		// held by a ProjectFeature keyed "P".
		ProjectFeature parent = entity(ProjectFeature.class, "featureId", "P");
		parent.getFeatureUserMapping().add(entity(FeatureUserMapping.class, "featureUserMapId", "M1", "contactId", "ann"));
		parent.getFeatureUserMapping().add(entity(FeatureUserMapping.class, "featureUserMapId", "M2", "contactId", "bob"));
		projectFeatureRepository.save(parent);
		assertEquals(set("M1", "M2"), keys(projectFeatureRepository.findById("P").getFeatureUserMapping(), "featureUserMapId"));
		// Only the mapping passed in is removed. The feature itself is still found by key, and its
		// list keeps M2.
		projectFeatureRepository.deleteFeatureUserMapping(Arrays.asList(parent.getFeatureUserMapping().get(0)));
		assertEquals(set("M2"), keys(projectFeatureRepository.findById("P").getFeatureUserMapping(), "featureUserMapId"));
	}

	@Test
	public void projectModuleKeepsItsUserMappings() throws Exception {
		// ProjectModule "P" gets two ModuleUserMapping children before it is first saved.
		ProjectModule parent = entity(ProjectModule.class, "moduleId", "P");
		parent.getModuleUserMapping().add(entity(ModuleUserMapping.class, "moduleUserMapId", "M1", "contactId", "ann"));
		parent.getModuleUserMapping().add(entity(ModuleUserMapping.class, "moduleUserMapId", "M2", "contactId", "bob"));
		projectModuleRepository.save(parent);
		assertEquals(set("M1", "M2"), keys(projectModuleRepository.findById("P").getModuleUserMapping(), "moduleUserMapId"));
		// deleteModuleUserMapping takes a list of mappings. Passing M1 alone must leave M2 under
		// the module on the next findById.
		projectModuleRepository.deleteModuleUserMapping(Arrays.asList(parent.getModuleUserMapping().get(0)));
		assertEquals(set("M2"), keys(projectModuleRepository.findById("P").getModuleUserMapping(), "moduleUserMapId"));
	}
}
