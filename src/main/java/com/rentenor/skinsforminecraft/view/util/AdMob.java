/*
 * Wraps one InterstitialAd. The constructor creates it and sets its ad unit from string resources,
 * loadInterstitial sends the ad request, and launchInterstitial attaches a listener that shows the
 * ad once it has loaded.
 */
package com.rentenor.skinsforminecraft.view.util;

import android.content.Context;
import android.util.Log;

import butterknife.BindString;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.rentenor.skinsforminecraft.R;

public class AdMob {

    @BindString(R.string.admob_interstitial_id)
    String idInterstitial;
    InterstitialAd interstitialAd;

    public AdMob(Context context) {

        interstitialAd = new InterstitialAd(context);

        // The ad unit depends on the app flavour the build was made for
        if ("jewels".equals("kissapp")) {
            interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_interstitial_id_kiss));
        } else if ("jewels".equals("papercraft")) {
            interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_interstitial_id_paper));
        } else if ("jewels".equals("jewels")) {
            interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_interstitial_id));
        }

    }

    public void launchInterstitial() {

        // Only registers callbacks and fetches nothing, so an ad appears only after
        // loadInterstitial's request completes and onAdLoaded fires.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showAdInterstitial();
            }


            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });
    }

    public void showAdInterstitial() {
        // show() runs only when a loaded ad is ready; otherwise a debug message is logged and
        // nothing appears.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("", "Algún problema ha ocurrido con Interstitial");
        }
    }

    public void loadInterstitial() {

        // Any exception from building or sending the request is caught and dropped, which leaves
        // the ad unloaded.
        try {
            final AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice(idInterstitial)
                    .build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
        }
    }
}
