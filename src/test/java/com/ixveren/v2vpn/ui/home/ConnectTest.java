package com.ixveren.v2vpn.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import ads.AdManager;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.main.ConnectionState;
import app.main.VpnViewModel;
import app.vpn.proto.NodeInfo;
import app.vpn.proto.NodeListResponse;

import com.google.protobuf.CodedOutputStream;
import com.ixveren.v2vpn.MainActivity;
import com.ixveren.v2vpn.service.SeTunnelVpnService;
import com.ixveren.v2vpn.service.ShadowVpnBuilder;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import libv2ray.Libv2ray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;

/** The connect button through the view model, the stand-in core and the VPN service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnBuilder.class)
public class ConnectTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private VpnViewModel viewModel;

    @Before
    public void start() {
        // VPN consent held; no ad loads, so the ad gate lets the connection go on after its poll.
        ShadowVpnService.setPrepareResult(null);
        // System properties are global to the JVM; fillAgain clears this one so later tests see
        // the default.
        System.setProperty("ads.fill", "false");
        // Drops any ad an earlier test left in these static fields, so the gate finds nothing to
        // show.
        AdManager.interstitialAd = null;
        AdManager.rewardedInterstitialAd = null;
        // no service of an earlier test stays registered with the core
        Libv2ray.setVPNServiceSupportsSet(null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs the posted start-up work before the view model is read.
        shadowOf(Looper.getMainLooper()).idle();
        viewModel = activity.getMainViewModel();
        // The node list loads on resume and a node is picked; each test then sets its own.
        waitFor(() -> viewModel.getSelectedNodes().getValue() != null);
    }

    @After
    public void fillAgain() {
        System.clearProperty("ads.fill");
    }

    @Test
    public void connectReachesConnectedAndDisconnectClosesTheConnection() throws Exception {
        // Replaces the node picked on resume with one whose id the core knows.
        viewModel.getSelectedNodes().setValue(List.of(node(101)));
        SeTunnelVpnService service = pressConnect();
        waitFor(() -> viewModel.connectionState.getValue() == ConnectionState.CONNECTED);
        assertEquals("the service's callback broadcast the running tunnel", 1, lastState());
        assertTrue(service.running);
        assertEquals(activity.getString(2131951686), ((TextView) activity.findViewById(2131296429)).getText().toString());
        // The connected node ids are saved after the state changes, so they are waited for rather
        // than read at once.
        waitFor(() -> List.of(101).equals(lastConnectedNodes()));

        // The service is running already: the system hands the start to the same instance.
        activity.findViewById(2131296411).performClick();
        // The state drops to DISCONNECTED on the click itself, before the core has closed
        // anything.
        assertEquals(ConnectionState.DISCONNECTED, viewModel.connectionState.getValue());
        // CloseConnection reached the core, which stopped the tunnel through the service.
        waitFor(() -> !service.running && shadowOf(service).isStoppedBySelf());
        assertEquals(0, lastState());
    }

    @Test
    public void leavingWhileConnectingClosesTheOpenedTunnel() throws Exception {
        viewModel.getSelectedNodes().setValue(List.of(node(101)));
        SeTunnelVpnService service = pressConnect();
        // The core opened the tunnel; the connect still waits for its reply or the ad gate.
        waitFor(() -> service.running);
        // Finishing and destroying the activity tears the view model down while the connect is
        // still pending.
        activity.finish();
        controller.pause().stop().destroy();
        // The cancelled connect closes the tunnel again and reports no service error.
        waitFor(() -> !service.running && !viewModel.initialized);
        // Runs any state update still posted before the final assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConnectionState.DISCONNECTED, viewModel.connectionState.getValue());
        assertNull(viewModel.nodeError.getValue());
    }

    @Test
    public void connectWithoutNodeShowsNoNode() {
        viewModel.getSelectedNodes().setValue(null);
        pressConnect();
        waitFor(() -> shownText(activity.getString(2131951903)));
        assertEquals(ConnectionState.DISCONNECTED, viewModel.connectionState.getValue());
    }

    @Test
    public void refusedConnectionShowsServiceError() throws Exception {
        // a node the core does not know: CreateConnection answers ERROR
        viewModel.getSelectedNodes().setValue(List.of(node(999)));
        pressConnect();
        waitFor(() -> shownText(activity.getString(2131951905)));
        assertEquals(ConnectionState.DISCONNECTED, viewModel.connectionState.getValue());
    }

    /** Clicks the connect button and creates the service it starts, as the system would. */
    private SeTunnelVpnService pressConnect() {
        // The click only records a start intent; Robolectric does not create the service, so it is
        // built here from that same intent.
        activity.findViewById(2131296411).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SeTunnelVpnService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(SeTunnelVpnService.class, started).create().get();
    }

    private List<?> lastConnectedNodes() {
        // A result.Success carries the saved list; any other result means nothing was read,
        // returned as null.
        Object saved = viewModel.lastConnectNodeIdUseCase.invoke(kotlin.Unit.INSTANCE);
        return saved instanceof result.Success ? (List<?>) ((result.Success) saved).data : null;
    }

    private static int lastState() {
        List<Intent> intents = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent last = intents.get(intents.size() - 1);
        assertEquals("VPN_STATE_CHANGED_ACTION", last.getAction());
        return last.getIntExtra("key_vpn_state", -1);
    }

    private boolean shownText(String text) {
        return contains(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search of the whole view tree for a TextView with exactly this text; visibility
     * is not checked.
     */
    private static boolean contains(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs the main looper, its clock moving on, until the condition holds; the core answers on
     * its own threads.
     */
    private static void waitFor(BooleanSupplier condition) {
        // Wall-clock limit of 30 s; each round also moves the looper clock 500 ms, so delayed
        // posts fire without real waiting.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                // The short real sleep gives the core's own threads time to answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A node with just its id, read as the core sends it (in a node list). */
    private static NodeInfo node(int nodeId) throws Exception {
        // Only the id is set; the node is written as bytes and parsed inside a NodeListResponse so
        // it has the shape the core sends.
        ByteArrayOutputStream node = new ByteArrayOutputStream();
        CodedOutputStream nodeOut = CodedOutputStream.newInstance(node);
        nodeOut.writeInt32(NodeInfo.NODEID_FIELD_NUMBER, nodeId);
        nodeOut.flush();
        ByteArrayOutputStream list = new ByteArrayOutputStream();
        CodedOutputStream listOut = CodedOutputStream.newInstance(list);
        // writeByteArray writes the node as a length-delimited field, the wire form of a nested
        // message.
        listOut.writeByteArray(NodeListResponse.NODELIST_FIELD_NUMBER, node.toByteArray());
        listOut.flush();
        return ((NodeListResponse) NodeListResponse.getDefaultInstance().getParserForType().parseFrom(list.toByteArray()))
                .getNodeList().get(0);
    }
}
