/*
 * JPA entity for a module keyed by moduleId, recording its project as a plain string and owning a
 * list of ModuleUserMapping rows. The list lives in a moduleId column of the mapping table, is
 * fetched with the module and follows all cascaded operations. The named queries skip modules
 * whose active status is not 1.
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
		// findByProjectId returns every active module of one project, while findById returns at
		// most one, since moduleId is the key.
		@NamedQuery(name = "ProjectModule.findById", query = "select u from ProjectModule u where u.systemInfo.activeStatus=1 and u.moduleId = :moduleId"),
		@NamedQuery(name = "ProjectModule.findByProjectId", query = "select u from ProjectModule u where u.systemInfo.activeStatus=1 and u.projectId = :projectId") })
public class ProjectModule {

	@Id
	private String moduleId;

	private String projectId;

	// Mapping rows load regardless of their own active status.
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@JoinColumn(name = "moduleId")
	private List<ModuleUserMapping> moduleUserMapping = new ArrayList<ModuleUserMapping>();

	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public List<ModuleUserMapping> getModuleUserMapping() {
		return moduleUserMapping;
	}

	public void setModuleUserMapping(List<ModuleUserMapping> moduleUserMapping) {
		this.moduleUserMapping = moduleUserMapping;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
