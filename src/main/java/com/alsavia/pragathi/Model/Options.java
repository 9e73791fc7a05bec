package com.alsavia.pragathi.Model;

/**
 * The options of an exam question, under the keys of the previous questions' options (option1 to option6).
 */
public class Options extends PqOptions {
}
