package unnamed

/** What one family secret yields: the family's id and auth token (hex), its AES key, and the secret as Base32 text. */
class FamilyKeys(@JvmField val familyId: String, @JvmField val authToken: String, @JvmField val key: ByteArray, @JvmField val value: String)
