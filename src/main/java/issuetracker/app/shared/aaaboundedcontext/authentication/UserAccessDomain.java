/*
 * Maps a user access domain keyed by a String userAccessDomainId, with an embedded SystemInfo
 * carrying its active flag. Lookups by id go through the named query findById, which sees only
 * active rows.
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
		// Filters on activeStatus 1 as well as the id, so a deactivated domain is not found here.
		@NamedQuery(name = "UserAccessDomain.findById", query = "select u from UserAccessDomain u where u.systemInfo.activeStatus=1 and u.userAccessDomainId = :userAccessDomainId") })
public class UserAccessDomain {

	@Id
	private String userAccessDomainId;

	// Initialised to a new SystemInfo, so a domain is active from creation unless changed.
	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getUserAccessDomainId() {
		return userAccessDomainId;
	}

	public void setUserAccessDomainId(String userAccessDomainId) {
		this.userAccessDomainId = userAccessDomainId;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
