package app.util;

import android.os.Build;
import android.content.Context;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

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

    /**
     * Registers receiver for the app's own broadcasts only (not exported, where the platform asks for
     * the choice).
     */
    public static void registerOwnReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Shows the banner with the given visibility and returns the builder of its ad request.
     */
    public static AdRequest.Builder prepareAdRequest(AdView adView, int visibility) {
        adView.setVisibility(visibility);
        return new AdRequest.Builder();
    }
}
