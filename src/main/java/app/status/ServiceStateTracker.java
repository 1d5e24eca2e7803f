package app.status;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import app.billing.PurchaseHolder;
import app.main.CallbackAdapter;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collections;
import java.util.List;

/**
 * The billing manager. {@link #init} connects a Play Billing client and lists the app's one-time
 * product into the product cache ({@link #productDetailsList}, and the purchase menu's
 * PurchaseHolder); {@link #launchBillingFlow} starts a purchase of it. The client's purchases listener (CallbackAdapter) publishes every purchase on
 * {@link #stateLiveData}, from which MainActivity sends it to the client core for verification.
 */
public final class ServiceStateTracker {
    /**
     * Must match the in-app product's id in the Play Console, or the query lists nothing.
     */
    public static final String PRODUCT_ID = "100g_one_time";
    /** Events carrying the list of purchases the billing client reported. */
    public static final MutableLiveData stateLiveData = new MutableLiveData();
    /**
     * volatile because the billing callback replaces it while launchBillingFlow reads it; it
     * starts empty, so launches return false until a query lists the product.
     */
    public static volatile List<ProductDetails> productDetailsList = Collections.emptyList();
    /**
     * Replaced on each init; null until the first one.
     */
    public static volatile BillingClient billingClient;

    private ServiceStateTracker() {
    }

    /** Replaces the billing client with a new one for this activity's start and connects it. */
    public static void init(Activity activity) {
        // The old connection is ended first, so only one client's purchases listener stays active.
        if (billingClient != null) {
            billingClient.endConnection();
        }
        final BillingClient client = BillingClient.newBuilder(activity.getApplicationContext())
                .setListener(CallbackAdapter::onPurchasesUpdated)
                .enablePendingPurchases()
                .build();
        // Published before connecting, so launchBillingFlow sees the new client, not yet ready,
        // instead of the ended one.
        billingClient = client;
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Products are listed only after a successful setup; any other result leaves the
                // cache as it was.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The local client, not the field, so this query and its Plan stay tied to the
                    // client that just connected.
                    queryProducts(client);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    static void queryProducts(BillingClient client) {
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(PRODUCT_ID)
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(product))
                .build();
        client.queryProductDetailsAsync(params, (billingResult, list) -> {
            // A failed query leaves an empty cache, never an older client's list.
            productDetailsList = list;
            // Cleared before refilling so a repeated query does not duplicate receipts.
            PurchaseHolder.reset();
            for (ProductDetails details : list) {
                PurchaseHolder.receipts.add(new PurchaseHolder.Receipt(details));
            }
            // The plan is bound to the client whose query produced these receipts.
            PurchaseHolder.current = new PurchaseHolder.Plan(client);
        });
    }

    /**
     * Starts Play's purchase flow for the first listed product, tied to no user; false while the
     * client is not connected or has listed nothing.
     */
    public static boolean launchBillingFlow(Activity activity) {
        // Both fields are read once into locals so the checks and the launch use the same client
        // and list.
        BillingClient client = billingClient;
        List<ProductDetails> products = productDetailsList;
        if (client == null || !client.isReady() || products.isEmpty()) {
            return false;
        }
        ProductDetails details = products.get(0);
        BillingFlowParams.ProductDetailsParams.Builder params =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        // A product without one-time offer details is launched with no offer token.
        if (details.getOneTimePurchaseOfferDetails() != null) {
            params.setOfferToken(details.getOneTimePurchaseOfferDetails().getOfferToken());
        }
        BillingFlowParams flow = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params.build()))
                .build();
        // True means only that Play's flow started; the purchase itself arrives later through the
        // purchases listener.
        return client.launchBillingFlow(activity, flow).getResponseCode() == BillingClient.BillingResponseCode.OK;
    }
}
