/*
 * Lets the user report a problem with one item. showReportMenu opens this screen from a popup
 * menu, passing the item's id and type as extras, and onCreate reads them back. onClickSubmit
 * sends the trimmed text with the stored user id, the type and the id. It then closes the screen
 * on a true status, or re-enables the submit button so the user can try again.
 */
package com.alsavia.pragathi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.pragathi.Model.Q_Issue_Response;

import app.remote.ApiClient;
import app.remote.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports an issue with one item (extras "con_id" and "type": 1 SCERT, 2 question, 5 video,
 * 6 note or study material) through Question/question_issue_report.
 */
public class ExamPopup extends BaseActivity {

    public int conId, type;
    public EditText issueET;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_popup);
        // FLAG_SECURE keeps this screen out of screenshots and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Missing extras read as 0, and both values go into the request unchanged.
        conId = getIntent().getIntExtra("con_id", 0);
        type = getIntent().getIntExtra("type", 0);
        issueET = findViewById(R.id.issueET);
    }

    /** The pop_up_questions menu at anchor; its Report (menu3) opens this screen for the item. */
    public static void showReportMenu(Context context, View anchor, int conId, int type) {
        PopupMenu popup = new PopupMenu(context, anchor);
        popup.inflate(R.menu.pop_up_questions);
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu3) {
                context.startActivity(new Intent(context, ExamPopup.class).putExtra("con_id", conId).putExtra("type", type));
            }
            // Returning false reports the click as not consumed; the screen still opens for menu3,
            // and other items do nothing here.
            return false;
        });
        popup.show();
    }

    public void onClickSubmit(View view) {
        String issue = issueET.getText().toString().trim();
        // Because of the trim, text of only spaces counts as empty, so it shows the error and
        // sends nothing.
        if (issue.isEmpty()) {
            issueET.setError(getString(R.string.issue_empty));
            return;
        }
        // A missing stored user id is sent as 0.
        int userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
        // The button stays disabled while the request is in flight so a second tap cannot send the
        // report twice; each path below that does not finish re-enables it.
        view.setEnabled(false);
        ApiClient.getClient().create(ApiService.class).getQuestionIssues("YOUR_API_KEY", userId, type, conId, issue)
                .enqueue(new Callback<Q_Issue_Response>() {
                    @Override
                    public void onResponse(Call<Q_Issue_Response> call, Response<Q_Issue_Response> response) {
                        Q_Issue_Response body = response.body();
                        // A response without a body, such as an HTTP error, shows the connection
                        // message instead of a server message.
                        Toast.makeText(ExamPopup.this, body != null ? body.getMessage() : getString(R.string.connection_failed), Toast.LENGTH_SHORT).show();
                        // The body's status decides: true closes the screen, and anything else
                        // keeps the typed text for a retry.
                        if (body != null && body.isStatus()) {
                            finish();
                        } else {
                            view.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<Q_Issue_Response> call, Throwable error) {
                        Toast.makeText(ExamPopup.this, R.string.connection_failed, Toast.LENGTH_SHORT).show();
                        view.setEnabled(true);
                    }
                });
    }

    public void onClickHome(View view) {
        finish();
    }
}
