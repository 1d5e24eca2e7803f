/*
 * Runs the app's GrpcClient against the client core started by V2vpn_client.init and checks three
 * things: unary answers, the server event stream, and the failure path when no core runs. Answer
 * adapts gRPC's StreamObserver to a CompletableFuture so asynchronous stub calls can be awaited
 * with a timeout. stopCore runs after each test and needs client to be set. It shuts down the
 * channel, stops the core, clears the registered VPN callbacks and removes all Timber trees, so
 * the next test starts without leftover state.
 */
package app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import app.messages.ClientMethods;
import app.messages.EmptyResponse;
import app.messages.NetworkStatus;
import app.messages.NodeIdRequest;
import app.messages.TestDelayRequest;
import app.vpn.proto.NodeInfo;
import app.vpn.proto.NodeListResponse;
import app.vpn.proto.ProtocolType;
import app.vpn.proto.Region;
import app.vpn.proto.StatusCode;
import app.vpn.proto.UserInfoResponse;
import app.vpn.proto.VpsType;

import com.google.protobuf.u_2;

import io.grpc.CallOptions;
import io.grpc.MethodDescriptor;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import libv2ray.Libv2ray;
import libv2ray.VPNServiceSupportsSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import timber.log.Timber;

import v2vpn_client.V2vpn_client;

/** The app's gRPC link (GrpcClient over filesDir/grpc.sock) to the client-core stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GrpcClientTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private GrpcClient client;

    @After
    public void stopCore() {
        // shutdownNow also cancels calls still open, such as the long-lived event stream.
        client.grpcChannel.shutdownNow();
        V2vpn_client.stop();
        Libv2ray.setVPNServiceSupportsSet(null);
        Timber.uprootAll();
    }

    /**
     * Completes on the first onNext and ignores later values and onCompleted, which suits unary
     * calls. An error completes it exceptionally, and await then throws ExecutionException
     * wrapping that error.
     */
    private static class Answer<T> extends CompletableFuture<T> implements StreamObserver<T> {
        @Override
        public void onNext(T value) {
            complete(value);
        }

        @Override
        public void onError(Throwable error) {
            completeExceptionally(error);
        }

        @Override
        public void onCompleted() {
        }

        /**
         * Throws TimeoutException after 20 seconds instead of letting a call that never answers
         * hang the test.
         */
        T await() throws Exception {
            return get(20, TimeUnit.SECONDS);
        }
    }

    @Test
    public void nodeListAndUserInfoComeFromTheCoreData() throws Exception {
        // The core is started before GrpcClient is built. The last test shows that calls fail when
        // no core is running.
        V2vpn_client.init(app.getFilesDir().getAbsolutePath(), 5006008);
        client = new GrpcClient(app);

        Answer<NodeListResponse> nodes = new Answer<>();
        client.getClient().getNodeList((TestDelayRequest) TestDelayRequest.newBuilder().build(), nodes);
        NodeListResponse nodeList = nodes.await();
        assertEquals(StatusCode.OK, nodeList.getStatus());
        // The core's node data holds eight nodes. Index 1 is checked field by field, and the last
        // one, index 7, is checked for the global region.
        assertEquals(8, nodeList.getNodeList().size());
        NodeInfo node = (NodeInfo) nodeList.getNodeList().get(1);
        assertEquals(102, node.getNodeId());
        assertEquals(Region.US_Dallas, node.getAreaType());
        assertEquals(VpsType.DigitalOcean, node.getVpsType());
        assertEquals(ProtocolType.WS_VMESS_TLS, node.getNetwork());
        assertEquals(168, node.getDelay());
        assertEquals(Region.GLOBAL, ((NodeInfo) nodeList.getNodeList().get(7)).getAreaType());

        Answer<UserInfoResponse> user = new Answer<>();
        client.getClient().getUserInfo(EmptyResponse.getDefaultInstance(), user);
        UserInfoResponse userInfo = user.await();
        assertEquals(StatusCode.OK, userInfo.getStatus());
        assertEquals("7d1f3c2a-5b8e-4e61-9a0f-2c4d6e8f1a3b", userInfo.getUserInfo().getUuid());
        // 5368709120 bytes is 5 × 1024³, that is 5 GiB.
        assertEquals(5368709120L, userInfo.getUserInfo().getRemainTrafficBytes());
        assertEquals(1, userInfo.getUserInfo().getPackageResetDayOfMonth());
    }

    @Test
    public void coreEventsOnTheStubsStreamReachAnalytics() throws Exception {
        V2vpn_client.init(app.getFilesDir().getAbsolutePath(), 5006008);
        // CreateConnection runs with VPN callbacks registered in Libv2ray. This set accepts every
        // protect call and ignores state changes.
        Libv2ray.setVPNServiceSupportsSet(new VPNServiceSupportsSet() {
            @Override
            public boolean protect(long fd) {
                return true;
            }

            @Override
            public void onStateChanged(boolean running) {
            }
        });
        client = new GrpcClient(app);
        // getClient is called here only so the stub's event stream gets opened.
        client.getClient();
        // the core only tells the streams it already has: wait until the stub's stream has reached it
        java.lang.reflect.Field streams = V2vpn_client.class.getDeclaredField("eventStreams");
        streams.setAccessible(true);
        // Polls at most 400 × 50 ms, 20 s. If the stream never registers, the loop simply ends and
        // the log wait below fails instead.
        for (int i = 0; i < 400 && ((java.util.List<?>) streams.get(null)).isEmpty(); i++) {
            Thread.sleep(50);
        }

        // Builds a NodeIdRequest with node id 102 through the u_2 builder calls shown, then sends
        // it with a blocking call to CreateConnection on the client's channel.
        u_2 request = NodeIdRequest.newBuilder();
        request.l();
        NodeIdRequest.setNodeId((NodeIdRequest) request.y, 102);
        MethodDescriptor connect = ClientMethods.build(MethodDescriptor.MethodType.UNARY, "CreateConnection",
                NodeIdRequest.getDefaultInstance(), NetworkStatus.getDefaultInstance());
        NetworkStatus status = (NetworkStatus) ClientCalls.blockingUnaryCall(client.grpcChannel, connect, CallOptions.DEFAULT, (NodeIdRequest) request.h());
        assertEquals(StatusCode.OK, status.getStatus());
        assertTrue(status.isUseIPv6());

        // The connect event travels from the core over the event stream to the app, which logs it
        // at INFO under the analytics tag, where ShadowLog records it.
        assertTrue(waitForLog("FirebaseAnalytics", Log.INFO, "core_connect ip_version=ipv6 node_id=102"));
    }

    @Test
    public void withoutTheCoreSocketCallsAndTheEventStreamFail() throws Exception {
        List<String> errors = new CopyOnWriteArrayList<>();
        // Overriding e(String, Object...) captures error messages logged without a throwable.
        // log() discards everything else.
        Timber.plant(new Timber.Tree() {
            @Override
            public void e(String message, Object... args) {
                errors.add(String.valueOf(message));
            }

            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
            }
        });
        // No core is started here, so nothing listens on the socket.
        client = new GrpcClient(app);

        Answer<NodeListResponse> nodes = new Answer<>();
        client.getClient().getNodeList((TestDelayRequest) TestDelayRequest.newBuilder().build(), nodes);
        try {
            nodes.await();
            throw new AssertionError("answered without a core");
        } catch (ExecutionException e) {
            // The unreachable socket surfaces on the unary call as a StatusRuntimeException with
            // code UNAVAILABLE.
            assertEquals(Status.Code.UNAVAILABLE, ((StatusRuntimeException) e.getCause()).getStatus().getCode());
        }
        // The event stream fails separately on its own thread. Polling up to 20 s gives its error
        // time to reach Timber.
        for (int i = 0; i < 400 && errors.isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertFalse(errors.isEmpty());
    }

    /**
     * Scans ShadowLog for an exact match of tag, priority and message, retrying every 50 ms for up
     * to 400 rounds, 20 s. Returns false on timeout so the caller's assertion fails.
     */
    private static boolean waitForLog(String tag, int level, String message) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
                if (item.type == level && message.equals(item.msg)) {
                    return true;
                }
            }
            Thread.sleep(50);
        }
        return false;
    }
}
