/*
 * Drives MainActivity's toolbar menu under Robolectric and checks what the billing and clipboard
 * paths leave behind. Each test builds and sets up the activity, fires a menu item by id through
 * menuItem, and drains the main looper with idle so that posted work runs. It then inspects shared
 * static state: ServiceStateTracker's billing client and product list, V2vpn_client's recorded
 * verify requests, the clipboard and the snackbar text. The purchase test signs a user in first,
 * because the flow it launches is checked to carry that user's uuid as the account id.
 */
package app.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.vpn.proto.UserInfo;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.google.protobuf.CodedOutputStream;
import com.ixveren.v2vpn.MainActivity;
import com.ixveren.v2vpn.R;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import v2vpn_client.V2vpn_client;

/** The home menu's purchase and share items, the billing manager and purchase verification. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseMenuTest {

    /**
     * A signed-in user confirms the listed product and Play's flow starts for it, tied to the
     * user; the stand-in's unpaid answer verifies nothing, while a purchase the test adds reaches
     * the core as VerifyPurchase.
     */
    @Test
    public void purchaseItemStartsTheFlowAndOnlyAPurchaseIsVerified() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            // The user is built from raw protobuf bytes by user(). Idling afterwards lets
            // observers of the sign-in state run before the menu is used.
            activity.getMainViewModel().getSignInState().setValue(user("5c0ffee0-1234-4abc-9def-0123456789ab"));
            idle();
            String uuid = ((UserInfo) activity.getMainViewModel().getSignInState().getValue()).getUuid();

            assertTrue(menuItem(activity, 2131296592));
            // The item opens a confirmation dialog. The flow starts only after its positive button
            // is clicked and the looper is drained again.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            BillingClient client = ServiceStateTracker.billingClient;
            assertEquals(1, client.launchedFlows.size());
            BillingFlowParams flow = client.launchedFlows.get(0);
            assertEquals("100g_one_time", flow.productDetailsParamsList.get(0).productDetails.getProductId());
            // The account id on the flow ties the purchase to the signed-in user's uuid, read back
            // from the view model's state.
            assertEquals(uuid, flow.obfuscatedAccountId);

            // Adding a purchase makes the client report it. Verification happens off the main
            // thread, so the loop polls up to 100 × 100 ms, about 10 s, until a request appears.
            client.addPurchase("100g_one_time", "token-42");
            idle();
            for (int i = 0; i < 100 && V2vpn_client.verifyPurchaseRequests.isEmpty(); i++) {
                Thread.sleep(100);
            }
            // This extra wait gives a second, unwanted request time to arrive before the count is
            // asserted to be exactly one.
            Thread.sleep(300);
            assertEquals("only the added purchase is verified", 1, V2vpn_client.verifyPurchaseRequests.size());
            Map<Integer, Object> request = V2vpn_client.verifyPurchaseRequests.get(0);
            // The request is a map keyed by field number: 1 holds a long, 2 the product id and 3
            // the purchase token.
            assertEquals(1L, request.get(1));
            assertEquals("100g_one_time", request.get(2));
            assertEquals("token-42", request.get(3));
        }
    }

    /** With the billing client disconnected, the item says so and the billing manager connects again. */
    @Test
    public void purchaseWhileBillingIsDownPromptsAndReconnects() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            BillingClient client = ServiceStateTracker.billingClient;
            // Ending the connection leaves this client not ready, which the item must notice
            // before launching anything.
            client.endConnection();

            assertTrue(menuItem(activity, 2131296592));
            idle();
            assertEquals(0, client.launchedFlows.size());
            assertEquals(activity.getString(R.string.purchase_unavailable), snackbarText(activity));
            // The billing manager puts a new instance in place of the disconnected one. That
            // instance is ready and has already loaded the product list.
            assertNotSame(client, ServiceStateTracker.billingClient);
            assertTrue(ServiceStateTracker.billingClient.isReady());
            assertEquals("100g_one_time", ServiceStateTracker.productDetailsList.get(0).getProductId());
        }
    }

    @Test
    public void shareItemCopiesTheLinkAndShowsTheSnackbar() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();

            assertTrue(menuItem(activity, 2131296591));
            idle();
            ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
            assertEquals("https://share-link.example/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals(activity.getString(R.string.action_share_snack_content), snackbarText(activity));
        }
    }

    /**
     * Drains the looper first so the toolbar menu exists, then fires the item by id. Returns false
     * when no item has that id or the item did not handle the action.
     */
    private static boolean menuItem(MainActivity activity, int id) {
        idle();
        Toolbar toolbar = activity.findViewById(2131296829);
        return toolbar.getMenu().performIdentifierAction(id, 0);
    }

    /**
     * Reads the Material snackbar's message view. A NullPointerException is thrown if no snackbar
     * is showing, because findViewById then returns null.
     */
    private static String snackbarText(MainActivity activity) {
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    /**
     * Runs every task queued on Robolectric's paused main looper, which executes posted work only
     * when told to.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Encodes only the uuid field and parses it with UserInfo's own parser, so every other field
     * keeps its default. flush is needed, or the bytes stay in the stream's buffer and parsing
     * sees an empty message.
     */
    private static UserInfo user(String uuid) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(UserInfo.UUID_FIELD_NUMBER, uuid);
        out.flush();
        return (UserInfo) UserInfo.getDefaultInstance().getParserForType().parseFrom(bytes.toByteArray());
    }
}
