package app.home.core.flow.videos;

/**
 * The video list of a subject. The request is made by the screen; VideosCallback fills it.
 */
public class VideosPresenter {

    public interface View {
        void onError(String message);
    }
}
