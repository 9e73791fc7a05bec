/*
 * Declares an empty marker interface that CorrectAnswerCallback takes as its listener type.
 */
package app.practice.review;

public class CorrectAnswerCallbacks {

    public interface CorrectAnswerListener {
    }
}
