// Twin of src/main/java/app/home/ProductPurchaseListener.java, verbatim: Play Billing's own checks
// of the flow params (BillingFlowParams.Builder.build, inlined), which the built file leaves to the
// billing library.
package app.home;

import V2.B_2;

import android.text.TextUtils;

import e6.h0_2;
import e6.w0_2;

public final class ProductPurchaseListener {
    public final void onClick() {
        {
            {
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
