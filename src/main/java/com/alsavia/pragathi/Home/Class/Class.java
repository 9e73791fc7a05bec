/*
 * Hosts one list fragment under a title chosen from the launch type, in a secure window. onCreate
 * reads type, sub_id, is_audio, status and isBank from the intent, and the user, institute and
 * selected course ids from preferences. It picks VideoListFragment for types 1, 15, 16, 19, 20, 21
 * and 22 and ClassListFragment for every other type. All values go to the fragment in one
 * arguments bundle, and the fragment replaces whatever sits in frameLayout.
 */
package com.alsavia.pragathi.Home.Class;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.home.flow.feature.videolist.ClassListFragment;
import app.videolist.VideoListFragment;

import com.alsavia.pragathi.R;

public class Class extends AppCompatActivity {

    public int courseId,subId,classType,status;
    public View videoUnderline,scheduledUnderline;
    public boolean audio, bank;

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);

        // The type defaults to 2, which gives the scheduled-class title and ClassListFragment.
        classType=getIntent().getIntExtra("type",2);
        subId=getIntent().getIntExtra("sub_id",0);
        audio=getIntent().getBooleanExtra("is_audio",false);
        status=getIntent().getIntExtra("status",0);
        bank=getIntent().getBooleanExtra("isBank",false);


        TextView title=findViewById(R.id.titleTV);

        // Paired cases share a title, and types 15 and 19 switch between audio and video wording
        // on is_audio. A type added here also needs a case in the second switch if it should get
        // VideoListFragment.
        switch (classType) {

            case 1:
                title.setText(getResources().getString(R.string.videoClass));
                break;
            case 2:
                title.setText(getResources().getString(R.string.scheduled_class));
                break;
            case 13:
                title.setText(getResources().getString(R.string.student));
                break;
            case 14:
                title.setText(getResources().getString(R.string.batch));
                break;
            case 15:
            case 19:
                title.setText(getResources().getString(audio ? R.string.public_audios:R.string.public_videos));
                break;
            case 16:
            case 20:
                title.setText(getResources().getString(R.string.today_class));
                break;
            case 21:
            title.setText(getResources().getString(R.string.solution_video));
                break;
            case 22:
                title.setText(getResources().getString(R.string.videos));
                break;
            default:
                title.setText(getResources().getString(0));
                break;


        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // All three reads use the same preferences file, and each id reads as 0 when it was never
        // stored.
        SharedPreferences userId=getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int user_id=userId.getInt("user_id",0);
        SharedPreferences instituteId=getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int institute_id=instituteId.getInt("institute_id",0);
        SharedPreferences courseID=getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
         courseId=courseID.getInt("selected_course",0);

        LinearLayout videoClass=findViewById(R.id.videoClass);
        LinearLayout scheduled=findViewById(R.id.scheduled);

        videoUnderline=findViewById(R.id.videoUnderLine);
        scheduledUnderline=findViewById(R.id.scheduledUnderLine);

        Fragment videoListFragment;

        switch (classType) {
            case 1:
            case 15:
            case 19:
            case 20:
            case 21:
            case 16:
            case 22:
                videoListFragment = new VideoListFragment();
                break;
            default:
                videoListFragment = new ClassListFragment();
        }

        // The fragment receives these values through its arguments under exactly these keys. Some
        // keys differ from the intent's names, such as subId for sub_id and isBank for the same
        // flag.
        Bundle bundle = new Bundle();
        bundle.putInt("userId", user_id);
        bundle.putInt("instituteId", institute_id);
        bundle.putInt("subId", subId);
        bundle.putInt("type", classType);
        bundle.putBoolean("is_audio", audio);
        bundle.putInt("course_id", courseId);
        bundle.putInt("status", status);
        bundle.putBoolean("isBank", bank);

        videoListFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // replace drops any fragment already in frameLayout. Because no back stack entry is added,
        // Back leaves the activity rather than undoing the fragment change.
        fragmentTransaction.replace(R.id.frameLayout, videoListFragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // commit only schedules the change, so the fragment is attached after this call returns,
        // not inside it.
        fragmentTransaction.commit();



    }
}
