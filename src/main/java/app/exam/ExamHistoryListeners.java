/*
 * Empty marker interface; ExamHistoryCallback casts its listener to TodaysExam_History.
 */
package app.exam;

public class ExamHistoryListeners {

    public interface ExamHistoryListener {
    }

}
