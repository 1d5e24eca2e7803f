/*
 * Receives the values the home screen observes; index decides what each value is and which views
 * it updates. Kind 0 shows the banner ad on true. Kind 1 turns the selected node list into the
 * free badge, node name, flag icon and lowest delay. Kind 2 turns a NodeError into a snackbar, and
 * kind 3 turns a ConnectionState into status text, button background, a weekly prompt and the
 * notification permission request. Kinds 4 and 5 refresh traffic stats or launch
 * HomeStateCollector, and any other kind shows the UserInfo it gets.
 */
package app.home;

import ads.AdManager;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.snackbar.Snackbar;
import ui.DelayColors;
import com.ixveren.v2vpn.R;
import com.ixveren.v2vpn.ui.home.HomeFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import layouts.HomeFragmentBinding;

import sorting.ItemComparator;

import ui.RegionResources;

public final class HomeFragmentObserver implements Function1 {
    /**
     * The index is fixed at construction. Each kind expects its own value type, so a value of the
     * wrong type throws ClassCastException in invoke.
     */
    public final int index;
    public final HomeFragment fragment;

    public HomeFragmentObserver(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        // Only kind 3 sets this flag. It starts false, so the notification request is launched
        // unless a rationale check returns true.
        boolean shouldShowRationale = false;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        HomeFragment fragment = this.fragment;
        switch (index) {
            case 0:
                // The banner is shown only on true. False leaves any banner already shown in
                // place, and null throws while unboxing.
                if ((Boolean) obj) {
                    AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                    HomeFragmentBinding homeBinding = fragment.binding;
                    // binding is read and checked again before each view access rather than held,
                    // so a binding that is null at that moment throws
                    // UninitializedPropertyAccessException instead of a view being touched.
                    if (homeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // AdManager gets the activity and the binding's bannerContainer view to host
                    // the banner.
                    AdManager.showBannerAd(activity, homeBinding.bannerContainer);
                }
                return unit;

            case 1:
                {
                    List list = (List) obj;
                    // A null or empty selection leaves the badge, name, flag and delay unchanged.
                    if (list != null && !list.isEmpty()) {
                        // When the view model has no node list yet, sameAreaNodes is null and the
                        // name is shown without a number.
                        Iterable allNodes = (List) fragment.getHomeViewModel().getNodes().getValue();
                        List sameAreaNodes;
                        if (allNodes != null) {
                            ArrayList filtered = new ArrayList<>();
                            // Each node of the full list is tested against the whole selection,
                            // and the filtered list keeps the full list's order until it is
                            // sorted.
                            for (Object item : allNodes) {
                                NodeInfo candidate = (NodeInfo) item;
                                ArrayList areaTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                                Iterator iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    areaTypes.add(((NodeInfo) iterator.next()).getAreaType());
                                }
                                // A candidate is kept when its area type equals the area of any
                                // selected node; selecting one node in area X keeps every X node
                                // in the full list.
                                if (areaTypes.contains(candidate.getAreaType())) {
                                    filtered.add(item);
                                }
                            }
                            // The order of this list sets the number shown after the area name, so
                            // changing the ItemComparator(5) argument renumbers nodes.
                            sameAreaNodes = CollectionsKt.sortedWith(filtered, new ItemComparator(5));
                        } else {
                            sameAreaNodes = null;
                        }
                        // The first selected node alone supplies the badge, the name and the flag.
                        NodeInfo node = (NodeInfo) CollectionsKt.first(list);
                        HomeFragmentBinding homeBinding = fragment.binding;
                        if (homeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View freeBadge = homeBinding.freeBadge;
                        Intrinsics.checkNotNullParameter(node, "node");
                        // 8 is View.GONE and 0 is View.VISIBLE, so the badge shows only for Free
                        // and CloudFlare nodes.
                        freeBadge.setVisibility(node.getVpsType() != VpsType.Free && node.getVpsType() != VpsType.CloudFlare ? 8 : 0);
                        // The number is added only for a single selection that is found in
                        // sameAreaNodes, where indexOf relies on NodeInfo equality. Example:
                        // sameAreaNodes [A, B, C] with node B gives index 1 and the area name
                        // followed by " 2". Two or more selected nodes get the bare area name.
                        if (list.size() <= 1 && sameAreaNodes != null && !sameAreaNodes.isEmpty() && sameAreaNodes.indexOf(node) >= 0) {
                            HomeFragmentBinding nameBinding = fragment.binding;
                            if (nameBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // indexOf is computed again here, and adding 1 turns the zero-based
                            // position into a number starting at 1.
                            nameBinding.nodeNameText.setText(fragment.getString(RegionResources.nameRes(node.getAreaType())) + " " + (sameAreaNodes.indexOf(node) + 1));
                        } else {
                            HomeFragmentBinding nameBinding = fragment.binding;
                            if (nameBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // nameRes gives a string resource id for the area type, so the text
                            // follows the app's current locale resources.
                            nameBinding.nodeNameText.setText(fragment.getString(RegionResources.nameRes(node.getAreaType())));
                        }
                        HomeFragmentBinding flagBinding = fragment.binding;
                        if (flagBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView flagImage = flagBinding.nodeFlagImage;
                        // Flag icon for the node's area.
                        int ordinal = node.getAreaType().ordinal();
                        // The mapping relies on the declaration order of the area enum, so moving
                        // a constant changes its icon. Ordinals 24 and 28 keep this starting icon
                        // because their case only breaks, and every ordinal above 28 gets the
                        // global flag.
                        int iconRes = R.mipmap.flag_au;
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
                                iconRes = R.mipmap.flag_us;
                                break;
                            case 5:
                            case 6:
                                iconRes = R.mipmap.flag_ca;
                                break;
                            case 11:
                                iconRes = R.mipmap.flag_br;
                                break;
                            case 13:
                                iconRes = R.mipmap.flag_gb;
                                break;
                            case 14:
                                iconRes = R.mipmap.flag_de;
                                break;
                            case 15:
                            case 18:
                                iconRes = R.mipmap.flag_nl;
                                break;
                            case 16:
                                iconRes = R.mipmap.flag_fr;
                                break;
                            case 17:
                                iconRes = R.mipmap.flag_se;
                                break;
                            case 19:
                                iconRes = R.mipmap.flag_it;
                                break;
                            case 20:
                                iconRes = R.mipmap.flag_es;
                                break;
                            case 21:
                                iconRes = R.mipmap.flag_sg;
                                break;
                            case 22:
                            case 25:
                                iconRes = R.mipmap.flag_jp;
                                break;
                            case 23:
                            case 26:
                                iconRes = R.mipmap.flag_in;
                                break;
                            case 24:
                            case 28:
                                break;
                            case 27:
                                iconRes = R.mipmap.flag_id;
                                break;
                            default:
                                iconRes = R.mipmap.flag_global;
                                break;
                        }
                        // Every selection sets some icon, since each branch or the starting value
                        // yields a resource.
                        flagImage.setImageResource(iconRes);
                        // Only delay entries whose node id matches a selected node's id are kept.
                        // If the map is missing, or minOrNull yields null, the delay text and
                        // colour stay as they were.
                        Map map = (Map) fragment.getHomeViewModel().getNodeDelays().getValue();
                        if (map != null) {
                            LinkedHashMap selectedDelays = new LinkedHashMap<>();
                            // A delay entry is kept when its NodeInfo's id equals the id of any
                            // selected node, so matching is by id rather than by NodeInfo
                            // equality.
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                NodeInfo key = (NodeInfo) entry.getKey();
                                ArrayList nodeIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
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
                                // Example: selected ids 3 and 7 with delays {3: 120, 7: 85, 9: 40}
                                // keep 120 and 85 and show 85. The 40 is skipped because node 9 is
                                // not selected.
                                Number number = (Integer) CollectionsKt.minOrNull((Iterable<Integer>) values);
                                if (number != null) {
                                    int intValue = number.intValue();
                                    HomeFragmentBinding delayBinding = fragment.binding;
                                    if (delayBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TextView delayText = delayBinding.delayText;
                                    Object[] formatArgs = {String.valueOf(intValue)};
                                    // The delay goes into string resource R.string.home_delay as a decimal
                                    // string argument.
                                    delayText.setText(fragment.getResources().getString(R.string.home_delay, formatArgs));
                                    FragmentActivity activity = fragment.getActivity();
                                    // When fragment.getActivity() returns null, the text is updated but its
                                    // colour is not.
                                    if (activity != null) {
                                        HomeFragmentBinding colorBinding = fragment.binding;
                                        if (colorBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // DelayColors.textColor picks the colour from the activity
                                        // and the same delay value that was written into the text.
                                        colorBinding.delayText.setTextColor(DelayColors.textColor(activity, intValue));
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
                    if (nodeError == null) {
                        errorCase = -1;
                    } else {
                        // The table maps NodeError ordinals to message cases. Ordinal 0 gives case
                        // 2, the traffic message. Ordinal 1 gives case 1, the service message.
                        // Ordinal 2 gives case 3, the no-node message. A null error gives -1,
                        // which matches none of them.
                        errorCase = new int[] {2, 1, 3}[nodeError.ordinal()];
                    }
                    String message;
                    if (errorCase != 1) {
                        if (errorCase != 2) {
                            if (errorCase != 3) {
                                message = "";
                            } else {
                                message = fragment.getString(R.string.home_error_no_node);
                            }
                        } else {
                            message = fragment.getString(R.string.home_error_traffic);
                        }
                    } else {
                        message = fragment.getString(R.string.home_error_service);
                    }
                    Intrinsics.checkNotNull(message);
                    // An empty message, which comes only from a null error, shows nothing. So does
                    // a fragment whose view is null.
                    if (!TextUtils.isEmpty(message)) {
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
                    // A null state throws here, before the isAdded check.
                    Intrinsics.checkNotNull(connectionState);
                    connectionState.name();
                    // While the fragment is not added, nothing changes, not even the traffic
                    // stats.
                    if (fragment.isAdded()) {
                        // The ordinals follow the texts set below: 0 is disconnected, 1 is
                        // connecting and 2 is connected. Any other ordinal throws
                        // NoWhenBranchMatchedException.
                        int ordinal = connectionState.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                HomeFragmentBinding stateBinding = fragment.binding;
                                if (stateBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                stateBinding.connectStateText.setText(fragment.getString(R.string.home_connected));
                                HomeFragmentBinding buttonBinding = fragment.binding;
                                if (buttonBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                buttonBinding.connectButton.setBackgroundResource(R.drawable.home_node_connected);
                                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(fragment.getHomeViewModel());
                                // This is launched on the main dispatcher each time a connected
                                // state arrives, so repeated connected emissions start repeated
                                // prompt coroutines.
                                BuildersKt.launch(viewModelScope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                                        (scope, continuation) -> WeeklyPromptCoroutineKt.weeklyPromptCoroutine(fragment, continuation));
                                int sdkInt = Build.VERSION.SDK_INT;
                                // The check runs only on API 33 and above, and only when
                                // checkSelfPermission returns nonzero, which counts as not granted.
                                if (sdkInt >= 33 && ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.POST_NOTIFICATIONS") != 0) {
                                    Activity activity = fragment.getActivity();
                                    // Without an activity, shouldShowRationale stays false and the
                                    // request is launched anyway.
                                    if (activity != null) {
                                        // Because the outer check already requires API 33, the
                                        // rationale comes from the activity's
                                        // shouldShowRequestPermissionRationale.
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
                                    // When a rationale is due, nothing is requested and no
                                    // rationale is shown from here.
                                    if (!shouldShowRationale) {
                                        // The outcome of the request is handled by the fragment's
                                        // notificationLauncher callback; a denial is not seen
                                        // here.
                                        fragment.notificationLauncher.launch("android.permission.POST_NOTIFICATIONS");
                                    }
                                }
                            } else {
                                HomeFragmentBinding stateBinding = fragment.binding;
                                if (stateBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                stateBinding.connectStateText.setText(fragment.getString(R.string.home_connecting));
                                HomeFragmentBinding buttonBinding = fragment.binding;
                                if (buttonBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                buttonBinding.connectButton.setBackgroundResource(R.drawable.home_node_connecting);
                            }
                        } else {
                            HomeFragmentBinding stateBinding = fragment.binding;
                            if (stateBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            stateBinding.connectStateText.setText(fragment.getString(R.string.home_disconnected));
                            HomeFragmentBinding buttonBinding = fragment.binding;
                            if (buttonBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            buttonBinding.connectButton.setBackgroundResource(R.drawable.home_node_disconnected);
                        }
                        // Every state change on an added fragment also refreshes traffic stats
                        // from the current sign-in value. With no signed-in user, the refresh is
                        // skipped.
                        UserInfo userInfo = (UserInfo) fragment.getHomeViewModel().getSignInState().getValue();
                        if (userInfo != null) {
                            fragment.updateTrafficStats(userInfo);
                        }
                    }
                    return unit;
                }
            case 4:
                {
                    Boolean value = (Boolean) obj;
                    // The boolean itself is not read. Any emission refreshes traffic stats from
                    // the current sign-in value, and a null user skips the refresh.
                    UserInfo userInfo = (UserInfo) fragment.getHomeViewModel().getSignInState().getValue();
                    if (userInfo != null) {
                        fragment.updateTrafficStats(userInfo);
                    }
                    return unit;
                }
            case 5:
                {
                    ((Boolean) obj).getClass();
                    // A null value throws on getClass before this line. Each emission launches a
                    // new HomeStateCollector in the view model's scope without cancelling earlier
                    // ones.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(fragment.getHomeViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeStateCollector(fragment, null));
                    return unit;
                }
            default:
                {
                    UserInfo userInfo = (UserInfo) obj;
                    // Unlike kinds 3 and 4, which read the sign-in state, this kind uses the
                    // UserInfo it receives and throws on null.
                    Intrinsics.checkNotNull(userInfo);
                    fragment.updateTrafficStats(userInfo);
                    return unit;
                }
        }
    }
}
