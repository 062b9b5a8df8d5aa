/*
 * Maps a user access level keyed by a String userAccessLevelId, plus an embedded SystemInfo with
 * its active flag. The named query findById returns a level by id only when that level is active.
 */
package issuetracker.app.shared.aaaboundedcontext.authentication;

import issuetracker.app.shared.SystemInfo;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@Entity
@NamedQueries({
		// Rows with activeStatus other than 1 are skipped, so an inactive level behaves here as if
		// absent.
		@NamedQuery(name = "UserAccessLevel.findById", query = "select u from UserAccessLevel u where u.systemInfo.activeStatus=1 and u.userAccessLevelId = :userAccessLevelId") })
public class UserAccessLevel {

	@Id
	private String userAccessLevelId;

	// Starts as a new SystemInfo, which makes a new level active by default.
	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getUserAccessLevelId() {
		return userAccessLevelId;
	}

	public void setUserAccessLevelId(String userAccessLevelId) {
		this.userAccessLevelId = userAccessLevelId;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
