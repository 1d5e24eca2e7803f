package preferences;

/**
 * The app's preference storage as the use cases receive it; {@link AppPreferences} is the one
 * implementation.
 */
public interface PreferenceStore {
}
