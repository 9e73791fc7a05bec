package com.alsavia.pragathi.Model;

/**
 * The rank list of an exam: a row per student with the score. Rows as in InfoResponse.
 */
public class RankListResponse extends InfoResponse {
}
