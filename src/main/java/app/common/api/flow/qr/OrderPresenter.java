package app.common.api.flow.qr;

/**
 * Ordering a book. The request is made by the screen; OrderCallback answers it.
 */
public class OrderPresenter {

    /** The order form. */
    public interface OrderView {
        void showError(String errorMessage);
    }
}
