// Stand-in for Play Billing's com.android.billingclient.api.BillingClient (not served on Maven
// Central): connects at once, lists the products of its data file (products.json here, or the file
// the system property billing.products names) and never takes a payment: a launched flow is
// recorded and answered USER_CANCELED with no purchase. Only a test's own addPurchase call reports
// a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {
    static final String DATA_PROPERTY = "billing.products";
    static final String DEFAULT_DATA = "stubs/com/android/billingclient/api/products.json";

    private final PurchasesUpdatedListener listener;
    private boolean ready;
    /** The flows launched on this client, oldest first (for tests). */
    public final List<BillingFlowParams> launchedFlows = new ArrayList<>();

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * This builds without a listener or an enablePendingPurchases call. The real builder
         * throws IllegalArgumentException for either.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The answer comes at once, on the calling thread, before this returns, and a disconnect is
     * never reported. The real client answers later, once bound to the billing service.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void endConnection() {
        ready = false;
    }

    /** The data file's products that match a requested id and type. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), Collections.emptyList());
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        JSONArray products = load();
        for (int i = 0; i < products.length(); i++) {
            ProductDetails details = new ProductDetails(products.optJSONObject(i));
            for (QueryProductDetailsParams.Product product : params.productList) {
                if (product.productId.equals(details.getProductId()) && product.productType.equals(details.getProductType())) {
                    found.add(details);
                }
            }
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found);
    }

    /** Records the flow; nobody pays, so the purchases listener hears USER_CANCELED. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        launchedFlows.add(params);
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
        return new BillingResult(BillingResponseCode.OK);
    }

    /** For tests only: reports a purchase of the product with this token to the purchases listener. */
    public void addPurchase(String productId, String purchaseToken) {
        try {
            String json = new JSONObject().put("productId", productId).put("purchaseToken", purchaseToken).toString();
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(new Purchase(json, "")));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static JSONArray load() {
        String file = System.getProperty(DATA_PROPERTY, DEFAULT_DATA);
        try {
            return new JSONArray(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("billing stand-in: cannot read " + file, e);
        } catch (JSONException e) {
            throw new IllegalStateException("billing stand-in: bad product list in " + file, e);
        }
    }
}
