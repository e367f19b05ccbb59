/*
 * Posts the device language and package name as a form to TEXT_AD_URL in the background. The
 * answer body, or an empty string on a network error, reaches the GetJSONListener on the main
 * thread through onPostExecute.
 */
package com.rentenor.skinsforminecraft.view.util.textAds;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class Request extends AsyncTask<List<String>, Void, String> {

    /**
     * Not final, so tests can point it at a local server before any request runs.
     */
    public static String TEXT_AD_URL = "https://ads.example/android/publi/text.php";

    GetJSONListener listener;

    public interface GetJSONListener {
        void onRemoteCallComplete(String jsonFromNet);
    }

    public Request(GetJSONListener listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(List<String>... params) {
        // params[0] holds the language, then the package name
        FormBody body = new FormBody.Builder()
                .add("lang", params[0].get(0))
                .add("id", params[0].get(1))
                .build();
        okhttp3.Request request = new okhttp3.Request.Builder().url(TEXT_AD_URL).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // OkHttp does not throw on HTTP error statuses, so their bodies are returned too; the
            // try block closes the response.
            return response.body().string();
        } catch (IOException e) {
            // TextAds takes an empty answer as no ad
            return "";
        }
    }

    @Override
    protected void onPostExecute(String jsonFromNet) {
        listener.onRemoteCallComplete(jsonFromNet);
    }
}
