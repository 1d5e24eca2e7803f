package main;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.home.HomeClickListener;

import com.ixveren.v2vpn.ui.home.HomeFragment;

/**
 * Activity results. Kind 9 is HomeFragment's VPN-consent result: once the user allows the VPN,
 * the connect click runs again, now past the consent check, and toggles the connection.
 */
public final class ResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The cast comes before the kind check, so target must be a HomeFragment for every kind.
        HomeFragment fragment = (HomeFragment) target;
        // A cancelled or denied consent does nothing, and neither does a result that arrives after
        // the view is gone.
        if (kind == 9 && result.getResultCode() == Activity.RESULT_OK && fragment.binding != null) {
            // Replays the connect click through a new listener, with a view of the current binding
            // as its source.
            new HomeClickListener(fragment, 1).onClick(fragment.binding.settingsButton);
        }
    }
}
