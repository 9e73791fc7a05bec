package com.alsavia.pragathi.Home.Notifications;

import app.sidemenu.details.InfoList;

import com.alsavia.pragathi.R;

/**
 * The user's notifications (Notification/notifications_get). Opening them clears the home
 * screen's badge count ("notif" count), which the home screen redraws when it returns.
 */
public class Notifications extends InfoList {

    @Override
    public int title() {
        return R.string.notifications;
    }

    @Override
    public void load() {
        getSharedPreferences("notif", MODE_PRIVATE).edit().putInt("count", 0).apply();
        show(api.geInstiNotification("YOUR_API_KEY", userId, instituteId));
    }
}
