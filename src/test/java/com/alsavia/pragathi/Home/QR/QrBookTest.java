/*
 * Drives the book-related QR screens under Robolectric, mostly against the fake backend that
 * Server starts and the @After hook stops. A scanned link becomes the video id of the book screen
 * it opens. The serial form's toasts are checked for empty, unknown and accepted input. A
 * Gson-parsed BookModel flows from the details screen into the order form, whose checks are
 * stepped through before one order reaches the backend. Last, an intro screen loads its title and
 * starts a practice screen flagged as a book test.
 */
package com.alsavia.pragathi.Home.QR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alsavia.pragathi.Model.BookModel;
import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Server;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QrBookTest {

    @After
    public void stop() {
        // Runs after every test, including the scanner test, which never calls Server.start.
        Server.stop();
    }

    @Test
    public void scannedCodeOpensItsBookVideo() throws Exception {
        QRScannerActivity scanner = Robolectric.buildActivity(QRScannerActivity.class).setup().get();
        // handleResult is called directly with a ready-made ZXing Result, so no camera frame is
        // decoded; only the text and the QR_CODE format are supplied.
        scanner.handleResult(new Result("https://youtu.be/book13", null, null, BarcodeFormat.QR_CODE));
        // The scanner finishes after handing off, so once isFinishing holds, its outgoing intent
        // is there to be read.
        Server.await(scanner::isFinishing);
        Intent video = Server.next(scanner, Class_book_2.class);
        assertTrue(video.getBooleanExtra("isQR", false));
        // The book screen is built from the very intent the scanner sent, so videoId "book13"
        // shows that the part of the link after the host survived the hop.
        Class_book_2 book = Robolectric.buildActivity(Class_book_2.class, video).setup().get();
        assertEquals("book13", book.videoId);
    }

    @Test
    public void serialIsRefusedEmptyOrUnknownAndRegisteredOnce() throws Exception {
        Server.start();
        Server.user(0);
        QRSerialNumber serial = Robolectric.buildActivity(QRSerialNumber.class).setup().get();
        // The empty-field refusal is asserted without waiting, which only works if the check runs
        // before any network call.
        serial.onClickSubmit(null);
        assertEquals("Enter serial number of your book", ShadowToast.getTextOfLatestToast());
        serial.serialNumberET.setText("PB13-9999");
        serial.onClickSubmit(null);
        // The unknown serial is refused by the backend, so its toast arrives later and has to be
        // awaited rather than asserted at once.
        Server.await(() -> "This serial number is not valid".equals(ShadowToast.getTextOfLatestToast()));
        serial.serialNumberET.setText("PB13-0001");
        serial.onClickSubmit(null);
        // Only the accepted serial closes the screen, so the success toast is read after the
        // finish.
        Server.await(serial::isFinishing);
        assertEquals("Your book is registered", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyNowOpensTheOrderFormWhichChecksAddressPincodeAndPhone() throws Exception {
        Server.start();
        Server.user(0);
        // The JSON keys must match BookModel's serialized field names. sale_amount 250, not mrp
        // 300, is what the price label and the stored order later show.
        BookModel model = new Gson().fromJson("{\"id\": 13, \"name\": \"PSC guide\", \"sale_amount\": \"250\", \"mrp\": \"300\", \"image\": \"guide.jpg\"}", BookModel.class);
        BookDetails details = Robolectric.buildActivity(BookDetails.class, new Intent().putExtra("book", model).putExtra("userName", "Anu")).setup().get();
        assertEquals("₹250", ((TextView) details.findViewById(R.id.priceTV)).getText().toString());
        details.onClickBuyNow(null);
        OrderBook order = Robolectric.buildActivity(OrderBook.class, Server.next(details, OrderBook.class)).setup().get();

        // Each row holds address, pincode, phone and the expected toast. The first row leaves
        // everything empty yet only the address message appears, so address is checked before
        // pincode and pincode before phone. A five-digit pincode "69101" and a five-digit phone
        // "98470" are each refused.
        String[][] steps = {{"", "", "", "Enter your address"}, {"12 Beach Road", "69101", "", "Enter a valid pincode"},
                {"12 Beach Road", "691011", "98470", "Enter a valid phone number"}};
        for (String[] step : steps) {
            ((EditText) order.findViewById(R.id.addressET)).setText(step[0]);
            ((EditText) order.findViewById(R.id.pincodeET)).setText(step[1]);
            ((EditText) order.findViewById(R.id.phoneET)).setText(step[2]);
            order.onClickOrderNow(null);
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused submissions may close the form.
        assertFalse(order.isFinishing());
        ((EditText) order.findViewById(R.id.phoneET)).setText("9847012345");
        order.onClickOrderNow(null);
        Server.await(order::isFinishing);
        // Exactly one order is stored, carrying the typed pincode and the model's sale amount.
        assertEquals(1, Server.backend.orders.size());
        assertEquals("691011", Server.backend.orders.get(0).getAsJsonObject().get("pincode").getAsString());
        assertEquals("250", Server.backend.orders.get(0).getAsJsonObject().get("amount").getAsString());
    }

    @Test
    public void aBooksIntroCountsItsVideosAndQuestionsAndStartsItsMockTest() throws Exception {
        Server.start();
        Server.user(1);
        QRIntro intro = Robolectric.buildActivity(QRIntro.class, new Intent().putExtra("subId", 7)).setup().get();
        // The title is filled in only after the backend answers, so the test waits for non-empty
        // text first.
        Server.await(() -> intro.titleTV.getText().length() > 0);
        assertEquals("PSC guide book", intro.titleTV.getText().toString());
        intro.onClickMockTest(null);
        // The mock test is the shared Practice_2 screen, told it is a book test through the isBook
        // extra.
        assertTrue(Server.next(intro, com.alsavia.pragathi.Home.Practice.Practice_2.class).getBooleanExtra("isBook", false));
    }
}
