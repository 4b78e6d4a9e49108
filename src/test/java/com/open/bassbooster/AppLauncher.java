/*
 * Starts the app the way the launcher does and prints the main screen's state instead of asserting
 * it. It prints the mode, each band's label, frequency and level, the number of songs loaded, the
 * two time fields, and every posted notification's title and text. The config server and boot come
 * before launch. Permissions are granted before launch so that the main screen can load the songs.
 */
package com.open.bassbooster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start in its host: run only by the README's start command (stubs/start.sh). It starts
 * the app from its launcher with the config server stand-in and the device stand-ins, and prints
 * what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Serving first sets config.url, so the splash screen's config request reaches this
        // server. The server returned here is left running.
        AppHost.serveConfig("stubs/config.json");
        AppHost.boot();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppHost.PERMISSIONS);
        Bass_MainActivity main = AppHost.launch();
        // The extra 200 ms lets work that the main screen posted with a delay run before its views
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        System.out.println("== Bass Booster: main screen ==");
        System.out.println("mode: " + ((Button) main.findViewById(R.id.optionBoost)).getText());
        LinearLayout bands = main.findViewById(R.id.seekbarContainer);
        for (int i = 0; i < bands.getChildCount(); i++) {
            View band = bands.getChildAt(i);
            System.out.println("band " + i + ": " + ((TextView) band.findViewById(R.id.b15)).getText() + " "
                    + ((TextView) band.findViewById(R.id.hz)).getText() + ", level "
                    + ((SeekBar) band.findViewById(R.id.verticalSeekbar)).getProgress());
        }
        // Boot leaves songs null, so this line depends on the main screen having filled the queue
        // by now.
        System.out.println("songs loaded: " + PlaybackQueue.instance.songs.size());
        System.out.println("time: " + ((TextView) main.findViewById(R.id.goneTime)).getText() + " / "
                + ((TextView) main.findViewById(R.id.elapsetime)).getText());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Prints every notification that is posted, not only the one under id 2.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            System.out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + ", "
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }
}
