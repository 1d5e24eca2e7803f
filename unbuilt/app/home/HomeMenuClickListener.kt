package app.home

import androidx.appcompat.app.AlertDialog
import app.billing.PurchaseHolder
import com.ixveren.v2vpn.R
import com.ixveren.v2vpn.ui.home.HomeFragment

/**
 * Twin of HomeMenuClickListener: the purchase branch (mode 0) waits for PurchaseHolder,
 * promptPurchase and ConfirmClickListener.
 */
class HomeMenuClickListener(
    private val fragment: HomeFragment,
    private val mode: Int,
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean =
        when (mode) {
            MODE_CREDIT -> {
                val uuid = fragment.vpnViewModel().repository.getUserInfoLive().value
                    ?.uuid
                // Without a user uuid there is nothing to attach a purchase to, so the user is
                // sent to buy instead.
                if (uuid.isNullOrBlank()) {
                    fragment.promptPurchase()
                } else {
                    val plan = PurchaseHolder.current
                    if (plan?.isActive() == true) {
                        val receipt = PurchaseHolder.receipts.firstOrNull()
                        // An active plan with no receipt is inconsistent, so the holder is cleared
                        // before prompting again.
                        if (receipt == null) {
                            PurchaseHolder.reset()
                            fragment.promptPurchase()
                        } else if (receipt.info()?.productId.isNullOrBlank()) {
                            fragment.promptPurchase()
                        } else {
                            val dialog = AlertDialog.Builder(fragment.requireContext())
                            dialog.setIcon(R.drawable.baseline_purchase_24)
                            dialog.setTitle(receipt.title)
                            dialog.setMessage(receipt.message)
                            dialog.setPositiveButton(
                                fragment.resources.getString(
                                    R.string.purchase_confirm_title,
                                    receipt.info()?.productId,
                                ),
                                ConfirmClickListener(fragment, receipt, uuid),
                            )
                            dialog.create().show()
                        }
                    } else {
                        fragment.promptPurchase()
                    }
                }

                // Always reports the click as consumed, whatever branch ran.
                true
            }

        }
}
