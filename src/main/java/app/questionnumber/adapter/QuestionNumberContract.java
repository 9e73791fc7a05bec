package app.questionnumber.adapter;

/**
 * The question-count callbacks hand the count to the SelectQuestionNumber screen through this
 * view.
 */
public class QuestionNumberContract {

    public interface QuestionNumberView {
        void loadQuestionNumbers(int count);
    }
}
