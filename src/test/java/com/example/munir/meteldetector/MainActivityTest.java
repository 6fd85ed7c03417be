/*
 * Checks MainActivity's magnetometer screen by sending magnetic-field events to the listeners it
 * registers. A reading shows the vector length and each axis, sets the progress bar and its
 * coloured band, vibrates from 150 upward, and beeps inside fixed windows while the saved alarm
 * choice is on. The sound toggle must persist into a new activity. The tests also cover the share
 * and rate menu items with their web fallback, back handling, sensor registration across pause and
 * resume, and the banner request.
 */
package com.example.munir.meteldetector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private SensorManager sensors;

    @Before
    public void setUp() {
        Start.phone();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    }

    private void read(float x, float y, float z) {
        // getDefaultSensor finds a magnetic-field sensor only because Start.phone added one in
        // setUp.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD))
                .setValues(new float[]{x, y, z}).build());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int bandColour() {
        // The band colour is read from the GradientDrawable inside the bar's ClipDrawable, so this
        // depends on how the layout builds the progress drawable.
        ClipDrawable band = (ClipDrawable) ((ProgressBar) activity.findViewById(R.id.progress_limit)).getProgressDrawable();
        return ((GradientDrawable) band.getDrawable()).getColor().getDefaultColor();
    }

    private int soundImage() {
        return shadowOf(((ImageView) activity.findViewById(R.id.img_sound)).getDrawable()).getCreatedFromResId();
    }

    private boolean beeping() {
        // Null means no beep has created a player yet; the window test clears the field so that
        // each reading is judged by its own player.
        return activity.mediaPlayer != null && shadowOf(activity.mediaPlayer).getState() == ShadowMediaPlayer.State.STARTED;
    }

    private Vibrator vibrator() {
        return (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Test
    public void readingShowsLengthAxesProgressBandAndVibration() {
        // sqrt(30² + 40² + 0²) = 50, so the value text reads "50 µ" and the progress is 50.
        read(30, 40, 0);
        assertEquals("50 \u00b5", text(R.id.value));
        assertEquals("30", text(R.id.x_value));
        assertEquals("40", text(R.id.y_value));
        assertEquals("0", text(R.id.z_value));
        assertEquals(50, ((ProgressBar) activity.findViewById(R.id.progress_limit)).getProgress());
        assertEquals(0xFF43A047, bandColour());
        assertFalse(shadowOf(vibrator()).isVibrating());

        read(150, 0, 0);
        assertTrue(shadowOf(vibrator()).isVibrating());
        // The pattern means no delay, 4000 ms on, 200 ms off and 4000 ms on; a reading of 149.9
        // stops it again.
        assertArrayEquals(new long[]{0, 4000, 200, 4000}, shadowOf(vibrator()).getPattern());
        read(149.9f, 0, 0);
        assertFalse(shadowOf(vibrator()).isVibrating());
    }

    @Test
    public void bandsFollowTheFirstMatchingRangeAndProgressTruncates() {
        // Each reading is paired with the band colour the test expects; 149 and 149.5 sit on
        // either side of a band edge.
        float[] readings = {20, 35, 70, 75, 80, 149, 149.5f};
        int[] colours = {0xFF1E88E5, 0xFF4FC3F7, 0xFF43A047, 0xFF9E9E9E, 0xFFEC407A, 0xFFFDD835, 0xFFE53935};
        for (int i = 0; i < readings.length; i++) {
            read(readings[i], 0, 0);
            assertEquals("reading " + readings[i], colours[i], bandColour());
        }
        // 47.9 gives a progress of 47, because the fraction is dropped, while the text rounds it
        // to 48.
        read(47.9f, 0, 0);
        assertEquals(47, ((ProgressBar) activity.findViewById(R.id.progress_limit)).getProgress());
        assertEquals("48 \u00b5", text(R.id.value));
    }

    @Test
    public void alarmBeepsInsideBeepWindowsOnlyWhileOn() {
        read(36, 0, 0);
        assertFalse(beeping());
        // Saving the choice after setup takes effect on the next reading without a restart.
        new SharedPreference(activity).saveAlaram(true);
        read(36, 0, 0);
        assertTrue(beeping());
        assertEquals(R.raw.beep1, shadowOf(activity.mediaPlayer).getSourceResId());
    }

    @Test
    public void beepWindowsAreThreeUnitsWide() {
        new SharedPreference(activity).saveAlaram(true);
        // 35 beeps while 34.9 and 38.5 stay silent, which fits a window three units wide that
        // starts at 35.
        float[] silent = {34.9f, 38.5f, 153.5f, 194};
        for (float reading : silent) {
            read(reading, 0, 0);
            assertFalse("reading " + reading, beeping());
        }
        float[] beeping = {35, 48, 73, 193};
        for (float reading : beeping) {
            activity.mediaPlayer = null;
            read(reading, 0, 0);
            assertTrue("reading " + reading, beeping());
        }
    }

    @Test
    public void soundToggleSwitchesThePreferenceAndImageAndIsShownOnTheNextStart() {
        // A fresh preference starts with the alarm off, so the soundoff image is shown first.
        assertEquals(R.drawable.soundoff, soundImage());
        // With the saved choice off, the first tap turns sound on.
        activity.findViewById(R.id.img_sound).performClick();
        assertTrue(new SharedPreference(activity).getAlaram());
        assertEquals(R.drawable.soundon, soundImage());

        // A newly built activity reads the saved choice, so it starts with the soundon image.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.drawable.soundon, soundImage());
        activity.findViewById(R.id.img_sound).performClick();
        assertFalse(new SharedPreference(activity).getAlaram());
        assertEquals(R.drawable.soundoff, soundImage());
        assertFalse(beeping());
    }

    @Test
    public void menuSharesTheTextAndRatesThroughMarketOrTheWebPage() {
        shadowOf(activity).clickMenuItem(R.id.share_app);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hey check out my app at: "));

        shadowOf(activity).clickMenuItem(R.id.rate_us);
        assertEquals("market://details?id=com.example.munir.meteldetector",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // With nothing to handle market:, the web page opens instead.
        String web = "http://play.google.com/store/apps/details?id=com.example.munir.meteldetector";
        // A browser is registered for the web address, and checkActivities(true) makes a start
        // with no resolving activity fail, so the market intent fails and the activity is expected
        // to open the web address.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.rate_us);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backFinishesTheMeterAndAsksForAnInterstitial() {
        // The count is taken before the press so that only the interstitial triggered by back is
        // measured.
        long shown = DashBoardTest.adLogs("interstitial shown");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(shown + 1, DashBoardTest.adLogs("interstitial shown"));
    }

    @Test
    public void sensorIsListenedToOnlyWhileShown() {
        // The activity itself is the registered SensorEventListener; it must unregister on pause
        // and register again on resume.
        assertTrue(shadowOf(sensors).hasListener(activity));
        controller.pause();
        assertFalse(shadowOf(sensors).hasListener(activity));
        controller.resume();
        assertTrue(shadowOf(sensors).hasListener(activity));
    }

    @Test
    public void bannerIsGivenItsAdRequest() {
        assertEquals(1, DashBoardTest.adLogs("banner request loaded"));
    }
}
