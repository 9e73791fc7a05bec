package com.alsavia.pragathi.Model;

/**
 * The institute's own capsules. Rows as in InfoResponse.
 */
public class MyInstiCapsuleResponse extends InfoResponse {
}
