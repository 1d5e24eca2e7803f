package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * What the home menu's purchase item offers: the billing connection the products were listed on
 * ({@link #current}) and one receipt, the confirmation dialog's texts, per listed product. The
 * billing manager (app.status.ServiceStateTracker) fills it after each product query.
 */
public final class PurchaseHolder {
    /**
     * This is null before the first product query and after reset.
     */
    public static Plan current;
    public static final List<Receipt> receipts = new ArrayList<>();

    private PurchaseHolder() {
    }

    /**
     * The connection and its receipts are cleared together, so receipts never remain without their
     * connection.
     */
    public static void reset() {
        current = null;
        receipts.clear();
    }

    /** The billing connection; purchases can start while it is ready. */
    public static final class Plan {
        private final BillingClient billingClient;

        public Plan(BillingClient billingClient) {
            this.billingClient = billingClient;
        }

        public boolean isActive() {
            // Readiness is read on each call, so a dropped connection shows as inactive without a
            // reset.
            return billingClient.isReady();
        }
    }

    /** A listed product with the title and message its confirmation dialog shows. */
    public static final class Receipt {
        public final String title;
        public final String message;
        private final ProductDetails productDetails;

        public Receipt(ProductDetails productDetails) {
            // The title and description are read once, when the receipt is built.
            this.title = productDetails.getTitle();
            this.message = productDetails.getDescription();
            this.productDetails = productDetails;
        }

        public ProductDetails info() {
            return productDetails;
        }
    }
}
