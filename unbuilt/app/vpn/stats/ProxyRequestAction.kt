/*
 * Passes a topics request straight to the stats service's topics client.
 */
package app.vpn.stats

import topics.TopicsRequest

internal suspend fun StatsService.proxyRequestAction(req: TopicsRequest) =
    topicsClient.fetchTopics(req)
