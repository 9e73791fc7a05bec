package app.common.api.flow.qr;

/**
 * A book's landing screen. The request is made by the screen; IntroCallback fills it.
 */
public class IntroPresenter {

    /** The landing screen of a book subject. */
    public interface IntroView {
    }
}
