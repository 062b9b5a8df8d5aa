// Stand-in for the Athena framework enum Complexity (the maker's framework is served by no registry).
package com.athena.annotation;

public enum Complexity {
	LOW, MEDIUM
}
