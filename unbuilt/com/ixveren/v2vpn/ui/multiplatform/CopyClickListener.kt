package com.ixveren.v2vpn.ui.multiplatform

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Base64
import android.view.View
import c.d.e.i_2
import com.google.android.material.snackbar.Snackbar
import com.ixveren.v2vpn.R
import com.ixveren.v2vpn.datamodel.CommonVmessCode
import java.nio.charset.Charset

/**
 * mode picks what is copied: 0 copies the link and 1 copies the raw config, while any other value
 * makes every click throw IllegalStateException. anchor is the view the confirmation snackbar
 * attaches to.
 */
class CopyClickListener(
        private val mode: Int,
        private val fragment: MultiPlatformFragment,
        private val anchor: View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                if (fragment.hasSubscription()) {
                    if (MultiPlatformFragment.viewModelOf(fragment)
                                    .isConnected()) {
                        val vmessCode = MultiPlatformFragment.viewModelOf(
                                fragment
                        ).vmessConfig.vmessCode()
                        // When vmessCode() returns null, commonVmessCode is null, and that null is
                        // what gets passed to i_2().g.
                        val commonVmessCode = vmessCode?.let { CommonVmessCode(it) }
                        var strVmessCode = i_2().g(commonVmessCode)
                        val context = fragment.requireContext()
                        val encodedVmessCode = try {
                            // The string is encoded from UTF-8 bytes, and NO_WRAP keeps the Base64
                            // on one line with no trailing newline, so the link stays a single
                            // token.
                            Base64.encodeToString(
                                    strVmessCode.toByteArray(Charset.forName("UTF-8")),
                                    Base64.NO_WRAP
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                        strVmessCode = "vmess://$encodedVmessCode"

                        try {
                            val clipboard = context
                                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText(null, strVmessCode)
                            clipboard.setPrimaryClip(clip)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // This shows even if the clipboard write above threw, since that exception
                        // is only printed.
                        Snackbar.make(anchor, R.string.has_already_copy_to_clipboard, Snackbar.LENGTH_SHORT).show()

                    } else {
                        MultiPlatformFragment.showConnectionErrorDialog(fragment)
                    }
                } else {
                    fragment.showSubscribeDialog()
                }

            }
            1 -> {
                if (fragment.hasSubscription()) {
                    if (MultiPlatformFragment.viewModelOf(fragment)
                                    .isConnected()) {
                        val lastVmessCode =
                                MultiPlatformFragment.viewModelOf(fragment)
                                        .vmessConfig.value

                        // Nothing is copied, and no snackbar shown, when vmessConfig has no value.
                        lastVmessCode?.let{
                            val context = fragment.requireContext()
                            try {
                                val clipboard = context
                                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                // Mode 1 copies the config value unchanged, with no encoding and
                                // no scheme prefix.
                                val clip = ClipData.newPlainText(null, it)
                                clipboard.setPrimaryClip(clip)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        if (lastVmessCode != null) Snackbar.make(anchor, R.string.has_already_copy_to_clipboard, Snackbar.LENGTH_SHORT).show()

                    } else {
                        MultiPlatformFragment.showConnectionErrorDialog(fragment)
                    }
                } else {
                    fragment.showSubscribeDialog()
                }
            }
            else -> throw  IllegalStateException()
        }
    }
}
