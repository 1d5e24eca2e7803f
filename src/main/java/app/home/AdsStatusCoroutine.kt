/*
 * Gates a connection on ads and reports whether it may go ahead. For a signed-in user with rewards
 * left and a rewarded interstitial loaded, it shows a non-cancelable confirm dialog, then suspends
 * on the rendezvous channel resume. Both buttons and a five-second auto-dismiss coroutine share
 * that channel. Without a reward, it waits for a plain interstitial and logs to Firebase Analytics
 * whether one appeared.
 */
package app.home

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import ads.AdManager
import app.messages.MeasurementUtils
import app.vpn.proto.UserInfo
import ui.ByteFormatter
import com.ixveren.v2vpn.R
import com.ixveren.v2vpn.ui.home.HomeFragment
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun HomeFragment.adsStatusCoroutine(): Boolean {
    val resume = Channel<Boolean>()
    // Holds the channel only if uuid is set, rewardedTimes (null read as 0) is above 0 and a
    // rewarded interstitial is loaded; null skips the dialog.
    val rewardDialogState =
        if ((getHomeViewModel()
                .getSignInState()
                .value as UserInfo?)
                ?.uuid != null &&
            ((getHomeViewModel().getSignInState().value as UserInfo?)?.rewardedTimes ?: 0) > 0 &&
            AdManager.isRewardedInterstitialLoaded()
        ) {
            resume
        } else {
            null
        }
    if (rewardDialogState != null) {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.rewarded_interstitial_confirm_title)
        builder.setMessage(
            resources.getString(
                R.string.rewarded_interstitial_confirm_message,
                ByteFormatter.formatBytes((getHomeViewModel().getSignInState().value as UserInfo).rewardedTraffic),
            ),
        )
        builder.setCancelable(false)
        builder.setPositiveButton(
            R.string.rewarded_interstitial_confirm_positive,
            HomeDialogListener(this, 0, resume),
        )
        builder.setNegativeButton(
            R.string.rewarded_interstitial_confirm_negative,
            HomeDialogListener(this, 1, resume),
        )
        val dialog = builder.create()
        dialog.show()
        getHomeViewModel().viewModelScope.launch {
            dialogDismissCoroutine(dialog, resume)
        }
    }

    // A reward already granted through the dialog skips the interstitial
    if (rewardDialogState != null && rewardDialogState.receive()) {
        return true
    }

    var completed = false
    var timeout = true
    // Up to 11 checks one second apart; if none finds a loaded interstitial, timeout stays true.
    for (attempt in 0 until 11) {
        if (AdManager.isInterstitialLoaded()) {
            completed = activity?.let { AdManager.showInterstitial(it) }?.receive() ?: false
            timeout = false
            break
        }

        delay(1000)
    }

    Bundle()
        .apply {
            putBoolean("has_ads", !timeout)
            MeasurementUtils
                .firebaseAnalytics
                .logEvent("show_connection_ads", this)
        }

    // Timeout gives true; a shown ad gives its result, and a null activity gives false.
    return timeout || completed
}
