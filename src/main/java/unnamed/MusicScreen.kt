package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A song of the catalog as the music list plays it: its worship track, under "worship:" and its id. */
private fun SongInfo.track(): PlayableTrack = SongCatalog.worshipTrack(this)

/** A library item as the music list plays it: its audio streamed from the URL its index gives, under "library:" and its id. */
private fun LibraryItem.track(): PlayableTrack = PlayableTrack("library:$id", title, artist, UriSource(audioPath))

/**
 * The music screen (music, music_mine and music_hymns open it on their tab, [startTab] 0, 2 or 1):
 * Gospel (the songs of SongCatalog, its main songs under Songs and the remixes and later songs under
 * New songs), Hymns (the library's hymns) and Library (the library's music), loaded by loadSongLists.
 * A tap on a song or a library item plays the list it stands in from there through PlaybackManager; the bar at the
 * bottom shows the track playing, with previous, play or pause, and next, and above it the player's
 * last error (a track it could not play).
 */
@Composable
fun MusicScreen(startTab: Int, onBack: () -> Unit) {
    val context = LocalContext.current
    val tab = remember { mutableIntStateOf(startTab) }
    val newSongs = remember { mutableStateOf(false) }
    val music = remember { mutableStateOf<List<Any?>>(emptyList()) }
    val hymns = remember { mutableStateOf<List<Any?>>(emptyList()) }
    val loading = remember { mutableStateOf(true) }
    LaunchedEffect(Unit) { loadSongLists(context, music, hymns, loading) }
    val player by PlaybackManager.stateFlow.collectAsState()

    val songs: List<SongInfo> = (if (newSongs.value) SongCatalog.remixSongs + SongCatalog.laterSongs else SongCatalog.mainSongs) as List<SongInfo>
    val library: List<LibraryItem> = (if (tab.intValue == 1) hymns.value else music.value).filterIsInstance<LibraryItem>()

    Column(Modifier.fillMaxSize().background(AppColors.bgDark)) {
        Row(Modifier.fillMaxWidth().padding(top = 40.dp, start = 4.dp, end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack, content = MusicScreenComposables.getBackIcon() as @Composable () -> Unit)
            Text("Christian music", fontSize = 22.sp, fontWeight = FontWeight.Bold, color = AppColors.textPrimary)
        }
        TabRow(selectedTabIndex = tab.intValue) {
            Tab(tab.intValue == 0, { tab.intValue = 0 }, text = MusicScreenComposables.gospelTitle as @Composable () -> Unit)
            Tab(tab.intValue == 1, { tab.intValue = 1 }, text = MusicScreenComposables.hymnsTitle as @Composable () -> Unit)
            Tab(tab.intValue == 2, { tab.intValue = 2 }, text = MusicScreenComposables.libraryTitle as @Composable () -> Unit)
        }
        if (tab.intValue == 0) {
            TabRow(selectedTabIndex = if (newSongs.value) 1 else 0) {
                Tab(!newSongs.value, { newSongs.value = false }, text = MusicScreenComposables.songsTitle as @Composable () -> Unit)
                Tab(newSongs.value, { newSongs.value = true }, text = MusicScreenComposables.newSongsTitle as @Composable () -> Unit)
            }
        }
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            if (tab.intValue == 0) {
                itemsIndexed(songs) { index, song ->
                    TrackRow(song.title, song.description + " · " + song.reference, player.currentTrackId == song.track().id) {
                        PlaybackManager.startPlayback(index, context, songs.map { it.track() }, false)
                    }
                }
            } else {
                if (loading.value) item { CircularProgressIndicator(Modifier.padding(24.dp)) }
                itemsIndexed(library) { index, item ->
                    TrackRow(item.title, item.artist, player.currentTrackId == item.track().id) {
                        PlaybackManager.startPlayback(index, context, library.map { it.track() }, false)
                    }
                }
            }
        }
        if (player.errorMessage.isNotBlank()) {
            Text(player.errorMessage, Modifier.padding(horizontal = 20.dp, vertical = 8.dp), fontSize = 13.sp, color = AppColors.textMuted)
        }
        if (player.isActive) {
            Row(Modifier.fillMaxWidth().background(AppColors.bgSurface).padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(player.trackTitle, fontWeight = FontWeight.SemiBold, color = AppColors.textPrimary)
                    Text(player.trackSubtitle, fontSize = 12.sp, color = AppColors.textMuted)
                }
                IconButton(onClick = { PlaybackManager.skipPrevious() }, content = MusicScreenComposables.previousIcon as @Composable () -> Unit)
                IconButton(onClick = { PlaybackManager.togglePlayPause() }) {
                    Icon(if (player.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow, if (player.isPlaying) "Pause" else "Play", tint = AppColors.textPrimary)
                }
                IconButton(onClick = { PlaybackManager.skipNext() }, content = MusicScreenComposables.nextIcon as @Composable () -> Unit)
            }
        }
    }
}

/** One row of a music list: the title and its line under it, marked while it plays. */
@Composable
private fun TrackRow(title: String, subtitle: String, playing: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(if (playing) Icons.Filled.Pause else Icons.Filled.PlayArrow, null, tint = AppColors.textMuted)
        Spacer(Modifier.width(12.dp))
        Column {
            Text(title, fontWeight = FontWeight.SemiBold, color = AppColors.textPrimary)
            Text(subtitle, fontSize = 12.sp, color = AppColors.textMuted)
        }
    }
}

/** An action with its icon and label, called by a press. */
@Composable
fun musicAction(label: String, icon: ImageVector, onClick: () -> Unit) {
    Row(Modifier.clickable(onClick = onClick).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null)
        Text(label, modifier = Modifier.padding(start = 8.dp))
    }
}
