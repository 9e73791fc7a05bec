package app.core.api.screens;

/**
 * Holds the callback of screens that list files.
 */
public class FileListAdapter {

    public interface Callback {
        void onNotesLoaded(int count);

        void onFileSelected(String url);
    }
}
