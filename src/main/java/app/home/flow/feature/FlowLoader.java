package app.home.flow.feature;

/**
 * The paged lists of the home flows.
 */
public class FlowLoader {

    /** A screen that shows a paged list. */
    public interface FlowCallback {
        void onPageLoaded(int pages);

        void onError(String message);
    }
}
