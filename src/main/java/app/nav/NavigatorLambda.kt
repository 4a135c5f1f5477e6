/*
 * One no-argument callback class has two behaviours, picked by a private mode that the chosen
 * constructor sets. Mode 0 marks the transition complete for every navigator entry, and mode 1
 * returns the preferences file for a data store name.
 */
package app.nav

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.datastore.DataStoreName
import app.nav.state.NavigatorEntry
import app.nav.state.NavigatorState

class NavigatorLambda private constructor(
    private val mode: Int,
    private val target: Any,
    private val source: Any
) : () -> Any {
    /**
     * The entry argument is not stored, and mode 0 walks all current entries rather than this one.
     */
    constructor(fragment: Fragment, entry: NavigatorEntry, navigator: NavigatorState) : this(0, navigator, fragment)
    constructor(context: Context, name: DataStoreName) : this(1, context, name)

    /**
     * The result type is Any: mode 0 yields Unit, and any other mode yields a File.
     */
    override operator fun invoke() = when (mode) {
        0 -> {
            val navigator = target as NavigatorState
            val fragment = source as Fragment
            // Iterates the current value of entries, and logs each entry only when FragmentManager
            // verbose logging is enabled.
            navigator.entries.value.forEach { entry ->
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v(
                        "FragmentNavigator",
                        "Marking transition complete for entry " +
                                "$entry due to fragment $fragment viewmodel being cleared"
                    )
                }
                navigator.markTransitionComplete(entry)
            }
        }
        else -> {
            val context = target as Context
            val name = (source as DataStoreName).name
            // For a name value of settings, this resolves to
            // filesDir/datastore/settings.preferences_pb under the application context, whichever
            // context was passed.
            val filePath = "datastore/${name}.preferences_pb"
            context.applicationContext.filesDir.resolve(filePath)
        }
    }
}
