// Stand-in for the Athena framework class SearchInterfaceImpl (the maker's framework is served by no registry).
package com.athena.server.repository;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SearchInterfaceImpl implements SearchInterface {

	/** Parses a date written as dd-MM-yyyy HH:mm:ss z, e.g. 01-01-1850 00:00:00 UTC. */
	protected Date setFormattedDate(String value) throws ParseException {
		return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss z").parse(value);
	}
}
