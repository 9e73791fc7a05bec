/*
 * Robolectric tests that walk the study material screens against Server, clicking rows and
 * replaying each started intent into the next activity. The first test goes from categories to sub
 * categories to a material list. It checks that the material's row shows the PaymentAlertDialog
 * under user 0 and opens PdfViewer under user 1. The second covers the bank PDF branch and the
 * practice branch that ends in LearningMode. The third opens a class ten text book and sends the
 * viewer a load error. Server.user switches the account between steps on screens that stay open.
 */
package com.alsavia.pragathi.Home.StudyMaterial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.PaymentAlertDialog;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.LearningMode.LearningMode;
import com.alsavia.pragathi.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.pragathi.Home.SCERT.ChooseClass;
import com.alsavia.pragathi.Home.Subjects.Subjects;
import com.alsavia.pragathi.Home.Subjects.PdfViewer;
import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StudyMaterialsTest {

    @After
    public void stop() {
        Server.stop();
    }

    @Test
    public void categoriesLeadToTodaysMaterialWhosePdfOpensForPaidUsersOnly() throws Exception {
        Server.start();
        // User 0 is the account that gets the payment alert on a material row; the same test
        // switches to user 1 later.
        Server.user(0);
        StudyMaterialCategories categories = Robolectric.buildActivity(StudyMaterialCategories.class).setup().get();
        Server.row(categories.findViewById(R.id.categoryRV), 0).performClick();
        // The first category's click starts StudyMaterialCategories again, and building it from
        // that intent gives the sub category level.
        Intent rankFile = Server.next(categories, StudyMaterialCategories.class);
        StudyMaterialCategories subCategories = Robolectric.buildActivity(StudyMaterialCategories.class, rankFile).setup().get();
        Server.row(subCategories.findViewById(R.id.categoryRV), 0).performClick();

        StudyMaterials materials = Robolectric.buildActivity(StudyMaterials.class, Server.next(subCategories, StudyMaterials.class)).setup().get();
        // Materials arrive asynchronously; the single row must be loaded before it can be read or
        // clicked.
        Server.await(() -> materials.adapter.getItemCount() == 1);
        RecyclerView list = materials.findViewById(R.id.subjectsRV);
        assertEquals("Rank file: Kerala renaissance", ((TextView) Server.row(list, 0).findViewById(R.id.text1)).getText().toString());
        Server.row(list, 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentAlertDialog);

        // The same row is clicked again on the same screen, so only the account change decides
        // that PdfViewer opens instead of the alert.
        Server.user(1);
        Server.row(list, 0).performClick();
        Intent pdf = Server.next(materials, PdfViewer.class);
        // The viewer gets the file name and, through is_study, the flag that marks it as study
        // material.
        assertEquals("rank_renaissance.pdf", pdf.getStringExtra("file_name"));
        assertTrue(pdf.getBooleanExtra("is_study", false));
    }

    @Test
    public void bankPdfsAndPracticeLearningGoThroughTheMaterialSubjects() throws Exception {
        Server.start();
        Server.user(1);
        // The isBank extra picks the bank material types; the click handlers are called directly
        // with a null view.
        MaterialTypes types = Robolectric.buildActivity(MaterialTypes.class, new Intent().putExtra("isBank", true)).setup().get();
        types.onClickPDF(null);
        Subjects bankSubjects = Robolectric.buildActivity(Subjects.class, Server.next(types, Subjects.class)).setup().get();
        Server.await(() -> bankSubjects.adapter.getItemCount() == 3);
        // Row 2 is the last of the three bank subjects, and its click leads to a list of one
        // material.
        Server.row(bankSubjects.findViewById(R.id.subjectsRV), 2).performClick();
        StudyMaterials bank = Robolectric.buildActivity(StudyMaterials.class, Server.next(bankSubjects, StudyMaterials.class)).setup().get();
        Server.await(() -> bank.adapter.getItemCount() == 1);

        types.onClickPractice(null);
        // The practice branch is entered by building MaterialPractice directly; its learning mode
        // handler starts the practice categories, whose intent is replayed.
        MaterialPractice practice = Robolectric.buildActivity(MaterialPractice.class).setup().get();
        practice.onClickLearningMode(null);
        StudyMaterialPracticeCategories categories = Robolectric.buildActivity(StudyMaterialPracticeCategories.class,
                Server.next(practice, StudyMaterialPracticeCategories.class)).setup().get();
        Server.row(categories.findViewById(R.id.categoryRV), 0).performClick();
        Subjects subjects = Robolectric.buildActivity(Subjects.class, Server.next(categories, Subjects.class)).setup().get();
        Server.await(() -> subjects.adapter.getItemCount() == 3);
        // Reached from the practice categories, the Subjects screen is titled Study materials.
        assertEquals("Study materials", ((TextView) subjects.findViewById(R.id.titleTV)).getText().toString());
        Server.row(subjects.findViewById(R.id.subjectsRV), 1).performClick();
        SelectQuestionNumber pages = Robolectric.buildActivity(SelectQuestionNumber.class, Server.next(subjects, SelectQuestionNumber.class)).setup().get();
        Server.await(() -> pages.adapter.getItemCount() == 1);
        // Row 1 became sub_id 2, and the single page of that subject opens LearningMode with type
        // 7 and that sub_id.
        Server.row(pages.findViewById(R.id.scert_4RV), 0).performClick();
        Intent learning = Server.next(pages, LearningMode.class);
        assertEquals(7, learning.getIntExtra("type", 0));
        assertEquals(2, learning.getIntExtra("sub_id", 0));
    }

    @Test
    public void textBookOfAClassOpensInTheViewer() throws Exception {
        Server.start();
        Server.user(1);
        // With is_text set, onClickTenth leads to a material list that must hold two books.
        ChooseClass choose = Robolectric.buildActivity(ChooseClass.class, new Intent().putExtra("is_text", true)).setup().get();
        choose.onClickTenth(null);
        StudyMaterials books = Robolectric.buildActivity(StudyMaterials.class, Server.next(choose, StudyMaterials.class)).setup().get();
        Server.await(() -> books.adapter.getItemCount() == 2);
        Server.row(books.findViewById(R.id.subjectsRV), 0).performClick();

        PdfViewer viewer = Robolectric.buildActivity(PdfViewer.class, Server.next(books, PdfViewer.class)).setup().get();
        WebView web = viewer.findViewById(R.id.webView);
        // The PDF path appears percent-encoded, with %2F for each slash, inside the URL the
        // WebView loaded; the full URL is the assertion message.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("uploads%2Ftext_book%2Fss_10_part1.pdf"));
        // A bare request is enough here, because the test only needs the WebView client's
        // onReceivedError to run; it is passed a null error.
        WebResourceRequest request = new WebResourceRequest() {
            public android.net.Uri getUrl() { return null; }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return null; }
        };
        shadowOf(web).getWebViewClient().onReceivedError(web, request, null);
        // A load error must finish the viewer and start ConnectionFail.
        assertTrue(viewer.isFinishing());
        Server.next(viewer, ConnectionFail.class);
    }
}
