/*
 * Serves one of two DataStore hooks for owner's fileName, chosen by kind; args must be a
 * CorruptionException for kind 0 and a Context otherwise, or the cast throws.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.emptyPreferences

/**
 * DataStore 回调：kind 0 为损坏处理，返回空的 Preferences；
 * 其余 kind 返回从同名 SharedPreferences 迁移的列表。
 */
class PreferencesMigrationFactory(private val owner: PreferencesRepository, private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(args: Any?): Any {
        when (kind) {
        0 -> {val ex = args as CorruptionException; PreferencesRepository::class.simpleName; owner.fileName; android.os.Process.myPid(); return emptyPreferences() }
        else -> {
        val context = args as Context
    // SharedPreferencesMigration copies keys from the SharedPreferences file of that name into
    // DataStore.
    return listOf(SharedPreferencesMigration(context, owner.fileName))
        }
        }
    }
}
