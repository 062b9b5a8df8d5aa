// Stand-in for the Athena framework interface SearchInterface (the maker's framework is served by no registry).
package com.athena.server.repository;

public interface SearchInterface {
}
