/*
 * Forwards a URI to the router's dispatcher and returns its result.
 */
package app.vpn.actions

import android.net.Uri

internal suspend fun ActionRouter.handleUriAction(uri: Uri) =
    dispatcher.handleUri(uri)
