package app.fcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives the pushes: a notification (type 4) counts up the badge ("notif" count); every push is
 * passed on as the local "task" broadcast with its type (1 reloads today's exams, 4 redraws the
 * badge, 9 carries the session token that the screens compare with the stored one). A new
 * messaging token of a signed-in user is uploaded.
 */
public class PushMessageService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        String type = message.getData().get("type");
        if (type == null) {
            return;
        }
        if ("4".equals(type)) {
            SharedPreferences notif = getSharedPreferences("notif", Context.MODE_PRIVATE);
            notif.edit().putInt("count", notif.getInt("count", 0) + 1).apply();
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("task")
                .putExtra("type", Integer.parseInt(type)).putExtra("token", message.getData().get("token")));
    }

    @Override
    public void onNewToken(String token) {
        int userId = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).getInt("user_id", 0);
        if (userId != 0) {
            new UserTokenUploader().upload(userId, token);
        }
    }
}
