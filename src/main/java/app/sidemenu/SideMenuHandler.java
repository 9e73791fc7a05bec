/*
 * Wires the home screen's side menu: it sets which menu rows are visible, then routes each row tap
 * to the matching screen. One click listener serves every row and switches on the tapped view's
 * id. Every screen it opens gets an "isBank" extra, read from the host when the tap happens. The
 * host must be a Pragathi_Home, because both the constructor and each launch cast it to that class
 * to read the bank mode.
 */
package app.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.alsavia.pragathi.Help.Help;
import com.alsavia.pragathi.Home.SideMenu.AllKeralaExam.AllKeralaExamList;
import com.alsavia.pragathi.Home.SideMenu.Bookmark.Bookmark_1;
import com.alsavia.pragathi.Home.SideMenu.ContactUs;
import com.alsavia.pragathi.Home.SideMenu.ExamHistory.ExamHistory;
import com.alsavia.pragathi.Home.SideMenu.ExpiredExam.ExpiredExamList;
import com.alsavia.pragathi.Home.SideMenu.MyInstitute.Myinstitute;
import com.alsavia.pragathi.Home.SideMenu.Performance.PerformanceFirst;
import com.alsavia.pragathi.Home.SideMenu.RankList.ExamList;
import com.alsavia.pragathi.Home.SideMenu.ReportAnIssue;
import com.alsavia.pragathi.Home.SideMenu.Settings;
import com.alsavia.pragathi.Home.SideMenu.Subscriptions;
import com.alsavia.pragathi.Home.SideMenu.TermsAndPrivacy;
import com.alsavia.pragathi.Home.SideMenu.UpdateHistory.UpdateHistory;
import com.alsavia.pragathi.Pragathi.Pragathi_Home;
import com.alsavia.pragathi.R;

public class SideMenuHandler {
    /**
     * The activity whose content view holds the side menu rows; it also serves as the Context for
     * each launch Intent.
     */
    public final Activity activity;
    public final MenuHost host;

    public SideMenuHandler(Activity activity, String name, String strphone, String max_score, String activity_token, MenuHost host) {
        this.activity = activity;
        this.host = host;
        // This runs before any listener is attached, so the rows already have their visibility
        // when they first become clickable; findViewById throws a NullPointerException here if the
        // content view lacks these ids.
        updateMenuVisibility(((Pragathi_Home) host).isBankMode());
        // All of these rows share one listener instance, and the switch in onClick tells them
        // apart by view id.
        activity.findViewById(R.id.side_profileimg).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_myinsti).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_ranklist).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_performance).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_bookmark).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_earnfreeexam).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_coupencode).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_contactus).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_exam_history).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_mysubscriptions).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_terms).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_help).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_report).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_feedback).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_settings).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_update_history).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_expired_exam).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_psc_history).setOnClickListener(menuClickListener);
    }

    /**
     * This is a field initializer, so it runs before the constructor body and is non-null by the
     * time the constructor passes it to setOnClickListener.
     */
    public final View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((Pragathi_Home) host).isBankMode();
            // Each case hands a destination class to openActivity. A view id with no matching case
            // leaves the switch without starting anything.
            switch (view.getId()) {
                case R.id.side_update_history:
                    openActivity(SideMenuHandler.this, UpdateHistory.class);
                    break;
                case R.id.side_expired_exam:
                    openActivity(SideMenuHandler.this, ExpiredExamList.class);
                    break;
                case R.id.side_settings:
                    openActivity(SideMenuHandler.this, Settings.class);
                    break;
                case R.id.side_myinsti:
                    openActivity(SideMenuHandler.this, Myinstitute.class);
                    break;
                case R.id.side_exam_history:
                    openActivity(SideMenuHandler.this, ExamHistory.class);
                    break;
                case R.id.side_mysubscriptions:
                    openActivity(SideMenuHandler.this, Subscriptions.class);
                    break;
                case R.id.side_ranklist:
                    openActivity(SideMenuHandler.this, ExamList.class);
                    break;
                case R.id.side_performance:
                    openActivity(SideMenuHandler.this, PerformanceFirst.class);
                    break;
                case R.id.side_bookmark:
                    openActivity(SideMenuHandler.this, Bookmark_1.class);
                    break;
                case R.id.side_contactus:
                    openActivity(SideMenuHandler.this, ContactUs.class);
                    break;
                case R.id.side_terms:
                    openActivity(SideMenuHandler.this, TermsAndPrivacy.class);
                    break;
                case R.id.side_help:
                    openActivity(SideMenuHandler.this, Help.class);
                    break;
                case R.id.side_report:
                    openActivity(SideMenuHandler.this, ReportAnIssue.class);
                    break;
                case R.id.side_psc_history:
                    openActivity(SideMenuHandler.this, AllKeralaExamList.class);
                    break;
            }
        }
    };

    /**
     * Bank mode is read again on every call rather than stored at construction. If the host
     * changes mode after the menu is built, the opened screen still gets the current value.
     */
    public static void openActivity(SideMenuHandler handler, Class<?> activityClass) {
        boolean bankMode = ((Pragathi_Home) handler.host).isBankMode();
        Intent intent = new Intent(handler.activity, activityClass);
        // Each destination reads this flag under the key "isBank"; the video list fragment reads a
        // bundle argument with the same key.
        intent.putExtra("isBank", bankMode);
        handler.activity.startActivity(intent);
    }

    /**
     * Payment status and bank mode control row visibility independently. It can be called again
     * after the mode changes to refresh the bookmark row.
     */
    public void updateMenuVisibility(boolean isBank) {
        // Mode 0 is Context.MODE_PRIVATE; the same preference file and "payment_status" key are
        // read by the video click listener.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("user_and_institute_id", 0);
        int statusOfPayment = sharedPreferences.getInt("payment_status", 0);
        // Only a status of exactly 1 shows the exam history row. Any other value, including the
        // default 0 when the key is absent, leaves that row as the layout or an earlier call left
        // it, since nothing here hides it.
        if (statusOfPayment == 1) {
            activity.findViewById(R.id.side_exam_history).setVisibility(View.VISIBLE);
        }
        // For example, isBank true sets the bookmark row to GONE, so it takes no space in the
        // menu; false makes it VISIBLE again.
        activity.findViewById(R.id.side_bookmark).setVisibility(isBank ? View.GONE : View.VISIBLE);
    }

    /**
     * This interface has no methods; the handler still casts the host to Pragathi_Home to call
     * isBankMode.
     */
    public interface MenuHost {
    }
}
