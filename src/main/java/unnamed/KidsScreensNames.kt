// Names the kids screens call for what other files hold: the kids content of DevotionalContent, kid profiles (UserProfile2) and the parent PIN (KidsPinStore via SaveCodeJob).
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Which catalog a list of stories comes from. */
enum class ContentMode { STORY, NIGHT, KIDS }

/** The kids verses and avatar picks DevotionalContent holds. */
object KidsContent {
    @Suppress("UNCHECKED_CAST")
    val weeklyVerses: List<BibleVerse> get() = DevotionalContent.verses as List<BibleVerse>

    @Suppress("UNCHECKED_CAST")
    val avatars: List<String> get() = DevotionalContent.optionKeys as List<String>
}

/** The stories of a content mode; kids mode has DevotionalContent's Bible stories for children. */
object CatalogSource {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun forMode(mode: ContentMode, faithBased: Boolean): List<BibleStory> = DevotionalContent.stories as List<BibleStory>
}

/** A story's tile shows its passage as title and its emoji in the emoji slot. */
val BibleStory.chapter: String get() = reference
val BibleStory.book: String get() = emoji

/** The user's profile, whose content mode says whether faith content is on. */
val AppState.preferences: UserProfile get() = user
val UserProfile.content: JourneyMode get() = contentMode

/** The avatar a kid profile was added with. */
val UserProfile2.avatar: String get() = extra

/** True when pin, hashed with the stored salt (KidsPinStore), matches the stored PIN hash. */
suspend fun AppViewModel.verifyKidsPin(pin: String): Boolean {
    val prefs = dataStore.data.first()
    val salt = prefs[PrefKeys.KIDS_PIN_SALT] ?: return false
    val hash = prefs[PrefKeys.KIDS_PIN_HASH] ?: return false
    return DevotionalContent.hashSecret(pin, salt) == hash
}

/** Stores a new parent PIN (SaveCodeJob). */
fun AppViewModel.setKidsPin(pin: String) {
    viewModelScope.launch(block = SaveCodeJob(null, this, pin))
}

/** Adds a kid profile to the stored list (DevotionalContent keeps at most 8). */
fun AppViewModel.addKidProfile(name: String, age: Int, avatar: String) {
    viewModelScope.launch {
        dataStore.edit { prefs ->
            @Suppress("UNCHECKED_CAST")
            val kids = DevotionalContent.fromJson(prefs[PrefKeys.KIDS_PROFILES]) as List<UserProfile2>
            prefs[PrefKeys.KIDS_PROFILES] =
                DevotionalContent.toJson(ArrayList(kids + UserProfile2(age, UUID.randomUUID().toString(), name.trim(), avatar)))
        }
    }
}

/** Removes the kid profile with this id from the stored list. */
suspend fun AppViewModel.removeProfile(id: String) {
    dataStore.edit { prefs ->
        @Suppress("UNCHECKED_CAST")
        val kids = DevotionalContent.fromJson(prefs[PrefKeys.KIDS_PROFILES]) as List<UserProfile2>
        prefs[PrefKeys.KIDS_PROFILES] = DevotionalContent.toJson(ArrayList(kids.filter { it.id != id }))
    }
}

fun AppViewModel.removeKidProfile(id: String) {
    viewModelScope.launch { removeProfile(id) }
}
