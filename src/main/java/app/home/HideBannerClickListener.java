/*
 * Hides the home screen's exam popup layout when clicked and does nothing else.
 */
package app.home;

import android.view.View;

import com.alsavia.pragathi.Pragathi.Pragathi_Home;

public class HideBannerClickListener implements View.OnClickListener {
    public final Pragathi_Home home;

    public HideBannerClickListener(Pragathi_Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        home.popUpExamLayout.setVisibility(View.GONE);
    }
}
