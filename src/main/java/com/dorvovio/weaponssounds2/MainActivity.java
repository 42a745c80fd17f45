/*
 * Main screen that shows WeaponListFragment in the frame layout and reacts to back presses. At the
 * root of the fragment back stack, back opens a custom dialog. It first asks for a rating, and
 * once the "str" preference is false it asks to confirm exit instead. Deeper in the stack, back
 * pops a fragment and may first show an interstitial ad, paced by counters kept on the
 * InterstitialAdManager. onCreate must have run before any back press, since it sets prefs and
 * adManager.
 */
package com.dorvovio.weaponssounds2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.weapon.fire.InterstitialAdManager;
import app.weapon.fire.WeaponListFragment;

public class MainActivity extends AppCompatActivity {
    public InterstitialAdManager adManager;
    public SharedPreferences prefs;

    @Override
    public void onBackPressed() {
        // Only an empty back stack opens the dialog.
        int size = getSupportFragmentManager().getBackStackEntryCount();
        if (size == 0) {
            // A missing preference counts as true, so a fresh install sees the rating prompt.
            final boolean showRating = prefs.getBoolean("str", true);
            final String msg = (showRating ? getResources().getString(R.string.rateMsg) : getResources().getString(R.string.exit_conf));
            String yLabel = (showRating ? getResources().getString(R.string.rateNow) : getResources().getString(R.string.yes));
            String nLabel = (showRating ? getResources().getString(R.string.nothanx) : getResources().getString(R.string.no));
            final Dialog dialog = new Dialog(MainActivity.this, R.style.di);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.exit_dailog);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            TextView textView = dialog.findViewById(R.id.msg);
            textView.setText(msg);
            Button yesButton = dialog.findViewById(R.id.yes_ex);
            yesButton.setText(yLabel);
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (showRating) {
                        prefs.edit().putBoolean("str", false).apply();
                        final String appPackageName = getPackageName();
                        try {
                            // Tries the store app first; if no activity handles the market link,
                            // the same page opens through the web URL.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    } else {
                        prefs.edit().putBoolean("str", false).apply();
                        dialog.dismiss();
                    }
                    // The positive button closes the activity in both rating and exit mode.
                    finish();
                }
            });
            Button noButton = dialog.findViewById(R.id.no_ex);
            noButton.setText(nLabel);
            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining a rating leaves "str" true, so the rating prompt appears again
                    // next time; in exit mode this button only dismisses the dialog.
                    if (showRating) {
                        finish();
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        } else {
            // The counter is incremented before the checks, so it counts this press too.
            int count = ++adManager.backPressCount;
            // The first ad is shown as soon as one is ready, whatever the counter.
            if (adManager.firstShow) {
                if (adManager.interstitial.isReady() && adManager.interstitial != null) {
                    adManager.showAd();
                    adManager.shownCount++;
                    adManager.firstShow = false;
                    adManager.backPressCount = 0;
                }
            } else if (adManager.shownCount < 4 && count > 5 && adManager.interstitial.isReady() && adManager.interstitial != null) {
                adManager.showAd();
                adManager.shownCount++;
                adManager.backPressCount = 0;
            }
            // The pop happens whether or not an ad was shown.
            super.onBackPressed();
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adManager = new InterstitialAdManager(this);
        WeaponListFragment fragment = new WeaponListFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replacing without addToBackStack keeps the list as the root, where the back-stack count
        // is 0.
        transaction.replace(R.id.frameLayout, fragment);
        transaction.commit();
        prefs = getSharedPreferences("weap2setting", Context.MODE_PRIVATE);
    }
}
