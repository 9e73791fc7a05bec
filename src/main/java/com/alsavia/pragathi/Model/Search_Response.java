package com.alsavia.pragathi.Model;

/**
 * One page of search results. Rows as in InfoResponse.
 */
public class Search_Response extends InfoResponse {
}
