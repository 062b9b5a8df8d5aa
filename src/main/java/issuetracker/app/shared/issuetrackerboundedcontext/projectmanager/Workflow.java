/*
 * JPA entity for a workflow identified solely by its workflowId string, with an embedded
 * SystemInfo.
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
		// The single named query looks up one workflow by exact id and treats any row whose active
		// status is not 1 as absent.
		@NamedQuery(name = "Workflow.findById", query = "select u from Workflow u where u.systemInfo.activeStatus=1 and u.workflowId = :workflowId") })
public class Workflow {

	@Id
	private String workflowId;

	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getWorkflowId() {
		return workflowId;
	}

	public void setWorkflowId(String workflowId) {
		this.workflowId = workflowId;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
