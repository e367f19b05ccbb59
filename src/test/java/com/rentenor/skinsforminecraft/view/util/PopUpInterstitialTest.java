/*
 * Robolectric tests for PopUpInterstitial against a local MockWebServer: an answer with active 1
 * loads its url in the WebView, and the close button finishes the activity, while active 0 or a
 * non-JSON body loads nothing.
 */
package com.rentenor.skinsforminecraft.view.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.rentenor.skinsforminecraft.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopUpInterstitialTest {

    MockWebServer server = new MockWebServer();
    PopUpInterstitial popup;

    // Opens the popup with the local server answering body; returns what its WebView loaded.
    private String loadedUrl(String body) throws Exception {
        server.enqueue(new MockResponse().setBody(body));
        PopUpInterstitial.INTERSTITIAL_URL = server.url("/inter.php").toString();
        popup = Robolectric.setupActivity(PopUpInterstitial.class);
        // Blocks until the popup has sent its request, so the polling below starts only once the
        // fetch is under way.
        server.takeRequest();
        String url = null;
        // Polls at most 25 times 20 ms, about half a second, idling the main looper each time so
        // the fetch's result reaches the WebView; null means nothing loaded in that time.
        for (int i = 0; i < 25 && url == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            url = shadowOf(popup.webView).getLastLoadedUrl();
        }
        return url;
    }

    @Test
    public void loadsTheActiveAdAndCloses() throws Exception {
        assertEquals("http://ad.test/", loadedUrl("{\"active\":1,\"url\":\"http://ad.test/\"}"));
        popup.findViewById(R.id.ib_close).performClick();
        assertTrue(popup.isFinishing());
    }

    @Test
    public void inactiveOrBadAnswerLoadsNothing() throws Exception {
        assertNull(loadedUrl("{\"active\":0,\"url\":\"http://ad.test/\"}"));
        assertNull(loadedUrl("not json"));
    }
}
