package app.main.core.home.related;

/**
 * The related-answers list. The request is made by the screen; RelatedAnswersCallback fills it.
 */
public class RelatedAnswersPresenter {

    /** The screen that shows the related answers. */
    public interface RelatedAnswersView {
    }
}
