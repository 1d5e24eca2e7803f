package permissions;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result of a runtime-permission request. Kind 14 is HomeFragment's POST_NOTIFICATIONS request:
 * whether granted or not, nothing further is done; the VPN service shows its notification only
 * when it may.
 */
public final class PermissionContract implements ActivityResultCallback<Boolean> {
    /**
     * Stored but not read in onActivityResult.
     */
    public final int kind;

    public PermissionContract(int kind) {
        this.kind = kind;
    }

    /**
     * Does nothing for every kind, so a denied permission is not reported anywhere.
     */
    @Override
    public void onActivityResult(Boolean granted) {
    }
}
