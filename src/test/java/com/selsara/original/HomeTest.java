/*
 * Covers the home screen reached from the launcher: its ad banner and interstitial fallback, a
 * late ad error after the activity is gone, logo margins scaled to the screen width, and the tiles
 * that open the store, the gallery picker and the privacy page. Each test builds a fresh home
 * through Screens.home, clicks a view and idles the main looper. It then inspects either the
 * intents that were started or the fragment held in MainContainer.
 */
package com.selsara.original;

import android.content.Intent;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.selsara.original.KUTTII.Bandii;
import com.selsara.original.KutharBacha.MainFragment;
import com.selsara.original.KutharBacha.PrivacyPolicyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherOpensHomeWithBannerAndFallbackInterstitial() {
        Bandii home = Screens.home();
        MainFragment tiles = (MainFragment) home.getSupportFragmentManager().findFragmentById(R.id.MainContainer);
        RelativeLayout banner = home.findViewById(R.id.adViewContainer);
        // The first child of the banner container must be the AdMob view.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // Audience Network reports an error here, so the AdMob interstitial is loaded instead.
        assertTrue(tiles.interstitial.isLoaded());
    }

    @Test
    public void interstitialErrorAfterHomeIsLeftDoesNotCrash() {
        // Created and started but never resumed, then destroyed, which leaves a fragment whose
        // activity is gone; the test passes if onError returns without throwing.
        ActivityController<Bandii> controller = Robolectric.buildActivity(Bandii.class).create().start();
        MainFragment tiles = (MainFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.MainContainer);
        controller.stop().destroy();
        // Audience Network's first error arrives after home is left, so the fallback has no activity.
        tiles.onError(null, new AdError());
    }

    @Test
    public void logoMarginsFollowScreenWidth() {
        Bandii home = Screens.home();
        // Each margin is an integer percentage of this width. For a width of 320, 15% gives 48 and
        // 8% gives 25, since 2560 / 100 is truncated.
        int width = home.getWindowManager().getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) home.findViewById(R.id.ic_logo).getLayoutParams();
        assertEquals(width * 15 / 100, params.leftMargin);
        assertEquals(width * 8 / 100, params.topMargin);
        assertEquals(width * 15 / 100, params.rightMargin);
        assertEquals(width * 15 / 100, params.bottomMargin);
    }

    @Test
    public void storeTileOpensMarketPage() {
        Bandii home = Screens.home();
        Screens.click(home, R.id.img_dslr);
        // getNextStartedActivity takes the intent the tile click started; this tile sends
        // ACTION_VIEW to a market URI instead of opening the picker.
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.dslr.cameffecteditor", store.getDataString());
    }

    @Test
    public void sketchTilePicksAnImage() {
        Bandii home = Screens.home();
        Screens.click(home, R.id.img_sketch);
        // Cat records which tile was tapped before the picker starts: the sketch tile sets 1,
        // while a frame or shape grid item sets 2, as ResultTest.tapGridItem checks.
        assertEquals(1, Bandii.Cat);
        // The picker is started for a result, so it is read from the for-result queue rather than
        // from getNextStartedActivity.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
    }

    @Test
    public void privacyShowsPolicyAndBackReturnsToTiles() {
        Bandii home = Screens.home();
        Screens.click(home, R.id.txtPrivacy);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.MainContainer) instanceof PrivacyPolicyFragment);
        home.onBackPressed();
        // Idling lets the pending fragment transaction from back finish before MainContainer is
        // read.
        Screens.idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.MainContainer) instanceof MainFragment);
    }
}
