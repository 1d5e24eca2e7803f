/*
 * Drives a quick settings tile that shows and toggles the VPN state. After injection in onCreate,
 * the tile is drawn inactive and a ServiceStateReceiver is registered for VPN_STATE_CHANGED_ACTION
 * broadcasts. That receiver and onStartListening both read isVpnRunning from the current
 * VpnServiceBinder and pass the result to updateTileState. A click is refused with a toast for a
 * signed-in user whose sku is not in VipSkuConfig.skus. Otherwise it sends a start or stop intent
 * to SeTunnelVpnService, chosen by the tile's current state, and the receiver is unregistered in
 * onDestroy.
 */
package com.ixveren.v2vpn.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import android.widget.Toast
import client.app.core.auth.signin.SignInViewModel
import client.app.core.billing.sku.VipSkuConfig
import client.app.core.repository.binder.BinderRepository
import client.app.core.repository.node.NodeInfoRepository
import client.app.core.result.Result
import client.app.core.usecase.node.LastConnectNodeIdUseCase
import client.app.core.util.AreaTypeMapper
import client.app.core.vpn.VpnServiceBinder
import com.ixveren.v2vpn.R
import com.ixveren.v2vpn.V2vpnApplication
import kotlinx.coroutines.runBlocking
import java.lang.ref.SoftReference
import javax.inject.Inject

/**
 * Quick settings tile that starts or stops the VPN.
 */
class QSTileService : TileService() {
    @Inject
    lateinit var vpnServiceBinderRepository: BinderRepository<VpnServiceBinder>
    /**
     * Read fresh from the repository's current result on every access. When it is null, the
     * callers below leave the tile unchanged.
     */
    val vpnServiceBinder: VpnServiceBinder?
        get() {
            return vpnServiceBinderRepository.result().value
        }

    @Inject
    lateinit var getLastConnectNodeIdUseCase: LastConnectNodeIdUseCase

    @Inject
    lateinit var signInViewModelDelegate: SignInViewModel

    @Inject
    lateinit var nodeInfoRepository: NodeInfoRepository

    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while registered.
     */
    private var statusReceiver: BroadcastReceiver? = null

    /**
     * state: one of [Tile.STATE_INACTIVE], [Tile.STATE_ACTIVE] or [Tile.STATE_UNAVAILABLE]
     */
    fun updateTileState(state: Int) {
        // Any other state, such as STATE_UNAVAILABLE, matches no branch and only re-publishes the
        // tile as it is.
        when (state) {
            Tile.STATE_INACTIVE -> {
                qsTile?.state = Tile.STATE_INACTIVE
                qsTile?.label = getString(R.string.app_name)
                qsTile?.icon = Icon.createWithResource(applicationContext, R.mipmap.ic_tile)
            }
            Tile.STATE_ACTIVE -> {
                qsTile?.state = Tile.STATE_ACTIVE
                qsTile?.label = getString(R.string.app_name)
                qsTile?.icon = Icon.createWithResource(applicationContext, R.mipmap.ic_tile)

                // load last node info
                val getLastConnectNodeIdResult = getLastConnectNodeIdUseCase.execute(Unit)
                // Only the first id of a successful result is used. A failed or empty result gives
                // -1.
                val lastConnectNodeId = (getLastConnectNodeIdResult as? Result.Success)?.data?.firstOrNull() ?: -1

                // Blocks the calling thread until the node infos have been loaded.
                val localAreaType = runBlocking {
                    nodeInfoRepository.loadNodeInfos(false)
                }

                // If loading fails or the lookup for the id gives null, the label keeps the app
                // name set above. Otherwise it becomes the area name mapped from the node's
                // areaType.
                if (localAreaType is Result.Success) {
                    localAreaType.data[lastConnectNodeId]?.let {
                        qsTile?.label = getString(AreaTypeMapper.map(it.areaType))
                    }
                }
            }
        }

        // Pushes the changed state, label and icon to the system. Without this call the tile is
        // not redrawn.
        qsTile?.updateTile()
    }

    override fun onClick() {
        super.onClick()

        // When no user info is present, this check is skipped and the click goes ahead.
        val userInfo = signInViewModelDelegate.userInfoLiveData.value
        if (userInfo != null && userInfo.sku !in VipSkuConfig.skus) {
            Toast.makeText(this, R.string.tile_service_only_for_vip_user, Toast.LENGTH_LONG).show()
            return
        }

        // The tile's shown state, not a fresh VPN check, decides the action. STATE_UNAVAILABLE
        // does nothing.
        when (qsTile.state) {
            Tile.STATE_INACTIVE -> {
                val getLastConnectNodeIdResult = getLastConnectNodeIdUseCase.execute(Unit)
                // A failed result counts as an empty list, so the user is told to connect once
                // first.
                val lastConnectNodeIdList = (getLastConnectNodeIdResult as? Result.Success)?.data ?: emptyList()

                if (lastConnectNodeIdList.isEmpty()) {
                    // no node has been connected yet
                    Toast.makeText(this, R.string.tile_service_first_connect_to_vpn, Toast.LENGTH_LONG).show()
                } else {
                    val intent = Intent(this, SeTunnelVpnService::class.java)
                    intent.putExtra("key_vpn_enabled", 1)
                    // start the vpn
                    startService(intent)
                }
            }
            Tile.STATE_ACTIVE -> {
                val intent = Intent(this, SeTunnelVpnService::class.java)
                intent.putExtra("key_vpn_enabled", 2)
                // stop the vpn
                startService(intent)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val application = application as V2vpnApplication
        // Injection must run before onStartListening or the receiver reads the lateinit fields.
        application.androidInjector().inject(this)

        updateTileState(Tile.STATE_INACTIVE)
        statusReceiver = ServiceStateReceiver(this)
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(statusReceiver, IntentFilter("VPN_STATE_CHANGED_ACTION"))
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(statusReceiver)
        statusReceiver = null
    }

    /**
     * Refreshes the tile from the current vpn state.
     */
    override fun onStartListening() {
        super.onStartListening()
        // Nothing is redrawn while no binder is available.
        vpnServiceBinder?.let {
            updateTileState(
                if (it.isVpnRunning()) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
            )
        }
    }

    // refreshes the tile when the vpn state changes
    class ServiceStateReceiver(context: QSTileService) : BroadcastReceiver() {
        /**
         * Holds the service only through a soft reference, so the receiver does not keep it alive.
         * Once the reference is cleared, broadcasts are ignored.
         */
        private var serviceRef = SoftReference(context)
        override fun onReceive(context: Context?, intent: Intent?) {
            serviceRef.get()?.let { service ->
                service.vpnServiceBinder?.let {
                    service.updateTileState(
                        if (it.isVpnRunning()) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
                    )
                }
            }
        }
    }

}
