package app.repository

import app.messages.TransportStub
import app.vpn.GrpcClient
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import nodelist.GetNodeListCall

/**
 * The node source over the client core's gRPC service: each collection of [nodeList] asks the core
 * for its nodes (with their tested delays) once and emits the answer as a result.
 */
class NodeInfoRepository(val scope: CoroutineScope, val grpcClient: GrpcClient) {
    /**
     * A Provider, so every get asks grpcClient for its client at that moment rather than keeping
     * one taken at construction.
     */
    val stubProvider: Provider<TransportStub> = Provider { grpcClient.getClient() }

    /**
     * A new channelFlow per call; it is cold, so the request runs in the collector's coroutine and
     * starts only when collected.
     */
    fun nodeList(): Flow<Any> = channelFlow(GetNodeListCall(this))
}
