/*
 * Shows a text ad dialog at random. showTextAd sometimes starts a Request with the device language
 * and package name and passes itself as listener, and onRemoteCallComplete turns the returned JSON
 * into a TextDialog that dismissTextAd can later close.
 */
package com.rentenor.skinsforminecraft.view.util.textAds;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class TextAds implements Request.GetJSONListener {

    Activity activity;
    TextDialog textDialog;

    public TextAds(Activity activity) {
        this.activity = activity;
    }

    public void showTextAd() {
        // Only shows an ad roughly one time in five
        Random random = new Random();
        int result = random.nextInt(5) + 1;
        if (result == 4) {
            loadTextAds();
        }
    }

    public void dismissTextAd(){
        if (textDialog != null){
            textDialog.dismiss();
        }
    }

    private void loadTextAds() {
        Request asyncPoster = new Request(this);

        List<String> params = new ArrayList<>();
        // The language parameter comes first: "es" for Spanish locales and "en" for every other
        // one.
        if (Locale.getDefault().getLanguage().equals("es")) {
            params.add("es");
        } else {
            params.add("en");
        }

        params.add(activity.getPackageName());
        asyncPoster.execute(params);
    }

    @Override
    public void onRemoteCallComplete(String jsonFromNet) {
        try {
            // An empty reply shows nothing; a null reply throws on equals and is swallowed by the
            // catch below.
            if (activity != null && !jsonFromNet.equals("")) {
                textDialog = new TextDialog(activity, jsonFromNet);
                textDialog.show();
            }
        } catch (Exception ignored) {}
    }
}
