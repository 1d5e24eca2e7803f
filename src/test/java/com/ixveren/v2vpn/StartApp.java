/*
 * Runs AppRunner through JUnitCore from a plain main method and prints each failure's stack trace
 * to stderr and a one-line verdict to stdout. It exits with 0 on success and 1 otherwise, so a
 * calling build step sees the outcome.
 */
package com.ixveren.v2vpn;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** "Start the app" outside mvn test: mvn -q test-compile exec:exec@start */
public final class StartApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppRunner.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "App ran OK" : "App run FAILED");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
