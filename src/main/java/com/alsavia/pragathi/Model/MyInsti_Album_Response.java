package com.alsavia.pragathi.Model;

/**
 * The institute's albums; an album's id opens its gallery. Rows as in InfoResponse.
 */
public class MyInsti_Album_Response extends InfoResponse {
}
