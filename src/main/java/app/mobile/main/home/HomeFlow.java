package app.mobile.main.home;

/**
 * The screens that a flow helper such as ItemSelector works on.
 */
public class HomeFlow {

    /**
     * A screen whose rows can be bookmarked; ItemSelector reports a failed update on it.
     */
    public interface FlowContext {
    }
}
