/*
 * Builds Splash and checks the screen that its base class builds from the settings: the background
 * colour, a logo image, the title text and colour, and a font that is not the default. After setup
 * the dashboard must have been started and the splash must be finishing.
 */
package com.example.munir.meteldetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void showsTheSplashThenOpensTheDashboardOnceItsAnimationsHaveRun() {
        Start.phone();
        long start = SystemClock.uptimeMillis();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The content view's first child is the splash layout, which holds the logo at index 0 and
        // the title at index 1, in the order they are added.
        ViewGroup screen = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(splash.getColor(R.color.splash_color), ((ColorDrawable) screen.getBackground()).getColor());
        assertTrue(((ImageView) screen.getChildAt(0)).getDrawable() != null);
        TextView title = (TextView) screen.getChildAt(1);
        assertEquals("Metal Detector", title.getText().toString());
        assertEquals(splash.getColor(R.color.white_color), title.getCurrentTextColor());
        assertNotEquals(Typeface.DEFAULT, title.getTypeface());

        // The main looper has run the logo's 2 s and the title's 3 s animations before the dashboard opens.
        assertTrue(SystemClock.uptimeMillis() - start >= 5000);
        assertEquals(DashBoard.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
