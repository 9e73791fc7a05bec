package app.bookmark;

/**
 * The same answer for the LDC/LGS removal, which sends the PSC type.
 */
public class RemoveSavedItemWithTokenCallback extends RemoveSavedItemCallback {

    public RemoveSavedItemWithTokenCallback(BookmarkStore store, BookmarkStore.HostActivity host) {
        super(store, host);
    }
}
