/*
 * JPA entity for a project access code, keyed by that code, with an embedded SystemInfo.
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
		// Exact key lookup restricted to active status 1. CreateProject stores the same code as a
		// plain string, so deactivating a row here does not change projects that hold it.
		@NamedQuery(name = "ProjectAccessRights.findById", query = "select u from ProjectAccessRights u where u.systemInfo.activeStatus=1 and u.projectAccessCode = :projectAccessCode") })
public class ProjectAccessRights {

	@Id
	private String projectAccessCode;

	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getProjectAccessCode() {
		return projectAccessCode;
	}

	public void setProjectAccessCode(String projectAccessCode) {
		this.projectAccessCode = projectAccessCode;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
