/*
 * Lets the user switch course from the home screen: a click opens a list dialog of course names,
 * and picking one saves the chosen course type and updates the home activity's course label, side
 * menu and home data. The picked index is used both for courseNames and for
 * response.getCourseResults(), so both must list the courses in the same order. Course type 1 is
 * labelled PSC and type 2 BANK, and any other type keeps the course name as its label.
 */
package app.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alsavia.pragathi.Model.CourseResponse;
import com.alsavia.pragathi.Pragathi.Pragathi_Home;
import com.alsavia.pragathi.R;

public class CourseSelectListener implements View.OnClickListener {

    public final Pragathi_Home home;
    public final String[] courseNames;
    public final CourseResponse response;

    public CourseSelectListener(Pragathi_Home home, String[] courseNames, CourseResponse response) {
        this.home = home;
        this.courseNames = courseNames;
        this.response = response;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder selCourseBuilder = new AlertDialog.Builder(home, R.style.AlertDialogForCourseHome);
        selCourseBuilder.setItems(courseNames, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The name set here stays only for course types other than 1 and 2, which are
                // relabelled at the end of this method.
                home.courseText.setText(response.getCourseResults().get(which).getCourse_name());
                int courseType = response.getCourseResults().get(which).getCourse_type();
                home.fetchDataLayout.setVisibility(View.VISIBLE);
                // The course is saved and selectedCourse is set before the side menu and the home
                // data are reloaded for it.
                SharedPreferences.Editor editor = home.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).edit();
                editor.putInt("selected_course", courseType);
                editor.apply();
                home.selectedCourse = courseType;
                home.profileHelper.updateMenuVisibility(home.isBankMode());
                home.homeService.refreshHome(home, home.userId, home.instituteId, courseType);
                // Example: a course of type 2 ends with selected_course stored as 2 and the label
                // BANK.
                if (1 == response.getCourseResults().get(which).getCourse_type()) {
                    home.courseText.setText("PSC");
                } else if (2 == response.getCourseResults().get(which).getCourse_type()) {
                    home.courseText.setText("BANK");
                }
            }
        });
        selCourseBuilder.show();
    }
}
