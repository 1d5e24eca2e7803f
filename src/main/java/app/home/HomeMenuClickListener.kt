/*
 * Handles home-screen menu clicks in one of two modes fixed at construction. Mode 0 offers credit:
 * users with no uuid, no active plan, no receipt or a receipt without a product id are sent to
 * promptPurchase. Otherwise a dialog built from the first receipt lets them confirm that product
 * through ProductPurchaseListener. Any other mode copies a fixed share text to the clipboard and
 * shows a snackbar.
 */
package app.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import app.billing.PurchaseHolder
import app.vpn.proto.UserInfo
import com.google.android.material.snackbar.Snackbar
import com.ixveren.v2vpn.R
import com.ixveren.v2vpn.ui.home.HomeFragment

class HomeMenuClickListener(
    private val fragment: HomeFragment,
    private val mode: Int,
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean =
        when (mode) {
            MODE_CREDIT -> {
                val uuid = (fragment.getHomeViewModel().getSignInState().value as UserInfo?)
                    ?.uuid
                // isNullOrBlank treats an empty or whitespace uuid like a signed-out user.
                if (uuid.isNullOrBlank()) {
                    fragment.promptPurchase()
                } else {
                    val plan = PurchaseHolder.current
                    // A null current plan compares unequal to true, so it also falls to
                    // promptPurchase.
                    if (plan?.isActive() == true) {
                        val receipt = PurchaseHolder.receipts.firstOrNull()
                        // Active plan but no receipts: PurchaseHolder is reset before prompting,
                        // unlike the other prompt paths.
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
                            // The button label puts the product id into purchase_confirm_title;
                            // the listener gets the receipt info and the non-blank uuid.
                            dialog.setPositiveButton(
                                fragment.resources.getString(
                                    R.string.purchase_confirm_title,
                                    receipt.info()?.productId,
                                ),
                                ProductPurchaseListener(fragment, receipt.info(), uuid),
                            )
                            dialog.create().show()
                        }
                    } else {
                        fragment.promptPurchase()
                    }
                }

                // Both branches return true, marking the click handled.
                true
            }

            else -> {
                val context = fragment.requireActivity()
                // Clipboard errors are printed and swallowed; the snackbar below shows either way.
                try {
                    val clipboardManager =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, "https://share-link.example/"))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                Snackbar
                    .make(
                        fragment.binding.root,
                        fragment.binding.root.resources.getText(R.string.action_share_snack_content),
                        Snackbar.LENGTH_SHORT,
                    ).show()
                true
            }
        }

    companion object {
        private const val MODE_CREDIT = 0
    }
}
