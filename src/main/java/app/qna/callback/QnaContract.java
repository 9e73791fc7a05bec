/*
 * Declares the view type that the QnA fetch callback keeps a reference to.
 */
package app.qna.callback;

public class QnaContract {

    public interface QnaView {

    }
}
