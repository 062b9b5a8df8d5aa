/*
 * Base for repository tests. Subclasses get beans injected from the real Spring configuration,
 * build entities from property/value strings, and compare query results by key without regard to
 * order or duplicates.
 */
package issuetracker.app.server.repository;

import issuetracker.app.server.config.RepositoryConfig;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.runner.RunWith;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;

/** Runs the repositories through the real configuration, each test on empty tables. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = RepositoryConfig.class)
@WebAppConfiguration
public abstract class RepositoryTestBase {

	@Autowired
	private DataSource dataSource;

	/**
	 * Runs after every test, so leftovers never reach the next one. Nothing clears the tables
	 * before the first test.
	 */
	@After
	public void emptyTables() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// Checks are switched off so that tables can be truncated in any order, even when rows in
		// one reference rows in another.
		jdbc.execute("SET REFERENTIAL_INTEGRITY FALSE");
		for (String table : jdbc.queryForList("select table_name from information_schema.tables where table_schema = 'PUBLIC'", String.class)) {
			jdbc.execute("TRUNCATE TABLE " + table);
		}
		jdbc.execute("SET REFERENTIAL_INTEGRITY TRUE");
	}

	/** A new entity with the given property/value pairs set, e.g. "questionId", "Q1", "systemInfo.activeStatus", "0". */
	@SuppressWarnings("unchecked")
	protected static <T> T entity(Class<T> type, String... properties) {
		BeanWrapper bean = new BeanWrapperImpl(type);
		// Steps over key/value pairs. An odd number of strings throws at properties[i + 1] for the
		// last key.
		for (int i = 0; i < properties.length; i += 2) {
			// Spring converts each string to the property's type. A nested path such as
			// systemInfo.activeStatus needs the entity to have created its SystemInfo, as the
			// entities here do.
			bean.setPropertyValue(properties[i], properties[i + 1]);
		}
		return (T) bean.getWrappedInstance();
	}

	/**
	 * Duplicates collapse and order is lost: rows keyed A, A, B give {A, B}. Assertions therefore
	 * check which keys appear, not how many rows there are.
	 */
	protected static Set<Object> keys(List<?> rows, String key) {
		Set<Object> keys = new HashSet<Object>();
		for (Object row : rows) {
			keys.add(new BeanWrapperImpl(row).getPropertyValue(key));
		}
		return keys;
	}

	protected static Set<Object> set(Object... values) {
		return new HashSet<Object>(Arrays.asList(values));
	}
}
