package app.home;

import ads.AdManager;
import app.main.ConnectionState;
import app.main.NodeError;
import app.vpn.proto.UserInfo;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.ixveren.v2vpn.ui.home.HomeFragment;

import kotlin.jvm.functions.Function1;

import java.lang.reflect.InvocationTargetException;

import kotlin.NoWhenBranchMatchedException;

import layouts.HomeFragmentBinding;

/**
 * One observer shared by several fragment streams, chosen by index. 0 is an ad flag, 1 the
 * selected node list, 2 a node error, 3 the connection state, 4 and 5 boolean triggers, and any
 * other index is user info.
 */
public final class HomeFragmentObserver implements Function1 {
    public final int index;
    public final HomeFragment fragment;

    public HomeFragmentObserver(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        boolean shouldShowRationale = false;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        HomeFragment fragment = this.fragment;
        switch (index) {
            case 0:
                // Unboxing means a null value throws here. The banner is shown only for true.
                if ((Boolean) obj) {
                    AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                    HomeFragmentBinding homeBinding = fragment.binding;
                    // The binding is null outside the view's lifetime. Every branch throws at this
                    // kind of check then, instead of skipping the update.
                    if (homeBinding == null) {
                        Z6.h_2.g("binding");
                        throw null;
                    }
                    AdManager.showBannerAd(activity, homeBinding.bannerContainer);
                }
                return unit;
            case 2:
                {
                    NodeError nodeError = (NodeError) obj;
                    int errorCase;
                    // A null error maps to -1. That value, like any switch-map value other than 1,
                    // 2 or 3, leaves the message empty, and then nothing is shown.
                    if (nodeError == null) {
                        errorCase = -1;
                    } else {
                        errorCase = new int[] {2, 1, 3}[nodeError.ordinal()];
                    }
                    String message;
                    if (errorCase != 1) {
                        if (errorCase != 2) {
                            if (errorCase != 3) {
                                message = "";
                            } else {
                                message = fragment.getString(2131951903);
                            }
                        } else {
                            message = fragment.getString(2131951906);
                        }
                    } else {
                        message = fragment.getString(2131951905);
                    }
                    Z6.h_2.b(message);
                    if (!TextUtils.isEmpty(message)) {
                        // With no fragment view (d0 null), the message is dropped.
                        View view = fragment.getView();
                        if (view != null) {
                            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    ConnectionState connectionState = (ConnectionState) obj;
                    Z6.h_2.b(connectionState);
                    connectionState.name();
                    // The text, button, prompts and traffic stats are updated only while
                    // fragment.s() is true. Otherwise the state is just logged.
                    if (fragment.isAdded()) {
                        // Ordinals 0, 1 and 2 each set their own state text and button background.
                        // Any further enum constant throws NoWhenBranchMatchedException, so a new
                        // state needs a branch here.
                        int ordinal = connectionState.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                HomeFragmentBinding stateBinding = fragment.binding;
                                if (stateBinding == null) {
                                    Z6.h_2.g("binding");
                                    throw null;
                                }
                                stateBinding.connectStateText.setText(fragment.getString(2131951686));
                                HomeFragmentBinding buttonBinding = fragment.binding;
                                if (buttonBinding == null) {
                                    Z6.h_2.g("binding");
                                    throw null;
                                }
                                buttonBinding.connectButton.setBackgroundResource(2131230844);
                                int sdkInt = Build.VERSION.SDK_INT;
                                // The check runs only on API 33 and above, and only when
                                // checkSelfPermission returns nonzero, which counts as not granted.
                                if (sdkInt >= 33 && ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.POST_NOTIFICATIONS") != 0) {
                                    Activity activity = fragment.getActivity();
                                    // Without an activity, shouldShowRationale stays false and the
                                    // request is launched anyway.
                                    if (activity != null) {
                                        if (sdkInt >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS",
                                                "android.permission.POST_NOTIFICATIONS")) {
                                            if (sdkInt >= 32) {
                                                shouldShowRationale = activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
                                            } else if (sdkInt == 31) {
                                                try {
                                                    PackageManager packageManager = activity.getApplication()
                                                            .getPackageManager();
                                                    shouldShowRationale = (Boolean) PackageManager.class
                                                            .getMethod("shouldShowRequestPermissionRationale",
                                                            String.class)
                                                            .invoke(packageManager,
                                                            "android.permission.POST_NOTIFICATIONS");
                                                } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                                                    shouldShowRationale = activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
                                                }
                                            } else {
                                                shouldShowRationale = activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
                                            }
                                        }
                                    }
                                    // The request is launched only when no rationale is due. When
                                    // a rationale would be shown, no request is made here.
                                    if (!shouldShowRationale) {
                                        fragment.notificationLauncher.launch("android.permission.POST_NOTIFICATIONS");
                                    }
                                }
                            } else {
                                HomeFragmentBinding stateBinding = fragment.binding;
                                if (stateBinding == null) {
                                    Z6.h_2.g("binding");
                                    throw null;
                                }
                                stateBinding.connectStateText.setText(fragment.getString(2131951687));
                                HomeFragmentBinding buttonBinding = fragment.binding;
                                if (buttonBinding == null) {
                                    Z6.h_2.g("binding");
                                    throw null;
                                }
                                buttonBinding.connectButton.setBackgroundResource(2131230845);
                            }
                        } else {
                            HomeFragmentBinding stateBinding = fragment.binding;
                            if (stateBinding == null) {
                                Z6.h_2.g("binding");
                                throw null;
                            }
                            stateBinding.connectStateText.setText(fragment.getString(2131951857));
                            HomeFragmentBinding buttonBinding = fragment.binding;
                            if (buttonBinding == null) {
                                Z6.h_2.g("binding");
                                throw null;
                            }
                            buttonBinding.connectButton.setBackgroundResource(2131230846);
                        }
                        // After any state handled above, traffic stats refresh from the current
                        // user info. Nothing happens if no user info is loaded yet.
                        UserInfo userInfo = (UserInfo) fragment.getHomeViewModel().getSignInState().d();
                        if (userInfo != null) {
                            fragment.updateTrafficStats(userInfo);
                        }
                    }
                    return unit;
                }
            case 4:
                {
                    Boolean value = (Boolean) obj;
                    // Only refreshes traffic stats. Nothing happens while user info is still null.
                    UserInfo userInfo = (UserInfo) fragment.getHomeViewModel().getSignInState().d();
                    if (userInfo != null) {
                        fragment.updateTrafficStats(userInfo);
                    }
                    return unit;
                }
            default:
                {
                    UserInfo userInfo = (UserInfo) obj;
                    Z6.h_2.b(userInfo);
                    fragment.updateTrafficStats(userInfo);
                    return unit;
                }
        }
    }
}
