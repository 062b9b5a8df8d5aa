/*
 * Maps a question record keyed by a String questionId, with an embedded SystemInfo holding its
 * active flag. The named query findById looks a question up by id but only among active rows.
 */
package issuetracker.app.shared.aaaboundedcontext.authentication;

import issuetracker.app.shared.SystemInfo;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@Entity
@NamedQueries({
		// A question whose activeStatus is not 1 is not returned even though its row exists.
		@NamedQuery(name = "Question.findById", query = "select u from Question u where u.systemInfo.activeStatus=1 and u.questionId = :questionId") })
public class Question {

	@Id
	private String questionId;

	// Created with a fresh SystemInfo, so a new question starts active.
	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
