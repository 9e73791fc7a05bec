package com.alsavia.pragathi.Model;

/**
 * The institute's notices. Rows as in InfoResponse.
 */
public class Myinsti_Notif_Response extends InfoResponse {
}
