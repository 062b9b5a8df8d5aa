/*
 * Maps a feature category whose String code is its primary key, with an embedded SystemInfo as its
 * active flag. Two named queries read active rows: findById by exact code, and search by a LIKE
 * pattern on the code.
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
		// search uses LIKE, so the caller supplies any wildcards; passing "UI%" matches every
		// active code that starts with UI, while "UI" with no wildcard matches only the code UI
		// exactly.
		@NamedQuery(name = "FeatureCategory.findById", query = "select u from FeatureCategory u where u.systemInfo.activeStatus=1 and u.featureCategoryCode = :featureCategoryCode"),
		@NamedQuery(name = "FeatureCategory.search", query = "select u from FeatureCategory u where u.systemInfo.activeStatus=1 and u.featureCategoryCode like :featureCategoryCode") })
public class FeatureCategory {

	@Id
	private String featureCategoryCode;

	// A new category starts active through this fresh SystemInfo.
	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getFeatureCategoryCode() {
		return featureCategoryCode;
	}

	public void setFeatureCategoryCode(String featureCategoryCode) {
		this.featureCategoryCode = featureCategoryCode;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
