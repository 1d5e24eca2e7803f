/*
 * After five seconds, if the confirm dialog is still showing, dismisses it and shows the rewarded
 * interstitial with a HomeFlowObserver bound to resume. An exception on that path sends false on
 * resume from the view model scope, so the waiter is not left suspended.
 */
package app.home

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import ads.AdManager
import com.ixveren.v2vpn.ui.home.HomeFragment
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun HomeFragment.dialogDismissCoroutine(
    dialog: AlertDialog,
    resume: Channel<Boolean>,
) {
    // Auto-dismiss the dialog after 5 seconds and show the rewarded ad
    delay(5000)
    if (dialog.isShowing) {
        try {
            dialog.dismiss()
            AdManager.showRewardedInterstitial(
                requireActivity(),
                onBannerClick,
                HomeFlowObserver(this, resume, 1),
            )
        } catch (_: Exception) {
            getHomeViewModel().viewModelScope.launch {
                consentDisableCoroutine(resume)
            }
        }
    }
}
