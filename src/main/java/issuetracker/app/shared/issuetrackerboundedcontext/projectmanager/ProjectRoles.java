/*
 * JPA entity for a project role, keyed by prjRoleId, that stores a visibility code as a plain
 * string. Its queries return only roles with active status 1.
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
		// findByIssueVisibilityCode can return several roles sharing one code. Nothing here checks
		// that the code is present in IssueVisibility.
		@NamedQuery(name = "ProjectRoles.findById", query = "select u from ProjectRoles u where u.systemInfo.activeStatus=1 and u.prjRoleId = :prjRoleId"),
		@NamedQuery(name = "ProjectRoles.findByIssueVisibilityCode", query = "select u from ProjectRoles u where u.systemInfo.activeStatus=1 and u.issueVisibilityCode = :issueVisibilityCode") })
public class ProjectRoles {

	// RoleUserMapping's prjRoleId column holds this key, also only as a string.
	@Id
	private String prjRoleId;

	private String issueVisibilityCode;

	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getPrjRoleId() {
		return prjRoleId;
	}

	public void setPrjRoleId(String prjRoleId) {
		this.prjRoleId = prjRoleId;
	}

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
