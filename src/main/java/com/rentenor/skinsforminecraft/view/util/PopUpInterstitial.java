/*
 * Full-screen activity that shows a remotely configured ad page. onCreate inflates the layout,
 * makes the close button finish the activity and calls addJsonInterstitial, which fetches a JSON
 * object from INTERSTITIAL_URL on an OkHttp background thread. When its "active" field is 1, the
 * "url" field is loaded into the WebView on the UI thread; otherwise the page stays blank and the
 * user can only close it. addJsonInterstitial reassigns the public static PACKAGE_NAME, so every
 * instance shares its value.
 */
package com.rentenor.skinsforminecraft.view.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.rentenor.skinsforminecraft.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PopUpInterstitial extends Activity {

    public static String PACKAGE_NAME = "com.rentenor.skinsforminecraft";
    public static String INTERSTITIAL_URL = "https://ads.example/android/publi/inter.php?id=" + PACKAGE_NAME;

    ImageButton ibCerrar;

    WebView webView;
    Context context;
    private int activeInterstitial;
    private String urlInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_interstitial);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        ibCerrar = (ImageButton) findViewById(R.id.ib_close);
        ibCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopUpInterstitial.this.finish();
            }
        });

        getWindow().setFlags(android.view.WindowManager.LayoutParams
                .FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);

        addJsonInterstitial();
    }

    private void addJsonInterstitial(){

        // These tests compare fixed literals, so only the else branch below runs: PACKAGE_NAME is
        // reset to its default and INTERSTITIAL_URL keeps its initial value.
        if ("jewels".equals("kissapp")) {
            PACKAGE_NAME = "com.kissapp.appskinsminecraft";
            INTERSTITIAL_URL = "https://ads.example/android/publi/inter.php?id=" + PACKAGE_NAME;
        }

        if ("jewels".equals("papercraft")) {
            PACKAGE_NAME = "com.kissapp.papercraftminecraft";
            INTERSTITIAL_URL = "https://ads.example/android/publi/inter.php?id=" + PACKAGE_NAME;
        } else {
            PACKAGE_NAME = "com.rentenor.skinsforminecraft";
        }

        //JSON
        webView = (WebView) findViewById(R.id.webview);
        // Passing true also drops disk-cached files, so each pop-up fetches the page again.
        webView.clearCache(true);

        // Block scrolling inside the ad
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes only move events, so the page cannot scroll, while taps
                // and other events still reach the WebView.
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(INTERSTITIAL_URL).build();
        // enqueue returns at once and runs the callbacks on an OkHttp worker thread, so onCreate
        // never waits for the network.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {

                    // For a reply like {"active":1,"url":...} the page loads; a missing key makes
                    // getInt or getString throw a JSONException, which is caught, so nothing is
                    // shown.
                    String responseData = response.body().string();
                    JSONObject json = new JSONObject(responseData);

                    activeInterstitial = json.getInt("active");
                    urlInterstitial = json.getString("url");

                    // The WebView must be used from the UI thread, so loading is posted to it, and
                    // the fields written above are read there.
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (activeInterstitial == 1) {
                                webView.loadUrl(urlInterstitial);
                            }
                        }
                    });
                }catch (JSONException e){
                }
            }
        });
    }
}
