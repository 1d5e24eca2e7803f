/*
 * Checks MainActivity right after setup and two of its reactions to connection state. The first
 * test confirms that injection filled the application and activity fields and that a remote config
 * value is present. It also checks that home is the current destination, with its fragment shown
 * and its drawer entry checked. The second test calls the activity's registered VPN state receiver
 * by hand with state values 1 and 0. The third connects with no saved update stamp and expects an
 * update event that the activity consumes and then stamps. It also checks that reconnecting with a
 * fresh stamp posts no new event.
 */
package com.ixveren.v2vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import app.main.ConnectionState;
import app.main.VpnViewModel;
import preferences.AppPreferences;
import result.Event;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixveren.v2vpn.ui.home.HomeFragment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void programStartsOnHomeWithDrawer() {
        try (ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();

            V2vpnApplication application = (V2vpnApplication) activity.getApplication();
            assertNotNull("the DI graph injected the application", application.androidInjector);
            assertNotNull("the DI graph injected MainActivity", activity.statsController);
            assertNotNull(activity.vpnController);
            assertEquals("native_ad_small", FirebaseRemoteConfig.getInstance().getString("banner_ad_type"));

            Toolbar toolbar = activity.findViewById(2131296829);
            // assertSame shows that the action bar holds the very title object of the toolbar, so
            // the toolbar serves as the support action bar.
            assertSame(toolbar.getTitle(), activity.getSupportActionBar().getTitle());
            assertEquals(2131296636, activity.getNavController().getCurrentDestination().getId());
            assertEquals("Home", toolbar.getTitle().toString());
            // The nav host's child fragment manager keeps the current destination's fragment as
            // its primary navigation fragment.
            Fragment home = activity.getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_fragment_content_main).getChildFragmentManager().getPrimaryNavigationFragment();
            assertTrue(home instanceof HomeFragment);
            assertTrue(home.getView().isShown());

            Menu menu = ((NavigationView) activity.findViewById(2131296641)).getMenu();
            assertTrue(menu.findItem(2131296636).isChecked());
            assertNotNull(menu.findItem(R.id.nav_quarator));
            assertNotNull(menu.findItem(R.id.nav_about));

            VpnViewModel viewModel = activity.getMainViewModel();
            assertEquals(ConnectionState.DISCONNECTED, viewModel.connectionState.getValue());
        }
    }

    @Test
    public void stoppedTunnelBroadcastDisconnects() {
        try (ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            VpnViewModel viewModel = activity.getMainViewModel();
            // Setting the mutable state directly means any later change can only come from the
            // receiver.
            viewModel.mutableConnectionState.setValue(ConnectionState.CONNECTED);
            Intent running = new Intent("VPN_STATE_CHANGED_ACTION").putExtra("key_vpn_state", 1);
            Intent stopped = new Intent("VPN_STATE_CHANGED_ACTION").putExtra("key_vpn_state", 0);
            List<BroadcastReceiver> receivers =
                    shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(stopped);
            // Confirms the receiver is registered for this action before it is called by hand.
            assertTrue(receivers.contains(activity.vpnStateReceiver));

            // Android hands a receiver registered on an activity that activity as its context.
            activity.vpnStateReceiver.onReceive(activity, running);
            // The running state, 1, leaves CONNECTED unchanged. Only the stopped state, 0, moves
            // it to DISCONNECTED.
            assertEquals(ConnectionState.CONNECTED, viewModel.connectionState.getValue());
            activity.vpnStateReceiver.onReceive(activity, stopped);
            assertEquals(ConnectionState.DISCONNECTED, viewModel.connectionState.getValue());
        }
    }

    @Test
    public void connectingWithAStaleUpdateStampAsksForAnUpdateOnce() throws Exception {
        try (ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            VpnViewModel viewModel = activity.getMainViewModel();
            AppPreferences preferences = new AppPreferences(activity);
            // A new preferences store starts with stamp 0, which the connect path treats as stale.
            assertEquals(0L, preferences.getLastAppUpdate());

            viewModel.mutableConnectionState.setValue(ConnectionState.CONNECTED);
            shadowOf(Looper.getMainLooper()).idle();
            Event event = (Event) viewModel.updateAvailable.getValue();
            // peekContent reads the event without consuming it. getContentIfNotHandled returning
            // null then shows that the activity has already consumed it.
            assertEquals(Boolean.TRUE, event.peekContent());
            assertNull("MainActivity's update observer took the event", event.getContentIfNotHandled());
            // The stamp is written off the main thread, so the loop polls up to 50 × 100 ms, 5 s.
            for (int i = 0; i < 50 && preferences.getLastAppUpdate() == 0L; i++) {
                Thread.sleep(100);
            }
            assertTrue("the update check is stamped", preferences.getLastAppUpdate() > 0L);

            // Passing through DISCONNECTED makes the second CONNECTED a real change. With a recent
            // nonzero stamp, the same Event instance must remain, meaning none was posted.
            viewModel.mutableConnectionState.setValue(ConnectionState.DISCONNECTED);
            viewModel.mutableConnectionState.setValue(ConnectionState.CONNECTED);
            shadowOf(Looper.getMainLooper()).idle();
            assertSame("a fresh stamp asks for no new update", event, viewModel.updateAvailable.getValue());
        }
    }
}
