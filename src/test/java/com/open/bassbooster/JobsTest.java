/*
 * Runs each of the app's jobs end to end under Robolectric, mostly starting from the splash screen
 * through AppHost.launch. Before each test, setUp serves stubs/config.json on a free local port
 * and resets the app's static state through AppHost.boot. Boot also binds a fresh
 * Bass_MusicService, and setUp then grants the storage and phone permissions. The helpers drag,
 * band and notification let tests touch views as a finger would and read the notification posted
 * under id 2.
 */
package com.open.bassbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.vertical.RoundButton;
import com.vertical.VerticalSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;

/**
 * One test for each job of the app, each run from the launcher as a user's device runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * A new server on a free port for each test; tearDown stops it.
     */
    private HttpServer configServer;
    private Bass_MusicService service;
    /**
     * The Robolectric application that boot resets and that every screen opened here runs in.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Serving must come first because it sets config.url, which the splash screen's config
        // request reads.
        configServer = AppHost.serveConfig("stubs/config.json");
        // Boot clears the queue, the preset, the ad list and the permission helper, any of which
        // an earlier test in this JVM may have changed.
        service = AppHost.boot();
        // The permissions are granted before any screen opens, so the main screen finds them
        // already held and loads the songs.
        shadowOf(app).grantPermissions(AppHost.PERMISSIONS);
    }

    @After
    public void tearDown() {
        // A delay of 0 closes the server at once, before the next test starts another one.
        configServer.stop(0);
    }

    /**
     * Advances the main looper's clock and runs every posted or delayed task that falls due within
     * that time.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger put down, moved and lifted on the view, at these points of its own area. */
    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // All three events share one down time, and the move and the up follow 10 and 20 ms later.
        // The coordinates are in the view's own space because each event is sent to the view
        // directly.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * The slider of band i is found inside the i-th child of the main screen's band container.
     */
    static VerticalSeekBar band(Bass_MainActivity main, int i) {
        LinearLayout bands = main.findViewById(R.id.seekbarContainer);
        return bands.getChildAt(i).findViewById(R.id.verticalSeekbar);
    }

    static Notification notification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns null when nothing is posted under id 2, which the settings and boot tests rely
        // on.
        return shadowOf(nm).getNotification(2);
    }

    static String notificationText() {
        // Fails if nothing is posted, so call it only where a notification is expected.
        return notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void startGoesFromSplashThroughStartScreenToMainScreen() throws Exception {
        // The splash waits for the config fetch, so the next started activity appears only once
        // the looper has run.
        Activity splash = Robolectric.buildActivity(Bass_SplashScreen.class).setup().get();
        Intent toStart = AppHost.awaitStarted();
        assertEquals(Bass_Start_ActivityTWO.class.getName(), toStart.getComponent().getClassName());
        // The splash finishes itself, so going back from the start screen cannot return to it.
        assertTrue(splash.isFinishing());
        Activity start = AppHost.open(toStart);
        start.findViewById(R.id.start).performClick();
        assertEquals(Bass_MainActivity.class.getName(), AppHost.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void adConfigFillsTheListAndAdConfigFromTheFirstEntry() throws Exception {
        ((Bass_MyApplication) app).initAds(null);
        // The config has two entries, and a list of size 2 shows that the fetch and the parse have
        // both finished.
        assertTrue(AppHost.await(() -> Bass_MyApplication.adConfigs.size() == 2));
        AdSettings first = Bass_MyApplication.adConfigs.get(0);
        assertEquals("admob", first.checkAd);
        assertEquals("fb", first.nativeAdMode);
        assertTrue(first.bannerEnabled);
        assertEquals("fb-equalizerinter-1", first.fbEqualizerInter);
        assertEquals("fb", Bass_MyApplication.adConfigs.get(1).checkAd);
        // AdConfig's statics come from entry 0, so none of entry 1's values show up there.
        assertEquals("admob-interid-1", AdConfig.admobInterstitialId);
        assertEquals("admob-appid-1", AdConfig.admobAppId);
        assertEquals("https://example.com/privacy", AdConfig.privacyPolicy);
        // Boot set adsEnabled to false, so true here means the config has arrived.
        assertTrue(AdConfig.adsEnabled);
    }

    @Test
    public void grantedPermissionsLoadTheSongs() throws Exception {
        AppHost.launch();
        // The queue is filled from the media library set up in boot: four songs, with Neon Road
        // first.
        assertEquals(4, PlaybackQueue.instance.songs.size());
        assertEquals("Neon Road", PlaybackQueue.instance.songs.get(0).getTitle());
    }

    @Test
    public void draggingABandSetsItsLevelAndSavesCustom() throws Exception {
        Bass_MainActivity main = AppHost.launch();
        // Confirms that band 2 is the band labelled 904 before it is dragged.
        assertEquals("904", ((TextView) ((View) band(main, 2).getParent()).findViewById(R.id.b15)).getText());
        // A named preset is set first so the test can see the drag switch the mode to Custom.
        main.optionBoostButton.setText("Rock");
        VerticalSeekBar slider = band(main, 2);
        // The finger goes down at 90% of the height and is moved and lifted at 20%. The progress
        // becomes max minus max times 0.2, which is 80 for a max of 100.
        drag(slider, 10, slider.getHeight() * 0.9f, 10, slider.getHeight() * 0.2f);
        assertEquals(80, slider.getProgress());
        // Level 80 reaches the equalizer as band level 900 and is saved under band2 in the default
        // preferences.
        assertEquals(900, main.equalizer.equalizer.getBandLevel((short) 2));
        assertEquals(80, PreferenceManager.getDefaultSharedPreferences(app).getInt("band2", 0));
        assertEquals("Custom", main.optionBoostButton.getText());
        // The up event has cleared touching.
        assertFalse(slider.touching);
    }

    @Test
    public void pickingAPresetAppliesShowsAndSavesIt() throws Exception {
        Bass_MainActivity main = AppHost.launch();
        // The first click opens the popup, the second closes it, and the third opens it again for
        // the menu checks.
        main.optionBoostButton.performClick();
        assertTrue(main.optionPopup.isShowing());
        main.optionBoostButton.performClick();
        assertFalse(main.optionPopup.isShowing());
        main.optionBoostButton.performClick();
        ListView menu = main.menuList;
        assertEquals(11, menu.getAdapter().getCount());
        assertEquals("Custom", menu.getAdapter().getItem(0));
        assertEquals("Dance", menu.getAdapter().getItem(3));
        // Each name reads on the popup's background (a contrast of at least 4.5 to 1).
        float text = Color.luminance(((TextView) menu.getAdapter().getView(0, null, menu)).getCurrentTextColor());
        float back = Color.luminance(((ColorDrawable) main.popupView.getBackground()).getColor());
        // Each luminance plus 0.05, larger over smaller. White on black, for example, gives 1.05 /
        // 0.05 = 21.
        assertTrue((Math.max(text, back) + 0.05f) / (Math.min(text, back) + 0.05f) >= 4.5f);
        // Position 3 and id 3 both refer to the Dance entry.
        menu.performItemClick(menu.getAdapter().getView(3, null, menu), 3, 3);
        // Dance puts band 0 at level 600, which its slider shows as 70.
        assertEquals(600, main.equalizer.equalizer.getBandLevel((short) 0));
        assertEquals(70, band(main, 0).getProgress());
        assertEquals("Dance", main.optionBoostButton.getText());
        // One pick is applied in four places: the button text, the saved mode, the notification
        // text, and the popup, which is closed.
        assertEquals("Dance", Bass_MainActivity.getSavedMode(app));
        assertEquals("Mode : Dance", notificationText());
        assertFalse(main.optionPopup.isShowing());
    }

    @Test
    public void turningTheDialSetsTheVolume() throws Exception {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The stream starts at its maximum, so the dial should open at maxAngle.
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        Bass_MainActivity main = AppHost.launch();
        RoundButton dial = main.findViewById(R.id.roundVolume);
        assertEquals(RoundButton.maxAngle, (int) ReflectionHelpers.getField(dial, "angle"));
        // Straight right of the centre is 90 degrees: 80 on the dial's 0..100.
        drag(dial, 0, 0, dial.getWidth(), dial.getHeight() / 2f);
        // mapRange gives 0 + (90 + 150) * 100 / 300 = 80. The volume is then max * 80 / 100 with
        // integer division; for a max of 15 that is 12.
        assertEquals(max * 80 / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void quickBoostRaisesVolumeDialAndBands() throws Exception {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Volume 1 is set first so that the boost's raise to the maximum can be seen.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        Bass_MainActivity main = AppHost.launch();
        main.findViewById(R.id.boostBtn).performClick();
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(RoundButton.maxAngle, (int) ReflectionHelpers.getField(main.findViewById(R.id.roundVolume), "angle"));
        // Only bands 0, 3 and 4 are checked, and they are read as percentages from the equalizer
        // rather than from the sliders.
        assertEquals(75, main.equalizer.getBandLevelPercent((short) 4));
        assertEquals(60, main.equalizer.getBandLevelPercent((short) 3));
        assertEquals(70, main.equalizer.getBandLevelPercent((short) 0));
        assertEquals("Quick Boost", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void boosterButtonSwitchesTheEqualizer() throws Exception {
        Bass_MainActivity main = AppHost.launch();
        View button = main.findViewById(R.id.onBoosterButton);
        // The starting state is read rather than assumed, so the test holds whichever way the
        // equalizer starts.
        boolean before = main.equalizer.isEnabled();
        button.performClick();
        assertEquals(!before, main.equalizer.isEnabled());
        // The background follows the new state: noti_on after switching on, noti_off after
        // switching off.
        assertEquals(before ? R.drawable.noti_off : R.drawable.noti_on,
                shadowOf(button.getBackground()).getCreatedFromResId());
        button.performClick();
        assertEquals(before, main.equalizer.isEnabled());
    }

    @Test
    public void playbackPlaysNextBackSeeksAndFollows() throws Exception {
        Bass_MainActivity main = AppHost.launch();
        // One play click starts the first song, and two seconds of looper time move the player's
        // position to 0:02.
        main.findViewById(R.id.playbtn).performClick();
        idleFor(2000);
        assertEquals("Neon Road", PlaybackQueue.instance.getCurrentSong().getTitle());
        assertTrue(main.controller.getMediaPlayer().isPlaying());
        assertEquals("0:02", ((TextView) main.findViewById(R.id.goneTime)).getText());
        assertEquals("4:03", ((TextView) main.findViewById(R.id.elapsetime)).getText());
        SeekBar bar = main.findViewById(R.id.playerSeekbar);
        // The seek bar's max is the song's length in milliseconds.
        assertEquals(242000, bar.getMax());
        // Dragging from a quarter to half of the width seeks past 100000 ms, roughly half of
        // 242000.
        drag(bar, bar.getWidth() / 4f, bar.getHeight() / 2f, bar.getWidth() / 2f, bar.getHeight() / 2f);
        idleFor(10);
        assertTrue(main.controller.getMediaPlayer().getCurrentPosition() > 100000);

        // Next and back each take effect after a short idle; from Neon Road, next gives Sub Drop
        // and back returns to Neon Road.
        main.findViewById(R.id.nextbtn).performClick();
        idleFor(100);
        assertEquals("Sub Drop", PlaybackQueue.instance.getCurrentSong().getTitle());
        main.findViewById(R.id.backBtn).performClick();
        idleFor(100);
        assertEquals("Neon Road", PlaybackQueue.instance.getCurrentSong().getTitle());

        // Running past the song's 242000 ms end lets completion move on to Sub Drop and keep
        // playing.
        idleFor(243000);
        assertEquals("Sub Drop", PlaybackQueue.instance.getCurrentSong().getTitle());
        assertTrue(main.controller.getMediaPlayer().isPlaying());
        TelephonyManager phone = (TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing call, reported through the service's telephony manager, pauses playback at
        // once without any idle.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "555");
        assertFalse(main.controller.getMediaPlayer().isPlaying());

        // With no call going on, the play button toggles between playing and paused on each click.
        main.findViewById(R.id.playbtn).performClick();
        assertTrue(main.controller.getMediaPlayer().isPlaying());
        main.findViewById(R.id.playbtn).performClick();
        assertFalse(main.controller.getMediaPlayer().isPlaying());

        // A song that cannot be read plays nothing, and next goes on past it.
        MediaPlayer player = main.controller.getMediaPlayer();
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // The third song's data source now fails with an IOException. The next click lands on that
        // song and plays nothing, and the click after it moves on to a song that plays.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, PlaybackQueue.instance.songs.get(2).getUri()), new IOException());
        main.findViewById(R.id.nextbtn).performClick();
        idleFor(100);
        assertFalse(player.isPlaying());
        main.findViewById(R.id.nextbtn).performClick();
        idleFor(100);
        assertTrue(player.isPlaying());

        // A service made anew keeps the queue's song but has no player yet.
        Robolectric.buildService(Bass_MusicService.class).create().get().togglePlayback();

        // A stopped main screen's updater stops; another one shows the player that plays, before
        // its service has bound.
        ActivityController<Bass_MainActivity> stopped = Robolectric.buildActivity(Bass_MainActivity.class).setup();
        // If the paused and stopped screen's updater still ran, it would set the cleared play
        // button background again within the 300 ms below.
        stopped.pause().stop();
        stopped.get().playButton.setBackground(null);
        // Binding is refused from here on, so the assertSame below shows that the second screen's
        // controller reaches the same player without the service connection.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, Bass_MusicService.class));
        Bass_MainActivity again = AppHost.open(new Intent(app, Bass_MainActivity.class));
        idleFor(300);
        assertNull(stopped.get().playButton.getBackground());
        assertSame(player, again.controller.getMediaPlayer());
    }

    @Test
    public void songListShowsPlaysFiltersAndCloses() throws Exception {
        Bass_MainActivity main = AppHost.launch();
        main.findViewById(R.id.playList).performClick();
        Bass_SongsList list = AppHost.open(AppHost.awaitStarted());
        // The list's service arrives through a bind, so the looper runs until the service is set.
        AppHost.await(() -> list.musicService != null);
        ListView songs = list.findViewById(R.id.fileListView);
        View row = songs.getAdapter().getView(1, null, songs);
        // A row shows the artist and the title on two lines, and the song's length as m:ss.
        assertEquals("Bass Unit\nSub Drop", ((TextView) row.findViewById(R.id.list_item_text)).getText().toString());
        assertEquals("3:06", ((TextView) row.findViewById(R.id.duration)).getText());

        songs.performItemClick(row, 1, 1);
        idleFor(100);
        assertEquals("Sub Drop", PlaybackQueue.instance.getCurrentSong().getTitle());
        assertTrue(main.controller.getMediaPlayer().isPlaying());
        TextView duration = songs.getAdapter().getView(1, null, songs).findViewById(R.id.duration);
        // The row of the song that is playing shows "playing" in cyan in place of its length.
        assertEquals("playing", duration.getText());
        assertEquals(Color.CYAN, duration.getCurrentTextColor());

        SongAdapter adapter = (SongAdapter) songs.getAdapter();
        // Filtering finishes off the main thread, so the count is awaited. The query "unit low"
        // leaves two songs.
        adapter.getFilter().filter("unit low");
        assertTrue(AppHost.await(() -> adapter.getCount() == 2));

        list.findViewById(R.id.back).performClick();
        // The back button finishes the list screen.
        assertTrue(list.isFinishing());
    }

    @Test
    public void settingsCheckboxShowsAndCancelsTheNotification() throws Exception {
        Bass_MainActivity main = AppHost.launch();
        // Saving Jazz first lets the re-posted notification show that it reads the saved mode.
        Bass_MainActivity.saveMode(app, "Jazz");
        main.findViewById(R.id.settingbtn).performClick();
        Bass_SettingActivity settings = AppHost.open(AppHost.awaitStarted());
        ListView list = settings.getListView();
        View item = list.getAdapter().getView(0, null, list);
        // The first click on item 0 turns the notification setting off and cancels the
        // notification. The second click turns it on and posts it again.
        list.performItemClick(item, 0, 0);
        assertNull(notification());
        assertFalse(Bass_MainActivity.isNotificationEnabled(app));
        list.performItemClick(item, 0, 0);
        assertEquals("Mode : Jazz", notificationText());
    }

    @Test
    public void notificationShowsTheModeAndOpensTheMainScreen() throws Exception {
        AppHost.launch();
        Notification n = notification();
        assertEquals("Mode : Custom", notificationText());
        // The ongoing flag keeps the notification from being swiped away.
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Tapping the notification opens the main screen.
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Bass_MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void bootShowsTheSavedModeWhenEnabled() {
        Bass_MainActivity.saveMode(app, "Rock");
        // Only the boot broadcast and the saved preferences are used here; no screen is opened.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mode : Rock", notificationText());

        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // commit writes at once, so the receiver reads false on the next broadcast.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("notification", false).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notification());
    }

    @Test
    public void navigationLeadsToSettingsSongsStartThankYouAndClose() throws Exception {
        Bass_MainActivity main = AppHost.launch();
        main.findViewById(R.id.settingbtn).performClick();
        assertEquals(Bass_SettingActivity.class.getName(), AppHost.awaitStarted().getComponent().getClassName());
        main.findViewById(R.id.playList).performClick();
        assertEquals(Bass_SongsList.class.getName(), AppHost.awaitStarted().getComponent().getClassName());
        // Back on the main screen opens the start screen rather than only closing.
        main.onBackPressed();
        Activity start = AppHost.open(AppHost.awaitStarted());
        assertEquals(Bass_Start_ActivityTWO.class, start.getClass());
        // Back there opens the thank-you screen, as Bass_Start_ActivityTWO does.
        start.onBackPressed();
        Activity thanks = AppHost.open(AppHost.awaitStarted());
        thanks.findViewById(R.id.ok).performClick();
        assertTrue(thanks.isFinishing());
        // OK finishes the thank-you screen, and ACTION_CLOSE is the first broadcast of this test.
        assertEquals("ACTION_CLOSE", shadowOf(app).getBroadcastIntents().get(0).getAction());

        // Offline at start, where no interstitial is made, and with an ad network of another name,
        // the buttons still lead on.
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device read as offline for the screen opened next.
        shadowOf(network).setActiveNetworkInfo(null);
        Bass_MainActivity offline = AppHost.open(new Intent(app, Bass_MainActivity.class));
        offline.findViewById(R.id.playList).performClick();
        assertEquals(Bass_SongsList.class.getName(), AppHost.awaitStarted().getComponent().getClassName());
        // A network name that matches neither network must still let the settings button navigate.
        Bass_MyApplication.adConfigs.get(0).checkAd = "none";
        offline.findViewById(R.id.settingbtn).performClick();
        assertEquals(Bass_SettingActivity.class.getName(), AppHost.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void adsAreSetUpFromTheConfigForEitherNetworkAndNeverFill() throws Exception {
        Bass_MainActivity main = AppHost.launch();
        // Banner views are added when the main screen opens. No ad ever fills, so only the view's
        // class is checked.
        assertTrue(((LinearLayout) main.findViewById(R.id.l_adview)).getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        main.findViewById(R.id.settingbtn).performClick();
        Bass_SettingActivity settings = AppHost.open(AppHost.awaitStarted());
        // The native template stays GONE because no native ad loads.
        assertEquals(View.GONE, settings.findViewById(R.id.my_mid_template).getVisibility());
        // The first entry's banner is AdMob's, so no Facebook banner.
        assertEquals(0, ((ViewGroup) settings.findViewById(R.id.adViewContainer)).getChildCount());

        // Reversing the list makes the fb entry first, so screens opened from now on set up the
        // other network.
        Collections.reverse(Bass_MyApplication.adConfigs);
        Bass_MainActivity fbMain = AppHost.open(new Intent(app, Bass_MainActivity.class));
        ViewGroup fbBanner = fbMain.findViewById(R.id.adViewContainer);
        assertTrue(fbBanner.getChildAt(0) instanceof com.facebook.ads.AdView);
        fbMain.findViewById(R.id.playList).performClick();
        Bass_SongsList list = AppHost.open(AppHost.awaitStarted());
        // The songs screen's native template stays GONE on this network too.
        assertEquals(View.GONE, list.findViewById(R.id.my_template).getVisibility());
        list.findViewById(R.id.back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void itemClickSupportHandsClicksAndLongClicksWithThePosition() {
        // Built by hand with three rows so that ItemClickSupport can be tested apart from any
        // screen.
        RecyclerView recycler = new RecyclerView(app);
        recycler.setLayoutManager(new LinearLayoutManager(app));
        recycler.setAdapter(new RecyclerView.Adapter<AppViewHolder>() {
            @Override
            public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LinearLayout item = new LinearLayout(app);
                ImageView icon = new ImageView(app);
                icon.setId(R.id.appicon);
                TextView name = new TextView(app);
                name.setId(R.id.appname);
                item.addView(icon);
                item.addView(name);
                return new AppViewHolder(item);
            }

            @Override
            public void onBindViewHolder(AppViewHolder holder, int position) {
                holder.appName.setText("App " + position);
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        int[] clicked = {-1, -1};
        // The long-click listener returns true because a position is never negative, and
        // performLongClick passes that result back.
        ItemClickSupport.get(recycler)
                .setOnItemClickListener((rv, position, v) -> clicked[0] = position)
                .setOnItemLongClickListener((rv, position, v) -> (clicked[1] = position) >= 0);
        // Measuring and laying out at 300 by 600 creates the rows, so there are children to click.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 300, 600);
        recycler.getChildAt(2).performClick();
        assertTrue(recycler.getChildAt(1).performLongClick());
        assertEquals(2, clicked[0]);
        assertEquals(1, clicked[1]);
        // get returns the instance stored under the item_click_support tag, so each call gives the
        // same one.
        assertEquals(ItemClickSupport.get(recycler), recycler.getTag(R.id.item_click_support));
        TextView name = recycler.getChildAt(0).findViewById(R.id.appname);
        // Marquee scrolling needs the view to be selected, so both the ellipsize mode and the
        // selection are checked.
        assertEquals(TextUtils.TruncateAt.MARQUEE, name.getEllipsize());
        assertTrue(name.isSelected());
    }
}
