package com.google.android.gms.internal.play_billing;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in: the minified class into which R8 merged androidx ViewBinding's
 * ViewBindings.findChildViewById (not served on Maven Central); c(root, id) searches the root's children.
 */
public final class l0_2 {
    public static View c(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
