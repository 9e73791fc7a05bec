/*
 * Handles a tap on one class row. It either opens the player screen or asks the user to pay. Type
 * 22 items open without checking payment. All other items open only when the stored payment status
 * is 1. The player screen is the audio player or the video screen, chosen by the adapter's audio
 * flag, and it gets the model's fields as extras.
 */
package app.videolist;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.payment.PaymentAlertDialog;

import com.alsavia.pragathi.Home.Audio.AudioPlayer;
import com.alsavia.pragathi.Home.Videos.Videos2;
import com.alsavia.pragathi.Model.Class_Model;

public class VideoClickListener implements View.OnClickListener {
    public final ClassAdapter adapter;
    public final Class_Model model;

    public VideoClickListener(ClassAdapter adapter, Class_Model model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The payment status is read at tap time, so a change saved after the list was built takes
        // effect on the next tap.
        SharedPreferences sharedPreferences = adapter.context.getSharedPreferences("user_and_institute_id", 0);
        int payment = sharedPreferences.getInt("payment_status", 0);
        // For example, type 22 with payment 0 still opens the player, while type 3 with payment 0
        // shows the payment dialog.
        if (adapter.type == 22 || payment == 1) {
            Intent intent = new Intent(adapter.context, adapter.isAudio ? AudioPlayer.class : Videos2.class);
            intent.putExtra("id", model.getId());
            intent.putExtra("sub_id", model.getSubId());
            intent.putExtra("thumbnail", model.getThumb());
            // Audio and video screens both read the media link from the key "video_url"; for
            // audio, it holds the model's audio URL.
            intent.putExtra("video_url", adapter.isAudio ? model.getAudioUrl() : model.getUrl());
            intent.putExtra("heading", model.getHeading());
            intent.putExtra("description", model.getDescription());
            intent.putExtra("end_time", model.getEndTime());
            intent.putExtra("upload_time", model.getUploadTime());
            adapter.context.startActivity(intent);
        } else {
            // Without a stored "insti_number", getString returns null, and that null goes to the
            // dialog.
            String phn_no = sharedPreferences.getString("insti_number", null);
            new PaymentAlertDialog(adapter.context, phn_no).show();
        }
    }
}
