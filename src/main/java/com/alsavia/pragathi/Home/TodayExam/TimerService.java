/*
 * Foreground service that runs one exam countdown and broadcasts the remaining time once a second.
 * The first start whose intent carries "duration" posts a notification, enters the foreground and
 * starts the timer. Later starts leave the running timer alone. Tapping the notification reopens
 * the activity class passed in the "className" extra. When the timer finishes, it sends a
 * countdown of 0 and sets TodayExamPage.isTimeOut. onDestroy cancels the timer.
 */
package com.alsavia.pragathi.Home.TodayExam;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.alsavia.pragathi.R;

public class TimerService extends Service {

    /**
     * Stays null until the first start that carries a duration. Once set, it is the guard in
     * onStartCommand that stops a second timer from starting.
     */
    public CountDownTimer countDownTimer = null;
    /**
     * One intent is reused for every broadcast, and each tick overwrites its two extras. Receivers
     * must listen for this action string.
     */
    public Intent countdownIntent = new Intent("com.alsavia.myinstituter.countdown_br");
    /**
     * Milliseconds, because CountDownTimer works in milliseconds. It is sent with every tick so
     * receivers can compute elapsed time as duration minus countdown.
     */
    public long duration;

    @Override
    public void onCreate() {
        super.onCreate();

    }
    @Override
    public void onDestroy() {
        // The timer is still null if the service is destroyed before a start that carried a
        // duration.
        if (countDownTimer!=null)
            countDownTimer.cancel();
        super.onDestroy();  }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The intent is null when the system restarts this sticky service. In that case, and when
        // no duration is supplied, no notification or timer is created.
        if (countDownTimer == null && intent != null && intent.hasExtra("duration")) {
            @SuppressWarnings("unchecked") Class<?> className = (Class<?>) intent.getSerializableExtra("className");
            Intent notificationIntent = new Intent(this, className);
            notificationIntent.setAction("action.main");
            // SINGLE_TOP together with CLEAR_TOP brings an existing exam screen back to the front
            // instead of stacking a new one. NEW_TASK is needed because the launch does not come
            // from an activity.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent that already
            // exists. FLAG_IMMUTABLE is required from Android 12 on.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PendingIntent.getActivity(this, 0,
                    notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            String CHANNEL_ID = "ForegroundServiceChannel";

            // Notification channels exist only from API 26. Creating a channel that already exists
            // has no effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel serviceChannel = new NotificationChannel(
                        CHANNEL_ID,
                        "Foreground Service Channel",
                        NotificationManager.IMPORTANCE_DEFAULT
                );

                NotificationManager manager = getSystemService(NotificationManager.class);
                if (manager != null) {
                    manager.createNotificationChannel(serviceChannel);
                }
            }

            NotificationCompat.Builder notification = new NotificationCompat.Builder(this, CHANNEL_ID);
            notification.setContentTitle("Ongoing Exam");
            notification.setContentText("Continue");
            notification.setSmallIcon(R.drawable.applogo_36);
            notification.setContentIntent(pendingIntent);

            Notification exam_notification = notification.build();

            startForeground(1, exam_notification);

            duration = intent.getLongExtra("duration", 0);
            // The interval is 1000 ms. For example, a duration of 60000 gives roughly sixty ticks:
            // the first right at start with about 60000 left, then about 59000, and so on down to
            // the last second.
            countDownTimer = new CountDownTimer(duration, 1000) {
                public void onTick(long millisUntilFinished) {
                    countdownIntent.putExtra("countdown", millisUntilFinished);
                    countdownIntent.putExtra("duration", duration);
                    // A global broadcast rather than a LocalBroadcastManager one, so listeners
                    // must register with the context for this action.
                    sendBroadcast(countdownIntent);
                }

                public void onFinish() {
                    countdownIntent.putExtra("countdown", 0L);
                    countdownIntent.putExtra("duration", duration);
                    // The static flag is set before the final broadcast, so receivers that read
                    // TodayExamPage.isTimeOut already see true.
                    TodayExamPage.isTimeOut = true;
                    sendBroadcast(countdownIntent);
                }
            };
            countDownTimer.start();
        }
        // START_STICKY makes the system recreate the service with a null intent after a kill,
        // which the guard above leaves without a new timer.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is controlled only through start intents.
        return null;
    }
}
