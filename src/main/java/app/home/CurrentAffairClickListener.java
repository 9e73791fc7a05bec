/*
 * Opens one current-affair item in DailyEventsNews, or shows a payment prompt instead. Users with
 * payment_status 1 can open every item, and others can open only the first one, at position 0. The
 * item's fields are copied into the adapter and then into the intent extras.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.payment.PaymentAlertDialog;

import com.alsavia.pragathi.Home.DailyEvents.DailyEventsNews;

public class CurrentAffairClickListener implements View.OnClickListener {
    public final CurrentAffairAdapter adapter;
    public final int position;
    public final String time;

    public CurrentAffairClickListener(CurrentAffairAdapter adapter, int position, String time) {
        this.adapter = adapter;
        this.position = position;
        this.time = time;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences spLogin = adapter.context.getSharedPreferences(
                "user_and_institute_id", Context.MODE_PRIVATE);
        // A missing payment status defaults to 0, which counts as unpaid.
        int payStatus = spLogin.getInt("payment_status", 0);
        if (payStatus == 1 || position == 0) {
            adapter.eventId = adapter.items.get(position).getId();
            adapter.heading = adapter.items.get(position).getHeading();
            adapter.description = adapter.items.get(position).getDescription();
            adapter.imageUrl = adapter.items.get(position).getImage();

            Intent newsIntent = new Intent(adapter.context, DailyEventsNews.class);
            newsIntent.putExtra("id", adapter.eventId);
            newsIntent.putExtra("heading", adapter.heading);
            newsIntent.putExtra("description", adapter.description);
            newsIntent.putExtra("image", adapter.imageUrl);
            newsIntent.putExtra("time", time);
            adapter.context.startActivity(newsIntent);
        } else {
            //show payment alert
            String number = spLogin.getString("insti_number", null);
            PaymentAlertDialog dialog = new PaymentAlertDialog(adapter.context, number);
            dialog.show();
        }
    }
}
