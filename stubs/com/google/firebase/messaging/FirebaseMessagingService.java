/*
 * Stand-in for Firebase Cloud Messaging's service (not served here): a plain service whose message
 * and token hooks the app overrides; here only a test's own call delivers a message.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
