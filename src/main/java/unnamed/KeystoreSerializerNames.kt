package unnamed

// What KeystoreEncryptedSerializer calls to upgrade preferences it reads.

/** Preferences read from a file that was not stored encrypted lose their plan keys, as in the migration. */
object PreferencesUpgrade {
    fun upgradePreferences(source: androidx.datastore.preferences.core.Preferences) = PlanPreferenceKeys.stripPlanKeys(source)
}
