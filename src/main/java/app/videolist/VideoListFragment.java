/*
 * Shows a paged list of classes that loads another page as the user scrolls to the end. Launch
 * arguments choose which one of four presenter requests runs. Every request reports back through
 * onClassesLoaded or showError. The loading and lastPage flags stop duplicate requests and stop
 * paging after a short page. Loaded items are appended to the adapter's shared list.
 */
package app.videolist;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Model.ClassResponse;
import com.alsavia.pragathi.Model.Class_Model;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends Fragment implements VideoPresenter.VideoView {

    /**
     * These come from the fragment's arguments; without arguments, they stay 0 or false.
     */
    public int userId, instituteId, subId, type, status, courseId;
    public boolean isAudio;
    public View rootView;
    public RecyclerView recyclerView;
    /**
     * loading is true from a request until its callback and blocks scroll-triggered requests
     * meanwhile; once lastPage is true, it stays true for this view.
     */
    public boolean loading = false, lastPage = false;
    /**
     * The zero-based page index sent to the presenter, reset to 0 each time the view is created.
     */
    public int page;
    public CircularProgressBar progressBar;
    public ClassAdapter adapter;
    public boolean isBank;
    public VideoPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each key falls back to 0 or false when it is absent.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            userId = bundle.getInt("userId", 0);
            instituteId = bundle.getInt("instituteId", 0);
            subId = bundle.getInt("subId", 0);
            type = bundle.getInt("type", 0);
            isAudio = bundle.getBoolean("is_audio", false);
            courseId = bundle.getInt("course_id", 0);
            status = bundle.getInt("status", 0);
            isBank = bundle.getBoolean("isBank", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.video_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.allRV);
        progressBar = rootView.findViewById(R.id.circularProgressBar);
        // The adapter starts empty and copies type and isAudio, so it uses the same thumbnail
        // folder rule as the request choice in loadPage.
        adapter = new ClassAdapter(getActivity(), new ArrayList<Class_Model>(), isAudio, type);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        page = 0;
        presenter = new VideoPresenter();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // request the next page once the end of the list is reached
                if (!loading && !lastPage) {
                    // Despite its name, this is the number of rows now laid out, not a position.
                    int lastVisibleItem = layoutManager.getChildCount();
                    int len = layoutManager.getItemCount();
                    int child_cnt = layoutManager.findFirstVisibleItemPosition();
                    // For example, with 20 items, first visible position 15 and 5 rows on screen,
                    // 5 + 15 >= 20 requests page 1. Requiring a first position above 0 means no
                    // request happens while the list still shows its top row.
                    if (lastVisibleItem + child_cnt >= len && child_cnt > 0) {
                        page++;
                        loadPage();
                    }
                }
            }
        });
        // The first page (page 0) is requested as soon as the view is built, without waiting for a
        // scroll.
        loadPage();
        return rootView;
    }

    /**
     * The loading flag is set before the request, so a scroll event during the request can't start
     * a second one for the same page.
     */
    public final void loadPage() {
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        
        // Type 22 takes priority over the audio and bank flags, and audio takes priority over
        // bank. Only the regular video list request sends both courseId and status.
        if (type == 22) {
            presenter.loadBookVideos(subId, page, this);
        } else if (isAudio) {
            presenter.loadAudio(userId, instituteId, subId, page, type, courseId, this);
        } else if (isBank) {
            presenter.loadBankVideoClasses(userId, instituteId, subId, page, type, status, this);
        } else {
            presenter.loadVideoList(userId, instituteId, subId, page, type, courseId, status, this);
        }
    }

    @Override
    public void onClassesLoaded(ClassResponse response) {
        // Results for a fragment that is no longer added are dropped without touching the view. A
        // result that comes before the view is attached to the window is shown.
        if (!isAdded()) return;
        
        // Clearing the flag here re-enables scroll paging for the next page.
        loading = false;
        progressBar.setVisibility(View.GONE);
        
        if (response.getClassModels() != null) {
            // A page of fewer than 20 items is taken as the last one. For example, 20 items keeps
            // paging on, while 7 items stops it.
            if (response.getClassModels().size() < 20) {
                lastPage = true;
            }
            List<Class_Model> classModels = response.getClassModels();
            if (classModels != null) {
                adapter.items.addAll(classModels);
                adapter.notifyDataSetChanged();
            }
        } else {
            // A null list on the first load opens the not-found screen. A null list on a later
            // page just ends paging and keeps the items already shown.
            if (adapter.getItemCount() == 0) {
                if (getActivity() != null) {
                    getActivity().startActivity(new Intent(getActivity(), PageNotFound.class));
                }
            } else {
                // This keeps the scroll listener from asking again for pages past the end.
                lastPage = true;
            }
        }
    }

    @Override
    public void showError(String message) {
        // As with loaded results, a failure that arrives after the fragment is removed changes
        // nothing.
        if (!isAdded()) return;
        
        loading = false;
        progressBar.setVisibility(View.GONE);
        if (getActivity() != null) {
            // The host activity is finished after the connection failure screen starts, so going
            // back does not return to the half-loaded list.
            getActivity().startActivity(new Intent(getActivity(), ConnectionFail.class));
            getActivity().finish();
        }
    }
}
