/*
 * Forwards one boolean preference into a producer channel each time its key changes; other keys
 * and a null changedKey are ignored.
 */
package app.prefs

import android.content.SharedPreferences

import kotlinx.coroutines.channels.ProducerScope

class PreferenceBooleanFlowListener(
    val key: String,
    val channel: ProducerScope<Boolean>
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, changedKey: String?) {
        if (key == changedKey) {
            // A removed key reads as false.
            val value = sharedPreferences.getBoolean(key, false)
            channel.trySend(value)
        }

    }
}
