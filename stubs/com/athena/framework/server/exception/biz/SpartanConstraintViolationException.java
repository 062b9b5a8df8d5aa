// Stand-in for the Athena framework class SpartanConstraintViolationException (the maker's framework is served by no registry).
package com.athena.framework.server.exception.biz;

public class SpartanConstraintViolationException extends Exception {

	private static final long serialVersionUID = 1L;
}
