/*
 * Finishes during onCreate when started with the string extra open equal to "time", so the
 * activity beneath it shows again; for any other extra it stays open.
 */
package com.unity3d.game.ad;

import android.app.Activity;
import android.os.Bundle;

// The ad splash. Its ad would come from an ad service, which is not rebuilt.
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reopened after a long trip to the background: close, and the game underneath carries on.
        if ("time".equals(getIntent().getStringExtra("open"))) {
            finish();
        }
    }
}
