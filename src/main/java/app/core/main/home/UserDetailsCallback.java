/*
 * Handles the course list reply for the home screen. A missing body or course list, like a network
 * failure, opens the connection-fail screen. Otherwise the course names are collected for a
 * CourseSelectListener on the course label. homeService then refreshes home with the home's user,
 * institute and selected course.
 */
package app.core.main.home;

import app.home.CourseSelectListener;
import app.home.flow.HomeLoader;

import com.alsavia.pragathi.Model.CourseResponse;
import com.alsavia.pragathi.Model.CourseResult;
import com.alsavia.pragathi.Pragathi.Pragathi_Home;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the user's courses: the course label gets the picker (CourseSelectListener), then the
 * home data of the selected course is loaded.
 */
public class UserDetailsCallback implements Callback<CourseResponse> {
    public final HomeLoader homeService;
    public final Pragathi_Home home;

    public UserDetailsCallback(HomeLoader homeService, Pragathi_Home home) {
        this.homeService = homeService;
        this.home = home;
    }

    @Override
    public void onResponse(Call<CourseResponse> call, Response<CourseResponse> response) {
        CourseResponse body = response.body();
        if (body == null || body.getCourseResults() == null) {
            home.openConnectionFail(null);
            return;
        }
        List<CourseResult> courses = body.getCourseResults();
        // The names keep the order of the course results, so entry i of the picker matches
        // courses.get(i). An empty list gives an empty array.
        String[] names = new String[courses.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = courses.get(i).getCourse_name();
        }
        // The label shows the mode, not a course name: "BANK" when isBankMode is true, otherwise
        // "PSC".
        home.courseText.setText(home.isBankMode() ? "BANK" : "PSC");
        home.courseText.setOnClickListener(new CourseSelectListener(home, names, body));
        // Runs after the picker is attached and uses selectedCourse as it currently stands on
        // home.
        homeService.refreshHome(home, home.userId, home.instituteId, home.selectedCourse);
    }

    @Override
    public void onFailure(Call<CourseResponse> call, Throwable t) {
        home.openConnectionFail(null);
    }
}
