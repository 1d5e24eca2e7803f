package com.ixveren.v2vpn.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixveren.v2vpn.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void startScreenShowsStateTextAndConnectButton() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView stateText = activity.findViewById(2131296429);
        assertTrue(stateText.isShown());
        assertEquals(activity.getString(2131951857), stateText.getText().toString());
        View connectButton = activity.findViewById(2131296411);
        assertTrue(connectButton.isShown());
        assertTrue(connectButton.hasOnClickListeners());
    }
}
