// Stands in for the splash library's AwesomeSplash (not served by any reachable registry), written
// from Splash's calls: a full-screen view in the background colour with the logo and the title is
// revealed in a circle, then the logo and the title are animated with YoYo, one after the other,
// and animationsFinished() is called.
package com.viksaa.sssplash.lib.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.viksaa.sssplash.lib.model.ConfigSplash;

public abstract class AwesomeSplash extends AppCompatActivity {
    private ConfigSplash config;
    private LinearLayout screen;
    private ImageView logo;
    private TextView title;

    public abstract void initSplash(ConfigSplash configSplash);

    public abstract void animationsFinished();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = new ConfigSplash();
        initSplash(config);
        screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setGravity(Gravity.CENTER);
        screen.setBackgroundColor(ContextCompat.getColor(this, config.getBackgroundColor()));
        logo = new ImageView(this);
        logo.setImageResource(config.getLogoSplash());
        title = new TextView(this);
        title.setText(config.getTitleSplash());
        title.setGravity(Gravity.CENTER);
        title.setTextColor(ContextCompat.getColor(this, config.getTitleTextColor()));
        title.setTextSize(config.getTitleTextSize());
        title.setTypeface(Typeface.createFromAsset(getAssets(), config.getTitleFont()));
        logo.setVisibility(View.INVISIBLE);
        title.setVisibility(View.INVISIBLE);
        screen.addView(logo);
        screen.addView(title);
        setContentView(screen);
        screen.post(this::reveal);
    }

    private void reveal() {
        Animator reveal = ViewAnimationUtils.createCircularReveal(screen,
                (int) (screen.getWidth() * at(config.getRevealFlagX())),
                (int) (screen.getHeight() * at(config.getRevealFlagY())),
                0, (float) Math.hypot(screen.getWidth(), screen.getHeight()));
        reveal.setDuration(config.getAnimCircularRevealDuration());
        reveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                play(logo, config.getAnimLogoSplashTechnique(), config.getAnimLogoSplashDuration(),
                        a -> play(title, config.getAnimTitleTechnique(), config.getAnimTitleDuration(),
                                b -> animationsFinished()));
            }
        });
        reveal.start();
    }

    /** A reveal flag picks where the circle starts on its axis: 1 the start, 2 the middle, 4 the end. */
    private static float at(int flag) {
        return flag == 1 ? 0f : flag == 2 ? 0.5f : 1f;
    }

    private void play(View view, Techniques technique, int duration, YoYo.AnimatorCallback next) {
        view.setVisibility(View.VISIBLE);
        YoYo.with(technique).duration(duration).onEnd(next).playOn(view);
    }
}
