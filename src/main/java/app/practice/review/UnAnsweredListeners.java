package app.practice.review;

/**
 * Holds the marker interface that UnAnsweredCallback casts to the UnAnswered activity.
 */
public class UnAnsweredListeners {
    /**
     * Declares no methods.
     */
    public interface UnAnsweredListener {
    }
}
