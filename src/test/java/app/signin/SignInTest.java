package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.di.AppComponent;
import app.modules.AppModule;
import app.vpn.proto.UserInfo;

import com.ixveren.v2vpn.MainActivity;

import io.grpc.StatusRuntimeException;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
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

    @After
    public void restoreCoreData() {
        System.clearProperty("v2vpn.core.data");
    }

    @Test
    public void signInOnResumeFillsTheUserInfo() {
        try (ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup()) {
            SignInViewModel signIn = (SignInViewModel) controller.get().getMainViewModel().signInDelegate;
            UserInfo user = awaitUser(signIn);
            assertEquals("7d1f3c2a-5b8e-4e61-9a0f-2c4d6e8f1a3b", user.getUuid());
            assertEquals(5368709120L, user.getRemainTrafficBytes());
            assertEquals(1, user.getPackageResetDayOfMonth());
            assertEquals(user.getUuid(), new AppPreferences(app).getSessionToken());
        }
    }

    @Test
    public void errorAnswerEnrolsTheDeviceAndSignsInAgain() throws Exception {
        Path data = Files.createTempFile("core-data", ".json");
        String json = new String(Files.readAllBytes(Paths.get("stubs/v2vpn_client/core-data.json")), StandardCharsets.UTF_8);
        Files.write(data, json.replace("\"enrolled\": true", "\"enrolled\": false").getBytes(StandardCharsets.UTF_8));
        System.setProperty("v2vpn.core.data", data.toString());
        V2vpn_client.init(app.getFilesDir().getAbsolutePath(), 5006008);
        SignInViewModel signIn = (SignInViewModel) new AppComponent(new AppModule(6), app).connectionProvider.get();

        List<?> answers = collect(signIn.getUserRepository().userInfo());
        assertEquals(1, answers.size());
        assertEquals("error code: USER_NOT_EXIST_ERROR", ((Failure) answers.get(0)).exception.getMessage());

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> signIn.signIn(continuation));
        assertEquals(5368709120L, awaitUser(signIn).getRemainTrafficBytes());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.equals("login")));
    }

    @Test
    public void failedCallSendsAFailureAndEnds() throws Exception {
        SignInViewModel signIn = (SignInViewModel) new AppComponent(new AppModule(6), app).connectionProvider.get();
        V2vpn_client.stop();

        List<?> answers = collect(signIn.getUserRepository().userInfo());
        assertEquals(1, answers.size());
        assertTrue(((Failure) answers.get(0)).exception.getCause() instanceof StatusRuntimeException);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> signIn.signIn(continuation));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(signIn.getSignInState().getValue());
    }

    private static List<?> collect(Flow<Object> flow) throws InterruptedException {
        return (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.toList(flow, new ArrayList<>(), continuation));
    }

    private static UserInfo awaitUser(SignInViewModel signIn) {
        await(() -> signIn.getSignInState().getValue() != null);
        return (UserInfo) signIn.getSignInState().getValue();
    }

    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
