/*
 * Tests sign-in end to end against the client core that V2vpn_client runs, which serves the user
 * from a data file. A normal start signs in on resume, stores the user's uuid as the session token
 * and shows the traffic and reset date on home. An unenrolled device gets an error answer first
 * and then signs in through signIn. A stopped core gives a Failure until a later resume signs in.
 * Each test has its own AppComponent; afterwards the data file property is cleared and the
 * component's gRPC channel is shut down.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import app.di.AppComponent;
import app.modules.AppModule;
import app.vpn.GrpcClient;
import app.vpn.proto.UserInfo;

import com.ixveren.v2vpn.MainActivity;

import io.grpc.StatusRuntimeException;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import preferences.AppPreferences;
import result.Failure;
import v2vpn_client.V2vpn_client;

/** Sign-in against the client-core stand-in and its data file's user. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built once per test instance; restoreCoreData shuts down the channel that its gRPC client
     * provider gives.
     */
    private final AppComponent component = new AppComponent(new AppModule(6), app);

    @After
    public void restoreCoreData() {
        // Only the enrolment test points the core at a copied data file; clearing the property
        // sends later tests back to the default file.
        System.clearProperty("v2vpn.core.data");
        ((GrpcClient) component.grpcClientProvider.get()).grpcChannel.shutdownNow();
    }

    @Test
    public void signInOnResumeShowsTheUsersTrafficOnHome() {
        try (ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            // MainActivity's view model hands sign-in to this delegate, which is the
            // SignInViewModel.
            SignInViewModel signIn = (SignInViewModel) activity.getMainViewModel().signInDelegate;
            UserInfo user = awaitUser(signIn);
            assertEquals("7d1f3c2a-5b8e-4e61-9a0f-2c4d6e8f1a3b", user.getUuid());
            // After sign-in the stored session token equals the user's uuid.
            assertEquals(user.getUuid(), new AppPreferences(app).getSessionToken());
            // Lets the home observers put the new user's numbers into their text views.
            shadowOf(Looper.getMainLooper()).idle();

            // 5368709120 bytes are 5 GiB; the data file's reset day is the 1st, so the next reset
            // is the 1st of next month.
            assertEquals("5.00", text(activity, 2131296711));
            // Expected date worked out as on screen: add a month, then set day 1, so 31 January
            // gives 28 or 29 February and then 1 February.
            Calendar reset = Calendar.getInstance();
            reset.add(Calendar.MONTH, 1);
            reset.set(Calendar.DAY_OF_MONTH, 1);
            // Formatted as MM-dd in the default locale and inserted into the format string with
            // this id.
            String date = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(reset.getTime());
            assertEquals(activity.getString(2131951910, date), text(activity, 2131296710));
        }
    }

    @Test
    public void errorAnswerEnrolsTheDeviceAndSignsInAgain() throws Exception {
        // A temporary copy with enrolled set to false, so the original data file stays unchanged.
        Path data = Files.createTempFile("core-data", ".json");
        String json = new String(Files.readAllBytes(Paths.get("stubs/v2vpn_client/core-data.json")), StandardCharsets.UTF_8);
        Files.write(data, json.replace("\"enrolled\": true", "\"enrolled\": false").getBytes(StandardCharsets.UTF_8));
        System.setProperty("v2vpn.core.data", data.toString());
        // Init runs after the property is set, so the core reads the copy.
        V2vpn_client.init(app.getFilesDir().getAbsolutePath(), 5006008);
        SignInViewModel signIn = (SignInViewModel) component.connectionProvider.get();

        // One collection makes one call; the unenrolled device gets a single Failure carrying the
        // error code.
        List<?> answers = collect(signIn.getUserRepository().userInfo());
        assertEquals(1, answers.size());
        assertEquals("error code: USER_NOT_EXIST_ERROR", ((Failure) answers.get(0)).exception.getMessage());

        // signIn runs to completion on the test thread; afterwards the user with the data file's
        // 5368709120 remaining bytes is expected, and a "login" analytics event is logged.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> signIn.signIn(continuation));
        assertEquals(5368709120L, awaitUser(signIn).getRemainTrafficBytes());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.equals("login")));
    }

    @Test
    public void failedCallLeavesTheTrafficEmptyUntilAResumeSignsIn() throws Exception {
        // Stopping the core first makes the activity's first sign-in fail.
        V2vpn_client.stop();
        try (ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            SignInViewModel signIn = (SignInViewModel) activity.getMainViewModel().signInDelegate;
            List<?> answers = collect(signIn.getUserRepository().userInfo());
            assertEquals(1, answers.size());
            // A failed call wraps the gRPC StatusRuntimeException as the Failure's cause.
            assertTrue(((Failure) answers.get(0)).exception.getCause() instanceof StatusRuntimeException);
            shadowOf(Looper.getMainLooper()).idle();
            // No user is set after the failure, and the traffic text shows "--".
            assertNull(signIn.getSignInState().getValue());
            assertEquals("--", text(activity, 2131296711));

            // Each resume signs in again; once the core answers, the traffic shows.
            V2vpn_client.init(app.getFilesDir().getAbsolutePath(), 5006008);
            // Up to 10 rounds, each waiting up to 2 s for a user and then pausing and resuming the
            // activity to trigger another sign-in; it stops at the first round that finds one.
            for (int i = 0; i < 10 && !await(() -> signIn.getSignInState().getValue() != null, 2_000); i++) {
                controller.pause().resume();
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Once the core answers, the traffic shows the data file's 5 GiB as "5.00".
            assertEquals("5.00", text(activity, 2131296711));
        }
    }

    /**
     * Blocks the test thread until the flow completes and returns everything it emitted in order.
     */
    private static List<?> collect(Flow<Object> flow) throws InterruptedException {
        return (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.toList(flow, new ArrayList<>(), continuation));
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fails with "signed in" if no user arrives within 20 s.
     */
    private static UserInfo awaitUser(SignInViewModel signIn) {
        assertTrue("signed in", await(() -> signIn.getSignInState().getValue() != null, 20_000));
        return (UserInfo) signIn.getSignInState().getValue();
    }

    /** Runs the main looper until the condition holds; false after the given time. */
    private static boolean await(BooleanSupplier condition, long millis) {
        // Wall-clock limit; each pass runs the main looper's due tasks without advancing its
        // clock, then sleeps 20 ms so other threads can finish.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return true;
    }
}
