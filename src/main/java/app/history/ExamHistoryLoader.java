/*
 * Holds an empty marker interface. ExamHistoryResponseCallback casts whatever implements it to
 * ExamHistoryDetails.
 */
package app.history;

public class ExamHistoryLoader {

    public interface HistoryRefreshListener{
    }
}
