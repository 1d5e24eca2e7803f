// Twin of src/main/java/app/signin/MappingCollector.kt: kinds 1 and 2 and their
// constructor, androidx.datastore mappings of another version that no job needs, verbatim.
import a0.M_2
import a0.O
import a0.W_2
import a0.X_2
import a0.b_2
import app.prefs.PreferenceKeys
import app.prefs.PreferencesRepository
import app.prefs.StoredToken

    /**
     * Passes kind 2, so emissions reach the else branch below, which maps preferences to a
     * StoredToken.
     */
    constructor(upstream: FlowCollector<Any?>, repository: PreferencesRepository) : this(upstream, 2)

        /**
         * An O value rethrows its b, a b_2 value forwards its b, and an M_2 or X_2 value raises
         * IllegalStateException.
         */
        1 -> {
            val w = value as W_2
            val mapped = when (w) {
                is O -> throw w.b
                is b_2 -> w.b
                is M_2, is X_2 -> throw IllegalStateException(
                    "This is a bug in DataStore. Please file a bug at: " +
                        "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                )
            }
            this.upstream.emit(mapped)
        }
        else -> {
            val preferences = value as e0.b_2
            // The TOKEN entry is cast to String?, so a null entry passes into StoredToken instead
            // of failing the cast.
            val token = StoredToken(preferences.c(PreferenceKeys.TOKEN) as String?)
            this.upstream.emit(token)
        }
