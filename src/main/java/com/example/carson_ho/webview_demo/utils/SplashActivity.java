package com.example.carson_ho.webview_demo.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.carson_ho.webview_demo.Yssm;

/**
 * The app's start. Until the user has agreed to the privacy policy ("yssm" in the "person"
 * preferences), it opens Yssm over itself and waits; Yssm's confirm calls back to finish this
 * waiting instance and starts a fresh one.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing flag counts as not agreed, so a fresh install always opens Yssm.
        if (!getSharedPreferences("person", MODE_PRIVATE).getBoolean("yssm", false)) {
            // Once agreed, no callback is set here. Yssm's confirm calls it to finish this waiting
            // instance.
            Yssm.authCallback = new Yssm.authCallback() {
                @Override
                public void callback(boolean isClick) {
                    finish();
                }
            };
            startActivity(new Intent(this, Yssm.class));
        }
    }
}
