/*
 * JPA entity for a priority code, keyed by the code itself, with bookkeeping in an embedded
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
		// Both queries require active status 1. Search passes the parameter straight to like, so
		// "%" lists every active priority and "P1" without wildcards matches only P1.
		@NamedQuery(name = "IssuePriority.findById", query = "select u from IssuePriority u where u.systemInfo.activeStatus=1 and u.issuePriorityCode = :issuePriorityCode"),
		@NamedQuery(name = "IssuePriority.search", query = "select u from IssuePriority u where u.systemInfo.activeStatus=1 and u.issuePriorityCode like :issuePriorityCode") })
public class IssuePriority {

	@Id
	private String issuePriorityCode;

	// Initialized at construction, so a new priority does not start with a null SystemInfo.
	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getIssuePriorityCode() {
		return issuePriorityCode;
	}

	public void setIssuePriorityCode(String issuePriorityCode) {
		this.issuePriorityCode = issuePriorityCode;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
