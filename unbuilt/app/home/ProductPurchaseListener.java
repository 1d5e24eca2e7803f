package app.home;

import V2.B_2;

import app.billing.BillingManager;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.ixveren.v2vpn.ui.home.HomeFragment;

import e6.h0_2;
import e6.w0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Dialog button that starts a Play Billing purchase flow for the chosen product, tagged with
 * userId.
 */
public final class ProductPurchaseListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;
    public final l1.e_2 productDetails;
    public final String userId;

    public ProductPurchaseListener(HomeFragment fragment, l1.e_2 productDetails, String userId) {
        this.fragment = fragment;
        this.productDetails = productDetails;
        this.userId = userId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        List list = BillingManager.productDetailsList;
        i.g_2 activity = this.fragment.N();
        String productId = this.productDetails.c;
        Z6.h_2.d("getProductId(...)", productId);
        String userId = this.userId;
        Z6.h_2.e("userId", userId);
        // The product is looked up again by id in the current BillingManager list, and the first
        // match is used. If none matches, the click does nothing.
        Iterator it = BillingManager.productDetailsList.iterator();
        Object obj = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Z6.h_2.a(((l1.e_2) next).c, productId)) {
                obj = next;
                break;
            }
        }
        l1.e_2 productDetails = (l1.e_2) obj;
        if (productDetails != null) {
            w0_2 paramsBuilder = new w0_2(7);
            paramsBuilder.y_3 = productDetails;
            // The offer token is set only when an offer exists and its token is non-null.
            // Otherwise the params carry no token.
            if (productDetails.a() != null) {
                productDetails.a().getClass();
                String offerToken = productDetails.a().b;
                if (offerToken != null) {
                    paramsBuilder.z = offerToken;
                }
            }
            l1.b_2 productParams = new l1.b_2(paramsBuilder);
            List paramsList = P3.b_2.n(productParams);
            ArrayList arrayList = new ArrayList<>(paramsList);
            boolean isEmpty = arrayList.isEmpty();
            if (!isEmpty) {
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    // A single null entry rejects the whole flow with IllegalArgumentException.
                    if (((l1.b_2) it2.next()) == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }
                }
                h0_2 flowBuilder = new h0_2();
                // True only when the first product's "packageName" field is non-empty.
                flowBuilder.a = !isEmpty && !((l1.b_2) arrayList.get(0)).a.b.optString("packageName").isEmpty();
                flowBuilder.e = userId;
                boolean hasExternalTransactionId = true;
                if (!TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)) {
                    if (TextUtils.isEmpty(null)) {
                        hasExternalTransactionId = false;
                    }
                    if (hasExternalTransactionId) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                }
                flowBuilder.b = new B_2(11);
                flowBuilder.d = new ArrayList<>();
                flowBuilder.c = com.google.android.gms.internal.play_billing.q_2.p(arrayList);
                l1.a_2 billingClient = BillingManager.billingClient;
                // With no billing client, the built flow is dropped and nothing is shown.
                if (billingClient != null) {
                    billingClient.b(activity, flowBuilder);
                }
                return;
            }
            // Reached only for an empty params list.
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
    }
}
