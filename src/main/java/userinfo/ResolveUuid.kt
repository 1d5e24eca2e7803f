/*
 * Turns a user-info response into a Success holding its user info, or a Failure naming the status.
 */
package userinfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import app.vpn.proto.StatusCode
import app.vpn.proto.UserInfoResponse
import result.Failure
import result.Success

class ResolveUuid(
  val response: UserInfoResponse?,
  val flow: ProducerScope<Any>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // This is null if the response is missing, its status isn't OK, or the uuid is empty. For
    // example, status OK with an empty uuid gives "error code: OK".
    val userInfo = response?.takeIf { it.status == StatusCode.OK }?.userInfo?.takeIf { it.uuid.isNotEmpty() }
    if (userInfo != null) {
      flow.send(Success(userInfo))
    } else {
      // With a null response, the message reads "error code: null".
      flow.send(Failure(Exception("error code: ${response?.status}")))
    }
  }
}
