/*
 * Declares WrongAnswersView, an empty type that WrongAnswersCallback casts to WrongAnswers.
 */
package app.practice.review;

public class WrongAnswersHost
{
    public interface WrongAnswersView
    {


    }

}
