/*
 * Robolectric checks of the node list screen and the home node card, run against the V2vpn_client
 * core reading its nodes from a JSON data file. start can rewrite the nodes of
 * stubs/v2vpn_client/core-data.json into a temporary file, point the core at it through the
 * v2vpn.core.data property and re-initialise it; it then launches MainActivity and waits for node
 * delays. openList opens the list from the home card. rows lays it out and turns each visible row
 * into text, and row finds one row by name.
 */
package com.ixveren.v2vpn.ui.nodelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.nodelist.NodeListViewModel;
import app.main.ConnectionState;
import app.main.VpnViewModel;
import app.vpn.proto.NodeInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixveren.v2vpn.MainActivity;
import com.ixveren.v2vpn.R;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import v2vpn_client.V2vpn_client;

@RunWith(RobolectricTestRunner.class)
public class NodeListTest {
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // controller is still null when a test fails before start has built the activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Clearing the property keeps the edited data out of later tests; the core is
        // re-initialised only by a later start that has an edit.
        System.clearProperty("v2vpn.core.data");
    }

    /** Restarts the core stand-in on its data with the nodes changed by edit, then starts the app. */
    private MainActivity start(java.util.function.Consumer<JsonArray> edit) throws Exception {
        if (edit != null) {
            JsonObject data = new Gson().fromJson(new String(Files.readAllBytes(
                    Paths.get("stubs/v2vpn_client/core-data.json")), StandardCharsets.UTF_8), JsonObject.class);
            edit.accept(data.getAsJsonArray("nodes"));
            File file = File.createTempFile("core-data", ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
            System.setProperty("v2vpn.core.data", file.getAbsolutePath());
            // init runs again after the property is set, so the core reads the edited file; with
            // edit null neither the file nor the core is touched.
            V2vpn_client.init(RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath(), 5006008);
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        VpnViewModel viewModel = activity.getMainViewModel();
        // Node delays serve as the ready signal, since they are set even when there are no nodes,
        // as an empty map.
        waitFor(() -> viewModel.getNodeDelays().getValue() != null);
        return activity;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of idling plus a 10 ms sleep, because the core answers on other
        // threads; the last idle and assert make a timeout fail rather than pass silently.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** Taps the home node card, which opens the node list while disconnected. */
    private static RecyclerView openList(MainActivity activity) {
        activity.findViewById(2131296428).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2131296639, activity.getNavController().getCurrentDestination().getId());
        return activity.findViewById(2131296656);
    }

    /** The rows on screen as "name delay", with "*" for the selected one. */
    private static List<String> rows(RecyclerView list) throws InterruptedException {
        NodeListFragment fragment = FragmentManager.findFragment(list);
        Object items = ((NodeListViewModel) fragment.viewModel.getValue()).items.getValue();
        // The adapter's differ applies a new list after diffing, so rows are read only once its
        // current list equals the view model's items.
        waitFor(() -> fragment.mAdapter.differ.getCurrentList().equals(items));
        // An exact 1080 × 4000 layout makes the RecyclerView bind children for every row that
        // fits; rows below 4000 px would not be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(2131296654)).getText() + " "
                    + ((TextView) row.findViewById(2131296655)).getText()
                    + (row.findViewById(2131296528).getVisibility() == View.VISIBLE ? " *" : ""));
        }
        return rows;
    }

    /**
     * Searches only the children laid out by the last rows call and matches the whole name, so
     * "United States" does not match "United States 1".
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(2131296654)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void listShowsTheFreeGroupFirstThenTheAreas() throws Exception {
        MainActivity activity = start(null);
        NodeInfo selected = (NodeInfo) ((List<?>) activity.getMainViewModel().getSelectedNodes().getValue()).get(0);
        assertTrue("the default choice is a free node", selected.getNodeId() == 901 || selected.getNodeId() == 902);
        // The home card names a free node "Global" plus its id minus 900, so node 902 shows as
        // "Global 2".
        assertEquals("Global " + (selected.getNodeId() - 900), ((TextView) activity.findViewById(2131296412)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(2131296833).getVisibility());

        RecyclerView list = openList(activity);
        // A group row shows its fastest member's delay: the free group's 275 ms is the lower of
        // Global 2 at 275 and Global 1 at 310.
        assertEquals(List.of("Free nodes 275ms", "United States 142ms", "US Dallas 168ms", "UK London 96ms",
                "Germany Frankfurt 88ms", "Singapore 231ms", "Japan Tokyo 205ms"), rows(list));

        // The free group expands into its nodes, fastest first.
        row(list, "Free nodes").findViewById(2131296754).performClick();
        List<String> expanded = rows(list);
        // Expanding replaces the group's row with its nodes; the " *" is dropped because either
        // free node may be the selected one.
        assertEquals(List.of("Global 2 275ms", "Global 1 310ms"), expanded.subList(0, 2).stream()
                .map(r -> r.replace(" *", "")).collect(java.util.stream.Collectors.toList()));
        assertEquals("United States 142ms", expanded.get(2));
    }

    @Test
    public void expandingAnAreaAndChoosingANodeSelectsIt() throws Exception {
        MainActivity activity = start(nodes -> {
            // The copy keeps the first node's other fields but gets a new id and a lower delay, so
            // the United States area holds 101 at 142 ms and 103 at 120 ms.
            JsonObject second = nodes.get(0).getAsJsonObject().deepCopy();
            second.addProperty("nodeId", 103);
            second.addProperty("delay", 120);
            nodes.add(second);
        });
        RecyclerView list = openList(activity);
        // The area row now shows 120 ms, the faster of 142 and 120.
        assertEquals("United States 120ms", rows(list).get(1));

        row(list, "United States").findViewById(2131296754).performClick();
        assertEquals(List.of("United States 2 120ms", "United States 1 142ms", "US Dallas 168ms"), rows(list).subList(1, 4));

        // Tapping the row itself, not the view that expanded the area, chooses the node.
        row(list, "United States 1").performClick();
        // Index 2, because the free group's row is at 0 and United States 2 is at 1.
        assertEquals("United States 1 142ms *", rows(list).get(2));
        List<?> selected = (List<?>) activity.getMainViewModel().getSelectedNodes().getValue();
        assertEquals(1, selected.size());
        assertEquals(101, ((NodeInfo) selected.get(0)).getNodeId());

        // Back on home, the node card shows the chosen node: name with its number, delay, no badge.
        activity.getNavController().navigateUp();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("United States 1", ((TextView) activity.findViewById(2131296412)).getText().toString());
        // The home card writes the delay with a space, "142 ms", unlike the list's "142ms".
        assertEquals("142 ms", ((TextView) activity.findViewById(2131296426)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(2131296833).getVisibility());
    }

    @Test
    public void withNoNodesNothingIsSelectedAndHomeSaysSo() throws Exception {
        // Removes every node, leaving the data file with an empty node array.
        MainActivity activity = start(nodes -> { while (nodes.size() > 0) nodes.remove(0); });
        assertTrue(((java.util.Map<?, ?>) activity.getMainViewModel().getNodeDelays().getValue()).isEmpty());
        assertNull(activity.getMainViewModel().getSelectedNodes().getValue());
        assertEquals("Choose a node", ((TextView) activity.findViewById(2131296412)).getText().toString());
        assertEquals(List.of(), rows(openList(activity)));
    }

    @Test
    public void whileConnectedTheLastNodesAreRestoredElseAnotherNodeIsChosen() throws Exception {
        // Only created, not resumed, so the connection state and the stored last-connected ids are
        // in place before the node list loads on resume.
        controller = Robolectric.buildActivity(MainActivity.class).create();
        VpnViewModel viewModel = controller.get().getMainViewModel();
        viewModel.mutableConnectionState.setValue(ConnectionState.CONNECTED);
        viewModel.setLastConnectNodeIdUseCase.invoke(List.of(202));
        controller.start().resume().visible();
        waitFor(() -> viewModel.getSelectedNodes().getValue() != null);
        List<?> restored = (List<?>) viewModel.getSelectedNodes().getValue();
        assertEquals(1, restored.size());
        assertEquals(202, ((NodeInfo) restored.get(0)).getNodeId());

        // No stored id matches a node: a node is still chosen rather than none.
        viewModel.setLastConnectNodeIdUseCase.invoke(List.of(999));
        viewModel.getSelectedNodes().setValue(null);
        // A copy of the same delays is published, so the selection is worked out again with node
        // 999 unknown and nothing selected.
        viewModel.getNodeDelays().setValue(new LinkedHashMap<>((Map<?, ?>) viewModel.getNodeDelays().getValue()));
        waitFor(() -> viewModel.getSelectedNodes().getValue() != null);
        assertEquals(1, ((List<?>) viewModel.getSelectedNodes().getValue()).size());
    }
}
