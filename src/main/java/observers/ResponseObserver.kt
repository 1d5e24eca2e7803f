package observers

import app.vpn.proto.NodeListResponse
import app.vpn.proto.UserInfoResponse
import io.grpc.StatusRuntimeException
import io.grpc.stub.StreamObserver
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import nodelist.DelayedCleanup
import nodelist.DelayedRelease
import nodelist.NodeListIndexer
import userinfo.DelayedCallback
import userinfo.ResolveUuid
import userinfo.RetryOnError

/**
 * The observer of a call that feeds a flow: the answer, an error or the completion is handed to
 * the call's coroutine body, launched in the flow's scope; [channel] tells the waiting call when
 * it is done. Kind 3 is the user-info call, kind 5 the node-list call.
 */
class ResponseObserver<T>(
    val client: Any,
    val flow: ProducerScope<Any>,
    val channel: Channel<Unit>,
    val kind: Int,
) : StreamObserver<T> {
    /**
     * Runs on the gRPC thread that delivers the answer. Launching into the flow's scope moves the
     * handling into the flow's coroutine. Kinds other than 3 and 5 drop the event.
     */
    override fun onNext(value: T) {
        when (kind) {
            3 -> flow.launch(block = ResolveUuid(value as UserInfoResponse?, flow))
            5 -> flow.launch(block = NodeListIndexer(value as NodeListResponse, flow))
        }
    }

    /**
     * The kind 3 cast expects a StatusRuntimeException. Both kinds hand over the channel so the
     * waiting call is released after a failure too.
     */
    override fun onError(t: Throwable) {
        when (kind) {
            3 -> flow.launch(block = RetryOnError(flow, t as StatusRuntimeException, channel))
            5 -> flow.launch(block = DelayedCleanup(channel))
        }
    }

    /**
     * Every kind releases the waiting call through the channel, each by its own coroutine body.
     */
    override fun onCompleted() {
        when (kind) {
            3 -> flow.launch(block = DelayedCallback(channel))
            5 -> flow.launch(block = DelayedRelease(channel))
        }
    }
}
