/*
 * Robolectric check of the rate-us dialog. It navigates to nav_rate_us, finds the RateUsFragment's
 * AlertDialog, checks its title and negative button, and presses the positive button. Logged lines
 * then confirm that an in-app review was requested and a rate_us analytics event sent; the test
 * also checks that the dialog closed and navigation returned to the start destination.
 */
package com.ixveren.v2vpn.ui.rateus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.ixveren.v2vpn.MainActivity;
import com.ixveren.v2vpn.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RateUsFragmentTest {

    @Test
    public void rateButtonAsksForReviewLogsAndGoesBack() {
        // try-with-resources closes the controller when the test ends, even on a failed assertion.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            NavController nav = activity.getNavController();
            int start = nav.getCurrentDestination().getId();
            nav.navigate(R.id.nav_rate_us);
            shadowOf(Looper.getMainLooper()).idle();

            NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
            // get(1) takes the fragment added after the start destination's fragment in the host's
            // child fragment manager.
            RateUsFragment fragment = (RateUsFragment) host.getChildFragmentManager().getFragments().get(1);
            AlertDialog dialog = (AlertDialog) fragment.requireDialog();
            assertEquals("Enjoying the app?", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            assertEquals("Not now", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The review request and the analytics event are seen only as lines in ShadowLog,
            // matched by substring.
            assertTrue("the review manager was asked", logged("PlayCore", "requestInAppReview (com.ixveren.v2vpn)"));
            assertTrue(logged("FirebaseAnalytics", "rate_us is_user_like_us=true"));
            assertFalse(dialog.isShowing());
            assertEquals(start, nav.getCurrentDestination().getId());
        }
    }

    /**
     * True when any message logged under the tag contains text.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
