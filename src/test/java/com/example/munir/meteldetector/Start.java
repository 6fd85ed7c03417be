package com.example.munir.meteldetector;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/**
 * Starts the app under Robolectric, its host here: the manifest's launcher activity on a host set
 * up as a phone (a magnetic-field sensor, playable media), then prints the activity in front once
 * the splash has run. Run it with mvn -B test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** What a phone has and Robolectric lacks until told: a magnetic-field sensor and a media decoder. */
    static void phone() {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Without this, getDefaultSensor(TYPE_MAGNETIC_FIELD) returns null.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        // Every source gets media info, so any sound the app plays can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void start() throws Exception {
        phone();
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity named in the manifest; this is null if none is declared.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs the reveal and both animations, after which the splash starts the next activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Built with the started intent, so the next activity sees any extras it carries.
        Activity front = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("In front: " + front.getClass().getSimpleName() + " (splash finishing: " + splash.isFinishing() + ")");
    }
}
