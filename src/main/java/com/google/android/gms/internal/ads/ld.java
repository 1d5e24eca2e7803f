package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveren.v2vpn.R;

/**
 * View binding of the app-bypass layout (res/layout/fragment_quarator.xml); the build that the
 * first commit comes from gave it this name. A is the tip panel, B the all-apps switch.
 */
public final class ld {
    public final LinearLayout root;
    public final ConstraintLayout A;
    public final SwitchCompat B;
    public final Button hideTipButton;
    public final RecyclerView appList;

    private ld(View root) {
        this.root = (LinearLayout) root;
        this.A = root.findViewById(R.id.quarator_tip_panel);
        this.B = root.findViewById(R.id.quarator_all_apps);
        this.hideTipButton = root.findViewById(R.id.quarator_hide_tip);
        this.appList = root.findViewById(R.id.quarator_app_list);
    }

    public static ld inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ld(inflater.inflate(R.layout.fragment_quarator, parent, false));
    }
}
