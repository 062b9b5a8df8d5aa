/*
 * JPA entity that pairs a project role with a contact, both held as plain strings under a separate
 * roleUserId key. The project, module and feature mappings instead depend on a parent's join
 * column.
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
		// All three queries require active status 1. findByPrjRoleId and findByContactId can each
		// return several rows, so one contact may appear under many roles and one role under many
		// contacts. The same pair can even appear twice, since no uniqueness is declared.
		@NamedQuery(name = "RoleUserMapping.findById", query = "select u from RoleUserMapping u where u.systemInfo.activeStatus=1 and u.roleUserId = :roleUserId"),
		@NamedQuery(name = "RoleUserMapping.findByPrjRoleId", query = "select u from RoleUserMapping u where u.systemInfo.activeStatus=1 and u.prjRoleId = :prjRoleId"),
		@NamedQuery(name = "RoleUserMapping.findByContactId", query = "select u from RoleUserMapping u where u.systemInfo.activeStatus=1 and u.contactId = :contactId") })
public class RoleUserMapping {

	@Id
	private String roleUserId;

	private String prjRoleId;

	private String contactId;

	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getRoleUserId() {
		return roleUserId;
	}

	public void setRoleUserId(String roleUserId) {
		this.roleUserId = roleUserId;
	}

	public String getPrjRoleId() {
		return prjRoleId;
	}

	public void setPrjRoleId(String prjRoleId) {
		this.prjRoleId = prjRoleId;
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
