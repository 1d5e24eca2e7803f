/*
 * Reports a gRPC error to the producer as a Failure, waits one second, then closes the channel.
 */
package userinfo

import io.grpc.StatusRuntimeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import result.Failure

class RetryOnError(
  val state: ProducerScope<Any>,
  val error: StatusRuntimeException,
  val channel: Channel<Unit>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The failure is sent before the pause, so it reaches the consumer first.
    state.send(Failure(Exception(error)))
    delay(1000)
    channel.close()
  }
}
