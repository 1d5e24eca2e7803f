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
 * Twin of HomeFragmentObserver: kind 5 (connect toggle follow-up); it waits for the connect
 * coroutine.
 */
public final class HomeFragmentObserver implements Y6.l_2 {
    public final Object f(Object obj) {
        switch (index) {
            case 5:
                {
                    ((Boolean) obj).getClass();
                    // Every emission launches a new HomeStateCollector in the view model scope.
                    i7.v_2.j(T_2.f(fragment.getHomeViewModel()), null, new HomeStateCollector(fragment, null), 3);
                    return unit;
                }
        }
    }
}
