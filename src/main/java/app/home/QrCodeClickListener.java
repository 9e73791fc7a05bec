/*
 * On click, opens a QrCodeDialog built from the home response's QR details and the user's name,
 * both taken from the objects given to the constructor.
 */
package app.home;

import android.view.View;

import app.common.qr.QrCodeDialog;

import com.alsavia.pragathi.Model.HomeResponse;
import com.alsavia.pragathi.Model.HomeUser;
import com.alsavia.pragathi.Pragathi.Pragathi_Home;

public class QrCodeClickListener implements View.OnClickListener {
    public final Pragathi_Home home;
    public final HomeResponse response;
    public final HomeUser user;

    public QrCodeClickListener(Pragathi_Home home, HomeResponse response, HomeUser user) {
        this.home = home;
        this.response = response;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        new QrCodeDialog(home, response.getQrDetails(), user.getUser_name()).show();
    }
}
