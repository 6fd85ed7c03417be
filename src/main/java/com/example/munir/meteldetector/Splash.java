/*
 * Sets up an animated splash screen through the library's configuration object: a circular
 * background reveal, a bouncing logo, an outline path that is drawn and then filled, and a
 * flipping title in a custom font. When the library reports that the animations have finished, the
 * screen opens the DashBoard activity.
 */
package com.example.munir.meteldetector;

import android.content.Intent;

import com.daimajia.androidanimations.library.Techniques;
import com.viksaa.sssplash.lib.activity.AwesomeSplash;
import com.viksaa.sssplash.lib.model.ConfigSplash;

//SplashScreen Activity Declaration
public class Splash  extends  AwesomeSplash{
    @Override
    public void initSplash(ConfigSplash configSplash)
    {

        //Configuring SplashScreen logo image, Animation and Functionality
        configSplash.setBackgroundColor(R.color.splash_color);
        configSplash.setAnimCircularRevealDuration(2000);
        configSplash.setRevealFlagX(4);
        configSplash.setRevealFlagY(2);
        configSplash.setLogoSplash(R.drawable.splashicon);
        configSplash.setAnimLogoSplashDuration(2000);
        configSplash.setAnimLogoSplashTechnique(Techniques.Bounce);
        configSplash.setOriginalHeight(400);
        configSplash.setOriginalWidth(400);
        configSplash.setAnimPathStrokeDrawingDuration(3000);
        configSplash.setPathSplashStrokeSize(3);
        configSplash.setPathSplashStrokeColor(R.color.bckg);
        configSplash.setAnimPathFillingDuration(3000);
        configSplash.setPathSplashFillColor(R.color.white_color);
        configSplash.setTitleSplash("Metal Detector");
        configSplash.setTitleTextColor(R.color.white_color);
        configSplash.setTitleTextSize(30f);
        configSplash.setAnimTitleDuration(3000);
        configSplash.setAnimTitleTechnique(Techniques.FlipInX);
        configSplash.setTitleFont("font/digitalmeterfont.OTF");

    }

    @Override
    public void animationsFinished()
    {

        // Transit to DashBoard Activity
        Intent i=new Intent(Splash.this,DashBoard.class);
        startActivity(i);
        // Finishing the splash removes it from the back stack, so pressing Back on DashBoard
        // leaves the app instead of replaying the splash.
        finish();

    }
}
