/*
 * Launcher screen that fires the app's ads on creation (an AdMob interstitial, a text ad, then the
 * PopUpInterstitial activity) and closes the text ad when it is destroyed.
 */
package com.rentenor.skinsforminecraft.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rentenor.skinsforminecraft.view.util.AdMob;
import com.rentenor.skinsforminecraft.view.util.PopUpInterstitial;
import com.rentenor.skinsforminecraft.view.util.textAds.TextAds;

public class MainActivity extends Activity {

    TextAds textAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdMob adMob = new AdMob(this);
        // Launch comes before load: AdMobTest expects this order to show the ad the moment it
        // loads.
        adMob.launchInterstitial();
        adMob.loadInterstitial();

        textAds = new TextAds(this);
        textAds.showTextAd();

        startActivity(new Intent(this, PopUpInterstitial.class));
    }

    @Override
    protected void onDestroy() {
        textAds.dismissTextAd();
        super.onDestroy();
    }
}
