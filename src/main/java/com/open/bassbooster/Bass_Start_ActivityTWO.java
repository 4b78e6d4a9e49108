/*
 * Start screen between the splash and the equalizer. Its start button opens Bass_MainActivity on
 * top of it, and back opens Bass_ThankyouActivity instead of closing it.
 */
package com.open.bassbooster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The start screen: its button opens the equalizer, and back leads to the thank-you screen.
 */
public class Bass_Start_ActivityTWO extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bass_activity_start);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Bass_Start_ActivityTWO.this, Bass_MainActivity.class));
            }
        });
    }

    /**
     * Without a call to super, back never finishes this screen, so it stays beneath the thank-you
     * screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Bass_ThankyouActivity.class));
    }
}
