/*
 * JPA entity for a feature keyed by featureId that records, as plain strings, the module and
 * project it sits under, and owns a list of FeatureUserMapping rows. That list is kept through a
 * featureId column in the mapping table and loaded with the feature. Every cascaded operation on
 * the feature is carried to it as well. The named queries return active features only.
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
		// Both list queries may return several features. Because projectId is stored on the
		// feature itself, listing by project needs no join through ProjectModule.
		@NamedQuery(name = "ProjectFeature.findById", query = "select u from ProjectFeature u where u.systemInfo.activeStatus=1 and u.featureId = :featureId"),
		@NamedQuery(name = "ProjectFeature.findByModuleId", query = "select u from ProjectFeature u where u.systemInfo.activeStatus=1 and u.moduleId = :moduleId"),
		@NamedQuery(name = "ProjectFeature.findByProjectId", query = "select u from ProjectFeature u where u.systemInfo.activeStatus=1 and u.projectId = :projectId") })
public class ProjectFeature {

	@Id
	private String featureId;

	private String moduleId;

	private String projectId;

	// Removing a feature cascades to its mapping rows, and their own active status is not
	// consulted when the list loads.
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@JoinColumn(name = "featureId")
	private List<FeatureUserMapping> featureUserMapping = new ArrayList<FeatureUserMapping>();

	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getFeatureId() {
		return featureId;
	}

	public void setFeatureId(String featureId) {
		this.featureId = featureId;
	}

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

	public List<FeatureUserMapping> getFeatureUserMapping() {
		return featureUserMapping;
	}

	public void setFeatureUserMapping(List<FeatureUserMapping> featureUserMapping) {
		this.featureUserMapping = featureUserMapping;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
