package userinfo

import app.messages.TransportStub
import app.vpn.GrpcClient
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * The user source over the client core's gRPC service (the sign-in part's userRepository). Each
 * collection of [userInfo] asks the core once (GetUserInfoCall) and emits what the call's observer
 * sends: a result.Success with the user, or a result.Failure on an error answer or a failed call.
 */
class UserInfoClient(val scope: CoroutineScope, val grpcClient: GrpcClient) {
    /**
     * The stub is fetched from grpcClient on each get(), not once at construction.
     */
    val stubProvider = Provider<TransportStub> { grpcClient.getClient() }

    /**
     * A cold flow: each collector starts its own GetUserInfoCall, and nothing runs until
     * collection.
     */
    fun userInfo(): Flow<Any> = channelFlow(GetUserInfoCall(this))
}
