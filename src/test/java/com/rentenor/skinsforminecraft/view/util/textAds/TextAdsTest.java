/*
 * Robolectric tests for TextAds: the form it posts, the dialog built from the answer and its
 * click, dismissTextAd, and the no-ad cases of an empty answer or JSON without a url.
 */
package com.rentenor.skinsforminecraft.view.util.textAds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class TextAdsTest {

    MockWebServer server = new MockWebServer();
    Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * Built for each test from a set-up plain Activity, so started intents and dialogs can be read
     * from its shadows.
     */
    TextAds textAds = new TextAds(activity);

    // Calls showTextAd until one call in five reaches the local server; returns the form it posted.
    private String post(Locale locale, String answer) throws Exception {
        Locale.setDefault(locale);
        server.enqueue(new MockResponse().setBody(answer));
        Request.TEXT_AD_URL = server.url("/text.php").toString();
        // Runs each background task inline, so the POST has been sent by the time showTextAd
        // returns and getRequestCount is current.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // With a one-in-five hit rate, all 200 tries miss only with chance 0.8 to the power 200,
        // which is effectively never.
        for (int i = 0; i < 200 && server.getRequestCount() == 0; i++) {
            textAds.showTextAd();
        }
        // Idling delivers onPostExecute, which hands the answer to TextAds on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return server.takeRequest().getBody().readUtf8();
    }

    @Test
    public void answerOpensTextDialogThatOpensTheAd() throws Exception {
        assertEquals("lang=es&id=com.rentenor.skinsforminecraft",
                post(new Locale("es"), "{\"text\":\"Nuevas skins\",\"url\":\"http://ad.test/\"}"));
        TextDialog dialog = (TextDialog) ShadowDialog.getLatestDialog();
        assertEquals("Nuevas skins", dialog.tvText.getText().toString());
        dialog.tvText.performClick();
        assertEquals("http://ad.test/", shadowOf(activity).getNextStartedActivity().getDataString());
        // Shown again because the click closed it, so the dismissTextAd check below has an open
        // dialog to close.
        dialog.show();
        textAds.dismissTextAd();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void otherLanguagesAskInEnglishAndNoAdOpensNoDialog() throws Exception {
        assertEquals("lang=en&id=com.rentenor.skinsforminecraft", post(new Locale("id"), ""));
        textAds.onRemoteCallComplete("{\"text\":\"no url\"}");
        assertNull(ShadowDialog.getLatestDialog());
    }
}
