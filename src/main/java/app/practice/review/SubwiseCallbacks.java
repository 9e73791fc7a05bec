package app.practice.review;

import com.alsavia.pragathi.Model.Subwise_Result;

import java.util.List;

/**
 * The listeners of the subject-wise summary. The callbacks cast implementers to concrete types.
 */
public class SubwiseCallbacks {

    public interface SubResultListener {
    }

    public interface SubwiseSummaryListener {
        void showResults(List<Subwise_Result> subResults);
    }
}
