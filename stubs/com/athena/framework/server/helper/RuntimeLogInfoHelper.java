// Stand-in for the Athena framework class RuntimeLogInfoHelper (the maker's framework is served by no registry).
// Sign-in is not rebuilt here: nobody is signed in, so no user access code is held.
package com.athena.framework.server.helper;

import org.springframework.stereotype.Component;

@Component
public class RuntimeLogInfoHelper {

	private Integer userAccessCode;

	public Integer getUserAccessCode() {
		return userAccessCode;
	}
}
