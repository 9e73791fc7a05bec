package com.alsavia.pragathi.Model;

/**
 * The photos of one album of the institute. Rows as in InfoResponse.
 */
public class MyInsti_Gallery_Response extends InfoResponse {
}
