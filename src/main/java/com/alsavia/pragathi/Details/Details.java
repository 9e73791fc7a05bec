/*
 * Collects a new user's name, pincode and address and sends them to registerUser, together with
 * the "id" intent extra and the stored referral code. On a successful reply it saves that id and
 * the institute id from the reply in user_and_institute_id, then opens Pragathi_Home and closes
 * itself. Otherwise it shows a toast and stays, so the user can try again.
 */
package com.alsavia.pragathi.Details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.remote.ApiClient;
import app.remote.ApiService;

import com.alsavia.pragathi.Model.RegisterResponse;
import com.alsavia.pragathi.Pragathi.Pragathi_Home;
import com.alsavia.pragathi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers a new user ("id"): name, pincode and address, and the institute that referred the user
 * (the stored referral code, if a link brought one); then the home screen.
 */
public class Details extends AppCompatActivity {

    public EditText nameInput, pincodeInput, addressInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        nameInput = findViewById(R.id.nameET);
        pincodeInput = findViewById(R.id.pincodeET);
        addressInput = findViewById(R.id.addressET);
    }

    public void onClickRegister(View view) {
        String name = nameInput.getText().toString().trim();
        // Only the name is required. It is trimmed, so input of spaces alone counts as empty;
        // pincode and address are sent untrimmed and may be empty.
        if (name.isEmpty()) {
            Toast.makeText(this, R.string.name_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // With no stored referral code, 0 is sent.
        int referral = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).getInt("referralCode", 0);
        // The id extra is 0 when the intent lacks it; the same lookup is repeated when saving the
        // user id below.
        ApiClient.getClient().create(ApiService.class).registerUser("YOUR_API_KEY", getIntent().getIntExtra("id", 0), name, "", "",
                pincodeInput.getText().toString(), addressInput.getText().toString(), referral, 1).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                RegisterResponse body = response.body();
                if (body == null || !body.getStatus()) {
                    // With no body the generic connection-failed text is shown; a false status
                    // shows the server's own message.
                    Toast.makeText(Details.this, body == null ? getString(R.string.connection_failed) : body.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so the home screen reads the new ids.
                getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).edit()
                        .putInt("user_id", getIntent().getIntExtra("id", 0)).putInt("institute_id", body.getInstitute_id()).apply();
                startActivity(new Intent(Details.this, Pragathi_Home.class));
                // Finishing after starting home keeps this form off the back stack.
                finish();
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable error) {
                Toast.makeText(Details.this, R.string.connection_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
