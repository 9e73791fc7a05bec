package com.alsavia.pragathi.Model;

/**
 * A question answered rightly, with the same fields as UnAnswered_Result.
 */
public class CorrectAns_Result extends UnAnswered_Result {
}
