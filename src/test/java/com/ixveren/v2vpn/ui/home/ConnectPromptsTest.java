/*
 * Robolectric checks of two prompts that follow app events: the rate-us screen that opens shortly
 * after the first connection once the app has been in use for over a week, and the immediate
 * in-app update flow that ResultDispatcher starts from an update check's answer. Each test builds
 * a fresh MainActivity. The first drives VpnViewModel's connection state and moves the paused main
 * looper's clock on. The second feeds FakeAppUpdateManager's answer straight into a
 * ResultDispatcher.
 */
package com.ixveren.v2vpn.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.navigation.NavController;
import app.main.ConnectionState;
import app.main.ResultDispatcher;
import app.main.VpnViewModel;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.ixveren.v2vpn.MainActivity;
import com.ixveren.v2vpn.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class ConnectPromptsTest {

    /** A returning user first started eight days ago: the first connect opens rate-us, later ones don't. */
    @Test
    public void firstConnectAfterAWeekOpensRateUsOnce() {
        // Preferences are written before the activity is built, so its setup already sees a user
        // who is past first start and began eight days ago.
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        preferences.setAppFirstStartup(false);
        preferences.setFirstStartupAppTime(System.currentTimeMillis() - Duration.ofDays(8).toMillis());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        VpnViewModel viewModel = activity.getMainViewModel();
        NavController nav = activity.getNavController();

        viewModel.connectionState.setValue(ConnectionState.CONNECTED);
        // Nothing opens within 900 ms of connecting, but it has opened by 1100 ms, so the prompt's
        // delay lies between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(R.id.nav_home, nav.getCurrentDestination().getId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(R.id.nav_rate_us, nav.getCurrentDestination().getId());
        assertTrue(preferences.isRateUsDialogShown());

        nav.navigateUp();
        // Disconnecting and then connecting again gives the screen a fresh connection to react to.
        viewModel.connectionState.setValue(ConnectionState.DISCONNECTED);
        viewModel.connectionState.setValue(ConnectionState.CONNECTED);
        // Two seconds is well past that delay, so staying on home shows that the stored shown flag
        // stops a second prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(R.id.nav_home, nav.getCurrentDestination().getId());
    }

    /** The update check's answer starts the immediate flow only for an update stale for more than 3 days. */
    @Test
    public void updateFlowIsAskedForWhenAStaleUpdateIsAvailable() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FakeAppUpdateManager manager = new FakeAppUpdateManager(activity);
        manager.setUpdateAvailable(2);
        manager.setClientVersionStalenessDays(3);
        new ResultDispatcher(manager, 0, activity).invoke(manager.getAppUpdateInfo().getResult());
        assertFalse(manager.isImmediateFlowVisible());

        // At 3 days stale no flow was started; one more day is enough, so the flow needs staleness
        // above 3.
        manager.setClientVersionStalenessDays(4);
        new ResultDispatcher(manager, 0, activity).invoke(manager.getAppUpdateInfo().getResult());
        assertTrue(manager.isImmediateFlowVisible());
    }
}
