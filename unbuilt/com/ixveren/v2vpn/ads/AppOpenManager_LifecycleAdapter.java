/*
 * Forwards lifecycle ON_START events to AppOpenManager.onStart and ignores every other event and
 * any onAny call.
 */
package com.ixveren.v2vpn.ads;

import ads.AppOpenManager;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.n_2;

import java.util.HashMap;

public class AppOpenManager_LifecycleAdapter {
    public final AppOpenManager receiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.receiver = receiver;
    }

    public final void callMethods(n_2 event, boolean onAny, c0_2 logger) {
        int notCalled = 0;
        int hasLogger = logger != null ? 1 : 0;
        if (!onAny && event == n_2.ON_START) {
            if (hasLogger != 0) {
                // Record the call so onStart runs only once per logger
                HashMap calledMethods = (HashMap) logger.a;
                Integer integer = (Integer) calledMethods.get("onStart");
                int intValue;
                if (integer != null) {
                    intValue = integer;
                } else {
                    intValue = 0;
                }
                // Bit 1 marks onStart as called. The first ON_START with a given logger finds no
                // entry (0), stores 1 and calls onStart; a second one reads 1 and returns. Without
                // a logger, onStart runs on every ON_START.
                int alreadyCalled = (intValue & 1) != 0 ? 1 : notCalled;
                calledMethods.put("onStart", intValue | 1);
                if (alreadyCalled != 0) {
                    return;
                }
            }
            this.receiver.onStart();
        }
    }
}
