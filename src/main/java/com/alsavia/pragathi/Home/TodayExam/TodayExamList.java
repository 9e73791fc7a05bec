/*
 * Lists today's exams, or bank exams when launched with isBank, for the user and institute stored
 * in preferences. Rows are shown through TodayExamAdapter. The request is enqueued, and its result
 * comes back through ExamListCallback with the presenter and this view. showExamPopup checks
 * payment_status: a paid user gets a start popup, and anyone else gets a payment dialog. Start
 * chooses the exam screen, forwards the exam's details and closes this list. While resumed, local
 * "task" broadcasts of type 1 reload the list and type 9 checks the session token.
 */
package com.alsavia.pragathi.Home.TodayExam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.exam.ExamCallbacks;
import app.exam.ExamListCallback;
import app.exam.TodayExamAdapter;
import app.payment.PaymentAlertDialog;
import app.remote.ApiClient;
import app.remote.ApiService;
import app.util.ViewFactory;
import app.util.CommonUtils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.Home.TodayExam.BankExam.BankExamPage;
import com.alsavia.pragathi.Home.TodayExam.BankExam.TopicExamBank;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

public class TodayExamList extends BaseActivity implements ExamCallbacks.ExamListView, TodayExamAdapter.ExamActionListener {

    public ImageButton popupCloseButton;
    /**
     * popUpContainer stays null until the first popup is built; onStop checks it before use.
     */
    public LinearLayout popUpLayout, popUpContainer=null;
    public TodayExamAdapter adapter;
    /**
     * Read once in onCreate and 0 when the preference is missing. A 0 in either one stops
     * loadExamData from sending a request.
     */
    public int userId, instituteId;
    public PopupWindow popupWindow;
    public ExamCallbacks presenter;
    public RecyclerView recyclerView;
    public RelativeLayout rootLayout;
    public boolean isBank;
    /**
     * Made visible in onCreate before the first request goes out.
     */
    public CircularProgressBar progressBar;

    public final BroadcastReceiver taskReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("type")) {
                int type = intent.getIntExtra("type", 0);
                // type 1: reload the list, type 9: check the session token
                if (type == 1) {
                    // Sends the whole list request again, using the isBank value and ids already
                    // held.
                    loadExamData();
                }
                else if (type == 9) {
                    // Same token rule as in ExamSection: the broadcast's token against the stored one.
                    String token = intent.getStringExtra("token");
                    SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
                    String string = sharedPreferences.getString("token", "");
                    if (!string.equals(token)) {
                        onSessionExpired(true);
                    }
                }
            }
        }
    };

    @Override
    public void registerTaskReceiver() {
        CommonUtils.registerReceiver("task", LocalBroadcastManager.getInstance(this), taskReceiver);
    }
    @Override
    public void unregisterTaskReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(taskReceiver);
    }

    public final void loadExamData() {
        // This guard also applies to reloads triggered by broadcasts.
        if (userId == 0 || instituteId == 0) return;
        // isBank picks the endpoint. enqueue returns at once, and the list arrives later through
        // ExamListCallback.
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        (isBank ? apiService.getBankTExamList("YOUR_API_KEY", userId, instituteId)
                : apiService.getTodaysExamList("YOUR_API_KEY", userId, instituteId))
                .enqueue(new ExamListCallback(presenter, this));
    }

    /**
     * The parameter is the model class that shares this activity's simple name, which is why it is
     * fully qualified.
     */
    public void showExamPopup(com.alsavia.pragathi.Model.TodayExamList currentExam) {

        SharedPreferences sp = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);

        // Only exactly 1 counts as paid. A missing key reads as 0 and leads to the payment dialog.
        int paymentStatus = sp.getInt("payment_status", 0);
        if (paymentStatus ==1){
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // isBank picks the layout, so both layouts need the popup_close, layoutPopUpExam and
            // popup_start ids.
            View popUpView = layoutInflater.inflate(isBank ? R.layout.pop_up_bank_exam : R.layout.pop_up_exam, null);
            popupCloseButton = popUpView.findViewById(R.id.popup_close);
            popUpLayout = popUpView.findViewById(R.id.layoutPopUpExam);
            popUpLayout.setVisibility(View.VISIBLE);
            LinearLayout popupStartButton = popUpView.findViewById(R.id.popup_start);
            // Points at the same view as popUpLayout. It is kept separately for the check in
            // onStop.
            popUpContainer = popUpView.findViewById(R.id.layoutPopUpExam);

            popupWindow = new PopupWindow(popUpView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
            popupCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            popupStartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;

                    if (isBank) {
                        // Bank exams of type 21 or 22 open BankExamPage, and every other bank type
                        // opens TopicExamBank. For example, type 22 goes to BankExamPage and type
                        // 23 to TopicExamBank.
                        if (currentExam.getType() == 21 || currentExam.getType() == 22) {
                            intent = new Intent(TodayExamList.this, BankExamPage.class);
                        } else {
                            intent = new Intent(TodayExamList.this, TopicExamBank.class);
                        }
                    } else {
                        intent = new Intent(TodayExamList.this, TodayExamPage.class);
                    }

                    intent.putExtra("total_ques", currentExam.getTotal_ques());
                    intent.putExtra("total_mark", currentExam.getTotal_mark());
                    intent.putExtra("duration", currentExam.getDuration());
                    intent.putExtra("end_time", currentExam.getEndtime());
                    intent.putExtra("exam_id", currentExam.getId());
                    // A non-bank exam always sends exam_type 1, while the "type" extra below still
                    // carries the server's type.
                    intent.putExtra("exam_type", isBank ? currentExam.getType() : 1);
                    // The level is fixed at 5 here, whatever the exam.
                    intent.putExtra("level", 5);

                    intent.putExtra("type", currentExam.getType());

                    startActivity(intent);
                    // Finishing removes the list from the back stack, so leaving the exam does not
                    // return here; the popup goes with it.
                    popupWindow.dismiss();
                    finish();
                }
            });
        } else {
            // Null when the institute number was never stored; it is passed to the dialog as is.
            String number= sp.getString("insti_number", null);
            PaymentAlertDialog dialog1 = new PaymentAlertDialog(this,number);
            dialog1.show();
        }

    }

    public void onClickHome(View v) {
        // Returns to the launching screen without waiting for a pending list request.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_exam);

        progressBar = findViewById(R.id.circularProgressBar);
        // Shown before the request is sent.
        progressBar.setVisibility(View.VISIBLE);

        isBank = getIntent().getBooleanExtra("isBank", false);

        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        userId = sp.getInt("user_id", 0);
        // Both default to 0, which stops loadExamData from sending a request.
        instituteId = sp.getInt("institute_id", 0);


        // Used as the anchor whose window token places the exam popup.
        rootLayout = findViewById(R.id.linearlayout1);

        presenter = new ExamCallbacks();

        // Starts with an empty list and is filled once the enqueued request returns.
        adapter = new TodayExamAdapter(new ArrayList<>(), TodayExamList.this,this);

        recyclerView = findViewById(R.id.todayitemsRV);
        ViewFactory.applyLinearLayout(1, false, recyclerView);
        recyclerView.setAdapter(adapter);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // The first load. In this class, later loads come only from type-1 broadcasts.
        loadExamData();

    }


    @Override
    public void onPause() {
        super.onPause();

        // Stops list reloads and token checks while the screen is not in front.
        unregisterTaskReceiver();    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers the same receiver instance that onPause removes.
        CommonUtils.registerReceiver("task", LocalBroadcastManager.getInstance(this), taskReceiver);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hide the popup content if it is visible
        if (popUpContainer != null && popUpContainer.getVisibility() == View.VISIBLE) {
            popUpContainer.setVisibility(View.GONE);

        }
    }
}
