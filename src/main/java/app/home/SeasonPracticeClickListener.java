/*
 * On click, opens the Practice_2 screen in season mode, passing isSeason as true and the exam name
 * given to the constructor.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.Home.Practice.Practice_2;
import com.alsavia.pragathi.Pragathi.Pragathi_Home;

public class SeasonPracticeClickListener implements View.OnClickListener {
    public final Pragathi_Home home;
    public final String examName;

    public SeasonPracticeClickListener(Pragathi_Home home, String examName) {
        this.home = home;
        this.examName = examName;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(home, Practice_2.class);
        intent.putExtra("isSeason", true);
        intent.putExtra("exam_name", examName);
        home.startActivity(intent);
    }
}
