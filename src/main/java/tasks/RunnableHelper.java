package tasks;

import com.ixveren.v2vpn.service.SeTunnelVpnService;

/**
 * Runnable picked by kind; kind 3 watches the VPN service's tun2socks process: it waits for the
 * process to end and starts it again while the tunnel is still running.
 */
public final class RunnableHelper implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableHelper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        SeTunnelVpnService service = (SeTunnelVpnService) this.target;
        try {
            // Blocks this thread until the process exits.
            service.tun2socksProcess.waitFor();
        } catch (InterruptedException e) {
            // An interrupt ends the watch without restarting tun2socks.
            return;
        }
        // No restart once the tunnel has stopped, so stopping the service ends the loop.
        if (service.running) {
            service.startTun2Socks();
        }
    }
}
