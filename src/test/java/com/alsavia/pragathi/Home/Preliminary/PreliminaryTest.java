package com.alsavia.pragathi.Home.Preliminary;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import app.payment.PaymentAlertDialog;

import com.alsavia.pragathi.Home.Practice.Practice;
import com.alsavia.pragathi.Model.ExamStatusModel;
import com.alsavia.pragathi.Pragathi.Pragathi_Home;
import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Server;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PreliminaryTest {

    private static PreliminarySubjects subjects(int paymentStatus, boolean plusTwo) {
        Server.user(paymentStatus);
        PreliminaryTypes types = Robolectric.buildActivity(PreliminaryTypes.class).setup().get();
        if (plusTwo) {
            types.onClickPlusTwo(null);
        } else {
            types.onClickTenth(null);
        }
        return Robolectric.buildActivity(PreliminarySubjects.class, Server.next(types, PreliminarySubjects.class)).setup().get();
    }

    @Test
    public void aScreenTestIsPaidAndTakenOnceForEachLevel() {
        Pragathi_Home.examStatus = new Gson().fromJson("{\"sslc\": 0, \"plus_two\": 1, \"degree\": 0}", ExamStatusModel.class);
        subjects(0, false).onClickScreenTest(null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentAlertDialog);

        PreliminarySubjects plusTwo = subjects(1, true);
        plusTwo.onClickScreenTest(null);
        Dialog limit = ShadowDialog.getLatestDialog();
        limit.findViewById(R.id.preliLimitOkBtn).performClick();
        assertFalse(limit.isShowing());

        PreliminarySubjects tenth = subjects(1, false);
        tenth.onClickScreenTest(null);
        Intent test = Server.next(tenth, Practice.class);
        assertTrue(test.getBooleanExtra("isPreliminary", false));
    }
}
