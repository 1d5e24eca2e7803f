package com.ixveren.v2vpn;

import app.main.ActivityDependencyProvider;
import app.main.ActivityEventHandler;
import app.main.ActivitySupplier;
import app.main.CallbackAdapter;
import app.main.ConstantSupplierKey;
import app.main.DelegatingWrapper;
import app.main.DisconnectWaitCoroutine;
import app.main.FunctionObserver;
import app.main.NetworkStateCallback;
import app.main.UpgradeCheckCoroutine;
import app.main.VpnStateReceiver;
import app.main.VpnViewModel;

import ads.AdManager;
import ads.LambdaMapper;
import ads.NativeAdLifecycleObserver;
import ads.NativeAdLoadCallback;

import app.vpn.GrpcClient;

import app.di.StatsController;

import app.status.ServiceStateTracker;

import app.ui.LambdaObserver;

import L0.a_2;

import R1.t_2;

import R2.L_2;
import R2.P_2;
import R2.U_2;

import Z6.q_2;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.T_2;

import b6.b_2;

import com.google.android.gms.internal.ads.bd;
import com.google.android.gms.internal.measurement.y1_2;
import com.google.android.gms.internal.play_billing.l0_2;
import com.google.android.material.navigation.NavigationView;

import e5.c_2;

import e6.w0_2;

import g6.W0_2;

import i.C_2;
import i.G_2;
import i.f_2;
import i.g_2;
import i.w_2;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import u0.y_2;

import u4.d_2;

/**
 * Main screen of the app: hosts the navigation drawer and toolbar, registers the VPN state
 * receiver and default network callback, and starts ad consent. Everything registered in onCreate
 * is released in onDestroy.
 */
public final class MainActivity extends g_2 implements b_2 {
    public static final int FLAG_NONE = 0;
    public c_2 androidInjector;
    public w0_2 appBarConfig;
    public StatsController statsController;
    public NavigationView mNavView;
    public GrpcClient grpcClient;
    public final t_2 viewModelDelegate;
    public final L6.i_2 connectivityManager$delegate;
    public final L6.i_2 networkCallback$delegate;
    public final VpnStateReceiver vpnStateReceiver;

    /**
     * The delegates are only wrapped here and are not resolved yet, because the view model and
     * system services need an attached context.
     */
    public MainActivity() {
        // Base activity setup: saved state provider and context listener
        ((O2.g_2) B.z).z("androidx:appcompat", new a_2(this));
        i(new f_2(this));
        ActivityDependencyProvider viewModelFactory = new ActivityDependencyProvider(this, 0);
        viewModelDelegate = new t_2(q_2.a(VpnViewModel.class), new ActivitySupplier(this, 0), viewModelFactory, new ActivitySupplier(this, 1));
        ActivityDependencyProvider connectivityManagerInit = new ActivityDependencyProvider(this, 1);
        connectivityManager$delegate = new L6.i_2(connectivityManagerInit);
        ActivityDependencyProvider networkCallbackInit = new ActivityDependencyProvider(this, 2);
        networkCallback$delegate = new L6.i_2(networkCallbackInit);
        g.a_2 resultContract = new g.a_2(2);
        l(new CallbackAdapter(0), resultContract);
        vpnStateReceiver = new VpnStateReceiver(0);
    }

    @Override
    public final c_2 a() {
        return androidInjector;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Injection must run before super.onCreate so that injected fields are set before any
        // restored fragment reads them.
        injectAndroid(bundle);
        View view = getLayoutInflater().inflate(2131492892, null, false);
        DrawerLayout root = (DrawerLayout) view;
        // Fail fast with the resource name if the inflated layout lacks the navigation view,
        // before it becomes the content view.
        if ((NavigationView) l0_2.c(view, 2131296641) == null) {
            String resourceName = view.getResources().getResourceName(2131296641);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(root);
        View toolbarView = findViewById(2131296829);
        Toolbar toolbar = (Toolbar) toolbarView;
        // Install the toolbar as the support action bar
        w_2 delegate = (w_2) m();
        // A toolbar can only replace the action bar when the delegate's host is an Activity;
        // otherwise the toolbar is left uninstalled.
        if (delegate.G instanceof Activity) {
            delegate.B();
            P3.b_2 actionBar = delegate.L;
            // A window-decor action bar and a toolbar cannot both be active, so the theme must
            // disable the window action bar.
            if (actionBar instanceof G_2) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.M = null;
            if (actionBar != null) {
                actionBar.s();
            }
            delegate.L = null;
            Object host;
            C_2 toolbarActionBar = new C_2(toolbar, (host = delegate.G) instanceof Activity ? ((Activity) host).getTitle() : delegate.N, delegate.J);
            delegate.L = toolbarActionBar;
            delegate.J.y = toolbarActionBar.c;
            toolbar.setBackInvokedCallbackEnabled(true);
            delegate.b();
        }
        View drawerView = findViewById(2131296464);
        DrawerLayout drawerLayout = (DrawerLayout) drawerView;
        View navView = findViewById(2131296641);
        mNavView = (NavigationView) navView;
        y_2 navController = a.a_2.j(this);
        // The destination in this set is treated as top level, so the drawer icon shows on it
        // instead of an up arrow.
        Set singleton = Collections.singleton(2131296636);
        HashSet hashSet = new HashSet<>();
        hashSet.addAll(singleton);
        ConstantSupplierKey fallback = new ConstantSupplierKey();
        w0_2 configuration = appBarConfig = new w0_2(hashSet, drawerLayout, fallback);
        navController.a(new y0.a_2(this, configuration));
        NavigationView navigationView = mNavView;
        navigationView.setNavigationItemSelectedListener(new F4.h_2(navController, 23, navigationView));
        // The weak reference keeps the navigation controller's listener from holding the view
        // alive after the activity is destroyed.
        WeakReference reference = new WeakReference<>(navigationView);
        navController.a(new y0.b_2(reference, navController));
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 33 a receiver has to be registered with an exported flag, so the newer path
        // goes through the helper.
        if (sdkInt >= 33) {
            C2.e_2.t(this, vpnStateReceiver, new IntentFilter("VPN_STATE_CHANGED_ACTION"));
        } else {
            registerReceiver(vpnStateReceiver, new IntentFilter("VPN_STATE_CHANGED_ACTION"));
        }
        bd adsState = AdManager.adsState;
        androidx.lifecycle.G_2 userInfo = getMainViewModel().userRepository.getUserInfo();
        AdManager.userInfoLiveData = userInfo;
        LambdaMapper userInfoHandler = AdManager.userInfoHandler;
        // One observer has no lifecycle owner, so it keeps receiving updates after this activity
        // is destroyed; the second is tied to this activity.
        userInfo.j(new FunctionObserver(userInfoHandler));
        AdManager.userInfoLiveData.e(this, new FunctionObserver(userInfoHandler));
        d_2 parameters = new d_2(4);
        P_2 consentInformation = (P_2) ((L_2) R2.b_2.c(this).D).a();
        AdManager.consentInformation = consentInformation;
        NativeAdLoadCallback successListener = new NativeAdLoadCallback(this);
        CallbackAdapter failureListener = new CallbackAdapter(1);
        // The flag is set under the consent object's own lock because the executor below reads it
        // from another thread.
        synchronized (consentInformation.c) {
            consentInformation.d = true;
        }
        R2.b_2 consentClient = consentInformation.b;
        U_2 consentUpdate = new U_2(consentClient, this, parameters, successListener, failureListener, 0);
        ((Executor) consentClient.z).execute(consentUpdate);
        // Ads are initialized at once only if consent from an earlier session already allows it;
        // otherwise the success listener of the consent update handles it.
        if (AdManager.canRequestAds()) {
            AdManager.initialize(this);
        }
        AdManager.canRequestAdsState.i(AdManager.canRequestAds());
        A.a(new NativeAdLifecycleObserver());
        ServiceStateTracker.init(this);
        // registerDefaultNetworkCallback is used only from API 28. Failures are logged so a
        // registration error does not stop onCreate.
        if (sdkInt >= 28) {
            try {
                ((ConnectivityManager) connectivityManager$delegate.getValue()).registerDefaultNetworkCallback((NetworkStateCallback) networkCallback$delegate.getValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623937, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.vpnStateReceiver);
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                ((ConnectivityManager) connectivityManager$delegate.getValue()).unregisterNetworkCallback((NetworkStateCallback) networkCallback$delegate.getValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        s0.a_2 scope = T_2.f(getMainViewModel());
        p7.e_2 defaultDispatcher = i7.C_2.a;
        p7.d_2 dispatcher = p7.d_2.z;
        i7.v_2.j(scope, dispatcher, new UpgradeCheckCoroutine(this, null), 2);
        i7.v_2.j(T_2.f(getMainViewModel()), dispatcher, new DisconnectWaitCoroutine(this, null), 2);
        getMainViewModel().snackbarEvent.e(this, new LambdaObserver(0, new ActivityEventHandler(this, 0)));
        androidx.lifecycle.G_2 startActivityEvent = getMainViewModel().startActivityEvent;
        ActivityEventHandler startActivityHandler = new ActivityEventHandler(this, 1);
        startActivityEvent.e(this, new DelegatingWrapper(startActivityHandler, 0));
        ServiceStateTracker.stateLiveData.e(this, new LambdaObserver(0, new ActivityEventHandler(this, 2)));
    }

    /**
     * The view model is created lazily on first access and kept by the delegate across
     * configuration changes.
     */
    public final VpnViewModel getMainViewModel() {
        return (VpnViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Throws if the Application does not provide an injector. The base onCreate is called only
     * after injection succeeds.
     */
    public final void injectAndroid(Bundle bundle) {
        Application application = getApplication();
        if (!(application instanceof b_2)) {
            throw new RuntimeException(W0_2.f(application.getClass().getCanonicalName(), " does not implement ",
                    b_2.class.getCanonicalName()));
        }
        b_2 injectorProvider = (b_2) application;
        c_2 injector = injectorProvider.a();
        y1_2.a(injector, "%s.androidInjector() returned null", injectorProvider.getClass());
        injector.m(this);
        super.onCreate(bundle);
    }
}
