package unnamed

import android.content.Context
import org.json.JSONObject

/**
 * Each synced day's steps, minutes asleep and resting heart rate, kept encrypted in the
 * "whole_you" preferences that HealthSyncRepository clears with the health data.
 */
object HealthHistory {
    fun saveHistory(context: Context, account: BillingAccount) {
        val prefs = context.applicationContext.getSharedPreferences("whole_you", Context.MODE_PRIVATE)
        val history = JSONObject(KeystoreEncryptedSerializer.decryptString(prefs.getString("history", null)) ?: "{}")
        for (day in account.stepsByDay.keys + account.sleepByDay.keys + account.rhrByDay.keys) {
            val entry = history.optJSONObject(day) ?: JSONObject()
            account.stepsByDay[day]?.let { entry.put("steps", it) }
            account.sleepByDay[day]?.let { entry.put("sleep", it) }
            account.rhrByDay[day]?.let { entry.put("rhr", it) }
            history.put(day, entry)
        }
        prefs.edit().putString("history", KeystoreEncryptedSerializer.ENCRYPTOR.encryptString(history.toString())).apply()
    }
}
