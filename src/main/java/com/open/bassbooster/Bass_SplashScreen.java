package com.open.bassbooster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: stays until the ad config has arrived, then opens the start screen.
 */
public class Bass_SplashScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((Bass_MyApplication) getApplication()).initAds(new Bass_MyApplication.InitCallback() {
            @Override
            public void onInitialized() {
                startActivity(new Intent(Bass_SplashScreen.this, Bass_Start_ActivityTWO.class));
                finish();
            }
        });
    }
}
