/*
 * Serves as a menu of bookmark categories: each onClick handler, wired from the layout, builds an
 * Intent for one bookmark list screen and starts it, and most attach extras such as type,
 * isPreliminary, pscType or isLDC so a shared target screen can show different lists. Every
 * handler except onClickHome first calls c.f.a.d.a_2.f(this) and does nothing when it returns
 * false. On creation, for users whose stored payment status is not 1 and whose ad status is 1, an
 * interstitial ad is loaded and shown as soon as it arrives, and the window is marked secure.
 */
package com.alsavia.pragathi.Home.SideMenu.Bookmark;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;


import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;

public class Bookmark_1 extends BaseActivity
{
    /**
     * Holds the most recently loaded interstitial; it is assigned in onAdLoaded right before being
     * shown and set to null when loading fails.
     */
    public InterstitialAd interstitialAd;

    public void onClickBmClasses(View view)
    {
        if(c.f.a.d.a_2.f(this))
            startActivity(new Intent(this, BookmarkClasses.class));
    }

    public void onClickBmQuestions(View view)
    {
        if(c.f.a.d.a_2.f(this))
        {
            Intent intent = new Intent(this, BookmarkQuestions.class);
            // BookmarkQuestions gets both a type number and the isPreliminary flag here; the
            // preliminary handlers below reuse the same target with other type values and
            // isPreliminary set to true.
            intent.putExtra("type", 4);
            intent.putExtra("isPreliminary", false);
            startActivity(intent);
        }
    }

    public void onClickBmVideos(View view)
    {
        if(c.f.a.d.a_2.f(this))
            startActivity(new Intent(this, BookmarkVideos.class));
    }

    public void onClickCapsule(View view)
    {
        if(c.f.a.d.a_2.f(this))
        {
            // BookmarkNotes is shared with onClickNotes, and only the type extra (3 here, 6 there)
            // tells the two lists apart.
            Intent intent = new Intent(this, BookmarkNotes.class);
            intent.putExtra("type", 3);
            startActivity(intent);
        }
    }

    public void onClickHome(View view)
    {
        finish();
    }

    public void onClickLDCQuestions(View view)
    {
        if(c.f.a.d.a_2.f(this))
        {
            Intent intent = new Intent(this, BookmarkQuestions.class);
            // The LDC and LGS handlers differ only in pscType; both set isLDC to true and send no
            // type extra.
            intent.putExtra("pscType", "ldc");
            intent.putExtra("isLDC", true);
            startActivity(intent);
        }
    }

    public void onClickLGSQuestions(View view)
    {
        if(c.f.a.d.a_2.f(this))
        {
            Intent intent = new Intent(this, BookmarkQuestions.class);
            intent.putExtra("pscType", "lgs");
            intent.putExtra("isLDC", true);
            startActivity(intent);
        }
    }

    public void onClickNotes(View view)
    {
        if(c.f.a.d.a_2.f(this))
        {
            Intent intent = new Intent(this, BookmarkNotes.class);
            intent.putExtra("type", 6);
            startActivity(intent);
        }
    }

    public void onClickPq(View view)
    {
        if(c.f.a.d.a_2.f(this))
            startActivity( new Intent(this, Bookmark_Pq.class));
    }

    public void onClickPreliBmQuestions(View view)
    {
        if(c.f.a.d.a_2.f(this))
        {
            Intent intent = new Intent(this, BookmarkQuestions.class);
            intent.putExtra("type", 10);
            intent.putExtra("isPreliminary", true);
            startActivity(intent);
        }
    }

    public void onClickPreliBmQuestionsDegree(View view)
    {
        if(c.f.a.d.a_2.f(this))
        {
            Intent intent = new Intent(this, BookmarkQuestions.class);
            intent.putExtra("type", 13);
            intent.putExtra("isPreliminary", true);
            startActivity(intent);
        }
    }

    public void onClickPreliBmQuestionsPlusTwo(View view)
    {
        if(c.f.a.d.a_2.f(this))
        {
            Intent intent = new Intent(this, BookmarkQuestions.class);
            intent.putExtra("type", 12);
            intent.putExtra("isPreliminary", true);
            startActivity(intent);
        }
    }

    public void onClickSCERT(View view)
    {
        if(c.f.a.d.a_2.f(this))
        {
            Intent intent = new Intent(this, BookmarkQuestions.class);
            // Only the type extra is sent here, with no isPreliminary flag, unlike the other
            // question handlers.
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);

        // Both values default to 0 when missing, so a user with no stored ad_status never gets an
        // ad request.
        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int paymentStatus = prefs.getInt("payment_status", 0);
        int userAd = prefs.getInt("ad_status", 0);

        // Example: payment_status 0 with ad_status 1 loads an ad, while payment_status 1 skips it
        // whatever ad_status is.
        if(paymentStatus != 1 && userAd == 1)
        {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();

            // Loading is asynchronous, so onCreate finishes first and the ad appears over this
            // screen whenever the callback fires.
            InterstitialAd.load(this, "YOUR_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    interstitialAd = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // The callback parameter shadows the field, so the qualified Bookmark_1.this
                    // is needed to store the ad on the activity.
                    Bookmark_1.this.interstitialAd = interstitialAd;
                    Bookmark_1.this.interstitialAd.show(Bookmark_1.this);
                }
            });
        }

        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }
}
