/*
 * Shows a "Now playing" strip for whichever of three playback sources is playing, reading each
 * source's state flow and recomposing on every emission. Four parallel `when` chains pick the
 * icon, title, stop action and tap route, and all use the same priority order: audio player, then
 * Bible reader, then music. The strip slides in when a source plays and out when none does.
 * Tapping the text side passes the route to `onOpen`, and the square button stops or pauses only
 * the source that won the priority check.
 */
package unnamed

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun GlobalNowPlayingBar(onOpen: (route: String) -> Unit = {}) {
    // Each source counts only when both `active` and `playing` are true, so a paused but active
    // source never shows the bar.
    val player  by AudioPlayer.stateFlow.collectAsState()
    val reader  by BibleListeningController.state.collectAsState()
    val music   by PlaybackManager.stateFlow.collectAsState()

    // Priority: whatever is actually playing, checked as audio, then Bible reading, then music.
    val label = when {
        player.active && player.playing -> "🎙️"
        reader.active && reader.playing -> "📖"
        music.active  && music.playing  -> "🎵"
        else -> null
    }

    val title = when {
        player.active && player.playing -> player.title.ifBlank { "Audio" }
        reader.active && reader.playing -> {
            // Falls back from `bookTitle` to `book` to "Bible"; with a blank `bookTitle`, book
            // "John", chapter 3 and `chapterShift` 1, the title reads "John 4".
            val bk = reader.bookTitle.ifBlank { reader.book }.ifBlank { "Bible" }
            "$bk ${reader.chapter + reader.chapterShift}"
        }
        music.active && music.playing -> music.title.ifBlank { "Music" }
        else -> ""
    }

    val stop: () -> Unit = when {
        player.active && player.playing -> ({ AudioPlayer.stopAll() })
        reader.active && reader.playing -> ({ BibleListeningController.stop() })
        // Music is paused rather than stopped, unlike the other two sources.
        music.active && music.playing   -> ({ PlaybackManager.pause() })
        else -> ({})
    }
    val route: String? = when {
        player.active && player.playing && player.sermonId.isNotBlank() ->
            "sanctuary/${player.sermonId}"
        // Checked before the book route, so an "ANCIENT" translation opens "ancient" even when a
        // book is set.
        reader.active && reader.playing && reader.translation == "ANCIENT" ->
            "ancient"
        reader.active && reader.playing && reader.book.isNotBlank() ->
            "bible?book=${Uri.encode(reader.book)}&ch=${reader.chapter}"
        reader.active && reader.playing ->
            "bible"
        music.active && music.playing -> "music"
        else -> null
    }

    val bgSurface = AppColors.bgSurface
    // The muted accent is used only in the sea theme when it is not light.
    val amber = if (LocalSeaTheme.current && !AppColors.isLightTheme) AppColors.accentMuted else AppColors.amber

    // Exit runs 180 ms against 220 ms for enter; during exit the content keeps recomposing with
    // the now-null state.
    AnimatedVisibility(
        visible = label != null,
        enter = expandVertically(tween(220), expandFrom = Alignment.Top) + fadeIn(tween(220)),
        exit  = shrinkVertically(tween(180), shrinkTowards = Alignment.Top) + fadeOut(tween(180))
    ) {
        Row(
            Modifier.fillMaxWidth()
                .background(bgSurface)
                .drawBehind {
                    // Thin amber hairline along the bottom edge.
                    drawRect(color = amber, topLeft = Offset(0f, size.height - 1f),
                             size = androidx.compose.ui.geometry.Size(size.width, 1f))
                }
                .padding(start = 16.dp, end = 4.dp, top = 6.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                Modifier.weight(1f).then(
                    if (route != null) Modifier.clickable { onOpen(route) } else Modifier
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fallback keeps an icon drawn while the bar shrinks away after `label` turns
                // null.
                Text(label ?: "🎵", fontSize = 18.sp)
                Spacer(Modifier.width(10.dp))
                Column {
                    Text(
                        "Now playing",
                        color = AppColors.textMuted,
                        fontSize = 10.sp,
                        lineHeight = 13.sp
                    )
                    Text(
                        title,
                        color = AppColors.textPrimary,
                        fontSize = 13.sp,
                        lineHeight = 17.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
            // When nothing plays, `stop` is an empty lambda, so a tap during the exit animation
            // does nothing.
            IconButton(onClick = stop, modifier = Modifier.size(44.dp)) {
                Text("■", color = AppColors.textPrimary, fontSize = 18.sp)
            }
        }
    }
}
