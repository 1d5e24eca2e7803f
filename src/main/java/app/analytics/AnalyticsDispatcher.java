package app.analytics;

import app.messages.MeasurementUtils;
import app.messages.StatusReply;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.signin.SignInStep;
import app.signin.SignInViewModel;

import io.grpc.stub.StreamObserver;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One class serves many roles, picked by tag when it is built. Each method casts delegate to the
 * type its role expects, so calling a method that belongs to another role throws
 * ClassCastException. The build holds the observer of the enrolment reply (tag 26); the other
 * roles are kept in its twin under unbuilt/.
 */
public class AnalyticsDispatcher implements StreamObserver {
    public final int tag ;
    public Object delegate;

    public AnalyticsDispatcher(int i, Object obj) {
        this.tag = i;
        this.delegate = obj;
    }

    /** The device is enrolled: sign in again and log "login". */
    @Override
    public void onNext(Object obj) {
        StatusReply statusReply = (StatusReply) obj;
        SignInViewModel controller = (SignInViewModel) this.delegate;
        BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignInStep(controller, null));
        FirebaseAnalytics firebaseAnalytics = MeasurementUtils.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a("login", new Bundle());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }

    @Override
    public void onError(Throwable statusRuntimeException) {
    }

    @Override
    public void onCompleted() {
    }
}
