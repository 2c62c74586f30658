/*
 * Renders one row of a lazy verse list: reference, preview and a trailing status label. Two flags
 * computed on every call drive the row's look: whether the verse id is in the memorized set, and
 * whether it is a premium verse the current user can't access now. Tapping an unlocked row writes
 * the verse into the shared selection state. Locked rows get a disabled modifier instead of a
 * click handler.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class VerseListItem(private val items: List<Any>, private val viewModel: AppState, private val selection: MutableState<Any>) {

  @Composable
  operator fun invoke(scope: LazyItemScope, index: Int, composer: Composer?, changed: Int) {
    // Every index this is invoked with must hold a VerseEntry, or the cast throws
    // ClassCastException.
    val verse = items[index] as VerseEntry
    val contains = viewModel.memorizedVerses.contains(verse.id)
    // Non-premium verses are never locked. Premium ones lock only when PlanAccess denies the
    // VERSES_PREMIUM quota for this user.
    val locked = verse.isPremium && !PlanAccess.isAccessibleNow(viewModel.user, AiQuota.VERSES_PREMIUM)
    // Memorized rows get a peach tint and border. Clipping before background keeps the fill inside
    // the 14dp rounded shape. Because the click modifier comes before the inner 14dp padding, the
    // padded area is tappable too.
    Row(
      modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp).fillMaxWidth().clip(RoundedCornerShape(14.dp))
                    .background(if (contains) AppColors.peachSoft.copy(alpha = 0.1f) else AppColors.bgSurface)
                    .border(1.dp, if (contains) AppColors.peachSoft.copy(alpha = 0.5f) else AppColors.dividerSoft.copy(alpha = 0.08f), RoundedCornerShape(14.dp))
                    .then(if (locked) disabledModifier(Modifier) else Modifier.clickable( onClick = { selection.value = verse } )).padding(14.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // weight(1f) gives the text column the remaining width, so the trailing label keeps its
      // natural size.
      Column(
        modifier = Modifier.weight(1f),
      ) {
        Text(
          text = verse.reference,
          color = AppColors.textPrimary,
          fontSize = 14.sp,
          fontWeight = FontWeight(700),
        )
        // Locked rows hide the real preview behind a fixed label. Either text is capped at two
        // lines.
        Text(
          text = if (locked) "Premium verse" else verse.preview,
          color = AppColors.textMuted,
          fontSize = 12.sp,
          lineHeight = 17.sp,
          maxLines = 2,
        )
      }
      Spacer(modifier = Modifier.width(10.dp))
      // The memorized check takes precedence: a memorized premium verse shows the memorized mark
      // even while locked, though its click is still disabled.
      Text(
        text = if (contains) "\u2713" else if (locked) PlanAccess.getLockLabel(AiQuota.VERSES_PREMIUM, true) else "Practice",
        color = if (contains) AppColors.accentDark else if (locked) AppColors.goldDark() else AppColors.accentMuted,
        fontSize = 13.sp,
        fontWeight = FontWeight(700),
      )
    }
  }
}
