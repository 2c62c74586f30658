/*
 * Runs a screen that brings history from other apps into AppViewModel: period, journal and
 * baby-log files, periods through HealthConnect, and streak lengths the user types in. A picked
 * file goes through buildResult on the IO dispatcher. buildResult reads at most 8 MB, unpacks zip
 * archives, asks for a password when an entry is locked, and parses the text into a sorted,
 * deduplicated ImportRequest. That request waits in screen state behind a confirmation dialog, and
 * only on confirm does import hand it to the model and turn the added count into a message. Shared
 * busy and message state disable the buttons and report progress or results while these coroutines
 * run.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.zip.ZipException
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.legacyTrackers as searchState

/**
 * Formats dates as abbreviated month, day and four-digit year with US month names, whatever the
 * device locale is; formatMillis and formatIsoDate both use it.
 */
val dateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)

/**
 * All screen state lives in remembered variables. kind is the category of the next file pick, and
 * result is a parsed request waiting for confirmation. pending is a locked file waiting for a
 * password, and busy disables the file and health buttons while a coroutine runs. onPick only ever
 * receives "health" here.
 */
@Composable
fun BringDataScreen(model: AppViewModel, u: AppState, onPick: (String) -> Unit, onBack: () -> Unit) {
    val ctx = LocalContext.current
    val screenCtx = rememberCoroutineScope()
    val prayer = u.user.faith.includesPrayer()
    // The period cards and the HealthConnect period button show for every gender except MALE.
    val showPeriods = u.user.gender != Gender.MALE
    val trackers by model.searchState.collectAsState()
    // The baby-log button works when the feature is unlocked or when the tracker list collected
    // from model.searchState contains "baby"; a null list counts as not containing it.
    val babyOpen = isUnlocked(u.user, Feature.BABY_TRACKER) || trackers?.contains("baby") == true
    // pickFile sets this just before the document picker opens, so the picker callback knows which
    // parser to use.
    var kind by remember { mutableStateOf(ImportKind.PERIODS) }
    var result by remember { mutableStateOf<ImportRequest?>(null) }
    var message by remember { mutableStateOf("") }
    var busy by remember { mutableStateOf(false) }
    var pending by remember { mutableStateOf<Uri?>(null) }
    // Holds the kind of the locked file so the password retry parses it the same way, even if kind
    // changes in the meantime.
    var pendingKind by remember { mutableStateOf(ImportKind.PERIODS) }
    // False for a first attempt and true after a password failed; it only switches the dialog's
    // prompt text.
    var pickedPassword by remember { mutableStateOf(false) }

    // OpenDocument gives null when the user backs out of the picker, which leaves all state
    // untouched.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            // kind is read once, before the coroutine starts, so the whole read uses the kind that
            // was active when the pick finished.
            val forKind = kind
            busy = true
            message = ""
            screenCtx.launch {
                try {
                    // Reading and parsing run on the IO dispatcher; the state writes below happen
                    // back in the screen scope.
                    val found = withContext(Dispatchers.IO) { buildResult(ctx, uri, forKind, null) }
                    when {
                        found == null -> message = "That file couldn't be read."
                        // Each kind fills only its own list, so checking all three catches an
                        // empty parse for any kind. This includes the empty ImportRequest that
                        // buildResult returns when a parser throws.
                        found.periods.isEmpty() && found.entries.isEmpty() && found.records.isEmpty() ->
                            message = "Nothing to bring in was found in that file."
                        else -> result = found
                    }
                } catch (e: FlaggedException) {
                    // A FlaggedException means the archive needs a password. Setting pending opens
                    // the password dialog for the same Uri.
                    pendingKind = forKind
                    pickedPassword = false
                    pending = uri
                } finally {
                    // Runs after success, failure and the password case alike, so busy is always
                    // cleared.
                    busy = false
                }
            }
        }
    }

    val pendingUri = pending
    if (pendingUri != null) {
        // Keyed on the Uri, so a different file starts with an empty field. pending is cleared
        // before each retry, which drops the dialog from composition, so the field is also empty
        // when it shows again.
        var password by remember(pendingUri) { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { pending = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        val chars = password.toCharArray()
                        val forKind = pendingKind
                        pending = null
                        busy = true
                        message = ""
                        screenCtx.launch {
                            try {
                                // readEncryptedZip fills the array with spaces when it finishes,
                                // so each tap takes a fresh copy from the field text.
                                val found = withContext(Dispatchers.IO) { buildResult(ctx, pendingUri, forKind, chars) }
                                when {
                                    found == null -> message = "That file couldn't be read."
                                    found.periods.isEmpty() && found.entries.isEmpty() && found.records.isEmpty() ->
                                        message = "Nothing to bring in was found in that file."
                                    else -> result = found
                                }
                            } catch (e: FlaggedException) {
                                // A FlaggedException on the retry means the password was wrong or
                                // nothing could be read, so the dialog reopens with the retry
                                // prompt.
                                pickedPassword = true
                                pending = pendingUri
                            } finally {
                                busy = false
                            }
                        }
                    },
                    enabled = password.isNotEmpty()
                ) { Text("Open") }
            },
            dismissButton = { TextButton(onClick = { pending = null }) { Text("Cancel") } },
            title = { Text("This file is locked") },
            text = {
                Column {
                    Text(
                        if (pickedPassword) "That password didn't open it. Check it and try again."
                        else "Type the password the other app gave you. Clue shows it on screen when you tap Request data.",
                        color = textMuted, fontSize = 14.sp, lineHeight = 20.sp
                    )
                    Spacer(Modifier.height(8.dp))
                    OutlinedTextField(
                        value = password,
                        onValueChange = { password = it },
                        label = { Text("Password") },
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        singleLine = true
                    )
                }
            }
        )
    }

    // Remembered per launcher so the lambda stays stable across recompositions. It stores the kind
    // first because the picker result only arrives later, in the launcher callback.
    val pickFile: (ImportKind) -> Unit = remember(launcher) {
        { k ->
            kind = k
            message = ""
            launcher.launch(arrayOf("*/*"))
        }
    }

    val found = result
    if (found != null) {
        AlertDialog(
            onDismissRequest = { result = null },
            confirmButton = {
                TextButton(onClick = {
                    result = null
                    busy = true
                    screenCtx.launch {
                        try {
                            // import suspends while the model stores the items, and its returned
                            // text becomes the status message.
                            message = import(model, found)
                        } finally {
                            busy = false
                        }
                    }
                }) { Text("Bring it in") }
            },
            dismissButton = { TextButton(onClick = { result = null }) { Text("Cancel") } },
            title = {
                val title = when (found.kind) {
                    // pluralize picks the form, for example a count of 1 gives "Found 1 period"
                    // and 5 gives "Found 5 periods".
                    ImportKind.PERIODS -> "Found " + found.periods.size.pluralize("period", "periods")
                    ImportKind.JOURNAL -> "Found " + found.entries.size.pluralize("journal entry", "journal entries")
                    ImportKind.BABY -> "Found " + found.records.size.pluralize("baby record", "baby records")
                }
                Text(title, color = textPrimary)
            },
            text = {
                val summary = when (found.kind) {
                    ImportKind.PERIODS -> {
                        val periods = found.periods
                        // buildResult sorts periods ascending by their date string, so first is
                        // the earliest and last the latest.
                        val first = periods.first().date
                        val last = periods.last().date
                        // With a single period, first and last are the same, so only one start
                        // date is shown.
                        val range = if (periods.size == 1) {
                            "It started on ${formatIsoDate(first)}."
                        } else {
                            "From ${formatIsoDate(first)} to ${formatIsoDate(last)}. The most recent started on ${formatIsoDate(last)}."
                        }
                        "$range AlvaLio keeps your last 24 periods and uses them for your predictions."
                    }
                    ImportKind.JOURNAL -> {
                        val entries = found.entries
                        // Journal entries are sorted newest first, so the range reads from last
                        // (oldest) to first (newest).
                        val newest = entries.first().epochMillis
                        "From ${formatMillis(entries.last().epochMillis)} to ${formatMillis(newest)}. The journal keeps your newest 200 entries."
                    }
                    ImportKind.BABY -> {
                        val records = found.records
                        // Breast, bottle, solids and pump records all count as feeds. Any other
                        // kind is part of the title's total but not of this breakdown.
                        val feeds = records.count {
                            it.kind == BabyLogType.BREAST || it.kind == BabyLogType.BOTTLE ||
                                it.kind == BabyLogType.SOLIDS || it.kind == BabyLogType.PUMP
                        }
                        val sleeps = records.count { it.kind == BabyLogType.SLEEP }
                        val diapers = records.count { it.kind == BabyLogType.DIAPER }
                        "${feeds.pluralize("feed", "feeds")}, ${sleeps.pluralize("sleep", "sleeps")} and " +
                            "${diapers.pluralize("diaper", "diapers")}, from ${formatMillis(records.last().epochMillis)} " +
                            "to ${formatMillis(records.first().epochMillis)}. They go to the baby picked in your Baby tracker."
                    }
                }
                Text(summary, color = textMuted, fontSize = 14.sp, lineHeight = 20.sp)
            }
        )
    }

    // A scrolling column holds the header and every card, with 60 dp of bottom padding.
    Column(
        Modifier.fillMaxSize().background(bgDark).verticalScroll(rememberScrollState()).padding(bottom = 60.dp)
    ) {
        Box(
            Modifier.fillMaxWidth()
                .background(headerBrush(Brush.verticalGradient(listOf(Color(0xFF2A1A55), bgDark))))
                .padding(start = 20.dp, top = 48.dp, end = 20.dp, bottom = 16.dp)
        ) {
            Column {
                Text("← Back", modifier = Modifier.clickable(onClick = onBack), color = textMuted, fontSize = 13.sp)
                Spacer(Modifier.height(6.dp))
                Text("📦 BRING YOUR DATA", color = purpleText, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                Text(
                    "Coming from another app?",
                    modifier = Modifier.semantics { heading() },
                    color = Color.White, fontSize = 26.sp, fontWeight = FontWeight.ExtraBold
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    "Bring your history with you, so you don't start from nothing. Files are read on this phone and never leave it, and you see what was found before anything is saved.",
                    color = Color(0xFFE9E3FF), fontSize = 13.sp, lineHeight = 19.sp
                )
            }
        }
        // While busy the card shows a working note instead of the message, and a message set
        // during the work appears once busy turns false.
        if (busy || message.isNotBlank()) {
            GlassCard(Modifier.padding(horizontal = 20.dp)) {
                Text(
                    if (busy) "Working on it…" else message,
                    color = textPrimary, fontSize = 14.sp, lineHeight = 20.sp
                )
            }
            Spacer(Modifier.height(12.dp))
        }
        GlassCard(Modifier.padding(horizontal = 20.dp)) {
            BringHeading("⌚ Health apps and wearables")
            BringBody("Fitbit, Samsung Health, Google Fit, Garmin, Oura and others share steps, sleep and heart rate through Health Connect. Connect once and they keep coming in.")
            // The health option is handed to onPick instead of being handled on this screen.
            BringButton("Connect health apps", !busy) { onPick("health") }
            // The HealthConnect period button also needs HealthConnect.isAvailable to be true for
            // this context.
            if (showPeriods && HealthConnect.isAvailable(ctx)) {
                Spacer(Modifier.height(14.dp))
                BringBody("If your period tracker (Flo, Clue, Samsung Health…) shares with Health Connect, your period history can come in from there too.")
                // The child shares this screen's busy, message and result state through these
                // setters, so what it finds opens the same confirmation dialog.
                PeriodsFromHealthConnect(!busy, { busy = it }, { message = it }, { result = it })
            }
        }
        if (showPeriods) {
            Spacer(Modifier.height(12.dp))
            GlassCard(Modifier.padding(horizontal = 20.dp)) {
                BringHeading("🌸 Moving from Flo or Clue?")
                BringBody("Your period history can come with you, so your predictions start from what you've already logged. Nothing is uploaded: the file is read on this phone.")
                Spacer(Modifier.height(10.dp))
                BringBody("Clue: tap the menu (☰), then Settings, \"Download my data\" and \"Request data\". Copy the password Clue shows you. Clue emails a download link that expires after 72 hours, so save the zip right away, then pick it below and type the password when AlvaLio asks.")
                Spacer(Modifier.height(8.dp))
                BringBody("Flo: Flo gives your data on request. In Flo, open Help, then Contact us, and ask for a copy of your data. It arrives as a text or JSON file. Pick it below.")
                Spacer(Modifier.height(8.dp))
                BringBody("Only period dates and cycle length come in from these files. Symptoms and moods stay in the old app, so export them there first if you want to keep them.")
                BringButton("Pick my Flo or Clue file", !busy) { pickFile(ImportKind.PERIODS) }
            }
        }
        Spacer(Modifier.height(12.dp))
        GlassCard(Modifier.padding(horizontal = 20.dp)) {
            BringHeading("📄 A file from your other app")
            BringBody("Most apps will give you a copy of your data if you ask: look for \"Export\" or \"Download my data\" in the other app's settings or help page. It arrives as a JSON, CSV or zip file. Pick it here.")
            if (showPeriods) {
                Spacer(Modifier.height(8.dp))
                BringBody("Period history: from Clue, Flo, or any tracker that exports a file.")
                BringButton("Pick a period history file", !busy) { pickFile(ImportKind.PERIODS) }
            }
            Spacer(Modifier.height(12.dp))
            BringBody("Journal: from Day One or any journal that exports a file.")
            BringButton("Pick a journal file", !busy) { pickFile(ImportKind.JOURNAL) }
            Spacer(Modifier.height(12.dp))
            BringBody("Baby log: feeds, sleep and diapers from Huckleberry or another baby tracker's CSV file.")
            // When the feature is locked, lockLabel's text is appended to the label and the button
            // stays disabled.
            val babyLabel = if (babyOpen) "Pick a baby log file"
            else "Pick a baby log file  " + lockLabel(Feature.BABY_TRACKER, true)
            BringButton(babyLabel, !busy && babyOpen) { pickFile(ImportKind.BABY) }
        }
        Spacer(Modifier.height(12.dp))
        GlassCard(Modifier.padding(horizontal = 20.dp)) {
            BringHeading("🔥 Carry over your streak")
            BringBody(
                if (prayer) "Some Bible, prayer and step apps don't let your history out. You shouldn't lose a streak you earned: tell AlvaLio how many days it was and carry on from there. Once for each streak."
                else "Some apps don't let your history out. You shouldn't lose a streak you earned: tell AlvaLio how many days it was and carry on from there. Once for each streak."
            )
            Spacer(Modifier.height(8.dp))
            // Each StreakRow calls the model in the screen scope and shows the returned text as
            // the message; busy is not set for these calls.
            StreakRow(if (prayer) "Prayer streak" else "Practice streak", u.user.prayerStreak, !busy) { days ->
                screenCtx.launch { message = model.carryOverPrayerStreak(days) }
            }
            Spacer(Modifier.height(10.dp))
            StreakRow("Walking streak", u.user.walkingStreak, !busy) { days ->
                screenCtx.launch { message = model.carryOverWalkingStreak(days) }
            }
        }
    }
}

/**
 * Marks the text as a heading for accessibility and adds a 6 dp gap below it.
 */
@Composable
private fun BringHeading(s: String) {
    Text(
        s,
        modifier = Modifier.semantics { heading() },
        color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold
    )
    Spacer(Modifier.height(6.dp))
}

@Composable
private fun BringBody(s: String) {
    Text(s, color = textMuted, fontSize = 13.sp, lineHeight = 19.sp)
    Spacer(Modifier.height(8.dp))
}

/**
 * A full-width, 46 dp tall button shared by every file and health action on this screen.
 */
@Composable
private fun BringButton(s: String, enabled: Boolean, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(46.dp),
        enabled = enabled,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = sapphire)
    ) {
        Text(s, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * Requests HealthConnect.periodPermissions, then passes the permission result, granted or not, to
 * readHealthConnectPeriods in a coroutine along with the parent's callbacks.
 */
@Composable
private fun PeriodsFromHealthConnect(
    enabled: Boolean,
    onBusy: (Boolean) -> Unit,
    onMessage: (String) -> Unit,
    onFound: (ImportRequest?) -> Unit
) {
    val ctx = LocalContext.current
    val screenCtx = rememberCoroutineScope()
    val launcher = rememberLauncherForActivityResult(healthPermissionsContract()) { granted ->
        screenCtx.launch { readHealthConnectPeriods(ctx, granted, onBusy, onMessage, onFound) }
    }
    BringButton("Bring period history from Health Connect", enabled) {
        // Clears any earlier message before the permission prompt appears.
        onMessage("")
        launcher.launch(HealthConnect.periodPermissions)
    }
}

/**
 * Lets the user type a streak length and carry it over only when it beats the current one. The
 * typed text stays in the field after carrying over.
 */
@Composable
private fun StreakRow(label: String, current: Int, enabled: Boolean, onCarry: (Int) -> Unit) {
    var days by remember { mutableStateOf("") }
    // Empty or non-numeric input becomes 0, for example "abc" gives 0 and "12" gives 12.
    val entered = days.toIntOrNull() ?: 0
    Text("$label (now $current)", color = textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    Spacer(Modifier.height(6.dp))
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(
            value = days,
            onValueChange = { days = it },
            modifier = Modifier.width(120.dp),
            label = { Text("Days") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
        )
        Spacer(Modifier.width(12.dp))
        Button(
            onClick = { onCarry(entered) },
            enabled = enabled && entered > current,
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = sapphire)
        ) {
            Text("Carry over")
        }
    }
}

// ------------------------------- File import -------------------------------

fun buildResult(ctx: Context, uri: Uri, kind: ImportKind, pw: CharArray?): ImportRequest? {
    // Reads the whole file through the content resolver. A failed open, a null stream, a read
    // error or a file over 8 MB (readStreamBytes gives null) all make buildResult return null.
    val bytes = try {
        ctx.contentResolver.openInputStream(uri)?.use { it.readStreamBytes() }
    } catch (e: Exception) {
        null
    }
    val files: List<String> = when {
        bytes == null -> return null
        // Only files that begin with the zip "PK" marker are unpacked; anything else is decoded as
        // a single UTF-8 text.
        bytes.size > 3 && bytes[0].toInt() == 80 && bytes[1].toInt() == 75 -> {
            // "PK" header: a zip. Bit 0 of the general purpose flags marks an encrypted entry.
            if (bytes.size > 7 && bytes[2].toInt() == 3 && bytes[3].toInt() == 4 && (bytes[6].toInt() and 1) == 1) {
                // Only the first entry's header is checked here. A locked archive with no
                // password, or an empty password, throws FlaggedException(false) so the caller can
                // ask for one.
                if (pw == null || pw.isEmpty()) throw FlaggedException(false)
                bytes.readEncryptedZip(pw)
            } else {
                // Collects the UTF-8 text of each importable, non-directory entry.
                val texts = ArrayList<String>()
                try {
                    ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
                        var entry = zip.nextEntry
                        // The limit is tested before each entry, so one more entry of up to 8 MB
                        // can still be added after passing 32 MB. An entry over 8 MB makes
                        // readStreamBytes return null; that entry is skipped and the loop
                        // continues.
                        var total = 0
                        // Stops once more than 32 MB of text has been extracted
                        while (entry != null && total <= 33554432) {
                            if (!entry.isDirectory && isImportableName(entry.name)) {
                                // ZipInputStream ends its stream at the current entry's boundary,
                                // so this reads just that entry's data.
                                val data = zip.readStreamBytes()
                                if (data != null) {
                                    total += data.size
                                    texts.add(String(data, Charsets.UTF_8))
                                }
                            }
                            entry = zip.nextEntry
                        }
                    }
                    texts
                } catch (e: ZipException) {
                    // The JDK ZipInputStream cannot read encrypted entries and reports them with a
                    // ZipException. This covers a later entry that is locked while the first is
                    // not. When the message mentions encryption, the whole archive is read again
                    // through readEncryptedZip, and texts collected so far are dropped.
                    if ((e.message ?: "").lowercase(Locale.US).contains("encrypt")) {
                        if (pw == null || pw.isEmpty()) throw FlaggedException(false)
                        bytes.readEncryptedZip(pw)
                    } else {
                        texts
                    }
                } catch (e: Exception) {
                    // FlaggedException thrown in the branch above is not caught here; other
                    // failures keep the partial texts.
                    texts
                }
            }
        }
        else -> listOf(String(bytes, Charsets.UTF_8))
    }
    return try {
        when (kind) {
            // Period rows from every text are merged. A duplicate date keeps the row seen first,
            // and the result is sorted ascending by date.
            ImportKind.PERIODS -> ImportRequest(
                kind,
                periods = files.flatMap { parsePeriodCsv(it) }.distinctBy { it.date }.sortedBy { it.date }
            )
            // Exact duplicate entries are dropped, the rest are sorted newest first and only the
            // newest 200 are kept, so 250 parsed entries become the 200 most recent.
            ImportKind.JOURNAL -> ImportRequest(
                kind,
                entries = files.flatMap { parseDiaryJson(it) }.distinct().sortedByDescending { it.epochMillis }.take(200)
            )
            // Records are duplicates only when both kind and time match, so a feed and a diaper at
            // the same millisecond both stay.
            ImportKind.BABY -> ImportRequest(
                kind,
                records = files.flatMap { parseBabyCsv(it) }.distinctBy { it.kind to it.epochMillis }.sortedByDescending { it.epochMillis }
            )
        }
    } catch (e: Exception) {
        // Any parser exception discards the whole parse and returns an empty request, which the
        // screen reports as nothing found.
        ImportRequest(kind)
    }
}

/**
 * Decrypts the archive with zip4j using the given password, applying the same filename filter and
 * 32 MB cap as the unencrypted path.
 */
fun ByteArray.readEncryptedZip(password: CharArray): List<String> {
    val texts = ArrayList<String>()
    try {
        net.lingala.zip4j.io.inputstream.ZipInputStream(ByteArrayInputStream(this), password).use { zip ->
            var entry = zip.nextEntry
            var total = 0
            while (entry != null && total <= 33554432) {
                if (!entry.isDirectory && isImportableName(entry.fileName)) {
                    val data = zip.readStreamBytes()
                    if (data != null) {
                        total += data.size
                        texts.add(String(data, Charsets.UTF_8))
                    }
                }
                entry = zip.nextEntry
            }
        }
    } catch (e: net.lingala.zip4j.exception.ZipException) {
        // A wrong password, or any other zip4j error before any text was read, throws
        // FlaggedException(true). Other zip4j errors after some text was read keep the partial
        // list.
        if (e.type == net.lingala.zip4j.exception.ZipException.Type.WRONG_PASSWORD || texts.isEmpty()) throw FlaggedException(true)
    } catch (e: IOException) {
        // I/O errors get the same treatment: they only throw when nothing was read.
        if (texts.isEmpty()) throw FlaggedException(true)
    } finally {
        // The password array is overwritten in every case, so afterwards the caller's array holds
        // only spaces and cannot be used for another attempt.
        password.fill(' ')
    }
    return texts
}

/**
 * The check ignores case, so "Data.JSON" passes, while nested archives such as ".zip" entries are
 * skipped.
 */
fun isImportableName(name: String): Boolean {
    val lower = name.lowercase(Locale.US)
    return lower.endsWith(".json") || lower.endsWith(".csv") || lower.endsWith(".txt") || lower.endsWith(".cluedata")
}

/**
 * Sends the request to the model method for its kind and words the returned count. A count of 0
 * means everything was already present, and a negative baby count gets the message asking to add a
 * baby first.
 */
suspend fun import(model: AppViewModel, req: ImportRequest): String = when (req.kind) {
    ImportKind.PERIODS -> {
        val n = model.importPeriods(req.periods)
        if (n == 0) "Those periods were already in your history."
        else "${n.pluralize("period", "periods")} added. Your predictions are updated."
    }
    ImportKind.JOURNAL -> {
        val n = model.importJournal(req.entries)
        if (n == 0) "Those entries were already in your journal."
        else "${n.pluralize("entry", "entries")} added to your journal."
    }
    ImportKind.BABY -> {
        val n = model.importBabyRecords(req.records)
        if (n < 0) "Add your baby in the Baby tracker first, then bring the file in again."
        else if (n == 0) "Those records were already in your Baby tracker."
        else "${n.pluralize("record", "records")} added to your Baby tracker."
    }
}

// ------------------------------- Helpers -------------------------------

fun formatMillis(millis: Long): String =
    Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().format(dateFormat)

/**
 * Reformats a yyyy-MM-dd string with dateFormat; a string LocalDate cannot parse comes back
 * unchanged.
 */
fun formatIsoDate(date: String): String = try {
    LocalDate.parse(date).format(dateFormat)
} catch (e: Exception) {
    date
}

/**
 * Only exactly 1 takes the singular: 1 gives "1 period", while 0 gives "0 periods" and 3 gives "3
 * periods".
 */
fun Int.pluralize(one: String, many: String) = if (this == 1) "1 $one" else "$this $many"

// Returns null once more than 8 MB has been read
fun InputStream.readStreamBytes(): ByteArray? {
    // Copies the stream in 64 KB chunks. The stream is not closed here, so callers own it.
    val out = ByteArrayOutputStream()
    val buf = ByteArray(65536)
    do {
        val r = read(buf)
        // End of stream returns everything collected, which is an empty array for an empty stream.
        if (r < 0) return out.toByteArray()
        out.write(buf, 0, r)
    } while (out.size() <= 8388608)
    return null
}
