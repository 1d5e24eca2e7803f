/*
 * Forwards a URI and an optional input event to the router's dispatcher.
 */
package app.vpn.actions

import android.net.Uri
import android.view.InputEvent

internal suspend fun ActionRouter.handleUriEventAction(uri: Uri, event: InputEvent?) =
    dispatcher.handleUriEvent(uri, event)
