/*
 * Turns an asynchronous result into a UI action chosen by kind. Kind 0 receives update info and
 * may start an immediate update flow on the activity. Kind 1 receives a loaded native ad, fills a
 * freshly inflated ad layout and places it in the home fragment's banner container. Every cast of
 * first, second and p is unchecked, so the caller must pair each kind with matching types or
 * invoke throws; any other kind does nothing.
 */
package app.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.messages.MeasurementUtils
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.ixveren.v2vpn.MainActivity
import com.ixveren.v2vpn.R
import com.ixveren.v2vpn.ui.home.HomeFragment

/**
 * Dispatches on kind: first and second are fixed when built, p is the value passed on each call.
 * Kind 0 answers the in-app update check and kind 1 renders the home screen's native ad; the
 * other kinds are kept in the twin under unbuilt/.
 */
class ResultDispatcher(val first: Any?, val kind: Int, val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val updateManager = first as AppUpdateManager
                val activity = second as MainActivity
                val info = p as AppUpdateInfo
                // Status 2 starts an update only when an immediate update is allowed and the
                // staleness is above 3. A null staleness counts as -1, so it never qualifies.
                if (info.updateAvailability() == 2) {
                    if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        val staleness = info.clientVersionStalenessDays()
                        // For example, a staleness of 4 starts the flow, while exactly 3 fails and
                        // falls through; an availability of 2 then misses the check for 3, so
                        // nothing starts.
                        if ((staleness ?: -1) > 3) {
                            MeasurementUtils.firebaseAnalytics.logEvent("in_app_upgrade", Bundle())
                            updateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                            return Unit
                        }
                    }
                }
                // Availability 3 starts the immediate flow again without the allowed-type or
                // staleness checks and without logging the analytics event.
                if (info.updateAvailability() == 3) {
                    updateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                }
            }
            1 -> {
                val adType = first as String
                val fragment = second as HomeFragment
                // A null ad is allowed and leaves the banner container untouched.
                val ad = p as NativeAd?
                if (ad != null) {
                    // Any adType other than native_ad_medium, including native_ad_small or a
                    // misspelling, gets the small layout.
                    val view: NativeAdView = if (adType == "native_ad_medium") {
                        fragment.layoutInflater.inflate(R.layout.native_ad_medium, null) as NativeAdView
                    } else {
                        fragment.layoutInflater.inflate(R.layout.native_ad_small, null) as NativeAdView
                    }
                    var secondaryText = ad.store
                    val advertiser = ad.advertiser
                    val headline = ad.headline
                    val body = ad.body
                    val callToAction = ad.callToAction
                    val starRating = ad.starRating
                    val icon = ad.icon
                    // The lookups are nullable, so a layout that lacks one of these ids just skips
                    // that field instead of failing.
                    val headlineView: TextView? = view.findViewById(R.id.primary)
                    val secondaryView: TextView? = view.findViewById(R.id.secondary)
                    val bodyView: TextView? = view.findViewById(R.id.body)
                    val ratingBar: RatingBar? = view.findViewById(R.id.rating_bar)
                    val callToActionView: TextView? = view.findViewById<Button>(R.id.cta)
                    val iconView: ImageView? = view.findViewById(R.id.icon)
                    val mediaView: MediaView? = view.findViewById(R.id.media_view)
                    view.callToActionView = callToActionView
                    view.headlineView = headlineView
                    view.mediaView = mediaView
                    // The secondary line is made visible up front, and the rating check below
                    // decides whether it stays.
                    secondaryView?.visibility = View.VISIBLE
                    // The secondary line shows the store only when there is no advertiser
                    if (!TextUtils.isEmpty(ad.store) && TextUtils.isEmpty(ad.advertiser)) {
                        // In this case secondaryText keeps the store value it was seeded with.
                        view.storeView = secondaryView
                    } else if (!TextUtils.isEmpty(advertiser)) {
                        view.advertiserView = secondaryView
                        secondaryText = advertiser
                    } else {
                        // With neither a store nor an advertiser, the line is blank and no store
                        // or advertiser view is registered.
                        secondaryText = ""
                    }
                    headlineView?.text = headline
                    callToActionView?.text = callToAction
                    // A positive rating replaces the secondary line. A rating of 4.5 sets the bar
                    // to 4.5f and hides the text, so the store or advertiser is not shown; a null
                    // or 0.0 rating shows the text and hides the bar.
                    if (starRating != null && starRating > 0.0) {
                        secondaryView?.visibility = View.GONE
                        ratingBar?.visibility = View.VISIBLE
                        ratingBar?.rating = starRating.toFloat()
                        view.starRatingView = ratingBar
                    } else {
                        secondaryView?.text = secondaryText
                        secondaryView?.visibility = View.VISIBLE
                        ratingBar?.visibility = View.GONE
                    }
                    if (icon != null) {
                        iconView?.visibility = View.VISIBLE
                        iconView?.setImageDrawable(icon.drawable)
                    } else {
                        iconView?.visibility = View.GONE
                    }
                    if (bodyView != null) {
                        bodyView.text = body
                        view.bodyView = bodyView
                    }
                    // The ad is attached only after every asset view is registered, so the ad view
                    // has all of them at binding time.
                    view.setNativeAd(ad)
                    // Clearing the container first keeps exactly one ad in it, so repeated calls
                    // replace the ad instead of stacking them.
                    fragment.binding.bannerContainer.removeAllViews()
                    fragment.binding.bannerContainer.addView(view)
                }
            }
        }
        return Unit
    }
}
