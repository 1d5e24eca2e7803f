/*
 * Hosts the app's single-activity UI: a drawer layout with a toolbar and a navigation host. The
 * constructor only sets up lazy holders, and the real setup runs in onCreate. onCreate injects
 * dependencies, wires navigation, registers a broadcast receiver and a default-network callback,
 * hands the view model's sign-in state and consent information to the static AdManager, and starts
 * the consent flow, while onDestroy undoes the receiver and callback registrations. Each onResume
 * launches two background coroutines in the view model's scope and re-attaches the observers for
 * update availability and service state. The view model, held in the activity's ViewModelStore, is
 * the state these steps share.
 */
package com.ixveren.v2vpn;

import app.main.ActivityDependencyProvider;
import app.main.ActivityEventHandler;
import app.main.DisconnectWaitCoroutine;
import app.main.FunctionObserver;
import app.main.NetworkStateCallback;
import app.main.UpgradeCheckCoroutine;
import app.main.VpnStateReceiver;
import app.main.VpnViewModel;

import app.status.ServiceStateTracker;
import app.vpn.GrpcClient;

import ads.ActivityHolder;
import ads.AdManager;
import ads.LambdaMapper;
import ads.NativeAdLifecycleObserver;

import app.di.ViewModelFactory;

import observers.ObserverAdapter;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MainActivity extends AppCompatActivity implements HasAndroidInjector {
    public static final int FLAG_NONE = 0;
    /**
     * Set by the Dagger injector during injectAndroid and returned as-is by androidInjector().
     */
    public DispatchingAndroidInjector androidInjector;
    public AppBarConfiguration appBarConfig;
    public ViewModelFactory statsController;
    public NavigationView mNavView;
    public GrpcClient vpnController;
    public final ViewModelLazy viewModelDelegate;
    public final Lazy connectivityManager$delegate;
    public final Lazy networkCallback$delegate;
    public final VpnStateReceiver vpnStateReceiver;

    public MainActivity() {
        ActivityDependencyProvider viewModelFactory = new ActivityDependencyProvider(this, 0);
        // Nothing is built here: ViewModelLazy creates or fetches the VpnViewModel from this
        // activity's ViewModelStore on the first getMainViewModel call, with the provider as
        // factory, so the same instance survives configuration changes.
        viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VpnViewModel.class), () -> getViewModelStore(), viewModelFactory);
        ActivityDependencyProvider connectivityManagerInit = new ActivityDependencyProvider(this, 1);
        // Both lazies run their provider only on the first getValue, which happens only on API 28
        // and up, in onCreate or onDestroy; below 28 neither the connectivity manager nor the
        // callback is ever created.
        connectivityManager$delegate = LazyKt.lazy(connectivityManagerInit);
        ActivityDependencyProvider networkCallbackInit = new ActivityDependencyProvider(this, 2);
        networkCallback$delegate = LazyKt.lazy(networkCallbackInit);
        vpnStateReceiver = new VpnStateReceiver(0);
    }

    @Override
    public final AndroidInjector androidInjector() {
        return androidInjector;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate (inside injectAndroid), so injected fields are set
        // before the framework restores fragments.
        injectAndroid(bundle);
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // The layout root must be a DrawerLayout, or this cast throws ClassCastException.
        DrawerLayout root = (DrawerLayout) view;
        // Stops with the resource name if the layout lacks nav_view, before anything is shown.
        if ((NavigationView) view.findViewById(R.id.nav_view) == null) {
            String resourceName = view.getResources().getResourceName(R.id.nav_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(root);
        View toolbarView = findViewById(R.id.toolbar);
        Toolbar toolbar = (Toolbar) toolbarView;
        setSupportActionBar(toolbar);
        View drawerView = findViewById(R.id.drawer_layout);
        DrawerLayout drawerLayout = (DrawerLayout) drawerView;
        View navView = findViewById(R.id.nav_view);
        mNavView = (NavigationView) navView;
        NavController navController = getNavController();
        // Only nav_home is top-level: there the toolbar shows the drawer icon, and on every other
        // destination it shows an up arrow. The config is kept in appBarConfig for
        // onSupportNavigateUp.
        Set singleton = Collections.singleton(R.id.nav_home);
        HashSet hashSet = new HashSet<>();
        hashSet.addAll(singleton);
        AppBarConfiguration configuration = appBarConfig = new AppBarConfiguration.Builder(hashSet).setOpenableLayout(drawerLayout).build();
        NavigationUI.setupActionBarWithNavController(this, navController, configuration);
        NavigationView navigationView = mNavView;
        NavigationUI.setupWithNavController(navigationView, navController);
        int sdkInt = Build.VERSION.SDK_INT;
        // RECEIVER_NOT_EXPORTED exists from API 33 and keeps broadcasts from other apps away from
        // the receiver; older versions register without a flag.
        if (sdkInt >= 33) {
            registerReceiver(vpnStateReceiver, new IntentFilter("VPN_STATE_CHANGED_ACTION"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(vpnStateReceiver, new IntentFilter("VPN_STATE_CHANGED_ACTION"));
        }
        androidx.lifecycle.MutableLiveData userInfo = getMainViewModel().getSignInState();
        AdManager.userInfoLiveData = userInfo;
        LambdaMapper userInfoHandler = AdManager.userInfoHandler;
        // The handler is removed first, so the observer tied to this activity is the only one.
        userInfo.removeObserver(new FunctionObserver(userInfoHandler));
        AdManager.userInfoLiveData.observe(this, new FunctionObserver(userInfoHandler));
        ConsentRequestParameters parameters = new ConsentRequestParameters.Builder().build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        AdManager.consentInformation = consentInformation;
        // On success the consent form is loaded and shown if required, and its dismissal starts
        // the ads (ActivityHolder, NativeAdRefresher); a failed update leaves the ads off.
        ActivityHolder successListener = new ActivityHolder(this);
        ConsentInformation.OnConsentInfoUpdateFailureListener failureListener = formError -> { };
        consentInformation.requestConsentInfoUpdate(this, parameters, successListener, failureListener);
        // If consent from an earlier session already allows ads, they start now instead of waiting
        // for the consent callback.
        if (AdManager.canRequestAds()) {
            AdManager.initialize(this);
        }
        // postValue delivers on the main thread later, so observers see this state only after
        // onCreate returns.
        AdManager.canRequestAdsState.postValue(AdManager.canRequestAds());
        getLifecycle().addObserver(new NativeAdLifecycleObserver());
        ServiceStateTracker.init(this);
        if (sdkInt >= 28) {
            // A failed registration is printed and ignored, so the activity still starts, without
            // network-change updates.
            try {
                ((ConnectivityManager) connectivityManager$delegate.getValue()).registerDefaultNetworkCallback((NetworkStateCallback) networkCallback$delegate.getValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** The toolbar's drawer icon opens the drawer on the top-level destination, else goes up. */
    @Override
    public final boolean onSupportNavigateUp() {
        return NavigationUI.navigateUp(getNavController(), appBarConfig) || super.onSupportNavigateUp();
    }

    public final NavController getNavController() {
        // Requires setContentView to have run: with no fragment under
        // nav_host_fragment_content_main, this throws NullPointerException.
        return ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)).getNavController();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(this.vpnStateReceiver);
        if (Build.VERSION.SDK_INT >= 28) {
            // unregisterNetworkCallback throws IllegalArgumentException for a callback that was
            // never registered, as when registration failed in onCreate; the catch absorbs that.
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
        // Both coroutines run on the IO dispatcher in the view model's scope, so they outlive this
        // activity instance until the view model is cleared. Each resume starts a new pair.
        CoroutineScope scope = ViewModelKt.getViewModelScope(getMainViewModel());
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpgradeCheckCoroutine(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(getMainViewModel()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DisconnectWaitCoroutine(this, null));
        // The observers of an earlier resume go first, so each resume leaves one of each.
        getMainViewModel().updateAvailable.removeObservers(this);
        getMainViewModel().updateAvailable.observe(this, new ObserverAdapter(0, new ActivityEventHandler(this, 0)));
        ServiceStateTracker.stateLiveData.removeObservers(this);
        ServiceStateTracker.stateLiveData.observe(this, new ObserverAdapter(0, new ActivityEventHandler(this, 2)));
        // The connection-state observer is kept in unbuilt/com/ixveren/v2vpn/MainActivity.java.
    }

    public final VpnViewModel getMainViewModel() {
        // The first call creates the view model through viewModelDelegate, and later calls return
        // the same instance.
        return (VpnViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Stands where super.onCreate would: it injects this activity from the application's injector,
     * then calls super.onCreate itself.
     */
    public final void injectAndroid(Bundle bundle) {
        Application application = getApplication();
        // The application must implement HasAndroidInjector; otherwise setup stops with a
        // RuntimeException naming both classes.
        if (!(application instanceof HasAndroidInjector)) {
            throw new RuntimeException(application.getClass().getCanonicalName() + " does not implement "
                    + HasAndroidInjector.class.getCanonicalName());
        }
        HasAndroidInjector injectorProvider = (HasAndroidInjector) application;
        AndroidInjector injector = injectorProvider.androidInjector();
        if (injector == null) {
            throw new NullPointerException(injectorProvider.getClass() + ".androidInjector() returned null");
        }
        injector.inject(this);
        super.onCreate(bundle);
    }
}
