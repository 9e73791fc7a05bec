package app.util;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Small helpers shared by the screens.
 */
public class CommonUtils {

    /**
     * Registers receiver for the local broadcasts sent under action.
     */
    public static void registerReceiver(String action, LocalBroadcastManager manager, BroadcastReceiver receiver) {
        manager.registerReceiver(receiver, new IntentFilter(action));
    }
}
