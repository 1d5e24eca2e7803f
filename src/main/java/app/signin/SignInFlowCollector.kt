/*
 * Reacts to each UserInfo from a sign-in flow. A null user starts a single asynchronous enrollment
 * call over gRPC with the device id. A present user is stored in the view model on the main
 * thread. The shared boolean ref limits enrollment to once per ref, however many nulls arrive. The
 * enrollment reply goes to an AnalyticsDispatcher, not back into this collector.
 */
package app.signin

import app.analytics.AnalyticsDispatcher
import app.messages.DeviceInfo
import app.messages.EnrollmentGrpc
import result.Success as RemoteSuccess
import app.vpn.proto.UserInfo
import io.grpc.stub.ClientCalls
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SignInFlowCollector(
    private val source: Any,
    private val kind: Int,
    private val target: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (this.kind) {
            // No user yet: sign in once with the device id, otherwise store the received user.
            0 -> {
                val userInfo = value as UserInfo?
                if (userInfo == null) {
                    val session = this.source as Ref.BooleanRef
                    // Once the flag is set, later null users are ignored.
                    if (session.element) return

                    // The flag is set before the call is started, so nulls that arrive while the
                    // reply is still pending also return here.
                    session.element = true
                    val viewModel = this.target as SignInViewModel
                    val remoteResult = viewModel.deviceIdUseCase(Unit)
                            as? RemoteSuccess
                    val nodeId = remoteResult?.value as String? ?: ""
                    val invitation = DeviceInfo.newBuilder()
                        .setDeviceId(nodeId)
                        .build()
                    val stub = viewModel.clientStubProvider.getClient()
                    val handler = AnalyticsDispatcher(26, viewModel)
                    // Fire-and-forget: emit returns without waiting for the server's response.
                    ClientCalls.asyncUnaryCall(
                        stub.channel.newCall(EnrollmentGrpc.getEnrollMethod(), stub.callOptions),
                        invitation,
                        handler,
                    )
                } else {
                    withContext(Dispatchers.Main) {
                        (this@SignInFlowCollector.target as SignInViewModel).storeSession(userInfo)
                    }
                }
            }
        }
    }
}
