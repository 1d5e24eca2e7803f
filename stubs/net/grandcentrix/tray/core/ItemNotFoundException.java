package net.grandcentrix.tray.core;

/**
 * Stand-in for the Tray library's ItemNotFoundException (Tray is not served): thrown by
 * AppPreferences.getString for a key that was never written.
 */
public class ItemNotFoundException extends Exception {
    public ItemNotFoundException(String message) {
        super(message);
    }
}
