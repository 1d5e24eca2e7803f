package ads

import android.app.Activity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.android.ump.ConsentInformation
import com.ixveren.v2vpn.MainActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The app's ads hub. Nothing is requested before consent allows it ([canRequestAds]); then
 * [initialize] loads the native, interstitial, rewarded and rewarded-interstitial ads, and each
 * one is loaded again after it is shown or, for load errors 0 and 2, three seconds after a
 * failure. The home screen watches [nativeAdSource], [canRequestAdsState] (banner) and
 * [rewardedLoadingState] (reward button).
 */
object AdManager {
    // The ad units, named as the ad_fail_to_load events name them.
    private const val BANNER_UNIT = "BannerAd1"
    private const val NATIVE_UNIT = "NativeAd1"
    private const val INTERSTITIAL_UNIT = "InterstitialAd1"
    private const val REWARDED_UNIT = "RewardedAd1"
    private const val REWARDED_INTERSTITIAL_UNIT = "RewardedInterstitialAd1"

    /**
     * Each loaded full-screen ad is held here. Null means none is held. Each load function skips
     * while one is held, so clearing a field is what lets the next load start.
     */
    @JvmField var rewardedInterstitialAd: RewardedInterstitialAd? = null
    @JvmField var rewardedAd: RewardedAd? = null
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField var nativeAd: NativeAd? = null
    @JvmField var nativeLoadTime = 0L
    @JvmField var interstitialLoadTime = 0L

    /** The signed-in user (MainActivity sets the view model's); its uuid is the rewarded ads' user id. */
    @JvmField var userInfoLiveData = MutableLiveData<Any?>()
    @JvmField val userInfoHandler = LambdaMapper(0)
    @JvmField val rewardedUserIdSet = MutableLiveData<Any?>()
    @JvmField val nativeAdSource = MutableLiveData<Any?>()
    /**
     * This starts as false, so the banner stays hidden until consent is known.
     */
    @JvmField val canRequestAdsState = MutableLiveData<Any?>(false)
    /**
     * This is false until a rewarded ad loads, and becomes false again when that ad shows or fails
     * to load.
     */
    @JvmField val rewardedLoadingState = MutableLiveData<Any?>(false)
    @JvmField var consentInformation: ConsentInformation? = null
    /**
     * The reference is weak so the hub does not keep a finished activity alive. A recreated
     * activity is a new instance, so it starts the SDK and loads again.
     */
    private var initialized = WeakReference<Activity>(null)

    @JvmStatic
    fun canRequestAds(): Boolean = consentInformation?.canRequestAds() == true

    /** Starts the SDK and loads the ads once per activity. */
    @JvmStatic
    fun initialize(activity: Activity) {
        // The check is by identity. The same activity calling again does nothing. The loads below
        // still skip any ad that is already held.
        if (initialized.get() === activity) return
        initialized = WeakReference(activity)
        MobileAds.initialize(activity)
        // The native-ad callbacks take a MainActivity, so other activities load only the
        // full-screen ads.
        if (activity is MainActivity) loadNativeAd(activity, false)
        if (activity is AppCompatActivity) {
            loadInterstitial(activity)
            loadRewardedAd(activity)
            loadRewardedInterstitialAd(activity)
        }
    }

    /** Loads a native ad unless one is held and [force] is false. */
    @JvmStatic
    fun loadNativeAd(activity: MainActivity, force: Boolean) {
        // With force true, a new native ad is requested even while one is held.
        if (!canRequestAds() || (!force && nativeAd != null)) return
        AdLoader.Builder(activity, NATIVE_UNIT)
            .forNativeAd(NativeAdLoadCallback(activity))
            .withAdListener(NativeAdLoadListener(activity))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Puts a new banner into [container]. */
    @JvmStatic
    fun loadBanner(activity: AppCompatActivity, container: ViewGroup) {
        if (!canRequestAds()) return
        val adView = AdView(activity)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(BANNER_UNIT)
        adView.setAdListener(AdEventAdapter(activity, 0, container))
        // The container is cleared first, so repeated calls leave exactly one banner in it.
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * Every call builds and loads a new AdView, the same as loadBanner.
     */
    @JvmStatic
    fun showBannerAd(activity: AppCompatActivity, container: ViewGroup) = loadBanner(activity, container)

    @JvmStatic
    fun loadInterstitial(activity: AppCompatActivity) {
        if (!canRequestAds() || interstitialAd != null) return
        InterstitialAd.load(activity, INTERSTITIAL_UNIT, AdRequest.Builder().build(), InterstitialAdCallback(activity))
    }

    @JvmStatic
    fun isInterstitialLoaded(): Boolean = interstitialAd != null

    /** Shows the interstitial; the channel answers true when it closes, false when it fails to show. */
    @JvmStatic
    fun showInterstitial(activity: Activity): Channel<Boolean>? {
        val ad = interstitialAd ?: return null
        // The capacity of 1 lets the single outcome be sent without waiting for a receiver.
        val closed = Channel<Boolean>(1)
        // The callback is set before show, so both the show event and a failure to show reach it.
        ad.setFullScreenContentCallback(SwitchedAdCallback(1, activity, closed))
        ad.show(activity)
        return closed
    }

    @JvmStatic
    fun loadRewardedAd(activity: AppCompatActivity) {
        if (!canRequestAds() || rewardedAd != null) return
        RewardedAd.load(activity, REWARDED_UNIT, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                // The field is set first, then the signed-in user's id is applied.
                setUserId()
                rewardedLoadingState.postValue(true)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                rewardedAd = null
                rewardedLoadingState.postValue(false)
                // Only load errors 0 and 2 (internal and network errors in the ads SDK) retry. Any
                // other error leaves the field null until the next load call.
                if (error.code == 0 || error.code == 2) {
                    // The retry runs in the activity's lifecycle scope, so it is cancelled if the
                    // activity is destroyed during the wait.
                    activity.lifecycleScope.launch(Dispatchers.Main, block = DelayedActionThreeCoroutine(activity, null))
                }
            }
        })
    }

    @JvmStatic
    fun isRewardedLoaded(): Boolean = rewardedAd != null

    @JvmStatic
    fun loadRewardedInterstitialAd(activity: AppCompatActivity) {
        if (!canRequestAds() || rewardedInterstitialAd != null) return
        val callback = object : RewardedInterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedInterstitialAd) {
                rewardedInterstitialAd = ad
                setUserId()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                rewardedInterstitialAd = null
                // This follows the same retry rule as the rewarded ad, but sets no loading state.
                if (error.code == 0 || error.code == 2) {
                    activity.lifecycleScope.launch(Dispatchers.Main, block = DelayedActionFourCoroutine(activity, null))
                }
            }
        }
        RewardedInterstitialAd.load(activity, REWARDED_INTERSTITIAL_UNIT, AdRequest.Builder().build(), callback)
    }

    @JvmStatic
    fun isRewardedInterstitialLoaded(): Boolean = rewardedInterstitialAd != null

    /**
     * Shows the rewarded interstitial: [onReward] runs when the reward is earned, and [callback]
     * gets true when the ad closed with its reward, false otherwise (also when no ad is loaded).
     */
    @JvmStatic
    fun showRewardedInterstitial(activity: Activity, onReward: () -> Any?, callback: (Boolean) -> Any?) {
        val ad = rewardedInterstitialAd
        // With no ad loaded, the callback gets false right away, on the calling thread.
        if (ad == null) {
            callback(false)
            return
        }
        // The callback is kept so the reward listener can mark it. The dismiss then reports true
        // only if the reward came first.
        val adCallback = SwitchedAdCallback(2, activity, callback)
        ad.setFullScreenContentCallback(adCallback)
        // The rewarded flag is set before onReward runs.
        ad.show(activity, RewardedShowListener({ adCallback.rewarded = true; onReward() }, 1))
    }

    /** The rewarded interstitial with no action of its own: the reward is credited on the server. */
    @JvmStatic
    fun showRewardedInterstitialAd(activity: Activity) = showRewardedInterstitial(activity, {}, {})

    // A newly loaded rewarded ad gets the signed-in user's id, as user changes do (userInfoHandler).
    private fun setUserId() {
        // Nothing happens while no user is set.
        userInfoLiveData.value?.let { userInfoHandler.invoke(it) }
    }
}
