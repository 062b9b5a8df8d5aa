/*
 * JPA entity storing one history entry of an issue: its own string key, the issue it belongs to,
 * and the category, feature category, severity, priority, flag, stage, status, activity and
 * contact codes recorded for that entry. Every reference is a plain string column, so the mapping
 * declares no joins and loads no related entities. Each named query filters on one of these
 * columns, and all of them skip rows whose embedded active status is not 1.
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
		// Each findBy query compares one column with =, so it matches that column exactly. Apart
		// from findById, which looks up the key, they may return many rows, for example every
		// active entry sharing one issueId. The last query, search, applies like to the key with a
		// pattern the caller supplies.
		@NamedQuery(name = "IssueHistory.findById", query = "select u from IssueHistory u where u.systemInfo.activeStatus=1 and u.issueHistId = :issueHistId"),
		@NamedQuery(name = "IssueHistory.findByIssueId", query = "select u from IssueHistory u where u.systemInfo.activeStatus=1 and u.issueId = :issueId"),
		@NamedQuery(name = "IssueHistory.findByIssueCategoryCode", query = "select u from IssueHistory u where u.systemInfo.activeStatus=1 and u.issueCategoryCode = :issueCategoryCode"),
		@NamedQuery(name = "IssueHistory.findByFeatureCategoryCode", query = "select u from IssueHistory u where u.systemInfo.activeStatus=1 and u.featureCategoryCode = :featureCategoryCode"),
		@NamedQuery(name = "IssueHistory.findByIssueSeverityCode", query = "select u from IssueHistory u where u.systemInfo.activeStatus=1 and u.issueSeverityCode = :issueSeverityCode"),
		@NamedQuery(name = "IssueHistory.findByIssuePriorityCode", query = "select u from IssueHistory u where u.systemInfo.activeStatus=1 and u.issuePriorityCode = :issuePriorityCode"),
		@NamedQuery(name = "IssueHistory.findByIssueFlagCode", query = "select u from IssueHistory u where u.systemInfo.activeStatus=1 and u.issueFlagCode = :issueFlagCode"),
		@NamedQuery(name = "IssueHistory.findByIssueStageCode", query = "select u from IssueHistory u where u.systemInfo.activeStatus=1 and u.issueStageCode = :issueStageCode"),
		@NamedQuery(name = "IssueHistory.findByIssueStatusCode", query = "select u from IssueHistory u where u.systemInfo.activeStatus=1 and u.issueStatusCode = :issueStatusCode"),
		@NamedQuery(name = "IssueHistory.findByIssueActivityCode", query = "select u from IssueHistory u where u.systemInfo.activeStatus=1 and u.issueActivityCode = :issueActivityCode"),
		@NamedQuery(name = "IssueHistory.findByContactId", query = "select u from IssueHistory u where u.systemInfo.activeStatus=1 and u.contactId = :contactId"),
		@NamedQuery(name = "IssueHistory.search", query = "select u from IssueHistory u where u.systemInfo.activeStatus=1 and u.issueHistId like :issueHistId") })
public class IssueHistory {

	// Primary key of the entry, distinct from issueId, which several entries can share.
	@Id
	private String issueHistId;

	// Not a mapped relation: nothing here makes the provider check that the issue exists, and no
	// operation cascades to or from it.
	private String issueId;

	private String issueCategoryCode;

	private String featureCategoryCode;

	private String issueSeverityCode;

	private String issuePriorityCode;

	// Same name as IssueFlag's key, but held only as a copied code, so a flag changed or
	// deactivated there is not reflected in entries already stored here.
	private String issueFlagCode;

	private String issueStageCode;

	private String issueStatusCode;

	private String issueActivityCode;

	private String contactId;

	// Created with the entity, so the active status can be set through getSystemInfo() on a new
	// instance before it is saved.
	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getIssueHistId() {
		return issueHistId;
	}

	public void setIssueHistId(String issueHistId) {
		this.issueHistId = issueHistId;
	}

	public String getIssueId() {
		return issueId;
	}

	public void setIssueId(String issueId) {
		this.issueId = issueId;
	}

	public String getIssueCategoryCode() {
		return issueCategoryCode;
	}

	public void setIssueCategoryCode(String issueCategoryCode) {
		this.issueCategoryCode = issueCategoryCode;
	}

	public String getFeatureCategoryCode() {
		return featureCategoryCode;
	}

	public void setFeatureCategoryCode(String featureCategoryCode) {
		this.featureCategoryCode = featureCategoryCode;
	}

	public String getIssueSeverityCode() {
		return issueSeverityCode;
	}

	public void setIssueSeverityCode(String issueSeverityCode) {
		this.issueSeverityCode = issueSeverityCode;
	}

	public String getIssuePriorityCode() {
		return issuePriorityCode;
	}

	public void setIssuePriorityCode(String issuePriorityCode) {
		this.issuePriorityCode = issuePriorityCode;
	}

	public String getIssueFlagCode() {
		return issueFlagCode;
	}

	public void setIssueFlagCode(String issueFlagCode) {
		this.issueFlagCode = issueFlagCode;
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

	public String getIssueActivityCode() {
		return issueActivityCode;
	}

	public void setIssueActivityCode(String issueActivityCode) {
		this.issueActivityCode = issueActivityCode;
	}

	public String getContactId() {
		return contactId;
	}

	public void setContactId(String contactId) {
		this.contactId = contactId;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
