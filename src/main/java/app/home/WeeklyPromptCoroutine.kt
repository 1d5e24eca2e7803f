package app.home

import androidx.navigation.fragment.NavHostFragment
import com.ixveren.v2vpn.R
import com.ixveren.v2vpn.ui.home.HomeFragment
import kotlinx.coroutines.delay
import result.Success

/**
 * Opens the rate-us dialog once, when it has not been shown and more than a week has passed since
 * the first start.
 */
suspend fun HomeFragment.weeklyPromptCoroutine() {
    delay(1000)
    // After the delay the fragment may be detached, and navigation would fail.
    context ?: return
    if (!isAdded) return

    val home = `statsViewModel$delegate`.value as RateUsViewModel
    // A missing value counts as shown, which suppresses the prompt.
    val neverClicked =
        when (val result = home.rateUsShownCheckUseCase(Unit)) {
            is Success -> result.value as Boolean

            else -> true
        }
    // A missing time defaults to now, so the elapsed time is about zero and no prompt shows.
    val clickTime =
        when (val result = home.firstStartupUseCase(Unit)) {
            is Success -> (result.value as Number).toLong()

            else -> System.currentTimeMillis()
        }

    // Prompt once a week has passed since the first start
    if (!neverClicked && System.currentTimeMillis() - clickTime > 604800000L) {
        home.rateUsShownSetUseCase(true)
        NavHostFragment.findNavController(this).navigate(R.id.nav_rate_us)
    }
}
