package com.alsavia.pragathi.Model;

/**
 * The institute's profile, one row per detail (name, address, phone, e-mail, about). Rows as in InfoResponse.
 */
public class InstituteResponse extends InfoResponse {
}
