package com.ixveren.v2vpn.datamodel;

import java.util.List;

/**
 * The per-app settings stored as JSON (Gson): the packages left out of the tunnel.
 */
public final class AppConfig {
    /**
     * Gson reads and writes this field by name, so renaming it changes the stored JSON key.
     */
    private final List<String> blacklist;

    public AppConfig(List<String> blacklist) {
        this.blacklist = blacklist;
    }

    public final List<String> getBlacklist() {
        return this.blacklist;
    }
}
