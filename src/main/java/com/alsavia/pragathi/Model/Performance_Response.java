package com.alsavia.pragathi.Model;

/**
 * The user's performance, one row per figure, computed from the results kept. Rows as in InfoResponse.
 */
public class Performance_Response extends InfoResponse {
}
