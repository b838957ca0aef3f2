/*
 * Shows the splash layout for three seconds, then opens login, region selection or home depending
 * on saved preferences.
 */
package com.cytetor.at.home.volunteer.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.prefs.PrefsManager;

import com.cytetor.at.home.volunteer.R;

public class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.spalsh_activity);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                // A user counts as logged in only when is_login exists and is true; otherwise
                // login opens.
                if (PrefsManager.getInstance().contains("is_login") ? PrefsManager.preferences.getBoolean("is_login", false) : false) {
                    // All three names must be present, with "none" as the default for a missing
                    // key. If any is absent, SelectRegionActivity starts without the
                    // isFromMoreInformation extra, so that flag defaults to true.
                    if (!PrefsManager.getInstance().getString("country", "none").equals("none")
                            && !PrefsManager.getInstance().getString("city", "none").equals("none")
                            && !PrefsManager.getInstance().getString("neighbourhood", "none").equals("none")) {
                        intent = new Intent(SplashActivity.this, HomeActivity.class);
                    } else {
                        intent = new Intent(SplashActivity.this, SelectRegionActivity.class);
                    }
                } else {
                    intent = new Intent(SplashActivity.this, LoginActivity.class);
                }
                startActivity(intent);
                // Finishing removes the splash screen from the back stack.
                finish();
            }
        }, 3000);
    }
}
