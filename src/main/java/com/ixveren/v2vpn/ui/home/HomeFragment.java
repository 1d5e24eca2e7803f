/*
 * Main screen of the app. The constructor builds only what must exist before the fragment is
 * created: two lazy view models and two activity-result launchers. onCreateView checks the
 * layout's child views, builds a HomeFragmentBinding, sizes the banner container for the
 * orientation and picks an ad observer from a remote-config string. It also subscribes observers
 * to AdManager and VpnViewModel LiveData through the view lifecycle owner and attaches the click
 * listeners. updateTrafficStats fills in remaining traffic in GiB, the next reset date and the
 * reward button, and the options menu wires the purchase and share items. Every method that reads
 * binding needs onCreateView to have run first.
 */
package com.ixveren.v2vpn.ui.home;

import app.main.ConnectionState;
import app.main.ResultDispatcher;
import app.main.FunctionObserver;
import main.ResultHandler;
import app.main.VpnViewModel;

import app.di.ViewModelFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.lifecycle.ViewModelLazy;

import app.home.ClasspathScanner;
import app.home.FragmentViewModelSource;
import app.home.HomeClickListener;
import app.home.HomeFragmentObserver;
import app.home.HomeFragmentProvider;
import app.home.HomeMenuClickListener;
import app.home.RateUsViewModel;
import app.home.ViewModelStoreLookup;
import app.status.ServiceStateTracker;

import com.ixveren.v2vpn.R;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import base.BaseFragment;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.vpn.proto.UserInfo;

import ads.AdManager;

import androidx.activity.result.contract.ActivityResultContracts;

import layouts.HomeFragmentBinding;

import observers.ObserverAdapter;

import permissions.PermissionContract;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;
import ui.ByteFormatter;

public final class HomeFragment extends BaseFragment {
    /**
     * Assigned in onCreateView. updateTrafficStats reads it behind null checks that throw, and
     * promptPurchase reads it without any check.
     */
    public HomeFragmentBinding binding;
    public ViewModelFactory viewModelFactory;
    public final HomeFragmentProvider onBannerClick;
    /**
     * Two-decimal format with grouping, used by updateTrafficStats only for values strictly
     * between 0 and 10 GiB.
     */
    public final DecimalFormat decimalFormat;
    /**
     * Resolves RateUsViewModel from the store given by ownerLazy, using HomeFragmentProvider index
     * 1 as its factory.
     */
    public final ViewModelLazy statsViewModel$delegate;
    /**
     * Whole-number format without grouping, used for 0 and for values of 10 GiB or more.
     */
    public final DecimalFormat integerFormat;
    /**
     * Read through getHomeViewModel; the view model is created or fetched on the first getValue.
     */
    public final ViewModelLazy homeViewModel$delegate;
    /**
     * Starts an activity for a result; that result is delivered to ResultHandler(9, this).
     */
    public final ActivityResultLauncher vpnPermissionLauncher;
    /**
     * Requests a single permission; the granted-or-denied result is delivered to
     * PermissionContract(14).
     */
    public final ActivityResultLauncher notificationLauncher;

    /**
     * Both view models are resolved lazily through their delegates on first access, not here.
     * VpnViewModel takes the activity's store (FragmentViewModelSource entry 0), so it is shared
     * with MainActivity. RateUsViewModel takes the store of the single ownerLazy, this fragment.
     */
    public HomeFragment() {
        super();
        // Index 0 is the factory producer for VpnViewModel, passed to ViewModelLazy as its third
        // argument.
        HomeFragmentProvider homeProvider = new HomeFragmentProvider(this, 0);
        KClass homeModelClass = Reflection.getOrCreateKotlinClass(VpnViewModel.class);
        FragmentViewModelSource storeSource = new FragmentViewModelSource(this, 0);
        this.homeViewModel$delegate = new ViewModelLazy(homeModelClass, storeSource, homeProvider);
        HomeFragmentProvider statsProvider = new HomeFragmentProvider(this, 1);
        FragmentViewModelSource ownerSource = new FragmentViewModelSource(this, 2);
        // ClasspathScanner wraps ownerSource, FragmentViewModelSource index 2, as the producer
        // that ownerLazy calls on first access.
        ClasspathScanner ownerProducer = new ClasspathScanner(0, ownerSource);
        // LazyThreadSafetyMode.NONE skips locking, so ownerLazy has no guard against two threads reading it
        // for the first time at once.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        KClass statsModelClass = Reflection.getOrCreateKotlinClass(RateUsViewModel.class);
        ViewModelStoreLookup storeLookup = new ViewModelStoreLookup(ownerLazy, 0);
        this.statsViewModel$delegate = new ViewModelLazy(statsModelClass, storeLookup, statsProvider);
        // No fraction digits and no grouping; under DecimalFormat's default HALF_EVEN rounding,
        // 123.6 formats as "124".
        this.integerFormat = new DecimalFormat("####");
        // The zeros force two fraction digits and at least one integer digit: 3.14159 gives
        // "3.14", 0.5 gives "0.50", and 1234.5 gives "1,234.50".
        this.decimalFormat = new DecimalFormat("###,###,##0.00");
        ActivityResultContracts.RequestPermission notificationContract = new ActivityResultContracts.RequestPermission();
        // registerForActivityResult must be called before the fragment reaches CREATED, so both
        // launchers are registered here in the constructor rather than in a later callback.
        this.notificationLauncher = this.registerForActivityResult(notificationContract, new PermissionContract(14));
        ActivityResultContracts.StartActivityForResult vpnContract = new ActivityResultContracts.StartActivityForResult();
        this.vpnPermissionLauncher = this.registerForActivityResult(vpnContract, new ResultHandler(9, this));
        this.onBannerClick = new HomeFragmentProvider(this, 2);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Throws on a null inflater, even though inflation below does not use this parameter.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // turns on the options menu and refreshes it when the fragment is shown
        setHasOptionsMenu(true);
        // Inflates with the fragment's own inflater and no parent; the container parameter is not
        // used.
        View view = this.getLayoutInflater().inflate(R.layout.fragment_home, null, false);
        // missingId always holds the ID about to be looked up, so a failed lookup leaves it naming
        // the absent view.
        int missingId = R.id.banner_container;
        FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.banner_container);
        if (bannerContainer != null) {
            missingId = R.id.btn_reward;
            TextView rewardAdButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_reward);
            if (rewardAdButton != null) {
                missingId = R.id.connect_btn;
                // settingsButton holds the connect_btn view; it later receives HomeClickListener
                // index 1.
                ImageView settingsButton = (ImageView) ViewBindings.findChildViewById(view, R.id.connect_btn);
                if (settingsButton != null) {
                    missingId = R.id.connect_node_name;
                    TextView nodeNameText = (TextView) ViewBindings.findChildViewById(view, R.id.connect_node_name);
                    if (nodeNameText != null) {
                        missingId = R.id.current_node_delay;
                        // nodeLocationText holds the current_node_delay view.
                        TextView nodeLocationText = (TextView) ViewBindings.findChildViewById(view, R.id.current_node_delay);
                        if (nodeLocationText != null) {
                            missingId = R.id.current_node_card;
                            // current_node_card is only checked for presence, as are expiry_label,
                            // expiry_unit, expiry_layout, remain_layout, user_layout and
                            // user_title; none of them is kept in the binding.
                            if ((CardView) ViewBindings.findChildViewById(view, R.id.current_node_card) != null) {
                                missingId = R.id.current_node_layout;
                                // connectButton holds the current_node_layout view; it later
                                // receives HomeClickListener index 0.
                                ConstraintLayout connectButton = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.current_node_layout);
                                if (connectButton != null) {
                                    missingId = R.id.current_node_state;
                                    TextView connectStateText = (TextView) ViewBindings.findChildViewById(view, R.id.current_node_state);
                                    if (connectStateText != null) {
                                        missingId = R.id.expiry_label;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.expiry_label) != null) {
                                            missingId = R.id.expiry_text;
                                            TextView expiryText = (TextView) ViewBindings.findChildViewById(view, R.id.expiry_text);
                                            if (expiryText != null) {
                                                missingId = R.id.expiry_unit;
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.expiry_unit) != null) {
                                                    missingId = R.id.expiry_layout;
                                                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.expiry_layout) != null) {
                                                        missingId = R.id.flag_image;
                                                        ImageView nodeFlagImage = (ImageView) ViewBindings.findChildViewById(view, R.id.flag_image);
                                                        if (nodeFlagImage != null) {
                                                            missingId = R.id.reset_date;
                                                            TextView resetDateView = (TextView) ViewBindings.findChildViewById(view, R.id.reset_date);
                                                            if (resetDateView != null) {
                                                                missingId = R.id.remain_traffic;
                                                                TextView trafficText = (TextView) ViewBindings.findChildViewById(view, R.id.remain_traffic);
                                                                if (trafficText != null) {
                                                                    missingId = R.id.remain_layout;
                                                                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.remain_layout)
                                                                            != null) {
                                                                        missingId = R.id.tv_free_badge;
                                                                        // dividerView holds tv_free_badge, looked up as a
                                                                        // plain View.
                                                                        View dividerView = ViewBindings.findChildViewById(view, R.id.tv_free_badge);
                                                                        if (dividerView != null) {
                                                                            missingId = R.id.user_layout;
                                                                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.user_layout)
                                                                                    != null) {
                                                                                missingId = R.id.user_title;
                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.user_title) != null) {
                                                                                    // The binding keeps the root plus twelve child
                                                                                    // views, in the order its constructor takes them.
                                                                                    this.binding = new HomeFragmentBinding((ConstraintLayout) view,
                                                                                            bannerContainer, rewardAdButton, settingsButton,
                                                                                            nodeNameText, nodeLocationText, connectButton,
                                                                                            connectStateText, expiryText, nodeFlagImage,
                                                                                            resetDateView, trafficText, dividerView);
                                                                                    // Every observer here is tied to the view lifecycle
                                                                                    // owner, so LiveData removes it when the view is
                                                                                    // destroyed, and a recreated view registers fresh
                                                                                    // observers without piling up old ones.
                                                                                    MutableLiveData rewardedState = AdManager.rewardedLoadingState;
                                                                                    LifecycleOwner rewardedOwner = this.getViewLifecycleOwner();
                                                                                    HomeFragmentObserver rewardedObserver = new HomeFragmentObserver(this, 4);
                                                                                    rewardedState.observe(rewardedOwner, new FunctionObserver(rewardedObserver, 2));
                                                                                    // Reads the sign-in state LiveData from the
                                                                                    // VpnViewModel held by the delegate;
                                                                                    // HomeFragmentObserver index 6 handles its changes.
                                                                                    MutableLiveData signInStatus = this.getHomeViewModel().getSignInState();
                                                                                    LifecycleOwner signInOwner = this.getViewLifecycleOwner();
                                                                                    HomeFragmentObserver signInObserver = new HomeFragmentObserver(this, 6);
                                                                                    signInStatus.observe(signInOwner, new FunctionObserver(signInObserver, 2));
                                                                                    // 1 is Configuration.ORIENTATION_PORTRAIT; in
                                                                                    // portrait the banner container width becomes -1,
                                                                                    // which is MATCH_PARENT.
                                                                                    if (this.getResources().getConfiguration().orientation == 1) {
                                                                                        HomeFragmentBinding portraitBinding = this.binding;
                                                                                        if (portraitBinding == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        portraitBinding.bannerContainer.getLayoutParams().width = -1;
                                                                                    } else {
                                                                                        // In any other orientation, the width is the shorter
                                                                                        // side of the whole display; on a 2400 by 1080 pixel
                                                                                        // display that is 1080, the same width the screen
                                                                                        // has in portrait.
                                                                                        int widthPixels = Resources.getSystem()
                                                                                                .getDisplayMetrics().widthPixels;
                                                                                        int heightPixels = Resources.getSystem()
                                                                                                .getDisplayMetrics().heightPixels;
                                                                                        HomeFragmentBinding landscapeBinding = this.binding;
                                                                                        if (landscapeBinding == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        landscapeBinding.bannerContainer.getLayoutParams().width = Math.min(widthPixels,
                                                                                                heightPixels);
                                                                                    }
                                                                                    // banner_ad_type is read from the activated config
                                                                                    // first, then from the defaults, then set to the
                                                                                    // empty string, so type is never null below.
                                                                                    String type = FirebaseRemoteConfig.getInstance().getString("banner_ad_type");
                                                                                    // chooses the ad slot from the remote "banner_ad_type" value
                                                                                    final int hashCode = type.hashCode();
                                                                                    // The string is matched by hash first and then
                                                                                    // confirmed with equals. Only "banner",
                                                                                    // "native_ad_small" and "native_ad_medium" register
                                                                                    // an observer; any other value, including an empty
                                                                                    // one, registers none.
                                                                                    if (hashCode != -1396342996) {
                                                                                        if (hashCode != 591079699
                                                                                                ? hashCode == 964525289
                                                                                                && type.equals("native_ad_medium")
                                                                                                : type.equals("native_ad_small")) {
                                                                                            MutableLiveData nativeAdSource = AdManager.nativeAdSource;
                                                                                            LifecycleOwner nativeOwner = this.getViewLifecycleOwner();
                                                                                            // Both native types share this branch, and
                                                                                            // ResultDispatcher receives the type string along
                                                                                            // with this fragment.
                                                                                            ResultDispatcher nativeObserver = new ResultDispatcher(type, 1, this);
                                                                                            nativeAdSource.observe(nativeOwner, new FunctionObserver(nativeObserver, 2));
                                                                                        }
                                                                                    } else if (type.equals("banner")) {
                                                                                        // "banner" registers with
                                                                                        // AdManager.canRequestAdsState, not with
                                                                                        // nativeAdSource.
                                                                                        MutableLiveData bannerState = AdManager.canRequestAdsState;
                                                                                        LifecycleOwner bannerOwner = this.getViewLifecycleOwner();
                                                                                        HomeFragmentObserver bannerObserver = new HomeFragmentObserver(this, 0);
                                                                                        bannerState.observe(bannerOwner, new FunctionObserver(bannerObserver, 2));
                                                                                    }
                                                                                    // The selected node is observed with
                                                                                    // HomeFragmentObserver index 1.
                                                                                    MutableLiveData currentNode = this.getHomeViewModel().getSelectedNodes();
                                                                                    LifecycleOwner nodeOwner = this.getViewLifecycleOwner();
                                                                                    HomeFragmentObserver nodeObserver = new HomeFragmentObserver(this, 1);
                                                                                    currentNode.observe(nodeOwner, new FunctionObserver(nodeObserver, 2));
                                                                                    HomeFragmentBinding connectBinding = this.binding;
                                                                                    if (connectBinding == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    // Clicks on current_node_layout go to
                                                                                    // HomeClickListener index 0.
                                                                                    connectBinding.connectButton.setOnClickListener(new HomeClickListener(this, 0));
                                                                                    HomeFragmentBinding settingsBinding = this.binding;
                                                                                    if (settingsBinding == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    // Clicks on connect_btn go to HomeClickListener
                                                                                    // index 1.
                                                                                    settingsBinding.settingsButton.setOnClickListener(new HomeClickListener(this, 1));
                                                                                    HomeFragmentBinding rewardBinding = this.binding;
                                                                                    if (rewardBinding == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    // Clicks on btn_reward go to HomeClickListener index
                                                                                    // 2.
                                                                                    rewardBinding.rewardAdButton.setOnClickListener(new HomeClickListener(this, 2));
                                                                                    // nodeError and serviceError are wrapped in
                                                                                    // ObserverAdapter, not FunctionObserver; their
                                                                                    // handlers are HomeFragmentObserver indices 2 and 5.
                                                                                    this.getHomeViewModel().nodeError.observe(this.getViewLifecycleOwner(),
                                                                                            new ObserverAdapter(0, new HomeFragmentObserver(this, 2)));
                                                                                    // connectionState is also read directly in
                                                                                    // updateTrafficStats, which hides the reward button
                                                                                    // while the value is CONNECTING.
                                                                                    MutableLiveData connectionState = this.getHomeViewModel().connectionState;
                                                                                    LifecycleOwner stateOwner = this.getViewLifecycleOwner();
                                                                                    HomeFragmentObserver stateObserver = new HomeFragmentObserver(this, 3);
                                                                                    connectionState.observe(stateOwner, new FunctionObserver(stateObserver, 2));
                                                                                    this.getHomeViewModel().serviceError.observe(this.getViewLifecycleOwner(),
                                                                                            new ObserverAdapter(0, new HomeFragmentObserver(this, 5)));
                                                                                    HomeFragmentBinding rootBinding = this.binding;
                                                                                    if (rootBinding == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    // Returns the same view that was inflated, now typed
                                                                                    // as the ConstraintLayout root.
                                                                                    final ConstraintLayout root = rootBinding.root;
                                                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                    return root;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the exception names the missing view's full
        // resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final VpnViewModel getHomeViewModel() {
        // The cast is unchecked here; the delegate was built for VpnViewModel in the constructor,
        // so it returns that type.
        return (VpnViewModel) homeViewModel$delegate.getValue();
    }

    /**
     * Fills in the traffic amount, the reset date and the reward button from one UserInfo. Throws
     * UninitializedPropertyAccessException if onCreateView has not yet assigned binding.
     */
    public final void updateTrafficStats(final UserInfo packageInfo) {
        // Negative remaining bytes are clamped to zero before dividing by 1024 three times to get
        // GiB; 5,368,709,120 bytes gives exactly 5.0.
        final double consumed = Math.max(packageInfo.getRemainTrafficBytes(), 0L) / 1024.0D / 1024.0D / 1024.0D;
        HomeFragmentBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Values strictly between 0 and 10 keep two decimals, so 5.0 shows as "5.00". Zero and
        // values of 10 or more use the whole-number format, so 0 shows as "0" and 12.7 as "13".
        binding.trafficText.setText(consumed > 0.0D && consumed < 10.0D
                ? this.decimalFormat.format(consumed) : this.integerFormat.format(consumed));
        HomeFragmentBinding dateBinding = this.binding;
        if (dateBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final TextView resetDateView = dateBinding.resetDateView;
        int startDay;
        DateFormat sdf;
        Calendar cal;
        String rr;
        // Reset day of the month from the package; values above the target month's length are
        // capped below.
        startDay = packageInfo.getPackageResetDayOfMonth();
        // MM-dd shows only month and day, for example "04-15", using the device's default locale.
        sdf = new SimpleDateFormat("MM-dd", Locale.getDefault());
        cal = Calendar.getInstance();
        // If today is before the reset day, the next reset falls in this month; otherwise,
        // including on the reset day itself, it falls next month. Example: reset day 31 on 10
        // February of a non-leap year gives min(28, 31) = 28, so "02-28".
        if (cal.get(Calendar.DAY_OF_MONTH) < startDay) {
            cal.set(Calendar.DAY_OF_MONTH, Math.min(cal.getActualMaximum(Calendar.DAY_OF_MONTH), startDay));
            rr = sdf.format(cal.getTime());
            Intrinsics.checkNotNull(rr);
        } else {
            // Example: reset day 15 on 20 March moves to April, then the day becomes min(30, 15) =
            // 15, so "04-15". Calendar.add clamps 31 January plus one month to the last day of
            // February before the day is set.
            cal.add(Calendar.MONTH, 1);
            cal.set(Calendar.DAY_OF_MONTH, Math.min(cal.getActualMaximum(Calendar.DAY_OF_MONTH), startDay));
            rr = sdf.format(cal.getTime());
            Intrinsics.checkNotNull(rr);
        }
        // The date goes in as the single format argument of home_reset_date.
        resetDateView.setText(getResources().getString(R.string.home_reset_date, new Object[] { rr }));
        // The button is shown only when three things hold: the state is not CONNECTING,
        // getRewardedTimes is above zero, and a rewarded ad is loaded. In every other case control
        // falls through and the button is hidden.
        if (getHomeViewModel().connectionState.getValue() != ConnectionState.CONNECTING && packageInfo.getRewardedTimes() > 0) {
            if (AdManager.isRewardedLoaded()) {
                // ByteFormatter.formatBytes renders the rewarded traffic, and that text fills the
                // home_reward string.
                String text = getResources().getString(R.string.home_reward, new Object[] { ByteFormatter.formatBytes(packageInfo.getRewardedTraffic()) });
                Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                SpannableString spannable = new SpannableString(text);
                // Underlines the whole text, from index 0 to its length, with span flags 0.
                spannable.setSpan(new UnderlineSpan(), 0, text.length(), 0);
                HomeFragmentBinding textBinding = this.binding;
                if (textBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                textBinding.rewardAdButton.setText(spannable);
                HomeFragmentBinding shownBinding = this.binding;
                if (shownBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 0 is View.VISIBLE; the return skips the hiding step below.
                shownBinding.rewardAdButton.setVisibility(0);
                return;
            }
        }
        HomeFragmentBinding hiddenBinding = this.binding;
        if (hiddenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 4 is View.INVISIBLE, which keeps the button's space in the layout, unlike GONE.
        hiddenBinding.rewardAdButton.setVisibility(4);
    }

    @Override
    public final void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        int v;
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflates the home menu into the given menu; an item that findItem cannot find is skipped
        // instead of failing.
        inflater.inflate(R.menu.home, menu);

        // settingsItem holds action_purchase and gets HomeMenuClickListener index 0; action_share
        // gets index 1.
        final MenuItem settingsItem = menu.findItem(R.id.action_purchase);
        if (settingsItem != null) {
            v = 0;
            settingsItem.setOnMenuItemClickListener(new HomeMenuClickListener(this, v));
        }

        final MenuItem shareItem = menu.findItem(R.id.action_share);
        if (shareItem != null) {
            v = 1;
            shareItem.setOnMenuItemClickListener(new HomeMenuClickListener(this, v));
        }
    }

    /**
     * Prompts the user to buy: Play's purchase flow for the app's product. While the billing
     * manager has nothing to sell, a snackbar says so and the billing client connects again.
     */
    public final void promptPurchase() {
        // When launchBillingFlow returns false, the snackbar is shown and ServiceStateTracker.init
        // is called. binding is read here without a null check, so this needs onCreateView to have
        // run.
        if (!ServiceStateTracker.launchBillingFlow(requireActivity())) {
            Snackbar.make(binding.root, R.string.purchase_unavailable, Snackbar.LENGTH_LONG).show();
            ServiceStateTracker.init(requireActivity());
        }
    }
}
