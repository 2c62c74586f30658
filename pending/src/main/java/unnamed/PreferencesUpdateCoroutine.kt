/*
 * Copies every entry of the data store into a new CookieProvider; if that fails, reloads
 * processDataMap into sessionData.
 */
package unnamed

suspend fun NotesRepository.updatePreferences() {
        try {
            dataStore.updateData { current ->
                val out = CookieProvider()
                current.asMap().forEach { (k, v) -> out.set(k, v) }
                out
            }
        } catch (e: Exception) {
            e.message
            val h = sessionData
            sessionData = h!!.copy(processDataMap = dataProvider.load())
        }
    }
