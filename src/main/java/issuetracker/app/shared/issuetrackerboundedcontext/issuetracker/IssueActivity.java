/*
 * Maps an issue activity keyed by its String code, carrying the stage code and status code it
 * belongs to and an embedded SystemInfo active flag. Named queries look activities up by their own
 * code, by stage code or by status code, each among active rows only. Stage and status are held as
 * plain codes, so lookups match strings and no related entity is loaded.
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
		// findById targets one activity by its key, while the stage and status queries can return
		// several activities sharing that code.
		@NamedQuery(name = "IssueActivity.findById", query = "select u from IssueActivity u where u.systemInfo.activeStatus=1 and u.issueActivityCode = :issueActivityCode"),
		@NamedQuery(name = "IssueActivity.findByIssueStageCode", query = "select u from IssueActivity u where u.systemInfo.activeStatus=1 and u.issueStageCode = :issueStageCode"),
		@NamedQuery(name = "IssueActivity.findByIssueStatusCode", query = "select u from IssueActivity u where u.systemInfo.activeStatus=1 and u.issueStatusCode = :issueStatusCode") })
public class IssueActivity {

	@Id
	private String issueActivityCode;

	// Plain code string; findByIssueStageCode compares it exactly with the :issueStageCode
	// parameter.
	private String issueStageCode;

	// Plain code string; findByIssueStatusCode matches it exactly.
	private String issueStatusCode;

	// Created with a new SystemInfo, so each new activity is active and visible to all three
	// queries.
	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getIssueActivityCode() {
		return issueActivityCode;
	}

	public void setIssueActivityCode(String issueActivityCode) {
		this.issueActivityCode = issueActivityCode;
	}

	public String getIssueStageCode() {
		return issueStageCode;
	}

	public void setIssueStageCode(String issueStageCode) {
		this.issueStageCode = issueStageCode;
	}

	public String getIssueStatusCode() {
		return issueStatusCode;
	}

	public void setIssueStatusCode(String issueStatusCode) {
		this.issueStatusCode = issueStatusCode;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
