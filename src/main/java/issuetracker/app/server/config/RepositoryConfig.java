/*
 * Builds the persistence layer in a chain. The db.* values from database.properties create a
 * DataSource. That DataSource backs a Hibernate JPA EntityManagerFactory over the entity classes
 * under issuetracker.app.shared, and the factory in turn backs the JPA transaction manager that
 * @Transactional methods run through. Component scanning registers the repository implementations
 * in issuetracker.app.server.repository and the com.athena helper beans they autowire.
 */
package issuetracker.app.server.config;

import java.util.Properties;

import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * Spring configuration of the repositories: the Athena helpers, the repository beans, the JPA
 * EntityManagerFactory over the entities in issuetracker.app.shared and its transaction manager.
 */
@Configuration
@ComponentScan({ "com.athena", "issuetracker.app.server.repository" })
@EnableTransactionManagement
@PropertySource("classpath:database.properties")
public class RepositoryConfig {

	@Bean
	public DataSource dataSource(@Value("${db.driver}") String driver, @Value("${db.url}") String url,
			@Value("${db.user}") String user, @Value("${db.password}") String password) {
		// DriverManagerDataSource opens a fresh JDBC connection each time one is asked for and
		// keeps no pool.
		DriverManagerDataSource dataSource = new DriverManagerDataSource(url, user, password);
		dataSource.setDriverClassName(driver);
		return dataSource;
	}

	@Bean
	public LocalContainerEntityManagerFactoryBean entityManagerFactory(DataSource dataSource,
			@Value("${hibernate.hbm2ddl.auto}") String schema) {
		LocalContainerEntityManagerFactoryBean factory = new LocalContainerEntityManagerFactoryBean();
		factory.setDataSource(dataSource);
		// Entity classes are found by scanning this package, so no persistence.xml list of classes
		// is needed.
		factory.setPackagesToScan("issuetracker.app.shared");
		factory.setJpaVendorAdapter(new HibernateJpaVendorAdapter());
		Properties properties = new Properties();
		// The schema mode is passed to Hibernate exactly as written in database.properties, and it
		// decides what Hibernate does to the tables at startup.
		properties.setProperty("hibernate.hbm2ddl.auto", schema);
		factory.setJpaProperties(properties);
		return factory;
	}

	@Bean
	public JpaTransactionManager transactionManager(EntityManagerFactory entityManagerFactory) {
		// Spring hands in the EntityManagerFactory that the factory bean above produces; with
		// @EnableTransactionManagement, proxied @Transactional methods begin and end their
		// transactions through this manager.
		return new JpaTransactionManager(entityManagerFactory);
	}
}
