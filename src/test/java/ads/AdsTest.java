/*
 * Drives the whole MainActivity under Robolectric to check ad behaviour: consent and the native ad
 * in the home slot, a banner chosen through a remote config default, a connection waiting for the
 * interstitial, the connect gate timing out when nothing loads, a rewarded interstitial opening
 * the gate, and a reward refreshing the user. AdManager keeps its ads in static fields shared by
 * all tests, so they are cleared before each test, and the ads.fill property is cleared after each
 * one. Helpers start the activity, run the gate coroutine, and move the paused main looper forward
 * by looper time or until a condition holds.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.home.AdsStatusCoroutineKt;
import app.main.ConnectionState;
import app.main.VpnViewModel;
import app.vpn.proto.UserInfo;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixveren.v2vpn.MainActivity;
import com.ixveren.v2vpn.R;
import com.ixveren.v2vpn.service.SeTunnelVpnService;
import com.ixveren.v2vpn.service.ShadowVpnBuilder;
import com.ixveren.v2vpn.ui.home.HomeFragment;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

/** Consent, the home ad slot, the connect gate and the rewarded ad, on the ads stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Static ads outlive each test's activity; without this, an ad loaded in one test would
     * already count as loaded at the start of the next.
     */
    @Before
    public void noAdsYet() {
        AdManager.nativeAd = null;
        AdManager.interstitialAd = null;
        AdManager.rewardedAd = null;
        AdManager.rewardedInterstitialAd = null;
        // The native ad source is reset too, so the home slot cannot show an ad left over from an
        // earlier test.
        AdManager.nativeAdSource.setValue(null);
    }

    /**
     * Only the no-fill test sets this property; clearing it lets later tests load ads again.
     */
    @After
    public void fillAgain() {
        System.clearProperty("ads.fill");
    }

    @Test
    public void consentThenNativeAdSmallFillsTheHomeSlot() {
        MainActivity activity = start();
        // start already ran setup and 100 ms of looper time, so consent must be finished by then.
        assertTrue("consent obtained", AdManager.canRequestAds());
        // The slot must hold exactly one view, the native ad view checked below.
        ViewGroup slot = activity.findViewById(2131296329);
        assertEquals(1, slot.getChildCount());
        NativeAdView adView = (NativeAdView) slot.getChildAt(0);
        assertTrue(adView.isShown());
        assertEquals(AdManager.nativeAd, adView.getNativeAd());
        assertEquals("Placeholder ad", ((TextView) adView.getHeadlineView()).getText().toString());
        // The small layout has no body view.
        assertEquals(null, adView.getBodyView());
    }

    @Test
    public void bannerTypeFillsTheHomeSlotWithABanner() {
        // Set before start, so the activity reads "banner" when it fills the slot.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("banner_ad_type", "banner"));
        MainActivity activity = start();
        ViewGroup slot = activity.findViewById(2131296329);
        assertEquals(1, slot.getChildCount());
        AdView banner = (AdView) slot.getChildAt(0);
        assertTrue(banner.isShown());
        assertEquals(1, banner.getChildCount());
    }

    @Test
    @Config(shadows = ShadowVpnBuilder.class)
    public void connectCompletesWhenTheGatesInterstitialCloses() {
        // With a null prepare result, VpnService.prepare reports the VPN as already allowed, so no
        // permission screen interrupts the connect.
        ShadowVpnService.setPrepareResult(null);
        MainActivity activity = start();
        VpnViewModel viewModel = activity.getMainViewModel();
        assertTrue("a node picked", await(() -> viewModel.getSelectedNodes().getValue() != null));
        assertTrue(AdManager.isInterstitialLoaded());
        // No rewarded-interstitial offer: the gate goes straight to the interstitial.
        AdManager.rewardedInterstitialAd = null;
        // Robolectric only records started services; the test takes the intent and creates the
        // service itself.
        activity.findViewById(2131296411).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(SeTunnelVpnService.class, started).create();
        assertTrue("the interstitial shows", await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // After 2 s of looper time with the dialog still open the state is still CONNECTING, which
        // shows the connection is held until the ad closes.
        idle(2_000);
        assertEquals("waits for the ad", ConnectionState.CONNECTING, viewModel.connectionState.getValue());
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue("connected", await(() -> viewModel.connectionState.getValue() == ConnectionState.CONNECTED));
        idle(100);
        // The shown interstitial is replaced by a fresh load once it closes.
        assertTrue("the next interstitial is loaded", AdManager.isInterstitialLoaded());
    }

    @Test
    public void gateTimesOutAndLetsTheConnectionGoOnWhenNoAdLoads() {
        // With ads.fill set to false, no interstitial loads, as the next line checks.
        System.setProperty("ads.fill", "false");
        MainActivity activity = start();
        assertFalse(AdManager.isInterstitialLoaded());
        Deferred gate = gate(activity);
        // At 5 s of looper time the gate is still waiting; by 12 s in total it has completed with
        // TRUE, so its time limit lies between the two and a timeout lets the connection go on.
        idle(5_000);
        assertFalse("polls for the ad", gate.isCompleted());
        idle(7_000);
        assertTrue(gate.isCompleted());
        assertEquals(Boolean.TRUE, gate.getCompleted());
    }

    @Test
    public void watchedRewardedInterstitialOpensTheGateWithoutTheInterstitial() {
        MainActivity activity = start();
        VpnViewModel viewModel = activity.getMainViewModel();
        // Sign-in must finish first; the rewarded interstitial is then expected to be loaded.
        assertTrue("signed in", await(() -> viewModel.getSignInState().getValue() != null));
        assertTrue(AdManager.isRewardedInterstitialLoaded());
        Deferred gate = gate(activity);
        // Runs the posted gate work so that its offer dialog appears.
        idle(0);
        Dialog offer = ShadowDialog.getLatestDialog();
        ((AlertDialog) offer).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotSame(offer, ad);
        ad.dismiss();
        idle(0);
        assertTrue(gate.isCompleted());
        assertEquals(Boolean.TRUE, gate.getCompleted());
        // The interstitial is still loaded, so the gate did not use it.
        assertTrue("the interstitial was not shown", AdManager.isInterstitialLoaded());
    }

    @Test
    public void rewardRefreshesTheUserInfo() {
        MainActivity activity = start();
        VpnViewModel viewModel = activity.getMainViewModel();
        assertTrue("signed in", await(() -> viewModel.getSignInState().getValue() != null));
        UserInfo user = (UserInfo) viewModel.getSignInState().getValue();
        View rewardButton = activity.findViewById(2131296333);
        assertTrue("reward button shown for a loaded rewarded ad", rewardButton.isShown());
        // A stale copy of the user: the refresh after the reward replaces it.
        UserInfo stale = UserInfo.getDefaultInstance();
        // The stale instance is compared by identity below, so any new value set by the refresh
        // counts.
        viewModel.getSignInState().setValue(stale);
        rewardButton.performClick();
        idle(0);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        // Gives the refresh 1 s of looper time before polling for it.
        idle(1_000);
        assertTrue("user info refreshed", await(() -> viewModel.getSignInState().getValue() != stale));
        // The refreshed user is the same account as before the stale copy, matched by uuid.
        assertEquals(user.getUuid(), ((UserInfo) viewModel.getSignInState().getValue()).getUuid());
    }

    /**
     * setup runs the activity through create, start and resume; the 100 ms idle then runs the work
     * it posted.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        return activity;
    }

    /** Starts the home screen's ad gate on the main thread. */
    private static Deferred gate(MainActivity activity) {
        // The home fragment is expected to be the first child of the nav host; the cast fails if
        // another screen is showing.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        HomeFragment home = (HomeFragment) host.getChildFragmentManager().getFragments().get(0);
        // The coroutine is dispatched on the main looper, so it moves forward only when the test
        // idles that looper; its Deferred completes with a Boolean.
        return BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> AdsStatusCoroutineKt.adsStatusCoroutine(home, continuation));
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs every task due by then;
        // idle(0) runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (work on other threads may take a while). */
    private static boolean await(BooleanSupplier condition) {
        // The 20 s limit is wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // Each pass moves the looper 20 ms and then really sleeps 20 ms, so work on other
            // threads can make progress.
            idle(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupted wait fails the test.
                throw new AssertionError(e);
            }
        }
        return true;
    }
}
