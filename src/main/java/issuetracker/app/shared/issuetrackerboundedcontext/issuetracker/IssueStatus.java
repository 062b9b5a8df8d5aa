/*
 * JPA entity for a status code that records, as a plain string, the stage it belongs to, with
 * bookkeeping in an embedded SystemInfo. Its queries return only rows whose active status is 1.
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
		// findByIssueStageCode can return several statuses for one stage, since the stage code is
		// not unique here. Search takes a like pattern built by the caller, such as "OP%", and
		// applies it to the status code.
		@NamedQuery(name = "IssueStatus.findById", query = "select u from IssueStatus u where u.systemInfo.activeStatus=1 and u.issueStatusCode = :issueStatusCode"),
		@NamedQuery(name = "IssueStatus.findByIssueStageCode", query = "select u from IssueStatus u where u.systemInfo.activeStatus=1 and u.issueStageCode = :issueStageCode"),
		@NamedQuery(name = "IssueStatus.search", query = "select u from IssueStatus u where u.systemInfo.activeStatus=1 and u.issueStatusCode like :issueStatusCode") })
public class IssueStatus {

	@Id
	private String issueStatusCode;

	private String issueStageCode;

	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getIssueStatusCode() {
		return issueStatusCode;
	}

	public void setIssueStatusCode(String issueStatusCode) {
		this.issueStatusCode = issueStatusCode;
	}

	public String getIssueStageCode() {
		return issueStageCode;
	}

	public void setIssueStageCode(String issueStageCode) {
		this.issueStageCode = issueStageCode;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
