/*
 * Starts the repository configuration without a web container. It saves three issue statuses and
 * queries them back by stage, then saves a project with two user mappings and reads it back by id.
 * A per-thread scope is registered under the name request so that the request-scoped repositories
 * can be resolved on the main thread.
 */
package issuetracker.app.server.example;

import issuetracker.app.server.config.RepositoryConfig;
import issuetracker.app.server.repository.issuetrackerboundedcontext.issuetracker.IssueStatusRepository;
import issuetracker.app.server.repository.issuetrackerboundedcontext.projectmanager.CreateProjectRepository;
import issuetracker.app.shared.issuetrackerboundedcontext.issuetracker.IssueStatus;
import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.CreateProject;
import issuetracker.app.shared.issuetrackerboundedcontext.projectmanager.ProjectUserMapping;

import java.util.Arrays;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.support.SimpleThreadScope;

/** Starts the real configuration against the database of database.properties and uses a few repositories. */
public class RepositoryExample {

	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		// The context is created empty so that the scope can be registered before the
		// configuration is refreshed; leaving the try block closes the context and destroys its
		// beans.
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext()) {
			// The host's part: a web container gives the repositories' request scope.
			context.getBeanFactory().registerScope("request", new SimpleThreadScope());
			context.register(RepositoryConfig.class);
			// Creates the beans; each repository arrives as a class-based proxy that looks up the
			// instance for the current thread's scope on every call.
			context.refresh();

			// The bean is looked up by the raw interface type, which is why main suppresses the
			// unchecked warning.
			IssueStatusRepository<IssueStatus> statuses = context.getBean(IssueStatusRepository.class);
			statuses.save(Arrays.asList(status("OPEN", "NEW"), status("FIXED", "DONE"), status("CLOSED", "DONE")));
			// Of the three statuses saved above, FIXED and CLOSED carry stage DONE.
			for (IssueStatus status : statuses.findByIssueStageCode("DONE")) {
				System.out.println("Issue status in stage DONE: " + status.getIssueStatusCode());
			}

			CreateProjectRepository<CreateProject> projects = context.getBean(CreateProjectRepository.class);
			CreateProject project = new CreateProject();
			project.setProjectId("PRJ-1");
			project.setProjectAccessCode("PUBLIC");
			// Both mappings are added to the project's own collection before the project itself is
			// saved once.
			project.getProjectUserMapping().add(member("PUM-1", "alice"));
			project.getProjectUserMapping().add(member("PUM-2", "bob"));
			projects.save(project);
			CreateProject found = projects.findById("PRJ-1");
			System.out.println("Project " + found.getProjectId() + " (" + found.getProjectAccessCode() + ") has "
					+ found.getProjectUserMapping().size() + " members");
		}
	}

	/**
	 * Builds an unsaved IssueStatus with only its status code and its stage code set.
	 */
	private static IssueStatus status(String code, String stage) {
		IssueStatus status = new IssueStatus();
		status.setIssueStatusCode(code);
		status.setIssueStageCode(stage);
		return status;
	}

	/**
	 * Builds an unsaved ProjectUserMapping that links the given mapping id to a contact id.
	 */
	private static ProjectUserMapping member(String id, String contactId) {
		ProjectUserMapping mapping = new ProjectUserMapping();
		mapping.setProjUserMapId(id);
		mapping.setContactId(contactId);
		return mapping;
	}
}
