/*
 * JPA entity for a severity code, keyed by the code string, with an embedded SystemInfo for
 * bookkeeping.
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
		// Sole named query. Matching is exact and limited to active status 1, and there is no
		// pattern search of the kind IssuePriority declares.
		@NamedQuery(name = "IssueSeverity.findById", query = "select u from IssueSeverity u where u.systemInfo.activeStatus=1 and u.issueSeverityCode = :issueSeverityCode") })
public class IssueSeverity {

	@Id
	private String issueSeverityCode;

	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getIssueSeverityCode() {
		return issueSeverityCode;
	}

	public void setIssueSeverityCode(String issueSeverityCode) {
		this.issueSeverityCode = issueSeverityCode;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
