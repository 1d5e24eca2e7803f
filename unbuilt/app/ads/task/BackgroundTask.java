/*
 * Packs one of several background jobs into a Callable, chosen by taskId, with payload and target
 * holding that job's inputs cast per branch. Branches 0 to 2 read analytics data through a service
 * or engine, and 3 loads from a context. Branch 4 reconnects a billing connection and queries
 * product details in batches of 20 into ProductCache, 5 resolves a user-agent string, 6 configures
 * WebSettings, and any other id fetches click signals. The constructors decide which id, payload
 * and target go together, and a mismatched pairing fails with ClassCastException inside call.
 */
package app.ads.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;
import android.webkit.WebSettings;

import app.ads.AdConfig;
import app.ads.util.AdLog;
import app.ads.util.AdServices;
import app.ads.util.AdUtils;
import app.billing.BillingConnection;
import app.billing.BillingResponses;
import app.billing.ProductInfo;
import app.billing.ProductRequest;
import app.billing.ResponseResult;
import app.billing.UnfetchedItem;
import app.checks.NullChecks;
import app.content.ContextLoader;
import app.handler.CompositeHandler;
import app.main.CallbackAdapter;
import app.query.ProductQueryResult;
import app.signals.ClickSignalProvider;
import app.store.ProductCache;
import app.time.NanoClock;
import app.util.Guard;

import com.google.android.gms.internal.ads.H7;
import com.google.android.gms.internal.ads.M7;
import com.google.android.gms.internal.play_billing.P_2;
import com.google.android.gms.internal.play_billing.a_2;
import com.google.android.gms.internal.play_billing.c_2;
import com.google.android.gms.internal.play_billing.m0_2;
import com.google.android.gms.internal.play_billing.o_2;
import com.google.android.gms.internal.play_billing.q_2;
import com.google.android.gms.internal.play_billing.t_2;
import com.google.android.gms.internal.play_billing.u_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundTask implements Callable {
  /**
   * Chooses the arm in call; ids outside 0 to 6 fall to the click-signal default.
   */
  public final int taskId;
  /**
   * The input for the chosen task, whose type depends on taskId. For example, it is a String app
   * id for 0, an AnalyticsConfig for 1 and 2, and a BillingConnection for 4.
   */
  public final Object payload;
  /**
   * The object the task acts on: a service, engine, Context, CompositeHandler or
   * ClickSignalProvider, depending on taskId.
   */
  public final Object target;

  @Override
  public final Object call() {
    switch (taskId)
    {
      case 0:
        {
          AnalyticsService service = (AnalyticsService) target;
          service.engine.verifyReady();
          AnalyticsDatabase database = service.engine.database;
          AnalyticsEngine.checkComponent(database);
          // verifyReady runs before any engine component is touched. The payload here is the app
          // id string passed to loadForApp.
          return database.loadForApp((String) payload);
        }
      case 1:
        {
          AnalyticsService service = (AnalyticsService) target;
          service.engine.verifyReady();
          AnalyticsConfig config = (AnalyticsConfig) payload;
          return new BundleHolder(service.engine.loadBundle(config.appId));
        }
      case 2:
        {
          AnalyticsConfig config = (AnalyticsConfig) payload;
          String gmpAppId = config.appId;
          Guard.requireNotEmpty(gmpAppId);
          AnalyticsEngine engine = (AnalyticsEngine) target;
          // The instance id is returned only when both the stored consent for this app and the
          // config's consentString grant analytics storage. If either denies it, null is returned.
          ConsentState consent = engine.getConsent(gmpAppId);
          ConsentType storage = ConsentType.ANALYTICS_STORAGE;
          String id;
          if (consent.isGranted(storage) && ConsentState.parse(config.consentString, 100).isGranted(storage)) {
            id = engine.resolveInstance(config).getAppInstanceId();
          }
          else {
            engine.getLogger().debugLog.log("Analytics storage consent denied. Returning null app instance id");
            id = null;
          }
          return id;
        }
      case 3:
        // The target is the Context handed to the ContextLoader payload.
        return ((ContextLoader) payload).load((Context) target);
      case 4:
        {
          BillingConnection connection = (BillingConnection) payload;
          CompositeHandler orientation = (CompositeHandler) target;
          // All budget arithmetic reads this ticker, so a null ticker fails at once with a
          // NullPointerException naming it.
          NanoClock ticker = connection.ticker;
          if (ticker == null) {
            throw new NullPointerException("ticker");
          }
          long startTimeNanos = ticker.nanoTime();
          int attempt = 1;
          long remainingTimeMs = 30000L;
          boolean ready;
          // Reconnects with exponential backoff within a 30 second budget.
          while (true) {
            // There are at most three attempts. Once attempt reaches 4, control drops to the
            // readiness check after the if and the loop ends.
            if (attempt <= 3) {
              try {
                // A budget that is already spent ends the loop without another attempt.
                if (Math.max(0L, remainingTimeMs) <= 0L) {
                  int logLevel = t_2.a;
                  ready = connection.isReady();
                  break;
                }
                t_2.g("BillingClient", "Already connected or not opted into auto reconnection.");
                ResponseResult startConnection = BillingResponses.reconnectResult;
                Object obj = P_2.y;
                TimeUnit.MILLISECONDS.getClass();
                // A response code of 0 counts as a successful reconnect and ends the loop at once.
                int b = startConnection.responseCode;
                if (b == 0) {
                  t_2.g("BillingClient", "Reconnection succeeded with result: " + b);
                  ready = connection.isReady();
                  break;
                }
              }
              catch (Exception e) {
                // Catching InterruptedException clears the interrupt flag, so it is restored for
                // callers. The attempt then goes on to the backoff step.
                if (e instanceof InterruptedException) {
                  Thread.currentThread().interrupt();
                }
                int logLevel = t_2.a;
              }
              TimeUnit timeUnit = TimeUnit.MILLISECONDS;
              long elapsedMs = timeUnit.convert(ticker.nanoTime() - startTimeNanos, TimeUnit.NANOSECONDS);
              remainingTimeMs = 30000L - elapsedMs;
              // The backoff doubles per attempt: 1000 ms after the first, 2000 ms after the second
              // and 4000 ms after the third. If less budget remains than that wait, the loop stops
              // instead of sleeping.
              long backoffMs = (long) Math.pow(2.0, attempt - 1) * 1000L;
              if (remainingTimeMs < backoffMs) {
                ready = connection.isReady();
                break;
              }
              // The third attempt, or a backoff that is not positive, moves on without sleeping.
              // At most 1000 plus 2000 ms are slept in total.
              if (attempt >= 3 || backoffMs <= 0L) {
                attempt++;
                continue;
              }
              try {
                Thread.sleep(backoffMs);
                elapsedMs = timeUnit.convert(ticker.nanoTime() - startTimeNanos, TimeUnit.NANOSECONDS);
                remainingTimeMs = 30000L - elapsedMs;
                attempt++;
                continue;
              }
              catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                int logLevel = t_2.a;
              }
            }
            int logLevel = t_2.a;
            ready = connection.isReady();
            break;
          }
          // The loop's outcome is judged only by isReady. A connection that is not ready reports
          // code 2, and one without product-details support reports code 20; both replace
          // ProductCache.products without any query.
          if (!ready) {
            ResponseResult serviceUnavailable = BillingResponses.serviceUnavailable;
            connection.reportResult(2, serviceUnavailable);
            o_2 emptyList = q_2.y;
            u_2 empty = u_2.B;
            NullChecks.checkParameter("billingResult", serviceUnavailable);
            NullChecks.checkExpression("getProductDetailsList(...)", empty);
            ProductCache.products = empty;
          }
          else if (!connection.supportsProductDetails) {
            ResponseResult featureUnsupported = BillingResponses.featureUnsupported;
            connection.reportResult(20, featureUnsupported);
            o_2 emptyList = q_2.y;
            u_2 empty = u_2.B;
            NullChecks.checkParameter("billingResult", featureUnsupported);
            NullChecks.checkExpression("getProductDetailsList(...)", empty);
            ProductCache.products = empty;
          }
          else {
            ArrayList arrayList = new ArrayList<>();
            ArrayList arrayList2 = new ArrayList<>();
            ((ProductRequest) ((q_2) orientation.products).get(0)).getClass();
            List requests = (q_2) orientation.products;
            int size = requests.size();
            int startIndex = 0;
            ProductQueryResult queryResult;
            batches:
            while (true) {
              if (startIndex >= size) {
                queryResult = new ProductQueryResult(0, "", arrayList, arrayList2);
                break;
              }
              // Requests go out in batches of at most 20. With 45 requests, the batches cover
              // indexes 0 to 19, 20 to 39 and 40 to 44, with the last end capped at size.
              int endIndex = startIndex + 20;
              ArrayList batch = new ArrayList<>(requests.subList(startIndex, endIndex > size ? size : endIndex));

              ArrayList<String> productIds = new ArrayList<>();
              int batchCount = batch.size();
              for (int j = 0; j < batchCount; j++) {
                ((ProductRequest) batch.get(j)).getClass();
                // Each request in the batch adds the same literal id to ITEM_ID_LIST, so the list
                // length equals the batch size.
                productIds.add("100g_one_time");
              }
              Bundle queryBundle = new Bundle();
              queryBundle.putStringArrayList("ITEM_ID_LIST", productIds);
              String libraryVersion = connection.libraryVersion;
              queryBundle.putString("playBillingLibraryVersion", libraryVersion);

              Bundle queried;
              try {
                c_2 service;
                // The service reference is read under connection.lock and then used outside it. A
                // null service ends every batch with serviceUnavailable.
                synchronized (connection.lock) {
                  service = connection.service;
                }
                if (service == null) {
                  queryResult = connection.failedResult(BillingResponses.serviceUnavailable, 107, null);
                  break;
                }
                if (connection.hasExtraParams) {
                  connection.extraParams.getClass();
                }
                connection.checkState();
                connection.checkState();
                connection.checkState();
                connection.checkState();
                m0_2 options = new m0_2(1);
                // API version 20 is used when useApiV20 is set; otherwise 17 is used.
                int apiVersion = true != connection.useApiV20 ? 17 : 20;
                String packageName = connection.context.getPackageName();
                Bundle extras = t_2.d(libraryVersion, connection.sessionToken, batch, options, connection.clientFlags);
                queried = ((a_2) service).a4(apiVersion, packageName, "inapp", queryBundle, extras);
              }
              catch (DeadObjectException e) {
                queryResult = connection.failedResult(BillingResponses.serviceUnavailable, 43, e);
                break;
              }
              catch (Exception e) {
                queryResult = connection.failedResult(BillingResponses.serviceError, 43, e);
                break;
              }
              if (queried == null) {
                queryResult = connection.failedResult(BillingResponses.nullResponse, 44, null);
                break;
              }
              // A response without DETAILS_LIST is treated as an error. A nonzero code from t_2.a
              // is kept, while zero is replaced by 6, so the error never carries the 0 used for
              // success below.
              if (!queried.containsKey("DETAILS_LIST")) {
                int code = t_2.a("BillingClient", queried);
                String reportID = t_2.f("BillingClient", queried);
                if (code != 0) {
                  queryResult = connection.failedResult(BillingResponses.create(reportID, code), 23, null);
                }
                else {
                  queryResult = connection.failedResult(BillingResponses.create(reportID, 6), 45, null);
                }
                break;
              }
              ArrayList<String> responseList = queried.getStringArrayList("DETAILS_LIST");
              if (responseList == null) {
                queryResult = connection.failedResult(BillingResponses.nullResponse, 46, null);
                break;
              }
              ArrayList details = new ArrayList<>();
              int responseCount = responseList.size();
              for (int j = 0; j < responseCount; j++) {
                String detailsJson = responseList.get(j);
                ProductInfo productInfo;
                // One malformed JSON entry aborts every batch through the labelled break, not just
                // the current one.
                try {
                  productInfo = new ProductInfo(detailsJson);
                }
                catch (JSONException e) {
                  queryResult = connection.failedResult(BillingResponses.create("Error trying to decode SkuDetails.", 6), 47, e);
                  break batches;
                }
                t_2.g("BillingClient", "Got product details: ".concat(productInfo.toString()));
                details.add(productInfo);
              }
              // When the response lists unfetched products, each entry is parsed directly.
              // Otherwise, every request with no fetched details matching the literal id and type
              // inapp gets a built UnfetchedItem with statusCode 0.
              ArrayList<String> strings = queried.getStringArrayList("UNFETCHED_PRODUCT_LIST");
              new ArrayList<>();
              ArrayList unfetched;
              try {
                unfetched = new ArrayList<>();
                if (strings != null) {
                  int unfetchedCount = strings.size();
                  for (int j = 0; j < unfetchedCount; j++) {
                    UnfetchedItem item = new UnfetchedItem(strings.get(j));
                    t_2.g("BillingClient", "Got unfetchedProduct: ".concat(item.toString()));
                    unfetched.add(item);
                  }
                }
                else {
                  int requestCount = batch.size();
                  for (int j = 0; j < requestCount; j++) {
                    ProductRequest request = (ProductRequest) batch.get(j);
                    int detailsCount = details.size();
                    int k = 0;
                    ProductInfo fetched;
                    // Scans the details until one matches; reaching the end without a match adds
                    // the built entry and stops the scan.
                    do {
                      if (k >= detailsCount) {
                        JSONObject json = new JSONObject();
                        request.getClass();
                        String unfetchedJson = json.put("productId", "100g_one_time")
                              .put("type", "inapp").put("statusCode", 0).toString();
                        unfetched.add(new UnfetchedItem(unfetchedJson));
                        break;
                      }
                      fetched = (ProductInfo) details.get(k);
                      k++;
                      request.getClass();
                    } while (!"100g_one_time".equals(fetched.productId) || !"inapp".equals(fetched.productType));
                  }
                }
              }
              catch (JSONException e) {
                queryResult = connection.failedResult(BillingResponses.create("Error trying to decode SkuDetails.", 6), 47, e);
                break;
              }

              // Results are added only after the whole batch has parsed. startIndex then moves to
              // endIndex, which may pass size and ends the loop at the next check.
              arrayList.addAll(details);
              arrayList2.addAll(unfetched);
              startIndex = endIndex;
            }

            // Only queryResult.details is stored in ProductCache.products, and this branch returns
            // null on every path.
            int code = queryResult.code;
            BillingResponses.create((String) queryResult.message, code);
            ProductCache.products = (ArrayList) queryResult.details;
            return null;
          }
          return null;
        }
      case 5:
        {
          Context currentActivity = (Context) payload;
          Context appContext = (Context) target;
          boolean persist = false;
          SharedPreferences preferences;
          // When the payload context is non-null, its preferences are read and a newly built user
          // agent is not written back. Only the appContext fallback persists it.
          if (currentActivity != null) {
            AdLog.debug("Attempting to read user agent from Google Play Services.");
            preferences = currentActivity.getSharedPreferences("admob_user_agent", 0);
          } else {
            AdLog.debug("Attempting to read user agent from local cache.");
            preferences = appContext.getSharedPreferences("admob_user_agent", 0);
            persist = true;
          }
          String userAgent = preferences.getString("user_agent", "");
          // A missing key yields the empty default, so both missing and empty entries lead to the
          // WebSettings lookup.
          if (TextUtils.isEmpty(userAgent)) {
            AdLog.debug("Reading user agent from WebSettings");
            userAgent = WebSettings.getDefaultUserAgent(appContext);
            if (persist) {
              // apply writes asynchronously, so the value may be returned before the write reaches
              // disk.
              preferences.edit().putString("user_agent", userAgent).apply();
              AdLog.debug("Persisting user agent.");
            }
          }
          return userAgent;
        }
      case 6:
        {
          AdUtils adUtils = AdServices.utils;
          Context context = (Context) target;
          // Web storage is pointed at the app's database directory, with database and DOM storage
          // both enabled.
          String path = context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath();
          WebSettings webSettings = (WebSettings) payload;
          webSettings.setDatabasePath(path);
          webSettings.setDatabaseEnabled(true);
          webSettings.setDomStorageEnabled(true);
          // Pinch zoom stays available while the on-screen zoom buttons are hidden.
          webSettings.setDisplayZoomControls(false);
          webSettings.setBuiltInZoomControls(true);
          webSettings.setSupportZoom(true);
          H7 textZoomFlag = M7.O0;
          // Text zoom is pinned to 100 percent only when this flag is true; otherwise the setting
          // is left unchanged.
          if (((Boolean) AdConfig.instance.flags.get(textZoomFlag)).booleanValue()) {
            webSettings.setTextZoom(100);
          }
          webSettings.setAllowContentAccess(false);
          return Boolean.TRUE;
        }
      default:
        // Every taskId not handled above lands here, with target as the ClickSignalProvider and
        // payload as its string argument.
        return ((ClickSignalProvider) target).getClickSignals((String) payload);
    }
  }

  /**
   * Puts the context in target, matching the branches that cast target to Context, such as 3, 5
   * and 6.
   */
  public BackgroundTask(int i, Context context, Object obj) {
    this.taskId = i;
    this.payload = obj;
    this.target = context;
  }

  /**
   * Always builds task 2; a null engine throws NullPointerException.
   */
  public BackgroundTask(AnalyticsEngine engine, AnalyticsConfig analyticsConfig) {
    this.taskId = 2;
    this.payload = analyticsConfig;
    Objects.requireNonNull(engine);
    this.target = engine;
  }

  public BackgroundTask(Object target, int taskId, Object payload) {
    this.taskId = taskId;
    this.payload = payload;
    this.target = target;
  }

  /**
   * Always builds task 4, keeping only the connection and the handler.
   */
  public BackgroundTask(BillingConnection connection, CallbackAdapter callback, CompositeHandler orientation) {
    this.taskId = 4;
    this.payload = connection;
    this.target = orientation;
  }
}
