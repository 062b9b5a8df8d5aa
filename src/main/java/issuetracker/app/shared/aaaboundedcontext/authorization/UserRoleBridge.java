/*
 * Links a role to a user, each held as a plain String id, under its own key roleUserMapId, with an
 * embedded SystemInfo as its active flag. Three named queries fetch links by the link id, by role
 * or by user, each among active rows only.
 */
package issuetracker.app.shared.aaaboundedcontext.authorization;

import issuetracker.app.shared.SystemInfo;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@Entity
@NamedQueries({
		// findById expects one link, while findByRoleId and findByUserId can match many, since one
		// role may link to many users and one user to many roles.
		@NamedQuery(name = "UserRoleBridge.findById", query = "select u from UserRoleBridge u where u.systemInfo.activeStatus=1 and u.roleUserMapId = :roleUserMapId"),
		@NamedQuery(name = "UserRoleBridge.findByRoleId", query = "select u from UserRoleBridge u where u.systemInfo.activeStatus=1 and u.roleId = :roleId"),
		@NamedQuery(name = "UserRoleBridge.findByUserId", query = "select u from UserRoleBridge u where u.systemInfo.activeStatus=1 and u.userId = :userId") })
public class UserRoleBridge {

	@Id
	private String roleUserMapId;

	// Kept as a bare id with no entity relationship, so the role is not loaded with the link.
	private String roleId;

	// Also a bare id; queries compare it directly with the :userId parameter.
	private String userId;

	// New links start active through this fresh SystemInfo.
	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getRoleUserMapId() {
		return roleUserMapId;
	}

	public void setRoleUserMapId(String roleUserMapId) {
		this.roleUserMapId = roleUserMapId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
