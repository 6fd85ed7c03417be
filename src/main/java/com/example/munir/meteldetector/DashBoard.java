/*
 * Start screen activity that loads a banner ad and has three image buttons. Each button starts an
 * interstitial ad and then opens the meter screen, a privacy page or a store search. Pressing back
 * does not leave the screen; it shows an exit dialog built once in onCreate. That dialog's four
 * buttons are routed to this activity's onClick by view id, and its exit button finishes the
 * activity.
 */
package com.example.munir.meteldetector;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

public class DashBoard extends AppCompatActivity implements View.OnClickListener{
    ImageView btn_start,btn_privacy,btn_moreApps;
    private com.google.android.gms.ads.AdView mAdView;
    Dialog dialog;
    Button always_on_display,speedometer,exit,more_apps;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        // The dialog is created here once per activity instance and reused on each back press. Its
        // buttons must be looked up on the dialog, not on the activity layout.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog);
        always_on_display = dialog.findViewById(R.id.instal_alwaysondisplay);
        speedometer = dialog.findViewById(R.id.install_speedometer);
        more_apps = dialog.findViewById(R.id.more_apps_dialog);
        exit = dialog.findViewById(R.id.exit_dialog);
        mAdView= findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        btn_start= findViewById(R.id.btn_start);
         btn_privacy= findViewById(R.id.btn_privacy);
        btn_moreApps= findViewById(R.id.btn_moreApps);
        // The activity itself listens to the four dialog buttons, which share the switch in
        // onClick.
        always_on_display.setOnClickListener(this);
        speedometer.setOnClickListener(this);
        more_apps.setOnClickListener(this);
        exit.setOnClickListener(this);
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The interstitial loads in the background and shows itself when ready, so the new
                // screen starts at once and the ad can appear over it.
                Ad.showInterstitial(DashBoard.this);
                Intent intent=new Intent(DashBoard.this,MainActivity.class);
                startActivity(intent);
            }
        });
        btn_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Ad.showInterstitial(DashBoard.this);
                String url = "http://privacy.example";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);

            }
        });
        btn_moreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Ad.showInterstitial(DashBoard.this);
                Uri uri_more = Uri.parse("https://play.google.com/store/search?q=sampleapps&hl=en");
                Intent intent_more = new Intent(Intent.ACTION_VIEW, uri_more);
                startActivity(intent_more);
            }
        });

    }
    @Override
    public void onClick(View view) {
        // Only the four dialog button ids are handled; any other view id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.instal_alwaysondisplay:
                Uri uri = Uri
                        .parse("https://play.google.com/store/apps/details?id=com.otherapps.amoled.alwaysondisplay");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.install_speedometer:
                Uri uri_speedometer = Uri
                        .parse("https://play.google.com/store/apps/details?id=com.sampleapps.gps.speedometer.odometer.offline");
                Intent intent_speedometer= new Intent(Intent.ACTION_VIEW, uri_speedometer);
                startActivity(intent_speedometer);
                break;

            case R.id.more_apps_dialog:
                Uri uri_more = Uri.parse("https://play.google.com/store/search?q=sampleapps&hl=en");
                Intent intent_more = new Intent(Intent.ACTION_VIEW, uri_more);
                startActivity(intent_more);
                break;
            case R.id.exit_dialog:
                // Dismissing the dialog before finish keeps its window from outliving the
                // activity.
                dialog.dismiss();
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back press is replaced entirely: super is not called, so the activity stays open until
        // the dialog's exit button is tapped.
        dialog.show();
        Ad.showInterstitial(DashBoard.this);
    }
    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the activity is torn down, so its window is not left
        // attached to a destroyed activity.
        dialog.dismiss();
        super.onDestroy();
    }
}
