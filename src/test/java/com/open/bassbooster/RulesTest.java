/*
 * Robolectric tests that pin down the edge cases of the bass booster's helpers and screens. They
 * cover the equalizer's percent-to-millibel mapping and frequency labels, the queue's ends,
 * duration text, song filtering and load order, and RoundButton's range mapping. They also cover
 * the splash screen on a failed config, the permission-denied dialog and restoring a custom
 * preset. Before each test, setUp serves stubs/config.json and boots the service through AppHost,
 * and tearDown stops that server. Tests share singletons such as PlaybackQueue.instance and
 * PlayerManager, so a test sets the state it needs, such as the queue's songs, before acting.
 */
package com.open.bassbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.karumi.dexter.DexterActivity;
import com.sun.net.httpserver.HttpServer;
import com.vertical.RoundButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The rules, branches and error paths that the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * The Robolectric application; the splash test casts it to Bass_MyApplication to reset and
     * read its successCode.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Bass_MusicService service;
    private HttpServer configServer;

    @Before
    public void setUp() throws Exception {
        // The config server starts before the service is booted, and every test that adds its own
        // server stops it in a finally block.
        configServer = AppHost.serveConfig("stubs/config.json");
        service = AppHost.boot();
    }

    @After
    public void tearDown() {
        configServer.stop(0);
    }

    /**
     * Songs built here differ only in artist, album and title, so filter results depend on those
     * three texts alone.
     */
    private static Song song(String artist, String album, String title) {
        return new Song(1, artist, album, 1, 1, title, 1000);
    }

    @Test
    public void equalizerControllerMapsPercentToMillibelsBothWaysAndLabelsFrequencies() {
        EqualizerController eq = PlayerManager.getInstance().createEqualizerController();
        eq.setBandLevelPercent((short) 1, 100);
        eq.setBandLevelPercent((short) 2, 0);
        eq.setBandLevelPercent((short) 3, 75);
        // The equalizer range is -1500 to 1500 millibels, so 100% gives the top, 0% the bottom and
        // 75% gives -1500 + 0.75 × 3000 = 750. Reading the percent back returns the same three
        // numbers.
        assertEquals(1500, eq.equalizer.getBandLevel((short) 1));
        assertEquals(-1500, eq.equalizer.getBandLevel((short) 2));
        assertEquals(750, eq.equalizer.getBandLevel((short) 3));
        assertEquals(100, eq.getBandLevelPercent((short) 1));
        assertEquals(0, eq.getBandLevelPercent((short) 2));
        assertEquals(75, eq.getBandLevelPercent((short) 3));

        // formatFrequency takes milliHertz. 999 (under 1 Hz) gives an empty value and unit, 999999
        // gives 999 Hz and 14000000 gives 14 kHz.
        assertEquals("", eq.formatFrequency(999).value);
        assertEquals("", eq.formatFrequency(999).unit);
        assertEquals("999", eq.formatFrequency(999999).value);
        assertEquals("Hz", eq.formatFrequency(999999).unit);
        assertEquals("14", eq.formatFrequency(14000000).value);
        assertEquals("kHz", eq.formatFrequency(14000000).unit);
        assertEquals("60", eq.getBandFrequency((short) 0).value);
    }

    @Test
    public void playbackQueueStopsAtFirstAndLastSongAndKeepsCurrentWhenEmpty() {
        Song a = song("A", "x", "a");
        Song b = song("B", "x", "b");
        PlaybackQueue queue = PlaybackQueue.instance;
        queue.songs = Arrays.asList(a, b);
        // At the start previous() gives null, while the first next() gives the first song.
        assertNull(queue.previous());
        assertSame(a, queue.next());
        assertSame(b, queue.next());
        // Past the last song, next() gives null and position stays at index 1; previous() likewise
        // stops at index 0.
        assertNull(queue.next());
        assertEquals(1, queue.position);
        assertSame(a, queue.previous());
        assertNull(queue.previous());
        assertEquals(0, queue.position);

        // With an empty list, both directions return the song that was current (a) instead of
        // null.
        queue.songs = Collections.emptyList();
        assertSame(a, queue.next());
        assertSame(a, queue.previous());
    }

    @Test
    public void playOnAFreshQueuePlaysTheFirstSongEvenWhenItIsTheOnlyOne() throws Exception {
        // In loader order, index 2 is "Low End Theory".
        Song only = SongLoader.loadSongs(app).get(2);
        PlaybackQueue.instance.songs = Collections.singletonList(only);
        PlayerManager.getInstance().createEqualizerController();
        service.togglePlayback();
        // Idling the main looper lets work posted by togglePlayback run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(only, PlaybackQueue.instance.getCurrentSong());
        assertTrue(PlayerManager.getInstance().getMediaPlayer().isPlaying());
    }

    @Test
    public void formatDurationRoundsUpToTheNextSecond() {
        // One second is always added: 61500 ms gives 1:02, an exact 60000 ms gives 1:01, and 0
        // gives 0:01.
        assertEquals("1:02", Song.formatDuration(61500));
        assertEquals("1:01", Song.formatDuration(60000));
        assertEquals("0:01", Song.formatDuration(0));
    }

    @Test
    public void songFilterNeedsEveryWordInAlbumArtistOrTitleAndAnEmptyQueryRestoresAll() throws Exception {
        List<Song> songs = new ArrayList<>(Arrays.asList(
                song("Bass Unit", "Deep Low", "Sub Drop"),
                song("Bass Unit", "Highs", "Treble"),
                song("Cello Point", "Strings", "Slow Bow")));
        SongAdapter adapter = new SongAdapter(app, R.layout.basslist_item, R.id.list_item_text, songs, R.id.list_item_text);
        // "bass" matches the artist and "drop" the title of one song only. "Treble" has "Bass" but
        // no "drop", so it is left out, and the lowercase query still matches capitalised text.
        adapter.getFilter().filter("bass drop");
        // Filtering publishes its results asynchronously, so the count is polled with
        // AppHost.await instead of being read at once.
        assertTrue(AppHost.await(() -> adapter.getCount() == 1));
        assertEquals("Sub Drop", adapter.getItem(0).getTitle());
        adapter.getFilter().filter("strings");
        assertTrue(AppHost.await(() -> adapter.getCount() == 1 && adapter.getItem(0).getTitle().equals("Slow Bow")));
        adapter.getFilter().filter("");
        assertTrue(AppHost.await(() -> adapter.getCount() == 3));
    }

    @Test
    public void songLoaderReadsMusicOnlyInColumnOrderSortedByArtistAlbumTrackTitle() {
        List<Song> songs = SongLoader.loadSongs(app);
        // The four songs are sorted by artist, then album, track and title. The first one's
        // content URI ends in media id 3.
        assertEquals(4, songs.size());
        Song first = songs.get(0);
        assertEquals("Aurora Lines", first.getArtist());
        assertEquals("Night Drive", first.getAlbum());
        assertEquals("Neon Road", first.getTitle());
        assertEquals(242000, first.getDuration());
        assertEquals(3, Long.parseLong(first.getUri().getLastPathSegment()));
        assertEquals("Sub Drop", songs.get(1).getTitle());
        assertEquals("Low End Theory", songs.get(2).getTitle());
    }

    @Test
    public void mapRangeTakesTheTopOfTheTargetBeforeItsBottom() {
        // The fourth argument is the result for the input's maximum and the fifth for its minimum,
        // so 100 of 0..100 gives 15 and 0 gives 0.
        assertEquals(15, RoundButton.mapRange(100, 0, 100, 15, 0));
        assertEquals(0, RoundButton.mapRange(0, 0, 100, 15, 0));
        assertEquals(RoundButton.maxAngle, RoundButton.mapRange(15, 0, 15, RoundButton.maxAngle, RoundButton.minAngle));
        assertEquals(RoundButton.minAngle, RoundButton.mapRange(0, 0, 15, RoundButton.maxAngle, RoundButton.minAngle));
    }

    @Test
    public void configWithoutSuccessAddsNothingAndTheSplashStays() throws Exception {
        File config = File.createTempFile("config", ".json");
        // Only the exact text "success": 1 is replaced; if the config file is formatted otherwise,
        // the copy is unchanged and the test fails.
        Files.write(config.toPath(), new String(Files.readAllBytes(new File("stubs/config.json").toPath()))
                .replace("\"success\": 1", "\"success\": 0").getBytes());
        HttpServer server = AppHost.serveConfig(config.getPath());
        try {
            Bass_MyApplication application = (Bass_MyApplication) app;
            // Resetting to -1 makes the await below wait for the splash to write 0, not pass on a
            // value left over from another test.
            application.successCode = -1;
            Activity splash = Robolectric.buildActivity(Bass_SplashScreen.class).setup().get();
            assertTrue(AppHost.await(() -> application.successCode == 0));
            assertTrue(Bass_MyApplication.adConfigs.isEmpty());
            assertFalse(AdConfig.adsEnabled);
            assertNull(shadowOf(app).getNextStartedActivity());
            assertFalse(splash.isFinishing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void permanentlyDeniedPermissionShowsADialogThatOpensSettingsOrCloses() throws Exception {
        Bass_MainActivity main = AppHost.launch();
        DexterActivity dexter = AppHost.open(AppHost.awaitStarted());
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        // Activities started so far are cleared, so the null check after the negative button sees
        // only what the dialog started.
        shadowOf(app).clearNextStartedActivities();
        int[] denied = new int[request.requestedPermissions.length];
        // -1 is PackageManager.PERMISSION_DENIED for every requested permission, so no songs are
        // loaded and the queue stays null.
        Arrays.fill(denied, -1);
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertNull(PlaybackQueue.instance.songs);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Need Permissions", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The first dialog was dismissed, so the dialog is shown again directly to test its
        // positive button.
        main.showPermissionDialog();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent opens this app's details page, addressed as
        // package:com.open.bassbooster.
        assertEquals(Uri.fromParts("package", "com.open.bassbooster", null), settings.getData());
    }

    @Test
    public void customPresetRestoresTheSavedLevels() throws Exception {
        shadowOf(app).grantPermissions(AppHost.PERMISSIONS);
        Bass_MainActivity main = AppHost.launch();
        // Dragging band 1 down to 10% of its height sets it to 90%.
        JobsTest.drag(JobsTest.band(main, 1), 10, 0, 10, JobsTest.band(main, 1).getHeight() * 0.1f);
        main.optionBoostButton.performClick();
        // Item 9 swaps in another preset, which moves band 1 to 56.
        main.menuList.performItemClick(null, 9, 9);
        assertEquals(56, JobsTest.band(main, 1).getProgress());
        main.optionBoostButton.performClick();
        main.menuList.performItemClick(null, 0, 0);
        // Item 0 restores the dragged 90%, which gives -1500 + 0.9 × 3000 = 1200 millibels, and
        // the button label reads Custom.
        assertEquals(90, JobsTest.band(main, 1).getProgress());
        assertEquals(1200, main.equalizer.equalizer.getBandLevel((short) 1));
        assertEquals("Custom", main.optionBoostButton.getText());
    }
}
