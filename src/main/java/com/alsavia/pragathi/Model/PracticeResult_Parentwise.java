package com.alsavia.pragathi.Model;

/**
 * A subject row of an uploaded result, as the server lists it; the summary screen passes these on unread.
 */
public class PracticeResult_Parentwise {
}
