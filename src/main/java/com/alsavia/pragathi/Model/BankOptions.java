package com.alsavia.pragathi.Model;

/**
 * The options of one bank exam question (option1 to option5), compared as text with the chosen
 * answer: the same keys as PqOptions.
 */
public class BankOptions extends PqOptions {
}
