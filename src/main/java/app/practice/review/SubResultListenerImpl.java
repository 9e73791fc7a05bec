package app.practice.review;

/**
 * Brings a subject's details to the row that asked for them: the click listener of that row (its
 * result, adapter and holder).
 */
public class SubResultListenerImpl implements SubwiseCallbacks.SubResultListener {
    public final SubResultClickListener owner;

    public SubResultListenerImpl(SubResultClickListener owner) {
        this.owner = owner;
    }
}
