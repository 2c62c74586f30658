/*
 * Shows the skin journal: stored entries come from SkinStorage's state flow, loaded on IO when the
 * screen first composes. A camera capture is written to one cache file and handed to
 * SkinImportAction with today's date key, today's entry, if any, and the cycle day. The importing
 * flag is set before that hand-off and passed along, and the capture button does nothing while it
 * is true. Chips toggle tags on today's entry and save the whole list back. Every entry is then
 * listed with its thumbnail, date, cycle day and tags.
 */
package unnamed

import android.graphics.BitmapFactory
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import com.alvalio.app.data.AppViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Orange accent shared by the screen header, the tag chips and the capture button.
 */
private val skinAccent = Color(0xFFFB923C)

/**
 * The skin journal (SkinStorage): today's photo taken with the camera and copied into the journal
 * (SkinImportAction) with the cycle day, its tags, and the days logged before, newest first.
 */
@Composable
fun SkinJournalScreen(vm: AppViewModel, u: AppState, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val skins by SkinStorage.skinsState.collectAsState()
    // LaunchedEffect(Unit) runs the load once per time the screen enters composition; the new list
    // reaches the screen through the state flow collected above.
    LaunchedEffect(Unit) { withContext(Dispatchers.IO) { SkinStorage.loadSkins(context) } }
    val today = StreakRewards.todayKey()
    @Suppress("UNCHECKED_CAST")
    val entries = (skins as List<DiaryEntry>?).orEmpty()
    // When several entries share today's key, the first in list order is taken as today's.
    val todayEntry = entries.firstOrNull { it.date == today }
    val importing = remember { mutableStateOf(false) }
    // The same cache file is reused for every capture and remembered so recompositions keep the
    // same File.
    val capture = remember { File(context.cacheDir, "skin_capture.jpg") }
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        // Declining removes the file; a photo taken is copied into the journal under today's date.
        if (!taken) capture.delete()
        else {
            importing.value = true
            // A cycle day of zero or less becomes null, so the entry carries no day: 0 gives null,
            // 12 gives 12.
            val cycleDay = u.currentCycleDay.takeIf { it > 0 }
            scope.launch { SkinImportAction(context, today, todayEntry, cycleDay, capture, importing).run() }
        }
    }
    DetailScreen("📓 SKIN JOURNAL", "Skin journal", "A private photo a day", skinAccent, onBack) {
        GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
            SkinButton(if (todayEntry == null) "Take today's photo" else "Retake today's photo") {
                // The URI authority is the package name plus ".fileprovider"; FileProvider throws
                // IllegalArgumentException when no provider with that authority is declared.
                if (!importing.value) camera.launch(FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", capture))
            }
            todayEntry?.let { entry ->
                Spacer(Modifier.height(8.dp))
                tagRowRestart(entry.tags) { tag ->
                    val tags = if (tag in entry.tags) entry.tags - tag else entry.tags + tag
                    @Suppress("UNCHECKED_CAST")
                    SkinStorage.saveSkins(context, SkinConcernFilter.excludeEntries(entries, DiaryEntry(entry.date, entry.file, tags, entry.cycleDay)) as List<Any?>)
                }
            }
        }
        entries.forEach { entry ->
            Spacer(Modifier.height(12.dp))
            GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Decoding is remembered per file name so recompositions do not re-read the
                    // file; a missing or unreadable file gives null.
                    val photo = remember(entry.file) { BitmapFactory.decodeFile(File(SkinStorage.getSkinDirectory(context), entry.file).path) }
                    // With no decoded bitmap the row shows only the text column.
                    photo?.let { Image(it.asImageBitmap(), entry.date, Modifier.size(72.dp).clip(RoundedCornerShape(10.dp))) }
                    androidx.compose.foundation.layout.Column {
                        Text(entry.date, color = getTextPrimary(), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                        // The "Day" line appears only for entries saved with a cycle day.
                        entry.cycleDay?.let { Text("Day $it", color = getTextMuted(), fontSize = 12.sp) }
                        if (entry.tags.isNotEmpty()) Text(entry.tags.joinToString(" · "), color = getTextSecondary(), fontSize = 13.sp)
                    }
                }
            }
        }
    }
}

/** The skin tags as chips, the entry's own ones marked; a tap toggles one. */
@Composable
fun tagRowRestart(tags: Set<String>, onToggle: (String) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        @Suppress("UNCHECKED_CAST")
        (SkinConcernFilter.SKIN_TAGS as List<String>).filter { it.isNotEmpty() }.forEach { tag ->
            Text(
                tag,
                color = getTextPrimary(),
                fontSize = 12.sp,
                fontWeight = if (tag in tags) FontWeight.SemiBold else FontWeight.Normal,
                modifier = Modifier.clip(RoundedCornerShape(12.dp))
                    .background(if (tag in tags) skinAccent.copy(alpha = 0.35f) else getBgSurface())
                    .clickable(role = Role.Button) { onToggle(tag) }.padding(horizontal = 10.dp, vertical = 6.dp),
            )
        }
    }
}

@Composable
private fun SkinButton(label: String, onClick: () -> Unit) {
    Text(
        label,
        color = getTextPrimary(),
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier.clip(RoundedCornerShape(12.dp)).background(skinAccent.copy(alpha = 0.2f))
            .clickable(role = Role.Button, onClick = onClick).padding(horizontal = 14.dp, vertical = 8.dp),
    )
}
