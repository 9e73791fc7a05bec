/*
 * Lists the all-Kerala exams from the server, one row per exam with its question count and its
 * state, district and institute counts in one formatted line. A tap on an exam asks for that
 * exam's rank list and passes the call to the inherited show. The tap handler is set before the
 * exam request is sent, and it clears itself on first use, so the rank rows that replace the exams
 * do nothing when tapped. A missing body or a false status is handled like a network failure,
 * which closes the screen and opens ConnectionFail.
 */
package com.alsavia.pragathi.Home.SideMenu.AllKeralaExam;

import android.content.Intent;
import android.view.View;

import app.sidemenu.details.InfoList;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Model.AllKeralaExamResponse;
import com.alsavia.pragathi.Model.AllKeralaExamResult;
import com.alsavia.pragathi.Model.InfoItem;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The all-Kerala PSC exams with how many took them across the state, the district and the
 * institute; an exam opens its rank list.
 */
public class AllKeralaExamList extends InfoList {

    @Override
    public int title() {
        return R.string.all_kerala_exams;
    }

    @Override
    public void load() {
        adapter.onItem = exam -> {
            adapter.onItem = null;
            show(api.getPscRank("YOUR_API_KEY", userId, exam.getId(), instituteId, 7));
        };
        api.getPscTExamList("YOUR_API_KEY", userId, instituteId).enqueue(new Callback<AllKeralaExamResponse>() {
            @Override
            public void onResponse(Call<AllKeralaExamResponse> call, Response<AllKeralaExamResponse> response) {
                AllKeralaExamResponse body = response.body();
                // A reply that parsed but reports failure takes the same path as a lost
                // connection, so the progress bar is never hidden here.
                if (body == null || !body.isStatus()) {
                    onFailure(call, new IllegalStateException(response.message()));
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // A successful reply with no result list shows the inherited empty state instead
                // of an empty adapter.
                if (body.getAllKeralaExamResults() == null) {
                    none();
                    return;
                }
                ArrayList<InfoItem> rows = new ArrayList<>();
                for (AllKeralaExamResult exam : body.getAllKeralaExamResults()) {
                    rows.add(new InfoItem(exam.getId(), exam.getName(), getString(R.string.all_kerala_counts, exam.getTotalQuest(),
                            exam.getAllkerala_count(), exam.getDistrict_count(), exam.getInstitute_count()), exam.getDate()));
                }
                // The rows replace the whole list at once, which is why a full data-set change is
                // signalled.
                adapter.items = rows;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<AllKeralaExamResponse> call, Throwable error) {
                finish();
                startActivity(new Intent(AllKeralaExamList.this, ConnectionFail.class));
            }
        });
    }
}
