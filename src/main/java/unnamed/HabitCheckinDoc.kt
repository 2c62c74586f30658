/*
 * Dated check-in record; every field has a default, giving a no-argument constructor.
 */
package unnamed

data class HabitCheckinDoc(val uid: String = "", val name: String = "", val date: String = "", val verified: Boolean = false, val note: String = "", val createdAt: Long = 0L)
