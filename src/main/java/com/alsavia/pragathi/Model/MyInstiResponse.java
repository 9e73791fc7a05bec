package com.alsavia.pragathi.Model;

/**
 * The institute's home page, one row per detail. Rows as in InfoResponse.
 */
public class MyInstiResponse extends InfoResponse {
}
