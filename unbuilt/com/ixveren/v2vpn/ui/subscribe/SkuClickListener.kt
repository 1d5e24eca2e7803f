/*
 * Routes a plan button tap to SubscribeFragment.startPurchase: mode 0 buys SKU_VIP1 and mode 1
 * buys SKU_VIP2, while any other mode throws IllegalStateException.
 */
package com.ixveren.v2vpn.ui.subscribe

import android.view.View
import core.app.main.billing.BillingManager

class SkuClickListener(
        private val mode: Int,
        private val fragment: SubscribeFragment,
) :
        View.OnClickListener {

    override fun onClick(p0: View?) {
        when (mode) {
            0 -> SubscribeFragment.Companion.startPurchase(fragment, BillingManager.Sku.SKU_VIP1)
            1 -> SubscribeFragment.Companion.startPurchase(fragment, BillingManager.Sku.SKU_VIP2)
            else -> throw IllegalStateException()
        }
    }
}
