/*
 * JPA entity for a relation type, identified only by its relationCode string and carrying an
 * embedded SystemInfo.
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
		// The only query is an exact key lookup. It returns nothing for a code whose active status
		// is not 1, even though that row still exists.
		@NamedQuery(name = "IssueRelationType.findById", query = "select u from IssueRelationType u where u.systemInfo.activeStatus=1 and u.relationCode = :relationCode") })
public class IssueRelationType {

	@Id
	private String relationCode;

	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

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
