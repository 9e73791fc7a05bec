/*
 * Holds the method-less ExamListView interface that exam list callbacks receive as their listener.
 */
package app.exam;

public class ExamCallbacks {

    public interface ExamListView {
    }

}
