package app.home;

import app.status.ServiceStateTracker;

import android.app.Activity;
import android.content.DialogInterface;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import com.ixveren.v2vpn.ui.home.HomeFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ProductPurchaseListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;
    public final ProductDetails productDetails;
    public final String userId;

    public ProductPurchaseListener(HomeFragment fragment, ProductDetails productDetails, String userId) {
        this.fragment = fragment;
        this.productDetails = productDetails;
        this.userId = userId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        List list = ServiceStateTracker.productDetailsList;
        // requireActivity throws IllegalStateException when the fragment is not attached, before
        // any lookup.
        Activity activity = this.fragment.requireActivity();
        String productId = this.productDetails.getProductId();
        Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
        String userId = this.userId;
        // A null userId throws here, so no billing flow starts without one.
        Intrinsics.checkNotNullParameter(userId, "userId");
        // The product is looked up again by id in the billing manager's current list, and the first
        // match is used. If none matches, the click does nothing.
        Iterator it = ServiceStateTracker.productDetailsList.iterator();
        Object obj = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((ProductDetails) next).getProductId(), productId)) {
                obj = next;
                break;
            }
        }
        // The instance held by the list is used, not the one this listener was built with, so the
        // flow gets the list's current details.
        ProductDetails productDetails = (ProductDetails) obj;
        if (productDetails != null) {
            BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
            paramsBuilder.setProductDetails(productDetails);
            // Products without one-time offer details, such as subscriptions, get no offer token.
            if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                productDetails.getOneTimePurchaseOfferDetails().getClass();
                String offerToken = productDetails.getOneTimePurchaseOfferDetails().getOfferToken();
                if (offerToken != null) {
                    paramsBuilder.setOfferToken(offerToken);
                }
            }
            BillingFlowParams.ProductDetailsParams productParams = paramsBuilder.build();
            List paramsList = Collections.singletonList(productParams);
            // The single params entry is copied into a mutable ArrayList before being handed to
            // the flow builder.
            ArrayList arrayList = new ArrayList<>(paramsList);
            // The library's own checks of the params (BillingFlowParams.Builder.build) are kept in the twin
            // under unbuilt/.
            BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
            flowBuilder.setProductDetailsParamsList(arrayList);
            flowBuilder.setObfuscatedAccountId(userId);
            BillingClient billingClient = ServiceStateTracker.billingClient;
            // With no billing client set, the click ends silently, with no flow and no error.
            if (billingClient != null) {
                billingClient.launchBillingFlow(activity, flowBuilder.build());
            }
        }
    }
}
