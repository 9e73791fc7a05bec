package com.alsavia.pragathi.Model;

/**
 * One capsule: a short note with the fields of a note (its text, file and bookmark status).
 */
public class CapsuleResult extends NotesResult {
}
