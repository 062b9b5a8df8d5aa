/*
 * JPA entity pairing a contact id with a project under its own string key. The project is
 * identified by the projectId column that CreateProject's join mapping fills, so there is no field
 * for it here, and no named queries are declared.
 */
package issuetracker.app.shared.issuetrackerboundedcontext.projectmanager;

import issuetracker.app.shared.SystemInfo;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class ProjectUserMapping {

	@Id
	private String projUserMapId;

	private String contactId;

	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getProjUserMapId() {
		return projUserMapId;
	}

	public void setProjUserMapId(String projUserMapId) {
		this.projUserMapId = projUserMapId;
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
