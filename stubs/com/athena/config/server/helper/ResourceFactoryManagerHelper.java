// Stand-in for the Athena framework class ResourceFactoryManagerHelper (the maker's framework is served by no registry).
package com.athena.config.server.helper;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;

@Component
public class ResourceFactoryManagerHelper {

	@PersistenceContext
	private EntityManager entityManager;

	/** The container-managed EntityManager, bound to the current transaction. */
	public EntityManager getResource() {
		return entityManager;
	}
}
