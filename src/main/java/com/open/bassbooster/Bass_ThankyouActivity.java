/*
 * Shows a thank-you screen whose OK image broadcasts a close action and then finishes every
 * activity of this task's affinity.
 */
package com.open.bassbooster;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Bass_ThankyouActivity extends AppCompatActivity {

    ImageView okButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.bass_activity_thankyou);

        okButton = (ImageView) findViewById(R.id.ok);



        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The broadcast is sent before finishing so any receiver registered for the
                // "ACTION_CLOSE" action string can react while the app closes.
                Intent stopintent = new Intent("ACTION_CLOSE");
                sendBroadcast(stopintent);
                finishAffinity();

            }
        });

    }
}
