package app.repository

import app.vpn.GrpcClient
import kotlinx.coroutines.CoroutineScope

/**
 * The node source over the client core's gRPC service. Placeholder until the node-list job
 * (issue 5) lands: it only holds the scope and the client.
 */
class NodeInfoRepository(val scope: CoroutineScope, val grpcClient: GrpcClient)
