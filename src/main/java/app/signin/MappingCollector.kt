/*
 * Maps each remote result to a nullable UserInfo for the downstream collector; every kind other
 * than 0 drops the value.
 */
package app.signin

import result.Outcome as RemoteResult
import result.Success as RemoteSuccess
import app.vpn.proto.UserInfo
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(
    private val upstream: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = when (this.kind) {
        // A non-Success outcome becomes null.
        0 -> this.upstream.emit((value as RemoteResult as? RemoteSuccess)?.value as UserInfo?)
        else -> Unit
    }
}
