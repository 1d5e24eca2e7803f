package hostsockets;

import java.io.IOException;
import java.net.UnixDomainSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Host stand-in helper: unix socket paths are limited to about 100 bytes, and Robolectric's
 * files directories are longer. A long path is reached through a short symbolic link to its
 * directory in the temporary directory, so the socket file itself stays where the app expects it.
 */
public final class SocketPaths {
    private static final int MAX_LENGTH = 100;

    public static UnixDomainSocketAddress address(Path path) throws IOException {
        Path absolute = path.toAbsolutePath();
        if (absolute.toString().length() <= MAX_LENGTH) {
            return UnixDomainSocketAddress.of(absolute);
        }
        Path directory = absolute.getParent();
        Path link = Paths.get(System.getProperty("java.io.tmpdir"), "uds-" + Integer.toHexString(directory.toString().hashCode()));
        if (!Files.isSymbolicLink(link) || !Files.readSymbolicLink(link).equals(directory)) {
            Files.deleteIfExists(link);
            Files.createSymbolicLink(link, directory);
        }
        return UnixDomainSocketAddress.of(link.resolve(absolute.getFileName()));
    }
}
