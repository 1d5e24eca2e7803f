/*
 * Opens the about screen from the navigation drawer and checks its title, its version text, that
 * tapping the version copies that text, and that the link opens a view intent for its own text.
 * The drawer opens without animation, and the looper is drained both before and after the item is
 * selected, so navigation has finished before the destination and views are read.
 */
package com.ixveren.v2vpn.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.ixveren.v2vpn.MainActivity;
import com.ixveren.v2vpn.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    @Test
    public void opensFromDrawerShowsVersionAndHandlesTaps() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
            drawer.openDrawer(GravityCompat.START, false);
            shadowOf(Looper.getMainLooper()).idle();
            NavigationView navView = activity.findViewById(R.id.nav_view);
            assertTrue(navView.getMenu().performIdentifierAction(R.id.nav_about, 0));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(R.id.nav_about, activity.getNavController().getCurrentDestination().getId());
            assertEquals("About", activity.getSupportActionBar().getTitle().toString());

            // findViewById searches the activity's whole window, so the about fragment's views are
            // reachable once navigation has completed.
            TextView version = activity.findViewById(0x7f09005b);
            assertEquals("V 5.6.8", version.getText().toString());
            version.performClick();
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clipboard is read back through the system service, confirming that the tap
            // copied exactly the text shown.
            assertEquals("V 5.6.8", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

            TextView link = activity.findViewById(0x7f0901bf);
            link.performClick();
            // getNextStartedActivity returns the intent the tap started, or null if none was
            // started. The intent's URI must match the link's displayed text exactly.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(link.getText().toString(), started.getData().toString());
        }
    }
}
