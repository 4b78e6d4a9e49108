package com.open.bassbooster;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.karumi.dexter.Dexter;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import device.MediaLibraryProvider;
import server.ConfigServer;

/**
 * Does for the tests and the launcher what the device and the OS do for the app.
 */
final class AppHost {

    static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * The queue's and the preset's positions as the app starts them, read before any test moves
     * them.
     */
    private static final int FRESH_POSITION = PlaybackQueue.instance.position;
    private static final int FRESH_PRESET = PlayerManager.getInstance().getPosition();

    private AppHost() {
    }

    /**
     * Serves the config file on 127.0.0.1 and points config.url at it.
     */
    static HttpServer serveConfig(String configFile) throws IOException {
        HttpServer server = ConfigServer.start(0, configFile);
        System.setProperty("config.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/config.php");
        return server;
    }

    /**
     * A freshly started device: the app's static state of an earlier run in this JVM cleared, the
     * music library installed, and Bass_MusicService ready to be bound by the screens.
     */
    static Bass_MusicService boot() {
        PlaybackQueue.instance.songs = null;
        PlaybackQueue.instance.position = FRESH_POSITION;
        PlaybackQueue.instance.setCurrentSong(null);
        PlayerManager.getInstance().setPosition(FRESH_PRESET);
        ReflectionHelpers.setField(PlayerManager.getInstance(), "mediaPlayer", null);
        Bass_MyApplication.adConfigs.clear();
        AdConfig.adsEnabled = false;
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);

        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaLibraryProvider.class, "media");
        Bass_MusicService service = Robolectric.buildService(Bass_MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, Bass_MusicService.class),
                new ComponentName(app, Bass_MusicService.class), service.onBind(null));
        return service;
    }

    /**
     * Runs the main looper until the condition holds, for ten seconds at most, and tells whether it
     * does.
     */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        boolean holds = condition.getAsBoolean();
        for (int i = 0; i < 1000 && !holds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            holds = condition.getAsBoolean();
        }
        return holds;
    }

    /**
     * Runs the main looper until the app starts an activity, and returns its intent.
     */
    static Intent awaitStarted() throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Opens the activity that the intent names, as the OS does.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The launcher's way to the main screen: splash, start screen, its start button.
     */
    static Bass_MainActivity launch() throws Exception {
        Robolectric.buildActivity(Bass_SplashScreen.class).setup();
        Activity start = open(awaitStarted());
        start.findViewById(R.id.start).performClick();
        Bass_MainActivity main = open(awaitStarted());
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
