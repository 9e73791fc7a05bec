/*
 * Receives the Firebase messaging token and uploads it for the given user. Nothing is sent when
 * the task failed, when it returned no token, or when the user id is 0 or less.
 */
package app.otp;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.fcm.UserTokenUploader;

import com.alsavia.pragathi.Otp.Otp;

public class FcmTokenListener implements OnCompleteListener<String> {
    public final int userId;

    public FcmTokenListener(Otp otp, int userId) {
        this.userId = userId;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            String token = task.getResult();
            if (userId > 0) {
                UserTokenUploader uploader = new UserTokenUploader();
                uploader.upload(this.userId, token);
            }
        }
    }
}
