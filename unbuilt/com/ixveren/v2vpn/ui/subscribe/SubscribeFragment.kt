/*
 * Shows the subscription plans with their prices and one button each. Observers on userInfo
 * relabel the buttons as current, upgrade or downgrade, and observers on
 * BillingManager.skuDetailsCache fill in the prices. Button taps go through SkuClickListener to
 * startPurchase, which checks sign-in, then billing readiness and sku details. Only after those
 * checks does it launch the billing flow and log the choice to Firebase Analytics.
 */
package com.ixveren.v2vpn.ui.subscribe

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.ixveren.v2vpn.R
import core.app.main.MainViewModel
import core.app.main.analytics.Analytics
import core.app.main.billing.BillingManager
import core.app.main.ui.subscribe.SubscribeFailActionListener
import i.a.d.c_2
import javax.inject.Inject

class SubscribeFragment : c_2() {

    companion object {
        fun startPurchase(fragment: SubscribeFragment, targetSku: BillingManager.Sku) {
            // This requires skuDetailsCache to already hold a value. Looking up an id that is not
            // cached gives null, which the branch below handles.
            val skuDetails = BillingManager.skuDetailsCache.value!!.toMap()[targetSku.skuId]
            val userInfo = fragment.viewModel.signedInUserInfo().value
            // Sign-in is checked first, so a signed-out user sees only the sign-in snackbar even
            // if billing is not ready.
            if (userInfo == null) {
                // fragment.view is null once the view is destroyed, and then no snackbar appears.
                fragment.view?.let {
                    Snackbar.make(it, it.resources.getText(R.string.snackbar_subs_sign_in_first), Snackbar.LENGTH_LONG)
                            .show()

                }
            } else if (!BillingManager.isReady() || skuDetails == null) {
                // the purchase cannot be started
                fragment.view?.let {
                    Snackbar.make(it, it.resources.getText(R.string.snackbar_subs_fail), Snackbar.LENGTH_LONG)
                            .setAction(R.string.snackbar_subs_action, SubscribeFailActionListener(fragment))
                            .show()

                }
                // The failure event is logged even when no snackbar could be shown.
                Analytics.firebaseAnalytics.logEvent("fail_to_subscribe", Bundle())
            } else {
                BillingManager.purchaseUserInfo = userInfo
                val subscribeActivity = fragment.requireActivity()
                BillingManager.launchBillingFlow(subscribeActivity, skuDetails)
                val bundle = Bundle()
                bundle.putString("sku_id", targetSku.skuId)
                // The event records the chosen skuId under "sku_id" and is logged once
                // launchBillingFlow returns.
                Analytics.firebaseAnalytics.logEvent("subscribe", bundle)
            }
        }
    }

    // shared with the hosting activity
    private val viewModel: MainViewModel by activityViewModels { viewModelFactory }

    /**
     * The lazy viewModel delegate calls this factory on first access, so injection must happen
     * before then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    fun updatePlanButtons(view: View, subscribedSkuID: String?) {
        // For example, when the sku equals SKU_VIP1's id, vip1 reads as current and is disabled,
        // while vip2 offers an upgrade. Any other value, including null or "", enables both
        // buttons as upgrades.
        when (subscribedSkuID) {
            BillingManager.Sku.SKU_VIP1.skuId -> {
                view.findViewById<Button>(R.id.button_vip1).text = getString(R.string.subs_current)
                view.findViewById<Button>(R.id.button_vip1).isEnabled = false
                view.findViewById<Button>(R.id.button_vip2).text = getString(R.string.subs_upgrade)
                view.findViewById<Button>(R.id.button_vip2).isEnabled = true
            }
            BillingManager.Sku.SKU_VIP2.skuId -> {
                view.findViewById<Button>(R.id.button_vip1).text = getString(R.string.subs_downgrade)
                view.findViewById<Button>(R.id.button_vip1).isEnabled = true
                view.findViewById<Button>(R.id.button_vip2).text = getString(R.string.subs_current)
                view.findViewById<Button>(R.id.button_vip2).isEnabled = false
            }
            else -> {
                view.findViewById<Button>(R.id.button_vip1).text = getString(R.string.subs_upgrade)
                view.findViewById<Button>(R.id.button_vip1).isEnabled = true
                view.findViewById<Button>(R.id.button_vip2).text = getString(R.string.subs_upgrade)
                view.findViewById<Button>(R.id.button_vip2).isEnabled = true
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_subscribe, container, false)

        with(view.findViewById<TextView>(R.id.subs_management_text)) {
            text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(getString(R.string.subs_tips_management), Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(getString(R.string.subs_tips_management))
            }
        }
        view.findViewById<TextView>(R.id.subs_management_text).movementMethod = LinkMovementMethod.getInstance()

        // "" matches neither sku, so both buttons start as upgrades until userInfo emits.
        updatePlanButtons(view, "")
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.userInfo().observe(viewLifecycleOwner, {
            updatePlanButtons(view, it.sku)
        })
        BillingManager.skuDetailsCache.observe(viewLifecycleOwner, {
            val vip1Details = it[BillingManager.Sku.SKU_VIP1.skuId]
            val vip2Details = it[BillingManager.Sku.SKU_VIP2.skuId]
            // Only cached ids get a price, and a missing entry leaves that TextView unchanged.
            if (vip1Details != null) {
                view.findViewById<TextView>(R.id.price_vip1).setText(getString(R.string.subs_price_per_month, vip1Details.price))
            }
            if (vip2Details != null) {
                view.findViewById<TextView>(R.id.price_vip2).setText(getString(R.string.subs_price_per_month, vip2Details.price))
            }
        })
        // SkuClickListener maps mode 0 to SKU_VIP1 and mode 1 to SKU_VIP2.
        view.findViewById<Button>(R.id.button_vip1).setOnClickListener(SkuClickListener(0, this))
        view.findViewById<Button>(R.id.button_vip2).setOnClickListener(SkuClickListener(1, this))

        // This runs on every view creation, so returning to the screen logs the event again.
        Analytics.firebaseAnalytics.logEvent("subscribe_page", Bundle())

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
