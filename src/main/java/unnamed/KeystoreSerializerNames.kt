package unnamed

// Names that KeystoreEncryptedSerializer and the Tink/Firebase copies (KeystoreLibraryParts, KeyManagerFactory) use.

typealias CryptoKey = com.google.crypto.tink.Key
typealias DigestFactory = com.google.crypto.tink.subtle.EngineWrapper<Any>
typealias QualifiedType<T> = com.google.firebase.components.Qualified<T>

/** Preferences read from a file that was not stored encrypted lose their plan keys, as in the migration. */
object PreferencesUpgrade {
    fun upgradePreferences(source: androidx.datastore.preferences.core.Preferences) = PlanPreferenceKeys.stripPlanKeys(source)
}
