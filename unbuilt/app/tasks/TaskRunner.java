/*
 * Packs many unrelated deferred actions into one Runnable. The constructor records a kind code and
 * a target object, and run() switches on the kind, casts the target to the type that branch
 * expects and performs one short action on it. Branches cover channel idle and resolver handling,
 * stream readiness and draining, toolbar menu rebuilds, sink and socket shutdown, limit doubling,
 * ad and billing failure callbacks, a deferred worker start, page and overlay housekeeping, and a
 * default branch for action views. Each instance holds only its two final fields; the caller that
 * posts it picks the thread it runs on.
 */
package app.tasks;

import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Menu;
import android.view.Window;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.ads.FailureCallback;
import app.ads.InitStub;
import app.ads.LoaderStub;
import app.ads.ManagerStub;
import app.backoff.LimitUpdate;
import app.billing.BillingConnection;
import app.billing.BillingRequest;
import app.billing.Result;
import app.billing.Results;
import app.buffer.Buffer;
import app.buffer.Sink;
import app.common.Holder;
import app.constraints.ConstraintTracker;
import app.content.ContentFetcher;
import app.dispatch.DispatchTask;
import app.drawable.AnimatedDrawable;
import app.fragment.DialogPage;
import app.fragment.Page;
import app.fragment.PageManager;
import app.futures.ListenableResult;
import app.logging.AdLog;
import app.main.CallbackAdapter;
import app.menu.MenuModel;
import app.overlay.Overlay;
import app.overlay.OverlayController;
import app.rpc.CallListener;
import app.rpc.ConnectivityState;
import app.rpc.HeaderKey;
import app.rpc.Status;
import app.store.ProductCache;
import app.toolbar.ToolbarBar;
import app.tracking.ObjectTracker;
import app.widget.ActionView;
import app.work.Failure;
import app.work.Retry;
import app.work.WorkManagerHolder;
import app.workimpl.WorkManagerImpl;
import app.workspec.WorkSpec;

import com.google.android.gms.internal.ads.Uc;
import com.google.android.gms.internal.ads.b6_2;
import com.google.android.gms.internal.ads.ba;
import com.google.android.gms.internal.ads.g8;
import com.google.android.gms.internal.play_billing.o_2;
import com.google.android.gms.internal.play_billing.q_2;
import com.google.android.gms.internal.play_billing.u_2;

import java.io.IOException;
import java.net.Socket;
import java.util.Collections;
import java.util.Set;
import java.util.logging.Level;

public final class TaskRunner implements Runnable {
    // Selects which action run() performs on the target object.
    public final int kind;
    /**
     * Target of the action. run() casts it to the type its kind requires, so a kind paired with
     * the wrong type fails with ClassCastException when run.
     */
    public final Object initer;


    public TaskRunner(int kind, Object initer){
        this.kind = kind;
        this.initer = initer;
    }
    /**
     * Fixes kind at 20, so run() takes the billing-failure branch against this connection.
     */
    public TaskRunner(BillingConnection billingClientImpl, CallbackAdapter callback) {
        this.kind = 20;
        this.initer = billingClientImpl;
    }

    @Override
    public final void run() {
        // Only the kind 1 branch uses this, as the cursor over its two in-use candidates.
        int index = 0;
        switch (this.kind) {
            case 0:
                // The channel is read from the holder's value when run() executes, not when the
                // task was built, so a later change to the holder is seen.
                Channel idleChannel = (Channel) ((Holder) this.initer).value;
                idleChannel.exitIdle();
                return;
            case 1:
                Channel channel = (Channel) this.initer;
                // With no balancer there is nothing to tear down, and the channel is left as it
                // is.
                if (channel.balancer != null) {
                    // The balancer is shut down and the delayed transport reprocessed with null
                    // before the state is set to IDLE, so no picks reach the old balancer once
                    // IDLE is reported.
                    channel.shutdownBalancer(true);
                    DelayedTransport delayedTransport = channel.delayedTransport;
                    delayedTransport.reprocess(null);
                    channel.logger.log("Entering IDLE state", 2);
                    channel.stateManager.setState(ConnectivityState.IDLE);
                    ObjectTracker tracker = channel.inUseTracker;
                    Object[] inUse = {channel.pendingCalls, delayedTransport};
                    tracker.getClass();
                    // If the tracker still holds either the pending calls or the delayed
                    // transport, work arrived while going idle, so the channel exits idle at once.
                    // For example, if only the delayed transport is tracked, index 0 misses, index
                    // 1 hits, and exitIdle runs.
                    while (index < 2) {
                        Object candidate = inUse[index];
                        if (((Set) tracker.objects).contains(candidate)) {
                            channel.exitIdle();
                            return;
                        }
                        index++;
                    }
                    return;
                }
                return;
            case 2:
                Channel resolvingChannel = ((ResolverCallback) this.initer).channel;
                // Fails unless running inside the channel's synchronization context; the refresh
                // below relies on that thread confinement.
                resolvingChannel.syncContext.checkThread();
                // A refresh is only meaningful after the resolver has been started; before that
                // this task does nothing.
                if (resolvingChannel.resolverStarted) {
                    resolvingChannel.resolver.refresh();
                    return;
                }
                return;
            case 3:
                IdleTask idleTask = (IdleTask) this.initer;
                idleTask.channel.exitIdle();
                return;
            case 4:
                Subchannel subchannel = ((SubchannelHandle) this.initer).subchannel;
                Status shutdownStatus = Channel.SHUTDOWN_STATUS;
                // The shutdown is handed to the subchannel's own executor as an IndexedTask of
                // kind 15 carrying SHUTDOWN_STATUS, rather than run on this thread.
                subchannel.executor.execute(new IndexedTask(subchannel, 15, shutdownStatus));
                return;
            case 5:
                Rescheduler rescheduler = (Rescheduler) this.initer;
                // The pending future is cleared first, so that reschedule() can store a fresh one
                // and a stale handle is never left behind.
                rescheduler.future = null;
                // Rescheduling happens only while the timer is running; a stopped timer lets the
                // task lapse.
                if (rescheduler.timer.isRunning()) {
                    rescheduler.reschedule();
                    return;
                }
                return;
            case 6:
                ListenerHolder listenerHolder = (ListenerHolder) this.initer;
                ((CallListener) listenerHolder.listener).onReady();
                return;
            case 7:
                RetryingStream retryingStream = (RetryingStream) this.initer;
                // A closed stream must not report readiness to its listener, so the call is
                // skipped.
                if (retryingStream.closed) {
                    return;
                }
                retryingStream.listener.onReady();
                return;
            case 8:
                RetryTask retryTask = (RetryTask) this.initer;
                RetryingStream drainingStream = (RetryingStream) retryTask.owner.stream;
                Substream substream = retryTask.substream;
                HeaderKey retryKey = RetryingStream.RETRY_KEY;
                // Drains the given substream on the stream owned by the retry task's owner.
                drainingStream.drain(substream);
                return;
            case 9:
                QueuedTask queuedTask = (QueuedTask) this.initer;
                queuedTask.drain();
                return;
            case 10:
                ToolbarBar toolbarBar = (ToolbarBar) this.initer;
                Window.Callback callback = toolbarBar.windowCallback;
                Menu menu = toolbarBar.getMenu();
                // Only a MenuModel supports pausing change dispatch; for any other Menu the pause
                // and resume steps are skipped.
                MenuModel menuModel = menu instanceof MenuModel ? (MenuModel) menu : null;
                if (menuModel != null) {
                    // Change dispatch is paused so listeners do not see each intermediate step of
                    // the clear and refill below.
                    menuModel.stopDispatchingChanges();
                }
                try {
                    menu.clear();
                    // onPreparePanel is only asked when onCreatePanelMenu returns true. If either
                    // returns false, the menu is cleared again so no half-built items remain.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    // Runs on both the normal return and an exception from the window callback, so
                    // dispatch is always resumed after a pause.
                    if (menuModel != null) {
                        menuModel.startDispatchingChanges();
                    }
                }
            case 11:
                io.grpc.okhttp.c_2 asyncSink = (io.grpc.okhttp.c_2) this.initer;
                io.grpc.okhttp.n_2 exceptionHandler = asyncSink.A;
                // Any buffered bytes are written out before closing. An empty buffer skips the
                // write, and a null sink skips both the write and the close.
                try {
                    Sink target = asyncSink.F;
                    if (target != null) {
                        Buffer buffer = asyncSink.y;
                        long size = buffer.size;
                        if (size > 0) {
                            target.write(buffer, size);
                        }
                    }
                } catch (IOException e2) {
                    // Each stage has its own try, so an IOException while writing still lets the
                    // sink and then the socket be closed; every such exception is passed to p on
                    // the object taken from A.
                    exceptionHandler.p(e2);
                }
                try {
                    Sink target = asyncSink.F;
                    if (target != null) {
                        target.close();
                    }
                } catch (IOException e3) {
                    exceptionHandler.p(e3);
                }
                try {
                    Socket socket = asyncSink.G;
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException e4) {
                    exceptionHandler.p(e4);
                }
                return;
            case 12:
                LimitUpdate limitUpdate = (LimitUpdate) this.initer;
                long current = limitUpdate.current;
                // Doubles the limit. With current 5, increased is 10. If doubling overflows to a
                // negative value, max keeps current.
                long increased = Math.max(2 * current, current);
                AdjustableLimit limit = (AdjustableLimit) limitUpdate.target;
                // compareAndSet succeeds only if no other thread changed the value since current
                // was read. On a lost race nothing is written or logged.
                if (limit.value.compareAndSet(current, increased)) {
                    AdjustableLimit.LOGGER.log(Level.WARNING, "Increased {0} to {1}", new Object[]{limit.name, Long.valueOf(increased)});
                    return;
                }
                return;
            case 13:
                ((io.grpc.okhttp.n_2) this.initer).getClass();
                io.grpc.okhttp.n_2 transport = (io.grpc.okhttp.n_2) this.initer;
                // Runnable t is executed on executor o before the locked update below.
                transport.o.execute(transport.t);
                // D is set to Integer.MAX_VALUE and u() is called while holding lock k, so other
                // code that locks k never sees one change without the other.
                synchronized (((io.grpc.okhttp.n_2) this.initer).k) {
                    ((io.grpc.okhttp.n_2) this.initer).D = Integer.MAX_VALUE;
                    ((io.grpc.okhttp.n_2) this.initer).u();
                }
                ((io.grpc.okhttp.n_2) this.initer).getClass();
                return;
            case 14:
                FailureCallback loaderCallback = ((LoaderStub) this.initer).delegate.callback;
                // A null callback means no listener was registered, and the failure is silently
                // dropped.
                if (loaderCallback != null) {
                    try {
                        // Reports failure code 1. A RemoteException from the remote side is
                        // swallowed, and the task simply ends.
                        loaderCallback.onFailure(1);
                        return;
                    } catch (RemoteException ignored) {
                        return;
                    }
                }
                return;
            case 15:
                FailureCallback managerCallback = ((ManagerStub) this.initer).callback;
                if (managerCallback != null) {
                    try {
                        managerCallback.onFailure(1);
                        return;
                    } catch (RemoteException ignored) {
                        return;
                    }
                }
                return;
            case 16:
                ba initListener = ((InitStub) this.initer).listener;
                if (initListener != null) {
                    try {
                        // Replies to the init listener with an empty list. As in the branches
                        // above, a RemoteException is swallowed.
                        initListener.U2(Collections.EMPTY_LIST);
                        return;
                    } catch (RemoteException ignored) {
                        return;
                    }
                }
                return;
            case 17:
                Uc remoteCallback = (Uc) this.initer;
                if (remoteCallback != null) {
                    try {
                        // Unlike the branches above, a RemoteException here is logged as an error
                        // rather than dropped.
                        remoteCallback.x(1);
                        return;
                    } catch (RemoteException e5) {
                        AdLog.error("#007 Could not call remote method.", e5);
                        return;
                    }
                }
                return;
            case 18:
                AnimatedDrawable drawable = (AnimatedDrawable) this.initer;
                // The drawable's state is updated before invalidateSelf so the redraw it triggers
                // uses the new state.
                drawable.update(true);
                drawable.invalidateSelf();
                return;
            case 19:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.initer;
                // The delegate worker's class name comes from the input data. A null or empty name
                // logs an error and ends the work as a Failure.
                String className = constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (!TextUtils.isEmpty(className)) {
                    // Creates the delegate through the worker factory and keeps it in G. A null
                    // result falls through to the Failure further down.
                    constraintTrackingWorker.G = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.C);
                    if (constraintTrackingWorker.G != null) {
                        // Looks up the stored work spec by this worker's id. Without a spec the
                        // constraints cannot be checked, so the work fails.
                        WorkSpec workSpec = WorkManagerImpl.getInstance(constraintTrackingWorker.getApplicationContext()).database.specDao().getSpec(constraintTrackingWorker.getId().toString());
                        if (workSpec == null) {
                            constraintTrackingWorker.F.j(new Failure());
                            return;
                        }
                        ConstraintTracker constraintTracker = new ConstraintTracker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                        // The tracker is loaded with this single spec, so areAllMet below judges
                        // only this worker's constraints.
                        constraintTracker.replace(Collections.singletonList(workSpec));
                        // Unmet constraints end this attempt with Retry instead of starting the
                        // delegate.
                        if (!constraintTracker.areAllMet(constraintTrackingWorker.getId().toString())) {
                            WorkManagerHolder retryLogger = WorkManagerHolder.get();
                            int retryTag = ConstraintTrackingWorker.H;
                            retryLogger.debug();
                            constraintTrackingWorker.F.j(new Retry());
                            return;
                        }
                        WorkManagerHolder startLogger = WorkManagerHolder.get();
                        int startTag = ConstraintTrackingWorker.H;
                        startLogger.debug();
                        try {
                            ListenableResult startedWork = constraintTrackingWorker.G.startWork();
                            // When the delegate's future completes, a DispatchTask of kind 14 is
                            // run on the background executor to handle its result.
                            startedWork.addListener(new DispatchTask(constraintTrackingWorker, 14, startedWork), constraintTrackingWorker.getBackgroundExecutor());
                            return;
                        } catch (Throwable error) {
                            WorkManagerHolder errorLogger = WorkManagerHolder.get();
                            int errorTag = ConstraintTrackingWorker.H;
                            errorLogger.debug(error);
                            // If startWork throws, the flag E is read under lock D. When set, the
                            // work ends with Retry, otherwise with Failure.
                            synchronized (constraintTrackingWorker.D) {
                                if (constraintTrackingWorker.E) {
                                    WorkManagerHolder.get().debug();
                                    constraintTrackingWorker.F.j(new Retry());
                                } else {
                                    constraintTrackingWorker.F.j(new Failure());
                                }
                            }
                            return;
                        }
                    }
                    WorkManagerHolder missingLogger = WorkManagerHolder.get();
                    int missingTag = ConstraintTrackingWorker.H;
                    missingLogger.debug();
                    constraintTrackingWorker.F.j(new Failure());
                    return;
                }
                WorkManagerHolder emptyLogger = WorkManagerHolder.get();
                int emptyTag = ConstraintTrackingWorker.H;
                emptyLogger.error();
                constraintTrackingWorker.F.j(new Failure());
                return;
            case 20:
                BillingConnection connection = (BillingConnection) this.initer;
                Result failureResult = Results.FAILURE;
                // Reports error code 24 with the FAILURE result on the connection, then sets the
                // product cache's list to u_2.B.
                connection.reportError(24, failureResult);
                o_2 defaults = q_2.y;
                u_2 productDetailsList = u_2.B;
                ProductCache.products = productDetailsList;
                return;
            case 21:
                BillingRequest billingRequest = (BillingRequest) this.initer;
                BillingConnection billingClientImpl = billingRequest.client;
                // The client state is set to 0 before the failure is reported. The request is then
                // completed with the same FAILURE result, so its waiter sees the reported result.
                billingClientImpl.setState(0);
                Result requestResult = Results.FAILURE;
                billingClientImpl.reportFailure(24, requestResult);
                billingRequest.complete(requestResult);
                return;
            case 22:
                Overlay overlay = (Overlay) this.initer;
                // The activity is finished only when the overlay has been marked as finishing;
                // otherwise the task does nothing.
                if (overlay.finishing) {
                    overlay.activity.finish();
                    return;
                }
                return;
            case 23:
                ((OverlayController) this.initer).close();
                return;
            case 24:
                DialogPage dialogPage = (DialogPage) this.initer;
                dialogPage.dismissListener.onDismiss(dialogPage.dialog);
                return;
            case 25:
                Page page = (Page) this.initer;
                // ensureState() is called only when a pending state exists. The getClass() call
                // just null-checks what it returns.
                if (page.pendingState != null) {
                    page.ensureState().getClass();
                    return;
                }
                return;
            case 26:
                ((PageManager) this.initer).executePending(true);
                return;
            case 27:
                ObjectTracker pendingTracker = (ObjectTracker) this.initer;
                // The current thread is looked up and discarded; only process() has an effect.
                Thread.currentThread();
                pendingTracker.process();
                return;
            case 28:
                ContentFetcher contentFetcher = (ContentFetcher) this.initer;
                // Fetching starts only if the fetcher is enabled, it is not both loading and
                // loaded, and the Boolean from g8.b.s() is true.
                if (contentFetcher.enabled) {
                    if (!contentFetcher.isLoading() || !contentFetcher.isLoaded()) {
                        if (((Boolean) g8.b.s()).booleanValue()) {
                            // Under the fetcher's lock the loader is created lazily, at most once,
                            // and b() is called on it. Both steps are skipped when there is no
                            // main looper.
                            synchronized (contentFetcher.lock) {
                                if (Looper.getMainLooper() != null) {
                                    if (contentFetcher.loader == null) {
                                        contentFetcher.loader = new b6_2();
                                    }
                                    contentFetcher.loader.b();
                                    AdLog.debug("start fetching content...");
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every kind outside 0 to 28 lands here and treats the target as an ActionView.
                ActionView actionView = (ActionView) this.initer;
                // The refresh task is cleared before the state change is applied, so a refresh
                // requested during drawableStateChanged can schedule a new task.
                actionView.refreshTask = null;
                actionView.drawableStateChanged();
                return;
        }
    }
}
