/*
 * Robolectric test that MainActivity, run through create and destroy, starts PopUpInterstitial,
 * with both static ad URLs pointed at a local MockWebServer.
 */
package com.rentenor.skinsforminecraft.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.rentenor.skinsforminecraft.view.util.PopUpInterstitial;
import com.rentenor.skinsforminecraft.view.util.textAds.Request;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start: the launcher activity, with the ad servers on this machine.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsTheAdsAndThePopup() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // Both URLs are set before the activity is built, since any request it makes reads
            // these fields at that time.
            PopUpInterstitial.INTERSTITIAL_URL = server.url("/inter.php").toString();
            Request.TEXT_AD_URL = server.url("/text.php").toString();
            // destroy() runs onDestroy and so covers the dismissTextAd call; the started intent
            // stays recorded on the shadow afterwards.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
            assertEquals(PopUpInterstitial.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
