/*
 * JPA entity for a relation record: a relationId key plus the strings issueId, issueRelationId and
 * relationCode, none of them mapped as associations. Its four named queries each match one column
 * exactly and return only rows whose embedded active status is 1. Unlike some sibling entities, it
 * declares no like-based search.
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
		// findByIssueId and findByIssueRelationId filter different columns, so a lookup by one id
		// finds only the records holding that id in the queried column, not in either one.
		@NamedQuery(name = "IssueRelation.findById", query = "select u from IssueRelation u where u.systemInfo.activeStatus=1 and u.relationId = :relationId"),
		@NamedQuery(name = "IssueRelation.findByIssueId", query = "select u from IssueRelation u where u.systemInfo.activeStatus=1 and u.issueId = :issueId"),
		@NamedQuery(name = "IssueRelation.findByIssueRelationId", query = "select u from IssueRelation u where u.systemInfo.activeStatus=1 and u.issueRelationId = :issueRelationId"),
		@NamedQuery(name = "IssueRelation.findByRelationCode", query = "select u from IssueRelation u where u.systemInfo.activeStatus=1 and u.relationCode = :relationCode") })
public class IssueRelation {

	@Id
	private String relationId;

	private String issueId;

	private String issueRelationId;

	// Shares its name with IssueRelationType's key, but nothing in this mapping requires the code
	// to exist there.
	private String relationCode;

	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getRelationId() {
		return relationId;
	}

	public void setRelationId(String relationId) {
		this.relationId = relationId;
	}

	public String getIssueId() {
		return issueId;
	}

	public void setIssueId(String issueId) {
		this.issueId = issueId;
	}

	public String getIssueRelationId() {
		return issueRelationId;
	}

	public void setIssueRelationId(String issueRelationId) {
		this.issueRelationId = issueRelationId;
	}

	public String getRelationCode() {
		return relationCode;
	}

	public void setRelationCode(String relationCode) {
		this.relationCode = relationCode;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
