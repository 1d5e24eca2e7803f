/*
 * Boots MainActivity under Robolectric with native graphics on a fixed-size xxhdpi screen and
 * prints what it shows to stdout. That covers the application and activity classes, the toolbar
 * title, the navigation destination, the visible texts of the content area and the drawer's item
 * titles. Two PNGs are written through Screenshots: one of the home screen, one with the drawer
 * open. Nothing is asserted, so a run fails only by throwing, which StartApp then reports.
 */
package com.ixveren.v2vpn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test (surefire ignores the name): starts V2vpnApplication and MainActivity under
 * Robolectric, prints what the main window shows and saves screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppRunner {
    @Test
    public void run() throws Exception {
        try (ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            // Drains posted work so navigation has settled before the destination and texts are
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("application: " + activity.getApplication().getClass().getName());
            System.out.println("activity: " + activity.getClass().getName());
            System.out.println("toolbar title: " + activity.getSupportActionBar().getTitle());
            System.out.println("destination: " + activity.getNavController().getCurrentDestination().getLabel());
            View content = activity.findViewById(R.id.nav_host_fragment_content_main);
            System.out.println("screen texts: " + texts(content));
            // The first screenshot is taken before the drawer is opened, so start-home shows the
            // home screen alone.
            System.out.println("screenshot: " + Screenshots.save(activity, "start-home").getAbsolutePath());

            DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
            // Passing false opens the drawer without animation, so it is fully open once the
            // looper is idle.
            drawer.openDrawer(GravityCompat.START, false);
            shadowOf(Looper.getMainLooper()).idle();
            Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
            List<String> items = new ArrayList<>();
            for (int i = 0; i < menu.size(); i++) {
                items.add(menu.getItem(i).getTitle().toString());
            }
            System.out.println("drawer items: " + items);
            System.out.println("screenshot: " + Screenshots.save(activity, "start-drawer").getAbsolutePath());
        }
    }

    /**
     * Collects texts depth-first in layout order. A TextView counts only when isShown is true (it
     * and all its ancestors are visible) and its text is non-empty. Children of a hidden group are
     * still visited but then fail isShown.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
