/*
 * JPA entity for a title, keyed by titleId, holding only that key and an embedded SystemInfo.
 */
package issuetracker.app.shared.organizationboundedcontext.contacts;

import issuetracker.app.shared.SystemInfo;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@Entity
@NamedQueries({
		// Exact lookup by titleId that sees only rows whose active status is 1, so a deactivated
		// title reads as not found.
		@NamedQuery(name = "Title.findById", query = "select u from Title u where u.systemInfo.activeStatus=1 and u.titleId = :titleId") })
public class Title {

	@Id
	private String titleId;

	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getTitleId() {
		return titleId;
	}

	public void setTitleId(String titleId) {
		this.titleId = titleId;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
