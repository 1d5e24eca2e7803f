/*
 * Handles a dialog button press in one of three ways, chosen by index. Kinds 0 and 1 dismiss the
 * dialog and resolve the gate through its channel. Kind 0 shows a rewarded interstitial whose
 * boolean outcome HomeFlowObserver kind 0 passes to consentSetCoroutine, and kind 1 launches
 * consentClearCoroutine directly. Any other kind starts a Play In-App Review request, launches the
 * review flow on the activity if it is granted, and logs a rate_us analytics event.
 */
package app.home;

import ads.AdManager;
import app.messages.MeasurementUtils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixveren.v2vpn.ui.home.HomeFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.Channel;

/**
 * The buttons of the connect gate's rewarded-interstitial offer: for 0 and 1 target and payload
 * are the fragment and the gate's channel. For any other index (the rate-us dialog's rate button)
 * they are an AlertDialog.Builder and the activity.
 */
public final class HomeDialogListener implements DialogInterface.OnClickListener {
    /**
     * The index also fixes the runtime types of target and payload; a mismatch makes the casts in
     * onClick throw ClassCastException.
     */
    public final int index;
    public final Object target;
    public final Object payload;

    public HomeDialogListener(Object target, int index, Object payload) {
        this.index = index;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.index) {
            case 0:
                {
                    HomeFragment fragment = (HomeFragment) this.target;
                    Channel deferred = (Channel) this.payload;
                    dialogInterface.dismiss();
                    AdManager.showRewardedInterstitial(fragment.requireActivity(), fragment.onBannerClick, new HomeFlowObserver(fragment, deferred, 0));
                    return;
                }
            case 1:
                {
                    HomeFragment fragment = (HomeFragment) this.target;
                    Channel deferred = (Channel) this.payload;
                    dialogInterface.dismiss();
                    // The coroutine runs in the view model's scope, so it is not tied to the
                    // dialog that was just dismissed.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(fragment.getHomeViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> ConsentClearCoroutineKt.consentClearCoroutine(deferred, continuation));
                    return;
                }
            default:
                {
                    AlertDialog.Builder holder = (AlertDialog.Builder) this.target;
                    Activity activity = (Activity) this.payload;
                    Context baseContext = holder.getContext();
                    Context applicationContext = baseContext.getApplicationContext();
                    // The builder's own context is used only when getApplicationContext returns
                    // null.
                    Context context = applicationContext != null ? applicationContext : baseContext;
                    ReviewManager reviewManager = ReviewManagerFactory.create(context);
                    Task<ReviewInfo> reviewTask = reviewManager.requestReviewFlow();
                    Intrinsics.checkNotNullExpressionValue(reviewTask, "requestReviewFlow(...)");
                    // The listener is attached in both cases: the already failed task and the
                    // pending one. A review flow that was granted is launched on the activity.
                    reviewTask.addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            reviewManager.launchReviewFlow(activity, task.getResult());
                        }
                    });
                    // The event is logged right after the review request is started, without
                    // waiting for it, so it records the tap whether or not a review flow appears.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_user_like_us", true);
                    FirebaseAnalytics firebaseAnalytics = MeasurementUtils.firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        // This throws UninitializedPropertyAccessException when MeasurementUtils
                        // has not set firebaseAnalytics, so the throw null after it is never
                        // reached.
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics.a("rate_us", bundle);
                    return;
                }
        }
    }
}
