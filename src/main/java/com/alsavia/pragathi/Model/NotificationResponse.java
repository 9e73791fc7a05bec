package com.alsavia.pragathi.Model;

/**
 * The user's notifications. Rows as in InfoResponse.
 */
public class NotificationResponse extends InfoResponse {
}
