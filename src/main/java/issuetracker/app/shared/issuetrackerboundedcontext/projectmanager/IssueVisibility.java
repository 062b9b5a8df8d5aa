/*
 * JPA entity for a visibility code used as its own string key, carrying bookkeeping in an embedded
 * SystemInfo.
 */
package issuetracker.app.shared.issuetrackerboundedcontext.projectmanager;

import issuetracker.app.shared.SystemInfo;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@Entity
@NamedQueries({
		// The one named query matches the code exactly, and only among rows with active status 1.
		// ProjectRoles stores codes under the same name, as plain strings.
		@NamedQuery(name = "IssueVisibility.findById", query = "select u from IssueVisibility u where u.systemInfo.activeStatus=1 and u.issueVisibilityCode = :issueVisibilityCode") })
public class IssueVisibility {

	@Id
	private String issueVisibilityCode;

	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getIssueVisibilityCode() {
		return issueVisibilityCode;
	}

	public void setIssueVisibilityCode(String issueVisibilityCode) {
		this.issueVisibilityCode = issueVisibilityCode;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
