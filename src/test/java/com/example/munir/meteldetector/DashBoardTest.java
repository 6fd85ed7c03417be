/*
 * Drives DashBoard under Robolectric after Start.phone has set up a sensor and media. Each button
 * must start its activity or view intent and show one interstitial, and the back press must open
 * the exit dialog, whose buttons open store pages or finish. The banner must get exactly one
 * request. Ad effects are counted from messages logged under the "Ads" tag, once the main looper
 * has run.
 */
package com.example.munir.meteldetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DashBoardTest {
    /**
     * The same search address is expected from the More Apps button and from the dialog's
     * more-apps button.
     */
    static final String STORE_SEARCH = "https://play.google.com/store/search?q=sampleapps&hl=en";
    private DashBoard dashBoard;

    @Before
    public void setUp() {
        Start.phone();
        dashBoard = Robolectric.buildActivity(DashBoard.class).setup().get();
    }

    /** How often the ad stand-in has logged this, once the main looper has run. */
    static long adLogs(String message) {
        // Idling first delivers load callbacks posted to the main looper, so an interstitial that
        // waits for its load has been logged before counting.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.equals(message)).count();
    }

    private String nextView() {
        // getNextStartedActivity removes the intent it returns, so successive calls read the
        // started intents in click order.
        Intent intent = shadowOf(dashBoard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void startShowsAnInterstitialAndOpensTheMeter() {
        dashBoard.findViewById(R.id.btn_start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(dashBoard).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, adLogs("interstitial shown"));
    }

    @Test
    public void privacyShowsAnInterstitialAndOpensThePrivacyPage() {
        dashBoard.findViewById(R.id.btn_privacy).performClick();
        assertEquals("http://privacy.example", nextView());
        assertEquals(1, adLogs("interstitial shown"));
    }

    @Test
    public void moreAppsShowsAnInterstitialAndOpensTheStoreSearch() {
        dashBoard.findViewById(R.id.btn_moreApps).performClick();
        assertEquals(STORE_SEARCH, nextView());
        assertEquals(1, adLogs("interstitial shown"));
    }

    @Test
    public void backShowsTheExitDialogWhoseButtonsOpenPagesOrExit() {
        dashBoard.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, adLogs("interstitial shown"));
        dialog.findViewById(R.id.instal_alwaysondisplay).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.otherapps.amoled.alwaysondisplay", nextView());
        dialog.findViewById(R.id.install_speedometer).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.sampleapps.gps.speedometer.odometer.offline", nextView());
        dialog.findViewById(R.id.more_apps_dialog).performClick();
        assertEquals(STORE_SEARCH, nextView());
        // None of the three page buttons finishes the activity; only the exit button does, and it
        // also dismisses the dialog.
        assertFalse(dashBoard.isFinishing());
        dialog.findViewById(R.id.exit_dialog).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(dashBoard.isFinishing());
    }

    @Test
    public void bannerIsGivenItsAdRequest() {
        assertEquals(1, adLogs("banner request loaded"));
    }

    @Test
    public void interstitialIsShownOnlyOnceLoaded() {
        // Right after the request nothing is logged yet, because the load is reported through a
        // posted message; idling inside adLogs delivers it and then exactly one show.
        Ad.showInterstitial(RuntimeEnvironment.getApplication());
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().noneMatch(log -> log.msg.equals("interstitial shown")));
        assertEquals(1, adLogs("interstitial shown"));
    }
}
