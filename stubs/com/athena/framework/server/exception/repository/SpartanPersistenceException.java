// Stand-in for the Athena framework class SpartanPersistenceException (the maker's framework is served by no registry).
package com.athena.framework.server.exception.repository;

public class SpartanPersistenceException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SpartanPersistenceException(String message, Throwable cause) {
		super(message, cause);
	}
}
