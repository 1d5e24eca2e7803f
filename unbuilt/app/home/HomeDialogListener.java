package app.home;

import ads.AdManager;
import app.messages.MeasurementUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.T_2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.bd;
import com.google.android.gms.internal.measurement.F1_2;
import com.google.android.play.core.review.ReviewException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixveren.v2vpn.ui.home.HomeFragment;

import java.util.HashMap;
import java.util.Locale;

/**
 * Twin of HomeDialogListener: the default index (the rate-us dialog's button, Play in-app review
 * internals); indexes 0 and 1 (the connect gate's offer) are built.
 * The index decides what target and payload hold. For 0 and 1 they are the fragment and a k7.e_2.
 * For any other index they are an l1.k_2 holder and the activity.
 */
public final class HomeDialogListener implements DialogInterface.OnClickListener {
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
            default:
                {
                    l1.k_2 holder = (l1.k_2) this.target;
                    i.g_2 activity = (i.g_2) this.payload;
                    Context baseContext = ((i.b_2) holder.z).a;
                    Context applicationContext = baseContext.getApplicationContext();
                    // Falls back to the base context when there is no application context.
                    Context context = applicationContext != null ? applicationContext : baseContext;
                    E3.e_2 reviewService = new E3.e_2(context);
                    j0.a_2 reviewManager = new j0.a_2(reviewService);
                    E3.e_2 service = (E3.e_2) reviewManager.y_3;
                    String tag = service.b;
                    C3.j logger = E3.e_2.c;
                    logger.e("requestInAppReview (%s)", tag);
                    F3.h_2 connection = service.a;
                    Z2.n_2 reviewTask;
                    // Without a review connection, the task fails at once with a ReviewException
                    // of code -1 and the service is not contacted. The warning is logged only if
                    // the "PlayCore" tag is loggable at level 6 (Log.ERROR).
                    if (connection == null) {
                        Object[] logArgs = new Object[0];
                        if (Log.isLoggable("PlayCore", 6)) {
                            C3.j.h(logger.y, "Play Store app is either not installed or not the official version", logArgs);
                        }
                        Locale locale = Locale.getDefault();
                        Integer errorCode = -1;
                        HashMap errorNames = G3.a_2.a;
                        Integer errorKey = -1;
                        // Gives "Review Error(-1): " followed by the error name and its doc link
                        // when the tables hold key -1, otherwise nothing after the colon.
                        String message = String.format(locale, "Review Error(%d): %s", errorCode,
                                !errorNames.containsKey(errorKey) ? ""
                                : A0.a_2.o((String) errorNames.get(errorKey),
                                " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                                (String) G3.a_2.b.get(errorKey), ")"));
                        Status status = new Status(-1, message, null, null);
                        reviewTask = F1_2.g(new ReviewException(status));
                    } else {
                        Z2.g_2 completionSource = new Z2.g_2();
                        E3.c_2 requestCallback = new E3.c_2(service, completionSource, completionSource);
                        F3.f_2 request = new F3.f_2(connection, completionSource, completionSource, requestCallback);
                        // The request is posted through connection.a(), and its outcome arrives
                        // through completionSource.
                        connection.a().post(request);
                        reviewTask = completionSource.a;
                    }
                    Z6.h_2.d("requestReviewFlow(...)", reviewTask);
                    // The listener is attached in both cases: the already failed task and the
                    // pending one.
                    reviewTask.b(new F4.h_2(reviewManager, 14, activity));
                    // "rate_us" with is_user_like_us=true is logged as soon as the button is
                    // pressed, before any review result is known.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_user_like_us", true);
                    FirebaseAnalytics firebaseAnalytics = MeasurementUtils.analytics;
                    // Analytics must be set up before this dialog is used. Otherwise this throws
                    // after the review request has already started.
                    if (firebaseAnalytics == null) {
                        Z6.h_2.g("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics.a("rate_us", bundle);
                    return;
                }
        }
    }
}
