package com.ixveren.v2vpn.ui.multiplatform

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.ixveren.v2vpn.R
import core.app.main.MainViewModel
import core.app.main.billing.BillingManager
import core.app.main.ui.connect.GotoConnectListener
import i.a.d.c_2
import javax.inject.Inject

class MultiPlatformFragment : c_2() {
    // shared with the hosting activity
    private val viewModel: MainViewModel by activityViewModels { viewModelFactory }
    /**
     * The factory must be injected before viewModel is first read, because the activityViewModels
     * delegate resolves lazily and calls it on that first access. The resolved model is the
     * activity's instance.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        private const val DEFAULT_INDEX = 0

        /**
         * Gives CopyClickListener the private viewModel, so both read the same activity-scoped
         * instance.
         */
        fun viewModelOf(fragment: MultiPlatformFragment): MainViewModel {
            return fragment.viewModel
        }

        fun showConnectionErrorDialog(fragment: MultiPlatformFragment) {
            AlertDialog.Builder(fragment.requireContext())
                    .setTitle(R.string.multiplatform_dialog_error_title)
                    .setMessage(R.string.multiplatform_dialog_error_no_connection_summary)
                    .setPositiveButton(R.string.goto_connect, GotoConnectListener(fragment))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_multiplatform, container, false)
        view.findViewById<CardView>(R.id.get_uri_card).setOnClickListener(
                CopyClickListener(
                        DEFAULT_INDEX,
                        this,
                        view
                )
        )
        view.findViewById<CardView>(R.id.get_config_card).setOnClickListener(
                CopyClickListener(
                        DEFAULT_INDEX + 1,
                        this,
                        view
                )
        )

        with(view.findViewById<TextView>(R.id.note)) {
            // The two-argument fromHtml needs API 24 (N), so older devices use the one-argument
            // form.
            text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(getString(R.string.how_to_use_in_other_platform), Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(getString(R.string.how_to_use_in_other_platform))
            }
        }
        // Without LinkMovementMethod, links in the parsed HTML would not respond to taps.
        view.findViewById<TextView>(R.id.note).movementMethod = LinkMovementMethod.getInstance()

        // This also fires when userInfo has no value yet, since hasSubscription treats that as not
        // subscribed.
        if (!hasSubscription()) {
            showSubscribeDialog()
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun hasSubscription(): Boolean {
        // Returns true only when userInfo holds a value whose sku is in subscriptionSkuIds. For
        // example, a null value or any other sku gives false.
        val localUserInfo = viewModel.userInfo().value
        localUserInfo?.let {
            return BillingManager.Sku.subscriptionSkuIds.contains(it.sku)
        }
        return false
    }

    fun showSubscribeDialog() {
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.multiplatform_dialog_error_title)
                .setMessage(R.string.multiplatform_dialog_error_no_subscribe_summary)
                .setPositiveButton(R.string.goto_subscribe) { _, _ ->
                    findNavController().navigate(R.id.nav_subscribe)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }
}
