/*
 * Checks the Title repository against the test base's store. It saves one title, then a batch,
 * reads them back and deletes one. It then toggles active status to confirm that findAll lists
 * only records whose status is not 0.
 */
package issuetracker.app.server.repository.organizationboundedcontext.contacts;

import static org.junit.Assert.assertEquals;

import issuetracker.app.server.repository.RepositoryTestBase;
import issuetracker.app.shared.organizationboundedcontext.contacts.Title;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ContactsRepositoryTest extends RepositoryTestBase {

	@Autowired
	private TitleRepository<Title> titleRepository;

	@Test
	public void titleRepositoryKeepsRecords() throws Exception {
		titleRepository.save(entity(Title.class, "titleId", "A"));
		titleRepository.save(Arrays.asList(entity(Title.class, "titleId", "B"), entity(Title.class, "titleId", "C")));
		assertEquals(set("A", "B", "C"), keys(titleRepository.findAll(), "titleId"));
		assertEquals("B", titleRepository.findById("B").getTitleId());
		titleRepository.delete("C");
		Title a = titleRepository.findById("A");
		a.getSystemInfo().setActiveStatus(0);
		titleRepository.update(a);
		// A was set to 0 and C deleted, so only B is left.
		assertEquals(set("B"), keys(titleRepository.findAll(), "titleId"));
		Title b = titleRepository.findById("B");
		a.getSystemInfo().setActiveStatus(1);
		b.getSystemInfo().setActiveStatus(0);
		titleRepository.update(Arrays.asList(a, b));
		// The batch update swaps the two records (A back to 1, B to 0), leaving only A.
		assertEquals(set("A"), keys(titleRepository.findAll(), "titleId"));
	}
}
