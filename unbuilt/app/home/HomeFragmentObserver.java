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
 * Twin of HomeFragmentObserver: kind 1 (node card), kind 5 (connect toggle
 * follow-up) and, in kind 3 on CONNECTED, the rate-us prompt launch; they wait for
 * the node repository helpers and the connect and rate-us coroutines.
 */
public final class HomeFragmentObserver implements Y6.l_2 {
    public final Object f(Object obj) {
        switch (index) {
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
            case 5:
                {
                    ((Boolean) obj).getClass();
                    // Every emission launches a new HomeStateCollector in the view model scope.
                    i7.v_2.j(T_2.f(fragment.getHomeViewModel()), null, new HomeStateCollector(fragment, null), 3);
                    return unit;
                }
            case 3:
                                s0.a_2 viewModelScope = T_2.f(fragment.getHomeViewModel());
                                p7.e_2 dispatcher = C_2.a;
                                // Only this state (ordinal 2) launches WeeklyPromptCoroutine and
                                // may ask for notification permission.
                                i7.v_2.j(viewModelScope, n7.n_2.a, new WeeklyPromptCoroutine(fragment, null), 2);
        }
    }
}
