package issuetracker.app.shared;

import javax.persistence.Embeddable;

/** Record state shared by every entity; a new record is active (1). */
@Embeddable
public class SystemInfo {

	/**
	 * Queries match only the value 1, so null or any other value hides the record from them.
	 */
	private Integer activeStatus = 1;

	public Integer getActiveStatus() {
		return activeStatus;
	}

	public void setActiveStatus(Integer activeStatus) {
		this.activeStatus = activeStatus;
	}
}
