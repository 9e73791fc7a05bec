/*
 * Collects a delivery address, six-digit pincode, ten-digit phone and an optional alternate phone
 * for the book received from BookDetails. It then posts an order with those fields, the book's id
 * and sale amount, the user name, and the user and institute ids kept in shared preferences. The
 * reply goes through OrderCallback to OrderPresenter, with this activity as its view. showError
 * reports a failure as a short toast and hides the progress bar.
 */
package com.alsavia.pragathi.Home.QR;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.remote.ApiClient;
import app.remote.ApiService;
import app.common.api.flow.qr.OrderCallback;
import app.common.api.flow.qr.OrderPresenter;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.Model.BookModel;
import com.alsavia.pragathi.R;

public class OrderBook extends BaseActivity implements OrderPresenter.OrderView {

    public BookModel book;
    public OrderPresenter orderPresenter;
    public String userName;
    public CircularProgressBar progressBar;
    public EditText addressET, pincodeET, phoneET, altPhoneET;
    /**
     * Both are read from the "user_and_institute_id" preferences in onCreate and default to 0 when
     * nothing is stored.
     */
    public int userId, instituteId;

    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        // Hiding the spinner here undoes onClickOrderNow, which shows it once a request has been
        // enqueued.
        progressBar.setVisibility(View.GONE);
    }

    public void onClickBack(View view) {
        finish();
    }

    public void onClickOrderNow(View view) {
        // Checks run in the order address, pincode, phone, and only the first failure is reported.
        // For example, a five-digit pincode gives "Enter a valid pincode" even if the phone is
        // also wrong. Only lengths are checked, and the alternate phone is sent as typed, even
        // when empty.
        if (addressET.getText().length() > 0) {
            if (pincodeET.getText().length() == 6) {
                if (phoneET.getText().length() == 10) {
                    ApiClient.getClient().create(ApiService.class).orderBook("YOUR_API_KEY", book.getId(), userName,
                            addressET.getText().toString(), pincodeET.getText().toString(),
                            phoneET.getText().toString(), book.getSaleAmount(), altPhoneET.getText().toString(),
                            userId, instituteId).enqueue(new OrderCallback(orderPresenter, this));
                    progressBar.setVisibility(View.VISIBLE);
                } else Toast.makeText(this, "Enter a valid phone number", Toast.LENGTH_SHORT).show();
            } else Toast.makeText(this, "Enter a valid pincode", Toast.LENGTH_SHORT).show();
        } else Toast.makeText(this, "Enter your address", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_book);
        book = (BookModel) getIntent().getSerializableExtra("book");
        userName = getIntent().getStringExtra("userName");
        progressBar = findViewById(R.id.circularProgressBar);
        addressET = findViewById(R.id.addressET);
        pincodeET = findViewById(R.id.pincodeET);
        phoneET = findViewById(R.id.phoneET);
        altPhoneET = findViewById(R.id.altPhoneET);
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        userId = preferences.getInt("user_id", 0);
        instituteId = preferences.getInt("institute_id", 0);
        ((TextView)findViewById(R.id.bookName)).setText(book.getName());
        ((TextView)findViewById(R.id.userNameTV)).setText(userName);
        // This must exist before any order is sent, because onClickOrderNow hands it to
        // OrderCallback.
        orderPresenter = new OrderPresenter();

        /**screen recorder and screenshot**/
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
}
