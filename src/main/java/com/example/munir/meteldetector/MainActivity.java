/*
 * Magnetometer screen that receives magnetic field readings while the activity is resumed. Each
 * reading's overall strength drives a numeric display and a progress bar whose colour changes with
 * strength bands. Strong readings trigger vibration, and a short beep plays inside fixed narrow
 * ranges when the saved sound preference is on. The sound icon flips that preference through the
 * static state flag and SharedPreference, and onSensorChanged reads the preference again on every
 * event. The menu shares the app or opens its store page. Ads load on open and on back.
 */
package com.example.munir.meteldetector;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements SensorEventListener{

    private TextView value,xvalue,yvalue,zvalue;
    /**
     * Strength of the latest reading: the length of the three-axis field vector.
     */
    double magnitude;
    ProgressBar progressBar;
    Toolbar toolbar;
    MediaPlayer mediaPlayer;
    private SensorManager sensorManager;
    boolean music = false;
    /**
     * Set in onCreate, before onResume registers the sensor listener, so it is ready for
     * onSensorChanged. Its pattern prints whole numbers only.
     */
    public static DecimalFormat DECIMAL_FORMATTER;
    ImageView sound;
    SharedPreference sharedPreference;
    Vibrator v;
    private com.google.android.gms.ads.AdView mAdView;
    /**
     * Set from the saved preference in onCreate. 0 means the next tap turns sound off; 1 means it
     * turns sound on.
     */
    static int state = 0;

    @Override
    protected void onCreate (Bundle savedInstanceState) {

        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_main);
        Ad.showInterstitial(MainActivity.this);
        mAdView= findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        sharedPreference = new SharedPreference(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        sound = findViewById(R.id.img_sound);
        value = findViewById (R.id.value);
        xvalue= findViewById(R.id.x_value);
        yvalue= findViewById(R.id.y_value);
        zvalue= findViewById(R.id.z_value);
        progressBar= findViewById(R.id.progress_limit);
        // A full bar is 200 units, so progress follows strength in whole units and any reading
        // above 200 shows a full bar.
        progressBar.setMax(200);
        // Sets the icon and state from the saved preference, so the first tap flips the stored
        // setting.
        if (sharedPreference.getAlaram()) {
            sound.setImageResource(R.drawable.soundon);
            state = 0;
        } else {
            sound.setImageResource(R.drawable.soundoff);
            state = 1;
        }
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "font/digitalmeterfont.OTF");
        value.setTypeface(custom_font);
        // US symbols with a '.' separator keep the output independent of the device locale. With
        // pattern '#', a value of 47.6 prints as 48.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');
        DECIMAL_FORMATTER = new DecimalFormat("#", symbols);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Turning sound on plays one beep at once as feedback and saves the preference, so
                // later readings inside a beep range sound too.
                if (state == 1) {
                    AudioPlay();
                    sound.setImageResource(R.drawable.soundon);
                    sharedPreference.saveAlaram(true);
                    state = 0;
                } else {
                    if (state == 0) {
                        // Releases any player that may still be beeping, so turning sound off cuts
                        // it short. A new, stopped player then takes its place in mediaPlayer.
                        if (mediaPlayer != null) {
                            mediaPlayer.reset();
                            mediaPlayer.release();
                        }
                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.beep1);
                        mediaPlayer.stop();
                        sound.setImageResource(R.drawable.soundoff);
                        sharedPreference.saveAlaram(false);
                        state = 1;
                    }
                }
            }
        });

    }
    protected void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so readings arrive only while the screen is in
        // the foreground.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),SensorManager.SENSOR_DELAY_NORMAL);
        Log.i("sound", "" + sharedPreference.getAlaram());
    }
    protected void onPause() {
        super.onPause();
        // Unregistering also stops further callbacks that would update views and vibrate while the
        // screen is hidden.
        sensorManager.unregisterListener(this);
        Log.i("sound", "" + sharedPreference.getAlaram());
    }
    @Override
    public void onBackPressed() {
        // super finishes the activity first; the interstitial is then started with this activity
        // as its context.
        super.onBackPressed();
        sharedPreference.getAlaram();
        Log.i("sound", "" + sharedPreference.getAlaram());
        Ad.showInterstitial(MainActivity.this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the beep player only if AudioPlay or the sound toggle ever created one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {

            float magX = event.values[0];
            float magY = event.values[1];
            float magZ = event.values[2];

            // Axis values are in microtesla. For example, x 30, y 40 and z 0 give sqrt(900 + 1600)
            // = 50.
            magnitude = Math.sqrt(magX * magX + magY * magY + magZ * magZ);
            value.setText(DECIMAL_FORMATTER.format(magnitude) + " \u00b5");

            Resources res = getResources();
            // Saved before the drawable is swapped and set again at the end, so the new drawable
            // fills the same rectangle as the old one.
            Rect bounds = progressBar.getProgressDrawable().getBounds();
            // Bands share their end values, so the first match wins: exactly 20 is blue and
            // exactly 35 is sky. Anything over 149, including 149.5, falls to red.
            if(magnitude >= 0 && magnitude <= 20)
            {
                progressBar.setProgressDrawable(res.getDrawable(R.drawable.blueprogress));
            }

            else if(magnitude >= 20 && magnitude <=35 )
            {
                progressBar.setProgressDrawable(res.getDrawable(R.drawable.skyprogreesbar));
            }

            else if(magnitude >= 35 && magnitude <=70 )
            {
                progressBar.setProgressDrawable(res.getDrawable(R.drawable.secondary_progress_design));
            }

            else if(magnitude >= 70 && magnitude <= 75 )
            {
                progressBar.setProgressDrawable( res.getDrawable(R.drawable.grayprogress) );
            }
            else if(magnitude >= 75 && magnitude <= 90) {
                progressBar.setProgressDrawable(res.getDrawable(R.drawable.pinkprogress));
            }
            else if(magnitude >= 90 && magnitude <= 149) {
                progressBar.setProgressDrawable(res.getDrawable(R.drawable.yellow));
            }
            else
            {
                progressBar.setProgressDrawable(res.getDrawable( R.drawable.red) );
            }


            // Each reading at 150 or above calls the vibrate pattern. Any lower reading cancels
            // vibration, so it stops as soon as strength drops.
            if (magnitude >= 150) {
                customVibratePatternNoRepeat();
            } else if (magnitude <= 150) {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.cancel();
            }


            // Beeps fire only in ten narrow bands, each three units wide, and only with the sound
            // preference on. Every reading inside a band restarts the beep through AudioPlay.
            if(magnitude >=35 && magnitude <=38){
                if (sharedPreference.getAlaram()) {
                    AudioPlay();
                } }
                else if(magnitude >=45 && magnitude <=48){
                if (sharedPreference.getAlaram()) {
                    AudioPlay();
                }

            }

            else if(magnitude >=60 && magnitude <=63){
                if (sharedPreference.getAlaram()) {
                    AudioPlay();
                }

            }

            else if(magnitude>=70 && magnitude <=73){
                if (sharedPreference.getAlaram()) {
                    AudioPlay();
                }

            }
            else if(magnitude>=90 && magnitude <=93){
                if (sharedPreference.getAlaram()) {
                    AudioPlay();
                }

            }
            else if(magnitude>=105 && magnitude <=108){
                if (sharedPreference.getAlaram()) {
                    AudioPlay();
                }

            }
            else if(magnitude>=130 && magnitude <=133){
                if (sharedPreference.getAlaram()) {
                    AudioPlay();
                }

            }
            else if(magnitude>=150 && magnitude <=153){
                if (sharedPreference.getAlaram()) {
                    AudioPlay();
                }

            }
            else if(magnitude>=170 && magnitude <=173){
                if (sharedPreference.getAlaram()) {
                    AudioPlay();
                }

            }
            else if(magnitude>=190 && magnitude <=193){
                if (sharedPreference.getAlaram()) {
                    AudioPlay();
                }

            }





            progressBar.getProgressDrawable().setBounds(bounds);
            // The cast drops the fraction, so 50.9 shows as 50 units out of 200.
            progressBar.setProgress((int)magnitude);
            // Each axis is shown rounded to a whole number and may be negative.
            xvalue.setText(DECIMAL_FORMATTER.format(magX));
            yvalue.setText(DECIMAL_FORMATTER.format(magY));
            zvalue.setText(DECIMAL_FORMATTER.format(magZ));

        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // Sends a fixed plain-text message with ACTION_SEND to whichever app the user picks.
        if(id == R.id.share_app) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/developer?id=com.sampleapps.metal.detector.metalfinder");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        }
        if(id == R.id.rate_us)
        {
            // Tries the market: scheme first. If no installed app handles it, startActivity throws
            // ActivityNotFoundException and the web store page for the same package opens instead.
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }

        // Both handled items still fall through to super, and its result is returned rather than
        // true.
        return super.onOptionsItemSelected(item);
    }

    private void customVibratePatternNoRepeat(){
        Vibrator vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        // Pattern in milliseconds: start at once, vibrate 4000, pause 200, vibrate 4000. The -1
        // plays it once without repeating.
        long[] mVibratePattern = new long[]{0,4000,200 , 4000};

        vibrator.vibrate(mVibratePattern,-1);

    }

    public void AudioPlay(){
        // Releases the previous player before creating a new one, so only one beep plays at a time
        // and old players are not left holding resources.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();

        }

        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.beep1);

        mediaPlayer.start();
    }




}
