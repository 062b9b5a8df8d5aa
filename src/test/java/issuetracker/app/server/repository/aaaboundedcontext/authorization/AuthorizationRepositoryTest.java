/*
 * Exercises two authorization repositories, checking single and list saves, lookup by key, delete,
 * and updates that toggle systemInfo.activeStatus. A record whose active status is set to 0 is
 * expected to drop out of findAll and out of the finders, while delete removes a record outright.
 * The assertions compare exact key sets, so they rely on no other rows of these types being
 * present when a test starts.
 */
package issuetracker.app.server.repository.aaaboundedcontext.authorization;

import static org.junit.Assert.assertEquals;

import issuetracker.app.server.repository.RepositoryTestBase;
import issuetracker.app.shared.aaaboundedcontext.authorization.AppMenus;
import issuetracker.app.shared.aaaboundedcontext.authorization.UserRoleBridge;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class AuthorizationRepositoryTest extends RepositoryTestBase {

	@Autowired
	private AppMenusRepository<AppMenus> appMenusRepository;

	@Autowired
	private UserRoleBridgeRepository<UserRoleBridge> userRoleBridgeRepository;

	@Test
	public void appMenusRepositoryKeepsRecords() throws Exception {
		// A record built with only its key set must save and then show up in findAll, so the other
		// fields may stay unset.
		appMenusRepository.save(entity(AppMenus.class, "appMenuId", "A"));
		appMenusRepository.save(Arrays.asList(entity(AppMenus.class, "appMenuId", "B"), entity(AppMenus.class, "appMenuId", "C")));
		assertEquals(set("A", "B", "C"), keys(appMenusRepository.findAll(), "appMenuId"));
		assertEquals("B", appMenusRepository.findById("B").getAppMenuId());
		appMenusRepository.delete("C");
		AppMenus a = appMenusRepository.findById("A");
		// Setting the status to 0 and calling update hides A from findAll without removing it, as
		// its later reactivation shows. Delete, by contrast, takes C out for good.
		a.getSystemInfo().setActiveStatus(0);
		appMenusRepository.update(a);
		assertEquals(set("B"), keys(appMenusRepository.findAll(), "appMenuId"));
		AppMenus b = appMenusRepository.findById("B");
		a.getSystemInfo().setActiveStatus(1);
		b.getSystemInfo().setActiveStatus(0);
		// The list form of update must apply both changes. A, flipped back to 1 on the same
		// instance that was updated before, reappears, and B, now 0, leaves, giving {A}.
		appMenusRepository.update(Arrays.asList(a, b));
		assertEquals(set("A"), keys(appMenusRepository.findAll(), "appMenuId"));
	}

	@Test
	public void userRoleBridgeRepositoryKeepsRecords() throws Exception {
		userRoleBridgeRepository.save(entity(UserRoleBridge.class, "roleUserMapId", "A"));
		userRoleBridgeRepository.save(Arrays.asList(entity(UserRoleBridge.class, "roleUserMapId", "B"), entity(UserRoleBridge.class, "roleUserMapId", "C")));
		assertEquals(set("A", "B", "C"), keys(userRoleBridgeRepository.findAll(), "roleUserMapId"));
		assertEquals("B", userRoleBridgeRepository.findById("B").getRoleUserMapId());
		userRoleBridgeRepository.delete("C");
		UserRoleBridge a = userRoleBridgeRepository.findById("A");
		a.getSystemInfo().setActiveStatus(0);
		userRoleBridgeRepository.update(a);
		assertEquals(set("B"), keys(userRoleBridgeRepository.findAll(), "roleUserMapId"));
		UserRoleBridge b = userRoleBridgeRepository.findById("B");
		a.getSystemInfo().setActiveStatus(1);
		b.getSystemInfo().setActiveStatus(0);
		userRoleBridgeRepository.update(Arrays.asList(a, b));
		assertEquals(set("A"), keys(userRoleBridgeRepository.findAll(), "roleUserMapId"));
	}


	@Test
	public void userRoleBridgeFindsByRoleAndByUser() throws Exception {
		// A and B share role admin, and A and C share user ann. D matches both filters but is
		// saved with active status 0, so it must be missing from both results.
		userRoleBridgeRepository.save(Arrays.asList(
				entity(UserRoleBridge.class, "roleUserMapId", "A", "roleId", "admin", "userId", "ann"),
				entity(UserRoleBridge.class, "roleUserMapId", "B", "roleId", "admin", "userId", "bob"),
				entity(UserRoleBridge.class, "roleUserMapId", "C", "roleId", "guest", "userId", "ann"),
				entity(UserRoleBridge.class, "roleUserMapId", "D", "roleId", "admin", "userId", "ann", "systemInfo.activeStatus", "0")));
		// C is left out because its role is guest; D is left out only because it is inactive.
		assertEquals(set("A", "B"), keys(userRoleBridgeRepository.findByRoleId("admin"), "roleUserMapId"));
		assertEquals(set("A", "C"), keys(userRoleBridgeRepository.findByUserId("ann"), "roleUserMapId"));
	}
}
