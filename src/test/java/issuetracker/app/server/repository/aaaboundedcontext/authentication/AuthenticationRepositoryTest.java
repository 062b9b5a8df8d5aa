/*
 * Runs the question, user access domain and user access level repositories through one shared
 * script: save singly and in a batch, list, find by key, delete, then update active status singly
 * and in a batch. After each step it checks which keys findAll returns. A separate test expects a
 * lookup of an absent key to throw rather than return null.
 */
package issuetracker.app.server.repository.aaaboundedcontext.authentication;

import static org.junit.Assert.assertEquals;

import com.athena.framework.server.exception.repository.SpartanPersistenceException;

import issuetracker.app.server.repository.RepositoryTestBase;
import issuetracker.app.shared.aaaboundedcontext.authentication.Question;
import issuetracker.app.shared.aaaboundedcontext.authentication.UserAccessDomain;
import issuetracker.app.shared.aaaboundedcontext.authentication.UserAccessLevel;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class AuthenticationRepositoryTest extends RepositoryTestBase {

	@Autowired
	private QuestionRepository<Question> questionRepository;

	@Autowired
	private UserAccessDomainRepository<UserAccessDomain> userAccessDomainRepository;

	@Autowired
	private UserAccessLevelRepository<UserAccessLevel> userAccessLevelRepository;

	@Test
	public void questionRepositoryKeepsRecords() throws Exception {
		// A is saved alone and B and C through the list overload, so both save paths must store
		// rows.
		questionRepository.save(entity(Question.class, "questionId", "A"));
		questionRepository.save(Arrays.asList(entity(Question.class, "questionId", "B"), entity(Question.class, "questionId", "C")));
		assertEquals(set("A", "B", "C"), keys(questionRepository.findAll(), "questionId"));
		assertEquals("B", questionRepository.findById("B").getQuestionId());
		// After this delete, C must no longer be listed, leaving A and B.
		questionRepository.delete("C");
		// Setting status 0 and updating must make findAll omit A, so the expected set becomes {B}
		// even though A was only deactivated.
		Question a = questionRepository.findById("A");
		a.getSystemInfo().setActiveStatus(0);
		questionRepository.update(a);
		assertEquals(set("B"), keys(questionRepository.findAll(), "questionId"));
		// B is read before the batch, so the update carries B's stored state with only the status
		// changed.
		Question b = questionRepository.findById("B");
		// One batch update flips both, A back to 1 and B to 0, which must change the listing from
		// {B} to {A}.
		a.getSystemInfo().setActiveStatus(1);
		b.getSystemInfo().setActiveStatus(0);
		questionRepository.update(Arrays.asList(a, b));
		assertEquals(set("A"), keys(questionRepository.findAll(), "questionId"));
	}

	@Test
	public void userAccessDomainRepositoryKeepsRecords() throws Exception {
		// Same script as the question test, applied to UserAccessDomain keys A, B and C.
		userAccessDomainRepository.save(entity(UserAccessDomain.class, "userAccessDomainId", "A"));
		userAccessDomainRepository.save(Arrays.asList(entity(UserAccessDomain.class, "userAccessDomainId", "B"), entity(UserAccessDomain.class, "userAccessDomainId", "C")));
		assertEquals(set("A", "B", "C"), keys(userAccessDomainRepository.findAll(), "userAccessDomainId"));
		assertEquals("B", userAccessDomainRepository.findById("B").getUserAccessDomainId());
		userAccessDomainRepository.delete("C");
		UserAccessDomain a = userAccessDomainRepository.findById("A");
		a.getSystemInfo().setActiveStatus(0);
		userAccessDomainRepository.update(a);
		assertEquals(set("B"), keys(userAccessDomainRepository.findAll(), "userAccessDomainId"));
		UserAccessDomain b = userAccessDomainRepository.findById("B");
		a.getSystemInfo().setActiveStatus(1);
		b.getSystemInfo().setActiveStatus(0);
		userAccessDomainRepository.update(Arrays.asList(a, b));
		assertEquals(set("A"), keys(userAccessDomainRepository.findAll(), "userAccessDomainId"));
	}

	@Test
	public void userAccessLevelRepositoryKeepsRecords() throws Exception {
		// Same script again for UserAccessLevel.
		userAccessLevelRepository.save(entity(UserAccessLevel.class, "userAccessLevelId", "A"));
		userAccessLevelRepository.save(Arrays.asList(entity(UserAccessLevel.class, "userAccessLevelId", "B"), entity(UserAccessLevel.class, "userAccessLevelId", "C")));
		assertEquals(set("A", "B", "C"), keys(userAccessLevelRepository.findAll(), "userAccessLevelId"));
		assertEquals("B", userAccessLevelRepository.findById("B").getUserAccessLevelId());
		userAccessLevelRepository.delete("C");
		UserAccessLevel a = userAccessLevelRepository.findById("A");
		a.getSystemInfo().setActiveStatus(0);
		userAccessLevelRepository.update(a);
		assertEquals(set("B"), keys(userAccessLevelRepository.findAll(), "userAccessLevelId"));
		UserAccessLevel b = userAccessLevelRepository.findById("B");
		a.getSystemInfo().setActiveStatus(1);
		b.getSystemInfo().setActiveStatus(0);
		userAccessLevelRepository.update(Arrays.asList(a, b));
		assertEquals(set("A"), keys(userAccessLevelRepository.findAll(), "userAccessLevelId"));
	}


	/**
	 * Passes only if findById throws this exception type or a subclass for a key that was never
	 * saved. Returning null would fail the test.
	 */
	@Test(expected = SpartanPersistenceException.class)
	public void findByIdOfAMissingKeyThrows() throws Exception {
		questionRepository.findById("missing");
	}
}
