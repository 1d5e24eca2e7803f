/*
 * Watches network capability changes for MainActivity and tells the VPN back end which transport
 * is in use. Each update for a network that is not a VPN is classed as cellular, Wi-Fi or other. A
 * NetworkChangeCoroutine is launched on the IO dispatcher when that class differs from the last
 * one reported, or when at least 3 seconds have passed since the last report. transport and
 * lastChangeTime hold that last report between callbacks.
 */
package app.main;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.lifecycle.ViewModelKt;

import com.ixveren.v2vpn.MainActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import vpn.NetTransportType;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
   public final MainActivity activity;
   public long lastChangeTime;
   public NetTransportType transport;

   public NetworkStateCallback(MainActivity activity) {
      this.activity = activity;
      this.transport = NetTransportType.TRANSPORT_OTHERS;
   }

   public final void onAvailable(Network network) {
      Intrinsics.checkNotNullParameter(network, "network");
   }

   public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
      Intrinsics.checkNotNullParameter(network, "network");
      Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
      // Transport 4 is NetworkCapabilities.TRANSPORT_VPN, so updates for the VPN's own network are
      // ignored.
      if (!networkCapabilities.hasTransport(4)) {
         NetTransportType type = NetTransportType.TRANSPORT_OTHERS;
         // Cellular (0) is tested before Wi-Fi (1), so a network that has both is reported as
         // cellular.
         if (networkCapabilities.hasTransport(0)) {
            type = NetTransportType.TRANSPORT_CELLULAR;
         } else if (networkCapabilities.hasTransport(1)) {
            type = NetTransportType.TRANSPORT_WIFI;
         }

         // report a change of transport, or the same transport again after 3 seconds
         if (type != this.transport || System.currentTimeMillis() - this.lastChangeTime >= 3000L) {
            this.transport = type;
            this.lastChangeTime = System.currentTimeMillis();
            MainActivity activity = this.activity;
            CoroutineScope scope = ViewModelKt.getViewModelScope(activity.getMainViewModel());
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new NetworkChangeCoroutine(activity, type, null));
         }
      }

   }

   public final void onLost(Network network) {
      Intrinsics.checkNotNullParameter(network, "network");
   }
}
