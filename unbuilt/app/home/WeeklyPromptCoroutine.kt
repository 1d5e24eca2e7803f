package app.home

import androidx.navigation.fragment.findNavController
import com.ixveren.v2vpn.R
import com.ixveren.v2vpn.ui.home.HomeFragment
import kotlinx.coroutines.delay

/**
 * Opens the weekly prompt when the user has clicked it before and more than a week has passed.
 */
suspend fun HomeFragment.weeklyPromptCoroutine() {
    delay(1000)
    // After the delay the fragment may be detached, and navigation would fail.
    context ?: return
    if (!isAdded) return

    val home = weeklyPromptViewModel.value
    // A missing value counts as never clicked, which suppresses the prompt.
    val neverClicked =
        when (val result = home.weeklyPromptNeverClickStore.read(Unit)) {
            is PrefResult.Value -> result.value as Boolean

            else -> true
        }
    // A missing time defaults to now, so the elapsed time is about zero and no prompt shows.
    val clickTime =
        when (val result = home.weeklyPromptClickTimeStore.read(Unit)) {
            is PrefResult.Value -> (result.value as Number).toLong()

            else -> System.currentTimeMillis()
        }

    // Prompt again once a week has passed since the last click
    if (!neverClicked && System.currentTimeMillis() - clickTime > 604800000L) {
        home.isWeeklyPromptActive.value = true
        findNavController().navigate(R.id.action_vpn_home_to_vpn_weekly_prompt)
    }
}
