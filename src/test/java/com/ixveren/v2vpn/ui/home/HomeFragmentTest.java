/*
 * Robolectric checks that the home screen's views follow VpnViewModel: the state text tracks the
 * connection state, and the sign-in state's UserInfo sets a traffic figure and a next-reset date.
 * Each test sets LiveData values and then idles the main looper, so observers have run before any
 * view is read.
 */
package com.ixveren.v2vpn.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.main.ConnectionState;
import app.main.VpnViewModel;
import app.vpn.proto.UserInfo;

import com.google.protobuf.CodedOutputStream;
import com.ixveren.v2vpn.MainActivity;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void startScreenShowsStateTextAndConnectButton() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets work posted during setup finish before visibility and text are checked.
        shadowOf(Looper.getMainLooper()).idle();

        TextView stateText = activity.findViewById(2131296429);
        assertTrue(stateText.isShown());
        assertEquals(activity.getString(2131951857), stateText.getText().toString());
        View connectButton = activity.findViewById(2131296411);
        assertTrue(connectButton.isShown());
        assertTrue(connectButton.hasOnClickListeners());
    }

    /** The state text follows the connection state; user info shows traffic and the next reset date. */
    @Test
    public void stateAndTrafficFollowTheViewModel() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        VpnViewModel viewModel = activity.getMainViewModel();
        TextView stateText = activity.findViewById(2131296429);

        viewModel.connectionState.setValue(ConnectionState.CONNECTING);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(2131951687), stateText.getText().toString());
        viewModel.connectionState.setValue(ConnectionState.CONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(2131951686), stateText.getText().toString());

        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // 7 << 29 bytes is 3,758,096,384, that is 3.5 × 2^30; the reset day is today, so the next
        // reset falls a month on.
        viewModel.getSignInState().setValue(userInfo(7L << 29, today));
        shadowOf(Looper.getMainLooper()).idle();
        // The traffic view shows the amount in units of 2^30 bytes with two decimals, so 3.5 gives
        // "3.50".
        assertEquals("3.50", ((TextView) activity.findViewById(2131296711)).getText().toString());
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        // add already clamps to the next month's length and the min keeps the day within it, so on
        // the 31st before a 30-day month the expected day is the 30th.
        next.set(Calendar.DAY_OF_MONTH, Math.min(next.getActualMaximum(Calendar.DAY_OF_MONTH), today));
        String date = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(next.getTime());
        assertEquals(activity.getString(2131951910, date), ((TextView) activity.findViewById(2131296710)).getText().toString());

        // 15 << 30 is exactly 15 × 2^30 bytes, and a whole amount shows as "15" with no decimals.
        viewModel.getSignInState().setValue(userInfo(15L << 30, today));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15", ((TextView) activity.findViewById(2131296711)).getText().toString());
    }

    /**
     * Encodes only the two fields in protobuf wire format and parses them with the message's own
     * parser, so every other UserInfo field keeps its default.
     */
    private static UserInfo userInfo(long remainTrafficBytes, int resetDay) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeInt64(UserInfo.REMAINTRAFFICBYTES_FIELD_NUMBER, remainTrafficBytes);
        out.writeInt32(UserInfo.PACKAGERESETDAYOFMONTH_FIELD_NUMBER, resetDay);
        out.flush();
        return (UserInfo) UserInfo.getDefaultInstance().getParserForType().parseFrom(bytes.toByteArray());
    }
}
