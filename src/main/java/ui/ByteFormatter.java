package ui;

import java.text.DecimalFormat;

/** Byte counts and transfer rates as text, for the home screen and the speed test. */
public final class ByteFormatter {
    private ByteFormatter() {
    }

    /** A byte count as text in the largest unit that keeps it at 1 or more: 1536 gives "1.5 KB". */
    public static String formatBytes(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // Negative counts show as "0 B".
        double value = Math.max(bytes, 0L);
        int unit = 0;
        // Stops at TB: 2 PB shows as "2048 TB". 1023 stays "1023 B", and 1024 gives "1 KB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // At most one decimal, with the default locale's separator.
        return new DecimalFormat("0.#").format(value) + " " + units[unit];
    }

    /** A rate in bytes per second as text, in the unit formatBytes picks: 1536 gives "1.5 KB/s". */
    public static String formatSpeed(long bytesPerSecond) {
        return formatBytes(bytesPerSecond) + "/s";
    }
}
