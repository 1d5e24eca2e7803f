package app.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MenuItem
import com.google.android.material.snackbar.Snackbar
import com.ixveren.v2vpn.R
import com.ixveren.v2vpn.ui.home.HomeFragment

/**
 * Handles a home menu item; mode 0 opens the purchase-confirmation flow, any other mode copies a
 * share link to the clipboard.
 */
class HomeMenuClickListener(
    private val fragment: HomeFragment,
    private val mode: Int,
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean =
        when (mode) {
            // The purchase branch is not built yet; its lines wait in unbuilt/.
            MODE_CREDIT -> false

            else -> {
                val context = fragment.requireActivity()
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
