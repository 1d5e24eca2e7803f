// Twin of src/main/java/app/main/VerifyPurchasesCoroutine.java, verbatim: Play Billing's own
// reading of a purchase's JSON (Purchase.getProducts and getPurchaseToken, inlined), which the
// built file leaves to the billing library.
package app.main;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VerifyPurchasesCoroutine {
   public final Object invokeSuspend(Object result) {
      while (iterator.hasNext()) {
         // A fresh list is made for each purchase, so ids never carry over from the previous one.
         ArrayList productIds = new ArrayList();
         JSONObject json = purchase.c;
         // A productIds array takes priority over a single productId; when neither exists the list
         // stays empty.
         if (json.has("productIds")) {
            JSONArray array = json.optJSONArray("productIds");
            // has() is also true when productIds holds a non-array. optJSONArray then gives null,
            // the list stays empty, and the productId fallback is not tried.
            if (array != null) {
               int index = 0;

               for(int length = array.length(); index < length; ++index) {
                  productIds.add(array.optString(index));
               }
            }
         } else if (json.has("productId")) {
            productIds.add(json.optString("productId"));
         }

         // Only the first product id is sent; with an empty list this depends on how firstItem
         // treats an empty list.
         String productId = (String)ListUtils.firstItem(productIds);
         PurchaseRequest.setProductId((PurchaseRequest)builder.y, productId);
         JSONObject purchaseJson = purchase.c;
         // The token key is read first, falling back to purchaseToken, and to an empty string when
         // neither exists.
         String token = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
         PurchaseRequest.setFlag((PurchaseRequest)builder.y);
      }
   }
}
