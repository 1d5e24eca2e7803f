package app.home;

import ads.AdManager;
import app.databinding.HomeBinding;
import app.main.ConnectionState;
import app.main.NodeError;
import app.vpn.proto.NodeInfo;
import app.vpn.proto.UserInfo;
import app.vpn.proto.VpsType;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.T_2;

import com.google.android.gms.internal.ads.bd;
import com.google.android.gms.internal.measurement.F1_2;
import com.ixveren.v2vpn.ui.home.HomeFragment;

import f4.u0_2;

import i7.C_2;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

/**
 * One observer shared by several fragment streams, chosen by index. 0 is an ad flag, 1 the
 * selected node list, 2 a node error, 3 the connection state, 4 and 5 boolean triggers, and any
 * other index is user info.
 */
public final class HomeFragmentObserver implements Y6.l_2 {
    public final int index;
    public final HomeFragment fragment;

    public HomeFragmentObserver(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object f(Object obj) {
        int index = this.index;
        boolean shouldShowRationale = false;
        L6.k_2 unit = L6.k_2.a;
        HomeFragment fragment = this.fragment;
        switch (index) {
            case 0:
                // Unboxing means a null value throws here. The banner is shown only for true.
                if ((Boolean) obj) {
                    bd rewardedInterstitialAd = AdManager.rewardedInterstitialAd;
                    i.g_2 activity = fragment.N();
                    HomeBinding homeBinding = fragment.binding;
                    // The binding is null outside the view's lifetime. Every branch throws at this
                    // kind of check then, instead of skipping the update.
                    if (homeBinding == null) {
                        Z6.h_2.g("binding");
                        throw null;
                    }
                    AdManager.showBannerAd(activity, homeBinding.adContainer);
                }
                return unit;
            case 1:
                {
                    List list = (List) obj;
                    // A null or empty selection leaves badge, name, flag and delay untouched.
                    if (list != null && !list.isEmpty()) {
                        Iterable allNodes = (List) fragment.getHomeViewModel().nodeRepository.getNodes().d();
                        List sameAreaNodes;
                        if (allNodes != null) {
                            // Keeps every known node whose area type matches the area of any
                            // selected node. If the node list is not loaded, sameAreaNodes stays
                            // null.
                            ArrayList filtered = new ArrayList<>();
                            for (Object item : allNodes) {
                                NodeInfo candidate = (NodeInfo) item;
                                ArrayList areaTypes = new ArrayList<>(M6.k_2.L(list, 10));
                                Iterator iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    areaTypes.add(((NodeInfo) iterator.next()).getAreaType());
                                }
                                if (areaTypes.contains(candidate.getAreaType())) {
                                    filtered.add(item);
                                }
                            }
                            // The order of this list sets the number shown after the area name, so
                            // changing the E4.a_2(5) argument renumbers nodes.
                            sameAreaNodes = M6.i_2.f0(filtered, new E4.a_2(5));
                        } else {
                            sameAreaNodes = null;
                        }
                        // The first selected node alone drives the badge, name and flag.
                        NodeInfo node = (NodeInfo) M6.i_2.S(list);
                        HomeBinding homeBinding = fragment.binding;
                        if (homeBinding == null) {
                            Z6.h_2.g("binding");
                            throw null;
                        }
                        View freeBadge = homeBinding.freeBadge;
                        Z6.h_2.e("node", node);
                        // The badge is VISIBLE (0) only for Free and CloudFlare VPS types. Every
                        // other type gets GONE (8).
                        freeBadge.setVisibility(node.getVpsType() != VpsType.Free && node.getVpsType() != VpsType.CloudFlare ? 8 : 0);
                        // A number is added only for a single selection found in sameAreaNodes,
                        // and it is 1-based. For example, a node third in that list shows the area
                        // name followed by " 3". Otherwise only the area name is shown.
                        if (list.size() <= 1 && sameAreaNodes != null && !sameAreaNodes.isEmpty() && sameAreaNodes.indexOf(node) >= 0) {
                            HomeBinding nameBinding = fragment.binding;
                            if (nameBinding == null) {
                                Z6.h_2.g("binding");
                                throw null;
                            }
                            nameBinding.nodeNameText.setText(fragment.o(u0_2.g(node.getAreaType())) + " " + (sameAreaNodes.indexOf(node) + 1));
                        } else {
                            HomeBinding nameBinding = fragment.binding;
                            if (nameBinding == null) {
                                Z6.h_2.g("binding");
                                throw null;
                            }
                            nameBinding.nodeNameText.setText(fragment.o(u0_2.g(node.getAreaType())));
                        }
                        HomeBinding flagBinding = fragment.binding;
                        if (flagBinding == null) {
                            Z6.h_2.g("binding");
                            throw null;
                        }
                        ImageView flagImage = flagBinding.flagImage;
                        // Flag icon for the node's area.
                        int ordinal = node.getAreaType().ordinal();
                        // Ordinals 24 and 28 break without reassigning, so they keep this initial
                        // icon. Ordinals above 28 take the default branch.
                        int iconRes = 2131689483;
                        // The switch keys on the enum ordinal. Inserting or reordering area types
                        // therefore changes which icon each area gets.
                        switch (ordinal) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                                iconRes = 2131689704;
                                break;
                            case 5:
                            case 6:
                                iconRes = 2131689508;
                                break;
                            case 11:
                                iconRes = 2131689501;
                                break;
                            case 13:
                                iconRes = 2131689546;
                                break;
                            case 14:
                                iconRes = 2131689527;
                                break;
                            case 15:
                            case 18:
                                iconRes = 2131689638;
                                break;
                            case 16:
                                iconRes = 2131689544;
                                break;
                            case 17:
                                iconRes = 2131689669;
                                break;
                            case 19:
                                iconRes = 2131689583;
                                break;
                            case 20:
                                iconRes = 2131689537;
                                break;
                            case 21:
                                iconRes = 2131689670;
                                break;
                            case 22:
                            case 25:
                                iconRes = 2131689587;
                                break;
                            case 23:
                            case 26:
                                iconRes = 2131689578;
                                break;
                            case 24:
                            case 28:
                                break;
                            case 27:
                                iconRes = 2131689574;
                                break;
                            default:
                                iconRes = 2131689532;
                                break;
                        }
                        flagImage.setImageResource(iconRes);
                        // Only delay entries whose node id matches a selected node's id are kept.
                        // If the map is missing, or M6.i_2.a0 yields null, the delay text and
                        // colour stay as they were.
                        Map map = (Map) fragment.getHomeViewModel().nodeRepository.getNodeDelays().d();
                        if (map != null) {
                            LinkedHashMap selectedDelays = new LinkedHashMap<>();
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                NodeInfo key = (NodeInfo) entry.getKey();
                                ArrayList nodeIds = new ArrayList<>(M6.k_2.L(list, 10));
                                Iterator iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    nodeIds.add(Integer.valueOf(((NodeInfo) iterator.next()).getNodeId()));
                                }
                                if (nodeIds.contains(key.getNodeId())) {
                                    selectedDelays.put(entry.getKey(), entry.getValue());
                                }
                            }
                            Collection values = selectedDelays.values();
                            if (values != null) {
                                // Map values are cast to Integer, so they must be boxed ints.
                                Number number = (Integer) M6.i_2.a0(values);
                                if (number != null) {
                                    int intValue = number.intValue();
                                    HomeBinding delayBinding = fragment.binding;
                                    if (delayBinding == null) {
                                        Z6.h_2.g("binding");
                                        throw null;
                                    }
                                    TextView delayText = delayBinding.delayText;
                                    Object[] formatArgs = {String.valueOf(intValue)};
                                    // The delay goes into string resource 2131951877 as a decimal
                                    // string argument.
                                    delayText.setText(fragment.n().getString(2131951877, formatArgs));
                                    i.g_2 activity = fragment.h();
                                    // When fragment.h() returns null, the text is updated but its
                                    // colour is not.
                                    if (activity != null) {
                                        HomeBinding colorBinding = fragment.binding;
                                        if (colorBinding == null) {
                                            Z6.h_2.g("binding");
                                            throw null;
                                        }
                                        colorBinding.delayText.setTextColor(F1_2.l(activity, intValue));
                                    }
                                }
                            }
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    NodeError nodeError = (NodeError) obj;
                    int errorCase;
                    // A null error maps to -1. That value, like any switch-map value other than 1,
                    // 2 or 3, leaves the message empty, and then nothing is shown.
                    if (nodeError == null) {
                        errorCase = -1;
                    } else {
                        errorCase = h_2.$SwitchMap$C5$A_2[nodeError.ordinal()];
                    }
                    String message;
                    if (errorCase != 1) {
                        if (errorCase != 2) {
                            if (errorCase != 3) {
                                message = "";
                            } else {
                                message = fragment.o(2131951903);
                            }
                        } else {
                            message = fragment.o(2131951906);
                        }
                    } else {
                        message = fragment.o(2131951905);
                    }
                    Z6.h_2.b(message);
                    if (!TextUtils.isEmpty(message)) {
                        // With no fragment view (d0 null), the message is dropped.
                        View view = fragment.d0;
                        if (view != null) {
                            x3.j.f(view, message).g();
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    ConnectionState connectionState = (ConnectionState) obj;
                    Z6.h_2.b(connectionState);
                    u4.d_2 timber = C7.a_2.a;
                    connectionState.name();
                    Object[] logArgs = new Object[0];
                    timber.getClass();
                    u4.d_2.i(logArgs);
                    // The text, button, prompts and traffic stats are updated only while
                    // fragment.s() is true. Otherwise the state is just logged.
                    if (fragment.s()) {
                        // Ordinals 0, 1 and 2 each set their own state text and button background.
                        // Any further enum constant throws NoWhenBranchMatchedException, so a new
                        // state needs a branch here.
                        int ordinal = connectionState.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                HomeBinding stateBinding = fragment.binding;
                                if (stateBinding == null) {
                                    Z6.h_2.g("binding");
                                    throw null;
                                }
                                stateBinding.stateText.setText(fragment.o(2131951686));
                                HomeBinding buttonBinding = fragment.binding;
                                if (buttonBinding == null) {
                                    Z6.h_2.g("binding");
                                    throw null;
                                }
                                buttonBinding.connectButton.setBackgroundResource(2131230844);
                                s0.a_2 viewModelScope = T_2.f(fragment.getHomeViewModel());
                                p7.e_2 dispatcher = C_2.a;
                                // Only this state (ordinal 2) launches WeeklyPromptCoroutine and
                                // may ask for notification permission.
                                i7.v_2.j(viewModelScope, n7.n_2.a, new WeeklyPromptCoroutine(fragment, null), 2);
                                int sdkInt = Build.VERSION.SDK_INT;
                                // The check runs only on API 33 and above, and only when u0_2.a
                                // returns nonzero, which counts as not granted.
                                if (sdkInt >= 33 && u0_2.a(fragment.O(), "android.permission.POST_NOTIFICATIONS") != 0) {
                                    m0.w_2 host = fragment.Q;
                                    // Without a host, shouldShowRationale stays false and the
                                    // request is launched anyway.
                                    if (host != null) {
                                        Activity activity = host.C;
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
                                        fragment.notificationPermissionLauncher.a("android.permission.POST_NOTIFICATIONS");
                                    }
                                }
                            } else {
                                HomeBinding stateBinding = fragment.binding;
                                if (stateBinding == null) {
                                    Z6.h_2.g("binding");
                                    throw null;
                                }
                                stateBinding.stateText.setText(fragment.o(2131951687));
                                HomeBinding buttonBinding = fragment.binding;
                                if (buttonBinding == null) {
                                    Z6.h_2.g("binding");
                                    throw null;
                                }
                                buttonBinding.connectButton.setBackgroundResource(2131230845);
                            }
                        } else {
                            HomeBinding stateBinding = fragment.binding;
                            if (stateBinding == null) {
                                Z6.h_2.g("binding");
                                throw null;
                            }
                            stateBinding.stateText.setText(fragment.o(2131951857));
                            HomeBinding buttonBinding = fragment.binding;
                            if (buttonBinding == null) {
                                Z6.h_2.g("binding");
                                throw null;
                            }
                            buttonBinding.connectButton.setBackgroundResource(2131230846);
                        }
                        // After any state handled above, traffic stats refresh from the current
                        // user info. Nothing happens if no user info is loaded yet.
                        UserInfo userInfo = (UserInfo) fragment.getHomeViewModel().userRepository.getUserInfo().d();
                        if (userInfo != null) {
                            fragment.updateTrafficStats(userInfo);
                        }
                    }
                    return unit;
                }
            case 4:
                {
                    Boolean value = (Boolean) obj;
                    u4.d_2 timber = C7.a_2.a;
                    Object[] logArgs = new Object[0];
                    timber.getClass();
                    u4.d_2.i(logArgs);
                    // Only refreshes traffic stats. Nothing happens while user info is still null.
                    UserInfo userInfo = (UserInfo) fragment.getHomeViewModel().userRepository.getUserInfo().d();
                    if (userInfo != null) {
                        fragment.updateTrafficStats(userInfo);
                    }
                    return unit;
                }
            case 5:
                {
                    ((Boolean) obj).getClass();
                    // Every emission launches a new HomeStateCollector in the view model scope.
                    i7.v_2.j(T_2.f(fragment.getHomeViewModel()), null, new HomeStateCollector(fragment, null), 3);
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
