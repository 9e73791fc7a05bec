/*
 * Follows the previous-questions browser screen by screen. PQLevels picks a level and whether to
 * browse by subject or by year, and each list screen is built from the intent the previous one
 * started. The path ends at a question page or a practice exam. The pick helper does the build,
 * wait, click and next-intent step, so each call also checks the row count at that depth. Practice
 * mode, set by isPractice, changes which level buttons show and sends the chosen paper to
 * Practice_2 with is_pq. The end checks that after a paper is submitted the home screen still
 * loads its exam status.
 */
package com.alsavia.pragathi.Home.PreviousQuestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Home.Practice.PracticeSummary;
import com.alsavia.pragathi.Home.Practice.Practice_2;
import com.alsavia.pragathi.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.pragathi.Pragathi.Pragathi_Home;
import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.function.IntSupplier;

@RunWith(RobolectricTestRunner.class)
public class PreviousQuestionsTest {

    @After
    public void stop() {
        Server.stop();
    }

    /** Starts screen with intent, waits for rows rows and clicks the one at position; returns the intent it starts. */
    private static <T extends Activity> Intent pick(Class<T> screen, Intent intent, int list, int rows, int position, Class<?> next) throws Exception {
        // Waiting for the exact row count both lets the data arrive and checks how many rows that
        // screen has.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView grid = activity.findViewById(list);
        Server.await(() -> grid.getAdapter().getItemCount() == rows);
        Server.row(grid, position).performClick();
        // The intent the click started becomes the input of the following pick call.
        return Server.next(activity, next);
    }

    @Test
    public void subjectPathLeadsFromExamToYearToDistrictToItsQuestions() throws Exception {
        Server.start();
        Server.user(1);
        PQLevels levels = Robolectric.buildActivity(PQLevels.class, new Intent().putExtra("type", 6)).setup().get();
        levels.findViewById(R.id.subjectTenth).performClick();
        Intent subjects = Server.next(levels, Pq_Sub.class);
        // The tenth-subject button passes level 5 on to Pq_Sub.
        assertEquals(5, subjects.getIntExtra("level", 0));

        Intent exams = pick(Pq_Sub.class, subjects, R.id.subjectsRV, 3, 0, Pq_Sub_2.class);
        // sub_id travels as a string extra, so it is compared with "1", not the number.
        assertEquals("1", exams.getStringExtra("sub_id"));
        Intent years = pick(Pq_Sub_2.class, exams, R.id.recyclerView, 1, 0, Pq_Sub_3.class);
        Intent districts = pick(Pq_Sub_3.class, years, R.id.recyclerView, 2, 0, Pq_Sub_4.class);
        Intent pages = pick(Pq_Sub_4.class, districts, R.id.recyclerView, 2, 0, SelectQuestionNumber.class);
        Pq_Sub_5 questions = Robolectric.buildActivity(Pq_Sub_5.class,
                pick(SelectQuestionNumber.class, pages, R.id.scert_4RV, 1, 0, Pq_Sub_5.class)).setup().get();
        Server.await(() -> questions.questions.size() == 3);
        assertEquals("Who founded the Vijayanagara empire?", questions.questions.get(0).getQuestion());

        Pq_Sub_3 wholeExam = Robolectric.buildActivity(Pq_Sub_3.class, years).setup().get();
        // onClickParent skips the year choice and opens question numbers for the whole exam, with
        // no pqyear_id and count_type 2.
        wholeExam.onClickParent(null);
        Intent allYears = Server.next(wholeExam, SelectQuestionNumber.class);
        assertNull(allYears.getStringExtra("pqyear_id"));
        assertEquals(2, allYears.getIntExtra("count_type", 0));
    }

    @Test
    public void yearPathOpensWholePapersAndPracticeModeTakesItFromTheLevel() throws Exception {
        Server.start();
        Server.user(1);
        PQLevels levels = Robolectric.buildActivity(PQLevels.class, new Intent().putExtra("type", 6)).setup().get();
        levels.findViewById(R.id.plustwo).performClick();
        // The plus-two button alone starts nothing; the year-wise plus-two button is what opens
        // PreviousQuestions.
        assertNull(Shadows.shadowOf(levels).getNextStartedActivity());
        levels.findViewById(R.id.yearPlusTwo).performClick();
        Intent exams = Server.next(levels, PreviousQuestions.class);

        Intent years = pick(PreviousQuestions.class, exams, R.id.recyclerView, 1, 0, Pq_Sub_3.class);
        Intent districts = pick(Pq_Sub_3.class, years, R.id.recyclerView, 1, 0, Pq_Sub_4.class);
        Intent pages = pick(Pq_Sub_4.class, districts, R.id.recyclerView, 1, 0, SelectQuestionNumber.class);
        // The year path hands SelectQuestionNumber count_type 8, unlike the 2 of the whole-exam
        // path.
        assertEquals(8, pages.getIntExtra("count_type", 0));
        PreviousQuestions_5 paper = Robolectric.buildActivity(PreviousQuestions_5.class,
                pick(SelectQuestionNumber.class, pages, R.id.scert_4RV, 1, 0, PreviousQuestions_5.class)).setup().get();
        Server.await(() -> paper.questions.size() == 1);
        assertEquals("Receive", paper.questions.get(0).getAnswer());

        PQLevels practice = Robolectric.buildActivity(PQLevels.class, new Intent().putExtra("isPractice", true)).setup().get();
        // In practice mode the year-wise degree button is hidden and its tick shown, and the
        // degree button goes straight to PreviousQuestions with level 8.
        assertEquals(View.GONE, practice.findViewById(R.id.yearDegree).getVisibility());
        assertEquals(View.VISIBLE, practice.findViewById(R.id.tickDegree).getVisibility());
        practice.findViewById(R.id.degree).performClick();
        assertEquals(8, Server.next(practice, PreviousQuestions.class).getIntExtra("level", 0));

        // In practice mode the chosen paper starts as a practice exam of its questions.
        practice.findViewById(R.id.tenth).performClick();
        Intent practiceYears = pick(PreviousQuestions.class, Server.next(practice, PreviousQuestions.class), R.id.recyclerView, 1, 0, Pq_Sub_3.class);
        Intent practiceDistricts = pick(Pq_Sub_3.class, practiceYears, R.id.recyclerView, 2, 0, Pq_Sub_4.class);
        // Each pair is a district's row position and the number of questions its exam must load:
        // row 0 gives 3, row 1 gives 1.
        for (int[] district : new int[][]{{0, 3}, {1, 1}}) {
            Intent exam = pick(Pq_Sub_4.class, practiceDistricts, R.id.recyclerView, 2, district[0], Practice_2.class);
            assertTrue(exam.getBooleanExtra("is_pq", false));
            Practice_2 taken = Robolectric.buildActivity(Practice_2.class, exam).setup().get();
            Server.await(() -> taken.resultAdapter.getItemCount() == district[1]);
        }

        // The paper answered is kept, and the home data loads after it.
        Practice_2 answered = Robolectric.buildActivity(Practice_2.class, pick(Pq_Sub_4.class, practiceDistricts, R.id.recyclerView, 2, 1, Practice_2.class)).setup().get();
        Server.await(() -> answered.resultAdapter.getItemCount() == 1);
        Server.row(answered.findViewById(R.id.practiceRV), 0).findViewById(R.id.option1Lyt).performClick();
        answered.submitExam();
        Robolectric.buildActivity(PracticeSummary.class, Server.next(answered, PracticeSummary.class)).setup();
        Server.await(() -> Server.backend.exams.results.size() == 1);
        // examStatus is static, so it is cleared first; becoming non-null again shows the home
        // data loaded after the result was stored.
        Pragathi_Home.examStatus = null;
        Robolectric.buildActivity(Pragathi_Home.class).setup();
        Server.await(() -> Pragathi_Home.examStatus != null);
    }
}
