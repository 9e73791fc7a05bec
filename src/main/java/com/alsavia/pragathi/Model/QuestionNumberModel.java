package com.alsavia.pragathi.Model;

/**
 * One page of 20 questions: the numbers of its first and last question and its page index.
 */
public class QuestionNumberModel {
    private final int lowerLimit;
    private final int upperLimit;
    private final int limitValue;

    public QuestionNumberModel(int lowerLimit, int upperLimit, int limitValue) {
        this.lowerLimit = lowerLimit;
        this.upperLimit = upperLimit;
        this.limitValue = limitValue;
    }

    public int getLowerLimit() {
        return lowerLimit;
    }

    public int getUpperLimit() {
        return upperLimit;
    }

    public int getLimitValue() {
        return limitValue;
    }
}
