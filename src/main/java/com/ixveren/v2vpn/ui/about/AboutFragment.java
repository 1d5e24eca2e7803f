package com.ixveren.v2vpn.ui.about;

import bindings.AboutBinding;

import aboutui.AboutClickListener;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.internal.play_billing.l0_2;

import androidx.fragment.app.Fragment;

/**
 * About screen showing a fixed version string, with click handlers on the version text and the
 * link text.
 */
public final class AboutFragment extends Fragment {
    public AboutBinding binding;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without the container, so the root takes no layout params from it; the root is
        // cast to ScrollView when the binding is built.
        View view = this.getLayoutInflater().inflate(2131492918, null, false);
        // missingId is set before each lookup, so the exception at the end names the first view
        // that came back null. Views that are only tested for null here are required but not kept
        // in the binding.
        int missingId = 2131296344;
        if ((ImageView) l0_2.c(view, 2131296344) != null) {
            missingId = 2131296346;
            if ((TextView) l0_2.c(view, 2131296346) != null) {
                missingId = 2131296347;
                TextView versionView = (TextView) l0_2.c(view, 2131296347);
                if (versionView != null) {
                    missingId = 2131296453;
                    if ((TextView) l0_2.c(view, 2131296453) != null) {
                        missingId = 2131296454;
                        if ((TextView) l0_2.c(view, 2131296454) != null) {
                            missingId = 2131296703;
                            TextView linkView = (TextView) l0_2.c(view, 2131296703);
                            if (linkView != null) {
                                missingId = 2131296807;
                                TextView footerView = (TextView) l0_2.c(view, 2131296807);
                                if (footerView != null) {
                                    this.binding = new AboutBinding((ScrollView) view, versionView, linkView, footerView);
                                    // The version label comes from this literal, not from package
                                    // info, so it has to be edited by hand.
                                    versionView.setText("V 5.6.8");
                                    AboutBinding versionBinding = this.binding;
                                    if (versionBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TextView) versionBinding.versionText).setOnClickListener(new AboutClickListener(this, 0));
                                    AboutBinding linkBinding = this.binding;
                                    if (linkBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TextView) linkBinding.linkText).setOnClickListener(new AboutClickListener(this, 1));
                                    AboutBinding binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ScrollView scrollViewRoot = (ScrollView) binding.root;
                                    Intrinsics.checkNotNullExpressionValue(scrollViewRoot, "getRoot(...)");
                                    return scrollViewRoot;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
