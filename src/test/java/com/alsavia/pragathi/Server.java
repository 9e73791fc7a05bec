package com.alsavia.pragathi;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import app.remote.ApiClient;
import backend.Backend;

import com.alsavia.pragathi.Home.QuestionAnswer.QuestionAnswer_3;
import com.alsavia.pragathi.Home.QuestionAnswer.QuestionAnswer_4;
import com.alsavia.pragathi.Home.QuestionNumber.SelectQuestionNumber;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/** Starts the backend replacement in-process and points the app at it; waits for its answers. */
public class Server {

    public static Backend backend;

    public static Backend start() throws Exception {
        installProviders();
        backend = new Backend();
        System.setProperty("pragathi.server", backend.start(0));
        return backend;
    }

    /** Stops the backend that start() began, if any. */
    public static void stop() {
        if (backend != null) {
            backend.stop();
            backend = null;
        }
    }

    /** Starts the backend and points the app under a path it doesn't serve: every call gets an error status and no body. */
    public static void erring() throws Exception {
        start();
        System.setProperty("pragathi.server", System.getProperty("pragathi.server") + "none/");
    }

    /** Points the app at a port where nothing listens. */
    public static void down() {
        installProviders();
        System.setProperty("pragathi.server", "http://127.0.0.1:9/");
    }

    /** Robolectric doesn't install the manifest's content providers as a device does. */
    public static void installProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.alsavia.pragathi.com.squareup.picasso");
    }

    /** Signs in user 7 of institute 1 in the PSC course (selected_course 1), paid (payment_status 1, on the backend too) or not. */
    public static void user(int paymentStatus) {
        RuntimeEnvironment.getApplication().getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).edit()
                .putInt("user_id", 7).putInt("institute_id", 1).putInt("selected_course", 1).putInt("payment_status", paymentStatus).apply();
        if (backend != null && paymentStatus == 1) {
            backend.home.paid.add("7");
        }
    }

    /** The intent of the screen that activity started last; fails when it started none. */
    public static Intent next(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", started " + intent);
        }
        return intent;
    }

    /** Lays out a list so that its rows exist and can be clicked. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
    }

    /** The row of a laid-out list at position. */
    public static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * From a subjects grid (question_ans_2RV), the subject at position, its "All in" row and the
     * last page of its questions, loaded; fails where a screen on the way closes.
     */
    public static QuestionAnswer_4 lastAllInPage(Activity subjects, int position) throws InterruptedException {
        row(subjects.findViewById(R.id.question_ans_2RV), position).performClick();
        QuestionAnswer_3 children = Robolectric.buildActivity(QuestionAnswer_3.class, next(subjects, QuestionAnswer_3.class)).setup().get();
        await(() -> children.progressBar.getVisibility() == View.GONE);
        assertFalse(children.isFinishing());
        children.onClickParent(null);
        SelectQuestionNumber pages = Robolectric.buildActivity(SelectQuestionNumber.class, next(children, SelectQuestionNumber.class)).setup().get();
        await(() -> pages.adapter.getItemCount() > 0);
        row(pages.findViewById(R.id.scert_4RV), pages.adapter.getItemCount() - 1).performClick();
        QuestionAnswer_4 questions = Robolectric.buildActivity(QuestionAnswer_4.class, next(pages, QuestionAnswer_4.class)).setup().get();
        await(() -> questions.adapter.getItemCount() > 0);
        return questions;
    }

    /** Clicks the item at index of the popup menu shown last. */
    public static void clickPopupItem(int index) {
        ListView items = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        layout(items);
        items.performItemClick(items.getChildAt(index), index, 0);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** Waits until no call to the server is running and its answer has been handled. */
    public static void settle() throws InterruptedException {
        await(() -> ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (a server answer has been handled). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
