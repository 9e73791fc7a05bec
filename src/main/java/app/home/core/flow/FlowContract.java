package app.home.core.flow;

/**
 * A list screen that learns how many items were loaded.
 */
public class FlowContract {

    public interface Listener {
        void onCountLoaded(int count);
    }
}
