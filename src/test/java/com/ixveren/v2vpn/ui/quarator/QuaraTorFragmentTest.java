/*
 * Robolectric checks of the screen that lists installed apps with a switch each, plus an all-apps
 * switch, opened as nav_quarator from the drawer. Two packages are installed in Robolectric's
 * package manager before each test. The tests read rows from the app list, flip switches, and poll
 * the blacklist that BlacklistLoader reads back through AppPreferences. Opening a new MainActivity
 * shows the state as read back from storage.
 */
package com.ixveren.v2vpn.ui.quarator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.blacklist.BlacklistLoader;

import com.google.android.material.navigation.NavigationView;
import com.ixveren.v2vpn.MainActivity;
import com.ixveren.v2vpn.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import preferences.AppPreferences;
import result.Success;

@RunWith(RobolectricTestRunner.class)
public class QuaraTorFragmentTest {

    @Before
    public void installApps() {
        install("com.example.mail", "Mail");
        install("com.example.maps", "Maps");
    }

    private static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel gives the label directly, so the app name needs no string resource.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void listsInstalledAppsAndKeepsOneSwitchedOff() throws Exception {
        AppCompatActivity activity = open();
        // Only the two installed packages appear, as rows in this order.
        assertEquals(List.of("Mail", "Maps"), names(activity));
        // With nothing stored, every row switch and the all-apps switch are on.
        assertTrue(rowSwitch(activity, "Mail").isChecked());
        assertTrue(((SwitchCompat) activity.findViewById(R.id.quarator_all_apps)).isChecked());

        rowSwitch(activity, "Mail").performClick();
        // Switching Mail off stores just its package, so a switched-off row is a blacklisted app.
        awaitBlacklist(List.of("com.example.mail"));

        // A new activity reads the state back from storage; one row off is enough to turn the
        // all-apps switch off.
        activity = open();
        assertFalse(rowSwitch(activity, "Mail").isChecked());
        assertTrue(rowSwitch(activity, "Maps").isChecked());
        assertFalse(((SwitchCompat) activity.findViewById(R.id.quarator_all_apps)).isChecked());
    }

    @Test
    public void allAppsSwitchSetsEveryRow() throws Exception {
        AppCompatActivity activity = open();
        SwitchCompat allApps = activity.findViewById(R.id.quarator_all_apps);

        // Turning all-apps off turns each row off and stores both packages; turning it on again
        // empties the list.
        allApps.performClick();
        idle();
        assertFalse(rowSwitch(activity, "Mail").isChecked());
        assertFalse(rowSwitch(activity, "Maps").isChecked());
        awaitBlacklist(List.of("com.example.mail", "com.example.maps"));

        allApps.performClick();
        idle();
        assertTrue(rowSwitch(activity, "Mail").isChecked());
        assertTrue(rowSwitch(activity, "Maps").isChecked());
        awaitBlacklist(List.of());
    }

    /** Starts the app and opens the screen from the drawer. */
    private static AppCompatActivity open() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_quarator, 0);
        idle();
        assertEquals(R.id.nav_quarator, activity.getNavController().getCurrentDestination().getId());
        RecyclerView list = activity.findViewById(R.id.quarator_app_list);
        // The app list fills asynchronously, so this waits up to 200 rounds of 10 ms for a first
        // row; it returns even if none came, and the caller's checks then fail.
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            Thread.sleep(10);
            idle();
        }
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> names(AppCompatActivity activity) {
        RecyclerView list = activity.findViewById(R.id.quarator_app_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.appName)).getText().toString());
        }
        return names;
    }

    private static SwitchCompat rowSwitch(AppCompatActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.quarator_app_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.appName)).getText().toString())) {
                return row.findViewById(R.id.checkbox);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static void awaitBlacklist(List<String> expected) throws InterruptedException {
        // Reads through a fresh AppPreferences on the application, separate from the screen's own
        // objects.
        BlacklistLoader loader = new BlacklistLoader(new AppPreferences(RuntimeEnvironment.getApplication()));
        Object stored = null;
        // Saving happens off the test thread, so the stored list is polled up to 200 times at 10
        // ms; the final assertEquals reports the last value read, and any result other than
        // Success fails the cast.
        for (int i = 0; i < 200; i++) {
            stored = ((Success) loader.invoke(Unit.INSTANCE)).data;
            if (expected.equals(stored)) {
                return;
            }
            Thread.sleep(10);
        }
        assertEquals(expected, stored);
    }
}
