/*
 * Walks the sign-in flow against the in-process backend: the splash screen's routing, phone entry,
 * OTP checks, the verified screen, registration of a new number, OTP resend and call requests, and
 * the expired-session notice. The user_and_institute_id preferences are the state the screens hand
 * to one another, so the tests read them to see what a step stored. The login helper builds the
 * Otp screen that verify then needs, so they run in that order.
 */
package com.alsavia.pragathi.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.common.core.dialog.ExpiredUserDialog;

import com.alsavia.pragathi.Details.Details;
import com.alsavia.pragathi.Login.Login;
import com.alsavia.pragathi.Otp.Otp;
import com.alsavia.pragathi.OtpVerified.OtpVerified;
import com.alsavia.pragathi.Pragathi.Pragathi_Home;
import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @After
    public void stop() {
        Server.stop();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
    }

    private static Intent splash(Uri link) {
        Splash splash = Robolectric.buildActivity(Splash.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();
        // Idles the main looper so that any routing the splash posts has run before the intent it
        // started is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashRoutesByTheStoredIdsAndKeepsTheLinksCode() {
        Intent next = splash(Uri.parse("https://pragathi.page.link/join?institute=5"));
        // With no stored ids the splash goes to Login and keeps the link's institute, 5, as the
        // referral code.
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        assertEquals(5, prefs().getInt("referralCode", 0));

        // User id 101 with institute -1 is the state a new number is left in after its OTP (see
        // the registration test), so the splash opens Details with that id.
        prefs().edit().putInt("user_id", 101).putInt("institute_id", -1).apply();
        next = splash(Uri.parse("https://pragathi.page.link/qr?topic=13"));
        assertEquals(Details.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("id", 0));
        // The link's topic 13 is kept as a string in qr_details for the home screen to pick up
        // later.
        assertEquals("13", RuntimeEnvironment.getApplication().getSharedPreferences("qr_details", Context.MODE_PRIVATE).getString("qr_code", null));

        prefs().edit().putInt("institute_id", 1).apply();
        // Once the institute id is 1, even a launch with no link data goes straight to the home
        // screen.
        assertEquals(Pragathi_Home.class.getName(), splash(null).getComponent().getClassName());
    }

    private static Otp login(String number) throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.mobile)).setText(number);
        login.onClickLogin(null);
        // Server.next fails unless Otp was the screen started last, so a rejected number stops the
        // helper here.
        Intent next = Server.next(login, Otp.class);
        assertEquals(number, next.getStringExtra("phone"));
        // Waits until the backend has issued a code for this number, so callers can read it from
        // backend.home.otp.
        Server.await(() -> Server.backend.home.otp(number) != null);
        return Robolectric.buildActivity(Otp.class, next).setup().get();
    }

    private static Intent verify(Otp otp, String code) throws Exception {
        // Clearing toasts first lets the wait below tell this attempt's toast from one shown
        // earlier.
        ShadowToast.reset();
        ((EditText) otp.findViewById(R.id.otpET)).setText(code);
        otp.onClickVerify(null);
        // A right code finishes the screen and a wrong one shows a toast, so either ends the wait.
        // The returned intent is null when nothing was started.
        Server.await(() -> otp.isFinishing() || ShadowToast.getLatestToast() != null);
        return shadowOf(otp).getNextStartedActivity();
    }

    @Test
    public void aKnownNumberSignsInWithItsOtpAndGoesHome() throws Exception {
        Server.start();
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.mobile)).setText("98765");
        login.onClickLogin(null);
        // Five digits are rejected on the screen itself: only a toast is shown and no Otp screen
        // starts.
        assertEquals("Invalid Phone Number", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());

        Otp otp = login("9876543210");
        // The x prefix makes the code wrong while still containing the right digits.
        assertEquals(null, verify(otp, "x" + Server.backend.home.otp("9876543210")));
        assertEquals("The OTP is wrong", ShadowToast.getTextOfLatestToast());
        Intent verified = verify(otp, Server.backend.home.otp("9876543210"));
        assertTrue(verified.getBooleanExtra("isLogin", false));
        // The known number belongs to user 7, and the saved token must be the one the backend
        // issued for that user.
        assertEquals(7, prefs().getInt("user_id", 0));
        assertEquals(Server.backend.home.tokens.get("7"), prefs().getString("token", null));
        // Sending the FCM token is a separate call after sign-in, so it is awaited on its own.
        Server.await(() -> Server.backend.home.fcm.get("7") != null);

        OtpVerified done = Robolectric.buildActivity(OtpVerified.class, verified).setup().get();
        done.onClickContinue(null);
        Server.next(done, Pragathi_Home.class);
    }

    @Test
    public void aNewNumberRegistersItsDetailsAndGoesHome() throws Exception {
        Server.start();
        prefs().edit().putInt("referralCode", 0).apply();
        Otp otp = login("9000000001");
        Intent verified = verify(otp, Server.backend.home.otp("9000000001"));
        // Because the number is new, the verified intent is marked as not a login and the
        // institute is stored as -1.
        assertFalse(verified.getBooleanExtra("isLogin", true));
        assertEquals(-1, prefs().getInt("institute_id", 0));
        OtpVerified done = Robolectric.buildActivity(OtpVerified.class, verified).setup().get();
        done.onClickContinue(null);
        Intent details = Server.next(done, Details.class);

        Details form = Robolectric.buildActivity(Details.class, details).setup().get();
        form.onClickRegister(null);
        // Registering with an empty name only shows the name_empty toast and leaves the form open.
        assertEquals(form.getString(R.string.name_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.nameET)).setText("Devi");
        form.onClickRegister(null);
        Server.await(form::isFinishing);
        Server.next(form, Pragathi_Home.class);
        // After registration the institute becomes 1, and the stored user id is the one the
        // verified intent carried.
        assertEquals(1, prefs().getInt("institute_id", 0));
        assertEquals(verified.getIntExtra("id", 0), prefs().getInt("user_id", 0));
    }

    @Test
    public void theOtpIsResentAfterTheCountdownOrAskedForByACall() throws Exception {
        Server.start();
        Otp otp = login("9876543210");
        assertEquals(View.GONE, otp.findViewById(R.id.resendLyt).getVisibility());
        // Sixty-one seconds of simulated time run the resend countdown past its end, which is what
        // shows the resend layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, otp.findViewById(R.id.resendLyt).getVisibility());
        otp.onClickResend(null);
        Server.await(() -> otp.otpSent);
        assertEquals(View.GONE, otp.findViewById(R.id.resendLyt).getVisibility());

        // otpSent is cleared by hand so the wait below passes only on the call request's own
        // answer.
        otp.otpSent = false;
        otp.onClickCall(null);
        // The call request is confirmed in a dialog first; its confirm button is what sends it.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        Server.await(() -> otp.otpSent);
    }

    @Test
    public void anExpiredSessionIsToldOnTheLoginScreen() {
        // The isExpiredUser extra alone makes Login show ExpiredUserDialog, and no backend has to
        // be running.
        Robolectric.buildActivity(Login.class, new Intent().putExtra("isExpiredUser", true)).setup();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExpiredUserDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
