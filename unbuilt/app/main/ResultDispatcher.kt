// Twin of src/main/java/app/main/ResultDispatcher.kt, verbatim: kind 0's Play Core calls under
// minified names (the built kind 0 uses the app-update library's API) and the library lambdas (kinds 2, 3 and the rest).
package app.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import analytics.firebaseAnalytics
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.internal.measurement.Z1_2
import com.ixveren.v2vpn.MainActivity
import com.ixveren.v2vpn.ui.home.HomeFragment
import u0.K_2
import u0.A_2
import u0.B_2
import u0.h_2
import u0.v_2
import u0.w_2
import u0.y_2

/**
 * Kinds 0, 2 and 3 act only through side effects and return Unit, while every other kind returns
 * an h_2 or null.
 */
class ResultDispatcher(val first: Any?, val kind: Int, val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val updateManager = first as B3.e_2
                val activity = second as MainActivity
                val info = p as B3.a_2
                // An update starts only when a is 2, c is non-null and b exceeds 3, with a null b
                // counted as -1. For example, b = 4 logs the event and starts it, while b = 3
                // falls through to the check for 3.
                if (info.a == 2) {
                    B3.m_2.a().a()
                    val intent = info.c
                    if (intent != null) {
                        val staleness = info.b
                        if ((staleness ?: -1) > 3) {
                            firebaseAnalytics.logEvent("in_app_upgrade", Bundle())
                            updateManager.a(info, activity, B3.m_2.a().a())
                            return Unit
                        }
                    }
                }
                // When a equals 3, updateManager.a is called with no check of c or b and no
                // analytics event.
                if (info.a == 3) {
                    updateManager.a(info, activity, B3.m_2.a().a())
                }
            }
            2 -> {
                val context = first as j7.c_2
                val block = second as F4.a_2
                // Only cancels pending runs of block posted on context.z.
                context.z.removeCallbacks(block)
            }
            3 -> {
                val destination = first as v_2
                val controller = (second as y_2).b
                val builder = p as B_2
                val anim = builder.a
                // Both fields of builder.a are zeroed first, so they stay reset even when the loop
                // below returns early.
                anim.a = 0
                anim.b = 0
                if (destination is w_2) {
                    // If any node matches controller.f()?.z, the call ends with d and e untouched.
                    // With no match, d is read from controller.g() and e is set to true.
                    for (node in F1_2.k(destination)) {
                        if (node == controller.f()?.z) {
                            return Unit
                        }
                    }
                    builder.d = Z1_2.j(controller.g()).y.a
                    builder.e = true
                }
            }
            else -> {
                val navigator = first as K_2
                val navOptions = second as A_2
                val entry = p as h_2
                val state = entry.E
                val destination = entry.y
                var result: h_2? = null
                // A null y returns null, and so does a null target. A target equal to y reuses
                // entry itself, and any other target gets a new h_2 from navigator.b().b.
                if (destination != null) {
                    val target = navigator.c(destination, state.a(), navOptions)
                    if (target != null) {
                        result = if (target == destination) entry else navigator.b().b(target, target.a(state.a()))
                    }
                }
                return result
            }
        }
        return Unit
    }
}
