/*
 * Builds the About screen. onCreateView inflates the layout and confirms, in a fixed order, that
 * each required child view exists. It then wraps the root ScrollView and three text views in an
 * AboutBinding, sets a fixed version string and attaches two click listeners. If a view is
 * missing, it stops with a NullPointerException that names the first absent ID.
 */
package com.ixveren.v2vpn.ui.about;

import bindings.AboutBinding;

import aboutui.AboutClickListener;

import com.ixveren.v2vpn.R;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.Fragment;

public final class AboutFragment extends Fragment {
    /**
     * Set in onCreateView; each later read in that method checks it for null.
     */
    public AboutBinding binding;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses the fragment's own inflater, not the inflater parameter, and inflates with no
        // parent, so container goes unused and the view is not attached.
        View view = this.getLayoutInflater().inflate(R.layout.fragment_about, null, false);
        // missingId is moved forward before each lookup, so when a lookup fails it still holds
        // that view's ID for the error message.
        int missingId = R.id.about_image;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.about_image) != null) {
            missingId = R.id.about_name;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.about_name) != null) {
                missingId = R.id.about_version;
                TextView versionView = (TextView) ViewBindings.findChildViewById(view, R.id.about_version);
                if (versionView != null) {
                    missingId = R.id.about_description_title;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.about_description_title) != null) {
                        missingId = R.id.about_description;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.about_description) != null) {
                            missingId = R.id.about_link;
                            TextView linkView = (TextView) ViewBindings.findChildViewById(view, R.id.about_link);
                            if (linkView != null) {
                                missingId = R.id.about_footer;
                                TextView footerView = (TextView) ViewBindings.findChildViewById(view, R.id.about_footer);
                                if (footerView != null) {
                                    // The image, name and description views are only checked for
                                    // presence; the binding keeps the root, version, link and
                                    // footer views. The cast throws ClassCastException if the
                                    // layout root is not a ScrollView.
                                    this.binding = new AboutBinding((ScrollView) view, versionView, linkView, footerView);
                                    // Replaces whatever version text the layout defines.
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
                                    // The returned root is the same view that was inflated, now
                                    // typed as a ScrollView.
                                    return scrollViewRoot;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the ID into
        // its package:type/entry name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
