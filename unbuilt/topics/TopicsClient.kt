/*
 * Fetches ad topics from the platform TopicsManager and converts them into a TopicsResult.
 * fetchTopics builds the request, suspends on the callback-based call until it answers, then maps
 * the response. Both steps are open, so subclasses can replace them.
 */
package topics

import adapi.CallbackExecutor
import adapi.TopicsRequestHelper
import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ContinuationReceiver

abstract class TopicsClient(val mTopicsManager: TopicsManager) {

  open suspend fun fetchTopics(remoteRequest: RemoteRequest): TopicsResult {
    val request = buildRequest(remoteRequest)
    // The continuation is wrapped in a ContinuationReceiver passed as the callback, and the
    // coroutine resumes with what that receiver delivers.
    return suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
      mTopicsManager.getTopics(request, CallbackExecutor(0), ContinuationReceiver(continuation))
    }
      .let { toTopics(it) }
  }

  // The platform request is built without reading any field of the given request.
  open fun buildRequest(request: RemoteRequest): GetTopicsRequest {
    return TopicsRequestHelper.configure(TopicsRequestHelper.newBuilder())
      .build()
  }

  /**
   * Each topic maps in order to its ID, taxonomy version and model version. No topics gives an
   * empty list.
   */
  open fun toTopics(response: GetTopicsResponse): TopicsResult = TopicsResult(
    topics = response.topics.map { TopicData(it.topicId, it.taxonomyVersion, it.modelVersion) },
  )
}
