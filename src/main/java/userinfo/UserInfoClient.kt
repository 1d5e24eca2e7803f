package userinfo

import app.vpn.GrpcClient
import kotlinx.coroutines.CoroutineScope

/**
 * The user-info source over the client core's gRPC service. Placeholder until the sign-in job
 * (issue 4) lands: it only holds the scope and the client.
 */
class UserInfoClient(val scope: CoroutineScope, val grpcClient: GrpcClient)
