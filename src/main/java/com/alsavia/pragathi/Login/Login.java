/*
 * Login screen that reads a phone number and, when the text has exactly ten characters, queues an
 * OTP request through ApiService.sendOtp and opens the Otp screen with the number. The request's
 * response goes to a LoginCallback built with the presenter and this activity as the view.
 */
package com.alsavia.pragathi.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.remote.ApiClient;
import app.remote.ApiService;
import app.common.core.dialog.ExpiredUserDialog;
import app.common.core.login.LoginCallback;
import app.common.core.login.LoginPresenter;

import com.alsavia.pragathi.Otp.Otp;
import com.alsavia.pragathi.R;

public class Login extends AppCompatActivity implements LoginPresenter.LoginView {

    public EditText phoneNumberInput;
    public String phonenumber;
    /**
     * Created in onCreate and handed to every LoginCallback that onClickLogin creates.
     */
    public LoginPresenter loginPresenter;

    @Override
    public void showConnectionFailed(String errorMessage) {
        Toast.makeText(this, "Connection failed", Toast.LENGTH_SHORT).show();
    }

    public void onClickLogin(View view){
        phonenumber=phoneNumberInput.getText().toString();


        // Only the length is checked: "0123456789" passes, while "12345" shows a toast and the
        // user stays here.
        if (phonenumber.length()==10){
            ApiClient.getClient().create(ApiService.class).sendOtp("YOUR_API_KEY", phonenumber)
                    .enqueue(new LoginCallback(loginPresenter, this));
        }
        else{
            Toast.makeText(this,"Invalid Phone Number",Toast.LENGTH_SHORT).show();
            return;
        }

        // Otp opens as soon as the request is queued, without waiting for its response; finishing
        // first keeps this screen off the back stack.
        Intent intent=new Intent(Login.this, Otp.class);
        intent.putExtra("phone",phonenumber);
        finish();
        startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        phoneNumberInput=findViewById(R.id.mobile);
        // Digits only: a minus sign would count toward the ten characters of a number.
        phoneNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        loginPresenter = new LoginPresenter();
        // The expired-user dialog appears only when the launching intent sets isExpiredUser to
        // true; an absent or false extra shows nothing.
        if (getIntent().hasExtra("isExpiredUser")){
            if (getIntent().getBooleanExtra("isExpiredUser",false))
                new ExpiredUserDialog(this).show();
        }

    }




}
