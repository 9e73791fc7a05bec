/*
 * Launch screen that chooses the first real screen from ids stored in the "user_and_institute_id"
 * preferences: Login when no user id is stored, Details when the institute id is -1, and
 * Pragathi_Home otherwise. onCreate applies the theme, starts Mobile Ads initialization without
 * waiting for it, then calls openNextScreen, which starts the chosen activity and finishes this
 * one. On the Login and Details routes it also asks Firebase Dynamic Links for a link in the
 * launch intent. A link's "institute" parameter is saved as an integer referral code in the same
 * preferences; failing that, its "topic" parameter is saved as "qr_code" in "qr_details".
 */
package com.alsavia.pragathi.Launcher;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;


import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.alsavia.pragathi.Details.Details;
import com.alsavia.pragathi.Login.Login;
import com.alsavia.pragathi.Pragathi.Pragathi_Home;
import com.alsavia.pragathi.R;

public class Splash extends AppCompatActivity {
    /**
     * Default that getInt returns for an absent key, so 0 reads as "not stored"; a stored user id
     * of 0 is treated the same as no user id.
     */
    public static final int NO_VALUE =0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it is in force when the activity's views
        // are created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // The callback does nothing, so routing never waits for the ads SDK to finish starting.
        OnInitializationCompleteListener initializationListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        };

        // Mobile Ads SDK initialization
        MobileAds.initialize(this, initializationListener);

        openNextScreen();
    }

    /**
     * Checks if firebase dynamic link was clicked
     * if clicked extracts referral code and stores in shared pref
     *            or
     * Extracts QR Code and stores in shared pref
     */
    public final void handleDynamicLink(){
        // The listeners are not tied to this screen, which finishes at once: the code is still
        // stored when the link arrives after it stopped.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // getDynamicLink can succeed with null data when the intent carries no
                        // link, so both the data and its link are checked before any parameter is
                        // read.
                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                        }
                        if (deepLink != null) {
                            // "institute" takes precedence and "topic" is read only when it is
                            // absent: a link with ?institute=42&topic=x stores referral code 42
                            // and no QR code.
                            String number = deepLink.getQueryParameter("institute");
                            if(number == null){
                                String qr = deepLink.getQueryParameter("topic");
                                // With neither parameter present nothing is stored.
                                if(qr == null)
                                    return;
                                try{
                                    SharedPreferences sharedPreferences = getSharedPreferences("qr_details",MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    // The topic value is stored as raw text, without parsing, and
                                    // apply writes it in the background.
                                    editor.putString("qr_code",qr);
                                    editor.apply();
                                }catch (NumberFormatException e){

                                }
                            }else{
                                try{
                                    // parseInt throws NumberFormatException for text that is not a
                                    // whole number or is out of int range, such as "12a" or
                                    // "9999999999", and then no referral code is written.
                                    int referralCode = Integer.parseInt(number);
                                    Log.e("referral code:",number+"#################################");
                                    SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id",MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putInt("referralCode",referralCode);
                                    // commit writes synchronously, unlike the apply used for the
                                    // QR code, so the value is saved before the listener returns.
                                    editor.commit();
                                }catch (NumberFormatException e){
                                    Log.e("referral code:","number format#################################");
                                }
                            }
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e("dyn link", "getDynamicLink:onFailure", e);
                        // Routing has already run unless this screen is still open.
                        if (!isFinishing()) {
                            openNextScreen();
                        }
                    }
                });
    }

    /**
     * Decide where to go Next.
     * go to Login if user_id =0 otherwise go to Details/otherwise Pragathi_Home
     */
    public final void openNextScreen(){
        // Both ids come from the same preferences file that handleDynamicLink writes the referral
        // code into.
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id",MODE_PRIVATE);
        int user_id = sharedPreferences.getInt("user_id",NO_VALUE);
        int institute_id = sharedPreferences.getInt("institute_id",NO_VALUE);
        Intent intent=null;

        // The user check comes first, so a missing user id sends the user to Login even when
        // institute_id is -1.
        if(user_id==NO_VALUE){
            // The link lookup runs asynchronously and usually completes after this method has
            // started the next screen and finished this one.
            handleDynamicLink();
            intent = new Intent(Splash.this, Login.class);
        }
        else if(institute_id==-1){
            handleDynamicLink();
            intent = new Intent(Splash.this, Details.class);
            // Details receives the stored user id in the "id" extra.
            intent.putExtra("id",user_id);
        }
        else{
            // Fully set-up users skip the dynamic link lookup entirely.
            intent = new Intent(Splash.this, Pragathi_Home.class);
        }
        // finish removes the splash from the back stack, so Back on the next screen does not
        // return here.
        startActivity(intent);
        finish();
    }
}
