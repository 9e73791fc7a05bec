package app.common.api.flow.qr;

/**
 * Registering a book's serial number. The request is made by the screen; SerialCallback answers it.
 */
public class SerialPresenter {

    /** The screen that takes the serial number. */
    public interface SerialView {
        void onSubmitFailed(String errorMessage, boolean isMaintenanceMode);
    }
}
