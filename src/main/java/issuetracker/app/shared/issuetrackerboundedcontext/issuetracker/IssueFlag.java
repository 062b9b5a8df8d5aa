/*
 * JPA entity holding one flag code as its string primary key, with bookkeeping kept in an embedded
 * SystemInfo.
 */
package issuetracker.app.shared.issuetrackerboundedcontext.issuetracker;

import issuetracker.app.shared.SystemInfo;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@Entity
@NamedQueries({
		// Both queries return only rows whose embedded active status is 1. Search adds no
		// wildcards, so the caller supplies them: "RE%" matches codes starting with RE, while a
		// pattern without % or _ matches exactly.
		@NamedQuery(name = "IssueFlag.findById", query = "select u from IssueFlag u where u.systemInfo.activeStatus=1 and u.issueFlagCode = :issueFlagCode"),
		@NamedQuery(name = "IssueFlag.search", query = "select u from IssueFlag u where u.systemInfo.activeStatus=1 and u.issueFlagCode like :issueFlagCode") })
public class IssueFlag {

	@Id
	private String issueFlagCode;

	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getIssueFlagCode() {
		return issueFlagCode;
	}

	public void setIssueFlagCode(String issueFlagCode) {
		this.issueFlagCode = issueFlagCode;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
