package app.practice.review;

/**
 * Marker interfaces. The callbacks cast implementers to concrete types.
 */
public class SubwiseCallbacks {

    public interface SubResultListener {
    }

    public interface SubwiseSummaryListener {
    }
}
