/*
 * Checks both ways an AdMob interstitial gets shown: by the listener from launchInterstitial as
 * soon as loading finishes, or later through showAdInterstitial.
 */
package com.rentenor.skinsforminecraft.view.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdMobTest {

    @Test
    public void loadedAdIsShownByTheListenerOrOnDemand() {
        AdMob launched = new AdMob(RuntimeEnvironment.getApplication());
        launched.launchInterstitial();
        launched.loadInterstitial();
        // Loading reports at once, so the listener has already shown the ad and it is no longer
        // loaded.
        assertFalse(launched.interstitialAd.isLoaded());

        AdMob later = new AdMob(RuntimeEnvironment.getApplication());
        later.showAdInterstitial();
        // Showing before any load only logs this message under the empty tag.
        assertEquals("Algún problema ha ocurrido con Interstitial", ShadowLog.getLogsForTag("").get(0).msg);
        later.loadInterstitial();
        assertTrue(later.interstitialAd.isLoaded());
        later.showAdInterstitial();
        assertFalse(later.interstitialAd.isLoaded());
    }
}
