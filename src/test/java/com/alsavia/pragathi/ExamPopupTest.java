/*
 * Checks that ExamPopup refuses an empty report by setting an error on its issue field and staying
 * open. It also checks that a written report reaches the backend exactly once, carrying con_id and
 * type from the intent, after which the screen finishes.
 */
package com.alsavia.pragathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExamPopupTest {

    @After
    public void stop() {
        Server.stop();
    }

    @Test
    public void refusesAnEmptyReportAndSendsAWrittenOne() throws Exception {
        Server.start();
        Server.user(0);
        ExamPopup report = Robolectric.buildActivity(ExamPopup.class, new Intent().putExtra("con_id", 205).putExtra("type", 6)).setup().get();
        // onClickSubmit is called directly. With issueET empty, it must set an error and not
        // finish.
        report.onClickSubmit(report.findViewById(R.id.issueET));
        assertNotNull(report.issueET.getError());
        assertFalse(report.isFinishing());

        report.issueET.setText("The PDF shows the wrong lesson");
        report.onClickSubmit(report.issueET);
        Server.await(report::isFinishing);
        assertEquals(1, Server.backend.reports.size());
        // The values are read back from the recorded JSON as strings, so the intent ints 205 and 6
        // are compared as "205" and "6".
        assertEquals("205", Server.backend.reports.get(0).getAsJsonObject().get("con_id").getAsString());
        assertEquals("6", Server.backend.reports.get(0).getAsJsonObject().get("type").getAsString());
    }
}
