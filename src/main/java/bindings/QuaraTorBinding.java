/*
 * Inflates the app-bypass layout and finds its tip panel, all-apps switch, hide-tip button and app
 * list by id once, so the fragment reaches them as fields.
 */
package bindings;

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
 * View binding of the app-bypass layout (res/layout/fragment_quarator.xml).
 */
public final class QuaraTorBinding {
    public final LinearLayout root;
    public final ConstraintLayout tipPanel;
    public final SwitchCompat allAppsSwitch;
    public final Button hideTipButton;
    public final RecyclerView appList;

    private QuaraTorBinding(View root) {
        // The cast holds only while the layout's root element is a LinearLayout; otherwise
        // construction throws ClassCastException.
        this.root = (LinearLayout) root;
        this.tipPanel = root.findViewById(R.id.quarator_tip_panel);
        this.allAppsSwitch = root.findViewById(R.id.quarator_all_apps);
        this.hideTipButton = root.findViewById(R.id.quarator_hide_tip);
        this.appList = root.findViewById(R.id.quarator_app_list);
    }

    public static QuaraTorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflates with attachToRoot false, so the returned root is not yet in parent; the
        // fragment returns it from onCreateView and parent only supplies layout params.
        return new QuaraTorBinding(inflater.inflate(R.layout.fragment_quarator, parent, false));
    }
}
