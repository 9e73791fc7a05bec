/*
 * Handles a click on a subject summary row by toggling which row of the SummaryAdapter is
 * expanded. Whenever the row's result still has no sub-result, it also requests one, choosing the
 * endpoint from the adapter's practice and subject modes. The reply goes through SubResultCallback
 * to a SubResultListenerImpl built on this listener. The adapter is redrawn at once, so the row
 * shows its progress bar until the data arrives.
 */
package app.practice.review;

import android.util.Log;
import android.view.View;

import com.alsavia.pragathi.Model.Subwise_Result;

import app.remote.ApiClient;
import app.remote.ApiService;

public class SubResultClickListener implements View.OnClickListener {


    public final SummaryAdapter adapter;
    public final int position;
    public final Subwise_Result result;
    public final SummaryAdapter.SummaryViewHolder holder;

    public SubResultClickListener(SummaryAdapter adapter, int position, Subwise_Result result, SummaryAdapter.SummaryViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.result = result;
        this.holder = holder;

    }

    @Override
    public void onClick(View v) {
        // Toggle the expanded item
        int expandedPosition =
        adapter.selectedPosition;
        // Only one row is expanded at a time. Clicking the open row sets -1, which matches no
        // position; clicking another row moves the expansion there, and the old row collapses on
        // the next bind.
        if (expandedPosition == position) {
            adapter.selectedPosition = -1;
        } else {
            adapter.selectedPosition = position;
        }


        // Sub-results are loaded on first expand
        if (result.getSubResult() == null) {
            SubwiseCallbacks subwiseCallbacks = new SubwiseCallbacks();
            SubwiseCallbacks.SubResultListener subResultListener = new SubResultListenerImpl(this);
            String examId= adapter.examId;
            int sub_Id = result.getSub_id();
            int userId =  adapter.userId;
            boolean subjectMode =  adapter.subjectMode;
            boolean practiceMode = adapter.practiceMode;
            int parentId = adapter.parentId;


            // call subsub api
            Log.e("getSubSubDetails","exam_id: " + examId + ", parent_id: " + sub_Id + ", userId: " + userId + "----------------------------");
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            // Practice mode keys the request by the adapter's parentId and other modes by its
            // examId; subjectMode then picks one of the two endpoints in each pair.
            if (practiceMode) {
                (subjectMode
                        ? apiService.getPscExamDetails("YOUR_API_KEY", parentId, sub_Id, userId)
                        : apiService.getPscExamParentDetails("YOUR_API_KEY", parentId, sub_Id, userId))
                        .enqueue(new SubResultCallback(subwiseCallbacks, subResultListener));
            } else {
                (subjectMode
                        ? apiService.getPscExamSubjectDetails("YOUR_API_KEY",  examId, sub_Id, userId)
                        : apiService.getPublicAffairsChapterWiseResult("YOUR_API_KEY", examId, sub_Id, userId))
                        .enqueue(new SubResultCallback(subwiseCallbacks, subResultListener));
            }
        }

        // Rebinds every row, not only this one, because the row that was expanded before must also
        // collapse.
        adapter.notifyDataSetChanged();

    }
}
