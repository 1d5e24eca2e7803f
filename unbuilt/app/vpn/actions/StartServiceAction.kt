/*
 * Asks the router's dispatcher to start the service and returns its result.
 */
package app.vpn.actions

internal suspend fun ActionRouter.startServiceAction() =
    dispatcher.startService()
