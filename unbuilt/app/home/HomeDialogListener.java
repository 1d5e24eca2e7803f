/*
 * Requests an in-app review and attaches a completion listener that gets reviewManager and the
 * activity. The request is first logged under the service's tag. Without a connection, an error is
 * logged when the PlayCore tag allows error-level logging. reviewTask is then built from a
 * ReviewException whose Status has code -1 and a message formatted from that code. Otherwise the
 * request is posted through the connection, and reviewTask comes from completionSource, which the
 * request also holds.
 */
package app.home;

import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.F1_2;
import com.google.android.play.core.review.ReviewException;

import java.util.HashMap;
import java.util.Locale;

// Twin of app.home.HomeDialogListener: the Play In-App Review internals that its rate-us kind
// (the default index) inlined; the built class calls the library's ReviewManagerFactory instead.

                    E3.e_2 reviewService = new E3.e_2(context);
                    j0.a_2 reviewManager = new j0.a_2(reviewService);
                    E3.e_2 service = (E3.e_2) reviewManager.y_3;
                    String tag = service.b;
                    C3.j logger = E3.e_2.c;
                    logger.e("requestInAppReview (%s)", tag);
                    F3.h_2 connection = service.a;
                    Z2.n_2 reviewTask;
                    if (connection == null) {
                        Object[] logArgs = new Object[0];
                        // 6 is Log.ERROR, so the not-installed message is written only when
                        // PlayCore error logging is enabled.
                        if (Log.isLoggable("PlayCore", 6)) {
                            C3.j.h(logger.y, "Play Store app is either not installed or not the official version", logArgs);
                        }
                        Locale locale = Locale.getDefault();
                        Integer errorCode = -1;
                        HashMap errorNames = G3.a_2.a;
                        Integer errorKey = -1;
                        // When the error-name table has no entry for -1, the detail part is empty
                        // and the message reads "Review Error(-1): ".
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
                        connection.a().post(request);
                        reviewTask = completionSource.a;
                    }
                    reviewTask.b(new F4.h_2(reviewManager, 14, activity));
