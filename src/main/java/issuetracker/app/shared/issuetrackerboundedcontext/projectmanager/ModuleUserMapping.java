/*
 * JPA entity pairing a contact id with a module under its own string key. The link to the module
 * is the moduleId column set by ProjectModule's join mapping rather than a field here, and no
 * named queries are declared.
 */
package issuetracker.app.shared.issuetrackerboundedcontext.projectmanager;

import issuetracker.app.shared.SystemInfo;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class ModuleUserMapping {

	@Id
	private String moduleUserMapId;

	private String contactId;

	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getModuleUserMapId() {
		return moduleUserMapId;
	}

	public void setModuleUserMapId(String moduleUserMapId) {
		this.moduleUserMapId = moduleUserMapId;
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
