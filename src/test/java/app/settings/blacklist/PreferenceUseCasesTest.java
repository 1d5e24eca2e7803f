/*
 * Checks the preference use cases on a plain Application under Robolectric. The blacklist round
 * trip drops this app's own package and reads a stored value that does not parse as an empty list.
 * The first-startup flag reads TRUE, is written in the background by launch, which the test polls
 * for, and an invoke with null gives a Failure.
 */
package app.settings.blacklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import preferences.AppPreferences;
import result.Failure;
import result.Success;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceUseCasesTest {
    /**
     * Backed by the Robolectric application's storage, fresh for each test.
     */
    private final AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());

    /**
     * Casts to Success, so a Failure here surfaces as a ClassCastException and fails the test.
     */
    private static Object data(Object outcome) {
        return ((Success) outcome).data;
    }

    @Test
    public void blacklistLeavesThisAppOutAndReadsBadDataAsEmpty() {
        new BlacklistWriter(preferences).invoke(List.of("com.ixveren.v2vpn", "com.example.mail"));
        assertEquals(List.of("com.example.mail"), data(new BlacklistLoader(preferences).invoke(Unit.INSTANCE)));

        // Writes invalid JSON straight under the blacklist key, bypassing BlacklistWriter.
        new net.grandcentrix.tray.AppPreferences(RuntimeEnvironment.getApplication()).put(preferences.blacklistPreference.key, "{not json");
        assertEquals(List.of(), data(new BlacklistLoader(preferences).invoke(Unit.INSTANCE)));
    }

    @Test
    public void firstStartupIsMarkedInTheBackgroundAndAFailedRunIsAFailure() throws InterruptedException {
        FlagReader isFirstStartup = new FlagReader(preferences);
        assertEquals(Boolean.TRUE, data(isFirstStartup.invoke(Unit.INSTANCE)));

        new FlagWriter(preferences).launch(false);
        // Polls for at most 200 × 10 ms = 2 s for the background write to show.
        for (int i = 0; i < 200 && Boolean.TRUE.equals(data(isFirstStartup.invoke(Unit.INSTANCE))); i++) {
            Thread.sleep(10);
        }
        assertEquals(Boolean.FALSE, data(isFirstStartup.invoke(Unit.INSTANCE)));

        assertTrue(new FlagWriter(preferences).invoke(null) instanceof Failure);
    }
}
