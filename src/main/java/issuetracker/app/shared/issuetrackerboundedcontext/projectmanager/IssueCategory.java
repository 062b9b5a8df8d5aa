/*
 * JPA entity for an issue category code, used as its string primary key, alongside an embedded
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
		// Exact lookup by code that ignores categories whose active status is not 1, so a
		// deactivated category reads as missing.
		@NamedQuery(name = "IssueCategory.findById", query = "select u from IssueCategory u where u.systemInfo.activeStatus=1 and u.issueCategoryCode = :issueCategoryCode") })
public class IssueCategory {

	@Id
	private String issueCategoryCode;

	// Never null on a new instance.
	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getIssueCategoryCode() {
		return issueCategoryCode;
	}

	public void setIssueCategoryCode(String issueCategoryCode) {
		this.issueCategoryCode = issueCategoryCode;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
