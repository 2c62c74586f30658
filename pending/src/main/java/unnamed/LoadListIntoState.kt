package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

/** Loads the list for [key] and puts it into [state]. */
suspend fun LoadListIntoState(phrase: Context, key: String, offset: Int, limit: Int, state: MutableState<List<Person>>) {
  val random = ListLoader.load(phrase, key, offset, limit)
  // The state changes only after the load returns, so an exception keeps the previous list.
  state.value = random
}
