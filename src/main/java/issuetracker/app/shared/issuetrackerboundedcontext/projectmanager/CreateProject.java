/*
 * JPA entity for a project keyed by projectId, with an access code string and an owned list of
 * ProjectUserMapping rows. The list is stored through a projectId column in the mapping table and
 * is loaded together with the project. Every cascadable operation on the project is applied to the
 * list too. The named queries return only projects whose active status is 1.
 */
package issuetracker.app.shared.issuetrackerboundedcontext.projectmanager;

import issuetracker.app.shared.SystemInfo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;

@Entity
@NamedQueries({
		@NamedQuery(name = "CreateProject.findById", query = "select u from CreateProject u where u.systemInfo.activeStatus=1 and u.projectId = :projectId"),
		@NamedQuery(name = "CreateProject.findByProjectAccessCode", query = "select u from CreateProject u where u.systemInfo.activeStatus=1 and u.projectAccessCode = :projectAccessCode") })
public class CreateProject {

	@Id
	private String projectId;

	private String projectAccessCode;

	// Child rows are not filtered by their own active status, so an active project loads its
	// mappings even when some of them have status 0.
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@JoinColumn(name = "projectId")
	private List<ProjectUserMapping> projectUserMapping = new ArrayList<ProjectUserMapping>();

	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getProjectAccessCode() {
		return projectAccessCode;
	}

	public void setProjectAccessCode(String projectAccessCode) {
		this.projectAccessCode = projectAccessCode;
	}

	public List<ProjectUserMapping> getProjectUserMapping() {
		return projectUserMapping;
	}

	public void setProjectUserMapping(List<ProjectUserMapping> projectUserMapping) {
		this.projectUserMapping = projectUserMapping;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
