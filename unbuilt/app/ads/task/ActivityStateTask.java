/*
 * Runs one activity lifecycle event for a SessionTracker on its worker thread. A what of 0 handles
 * a resume; any other value handles a pause. A pause posts a PauseRunnable 2000 ms later and
 * records it in the PauseHandler. A resume inside that window removes it, may reset engagement
 * timing, clears the background flags, may retry trigger URI registration and advances the session
 * timer.
 */
package app.ads.task;

import app.session.PauseHandler;
import app.timer.SessionTimer;

import java.util.Objects;

public final class ActivityStateTask implements Runnable {

  /**
   * Selects the branch in run: 0 is the resume path and every other value is the pause path.
   */
  public final int what;
  public final long timestamp;
  public final SessionTracker owner;

  /**
   * Both switch arms store the same values. Objects.requireNonNull throws NullPointerException for
   * a null owner.
   */
  public ActivityStateTask(SessionTracker owner, long timestamp, int what) {
    this.what = what;
    switch (what) {
      case 1:
        this.timestamp = timestamp;
        Objects.requireNonNull(owner);
        this.owner = owner;
        return;
      default:
        this.timestamp = timestamp;
        Objects.requireNonNull(owner);
        this.owner = owner;
        return;
    }
  }

  @Override
  public final void run() {
    switch (what) {
      case 0:
        {
          SessionTracker tracker = owner;
          EngagementTracker engagement = tracker.engagement;
          tracker.checkOnWorkerThread();
          tracker.checkInitialized();
          AnalyticsHost host = (AnalyticsHost) tracker.host;
          AnalyticsLogger logger = host.logger;
          AnalyticsHost.ensureLogger(logger);
          logger.debugLog.logValue("Activity resumed, time", timestamp);
          AnalyticsSettings settings = host.config;
          // When this block decides on a reset, it cancels the engagement timer and sets both
          // start and last time to the resume timestamp.
          resetEngagement:
          {
            // With the flag on, the reset needs managed lifecycle or a tracker that saw a
            // background event. With the flag off, the persisted inBackground preference takes the
            // place of wasBackgrounded.
            if (settings.isFeatureOn(null, FeatureFlags.engagementReset)) {
              if (settings.isLifecycleManaged() || tracker.wasBackgrounded) {
                SessionTracker engagementOwner = (SessionTracker) engagement.owner;
                engagementOwner.checkOnWorkerThread();
                ((DelayedTask) engagement.timer).cancel();
                engagement.startTime = timestamp;
                engagement.lastTime = timestamp;
              }
            } else {
              if (!settings.isLifecycleManaged()) {
                AnalyticsPrefs hostPrefs = host.preferences;
                AnalyticsHost.ensureInitialized(hostPrefs);
                if (!hostPrefs.inBackground.get()) {
                  break resetEngagement;
                }
              }
              SessionTracker engagementOwner = (SessionTracker) engagement.owner;
              engagementOwner.checkOnWorkerThread();
              ((DelayedTask) engagement.timer).cancel();
              engagement.startTime = timestamp;
              engagement.lastTime = timestamp;
            }
          }
          // This must come after the engagement check, because the lines below clear inBackground
          // and wasBackgrounded, which that check reads.
          PauseHandler pauseHandler = tracker.pauseHandler;
          SessionTracker pauseOwner = (SessionTracker) pauseHandler.owner;
          pauseOwner.checkOnWorkerThread();
          AnalyticsHost ownerHost = (AnalyticsHost) pauseOwner.host;
          // A pending PauseRunnable means the pause was posted less than 2000 ms ago. For example,
          // a pause at 10000 ms and a resume at 11500 ms removes it before it runs.
          PauseRunnable pendingTask = (PauseRunnable) pauseHandler.pendingTask;
          if (pendingTask != null) {
            pauseOwner.handler.removeCallbacks(pendingTask);
          }
          AnalyticsPrefs prefs = ownerHost.preferences;
          TriggerUriRegistrar registrar = ownerHost.triggerRegistrar;
          AnalyticsHost.ensureInitialized(prefs);
          prefs.inBackground.set(false);
          pauseOwner.checkOnWorkerThread();
          pauseOwner.wasBackgrounded = false;
          // The retry runs only when the flag is on and the registrar still has pendingRetry set.
          if (ownerHost.config.isFeatureOn(null, FeatureFlags.triggerUriRetry)) {
            AnalyticsHost.ensureActive(registrar);
            if (registrar.pendingRetry) {
              AnalyticsLogger ownerLogger = ownerHost.logger;
              AnalyticsHost.ensureLogger(ownerLogger);
              ownerLogger.debugLog.log("Retrying trigger URI registration in foreground");
              AnalyticsHost.ensureActive(registrar);
              registrar.retryRegistration();
            }
          }
          SessionTimer sessionTimer = tracker.sessionTimer;
          SessionTracker timerOwner = (SessionTracker) sessionTimer.owner;
          timerOwner.checkOnWorkerThread();
          AnalyticsHost timerHost = (AnalyticsHost) timerOwner.host;
          // The timer is advanced with wall-clock time rather than the event timestamp, and only
          // while the host is enabled. The getClass call throws NullPointerException if the clock
          // is null.
          if (timerHost.isEnabled()) {
            timerHost.clock.getClass();
            sessionTimer.update(System.currentTimeMillis());
            return;
          }
          return;
        }
      default:
        {
          SessionTracker tracker = owner;
          tracker.checkOnWorkerThread();
          tracker.checkInitialized();
          AnalyticsHost host = (AnalyticsHost) tracker.host;
          AnalyticsLogger logger = host.logger;
          AnalyticsHost.ensureLogger(logger);
          logger.debugLog.logValue("Activity paused, time", timestamp);
          PauseHandler pauseHandler = tracker.pauseHandler;
          SessionTracker pauseOwner = (SessionTracker) pauseHandler.owner;
          AnalyticsHost ownerHost = (AnalyticsHost) pauseOwner.host;
          // This is the same clock null check. The PauseRunnable receives both the wall-clock time
          // of handling and the event timestamp.
          ownerHost.clock.getClass();
          long currentTimeMillis = System.currentTimeMillis();
          PauseRunnable pauseTask = new PauseRunnable(pauseHandler, currentTimeMillis, timestamp);
          // The task is stored before posting so that a resume can find and remove it. A second
          // pause overwrites the reference to the first.
          pauseHandler.pendingTask = pauseTask;
          pauseOwner.handler.postDelayed(pauseTask, 2000L);
          // Under managed lifecycle, the engagement timer is cancelled at the pause itself.
          if (host.config.isLifecycleManaged()) {
            ((DelayedTask) tracker.engagement.timer).cancel();
            return;
          }
          return;
        }
    }
  }

}
