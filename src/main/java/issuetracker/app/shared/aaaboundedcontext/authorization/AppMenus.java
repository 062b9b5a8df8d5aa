/*
 * Maps an application menu entry keyed by a String appMenuId, with an embedded SystemInfo holding
 * its active flag. The named query findById finds a menu entry by id among active rows only.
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
		// Requires activeStatus 1, so a deactivated menu entry is not found by id.
		@NamedQuery(name = "AppMenus.findById", query = "select u from AppMenus u where u.systemInfo.activeStatus=1 and u.appMenuId = :appMenuId") })
public class AppMenus {

	@Id
	private String appMenuId;

	// A new SystemInfo here means each new menu entry starts active.
	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getAppMenuId() {
		return appMenuId;
	}

	public void setAppMenuId(String appMenuId) {
		this.appMenuId = appMenuId;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
