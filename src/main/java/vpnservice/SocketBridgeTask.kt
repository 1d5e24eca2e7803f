package vpnservice

import android.net.LocalSocket
import android.net.LocalSocketAddress
import java.io.FileDescriptor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Hands the tunnel's file descriptor to tun2socks: connects to its unix socket at [sockPath] and
 * sends the descriptor with one byte. tun2socks creates the socket after it starts, so a failed
 * connect is tried again after a growing pause, six times at most.
 */
class SocketBridgeTask(
    private val sockPath: String,
    private val fd: FileDescriptor,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var tries = 0
        while (true) {
            try {
                // The pause comes before every try, including the first. With 50, 100, 200, 400,
                // 800 and 1600 ms, the six tries wait 3150 ms in total.
                delay(50L shl tries)
                LocalSocket().use { socket ->
                    socket.connect(LocalSocketAddress(sockPath, LocalSocketAddress.Namespace.FILESYSTEM))
                    socket.setFileDescriptorsForSend(arrayOf(fd))
                    // The descriptor travels with the next write, so at least one byte of data
                    // must be sent.
                    socket.outputStream.write(42)
                }
                return
            } catch (e: Exception) {
                // After the sixth failure it gives up without reporting.
                if (tries >= 5) return
                tries++
            }
        }
    }
}
