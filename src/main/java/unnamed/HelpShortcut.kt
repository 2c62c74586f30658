// The launcher shortcut "Need help now" (id freedom_help), which opens the guided urge session (route freedom_urge) straight away.
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Build

object HelpShortcut {
    /**
     * Publishes the shortcut again (when [enabled]) or removes it. Switching the launcher entry
     * (SettingToggle kind 1) drops the shortcuts published under the old one.
     */
    fun update(context: Context, enabled: Boolean) {
        if (Build.VERSION.SDK_INT < 25) return
        val manager = context.getSystemService(ShortcutManager::class.java) ?: return
        if (!enabled) {
            manager.removeDynamicShortcuts(listOf("freedom_help"))
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
            .setClassName(context.packageName, "com.alvalio.app.MainActivity")
            .putExtra("open_route", "freedom_urge")
        val shortcut = ShortcutInfo.Builder(context, "freedom_help")
            .setShortLabel("Need help now")
            .setIntent(intent)
            .build()
        manager.addDynamicShortcuts(listOf(shortcut))
    }
}
