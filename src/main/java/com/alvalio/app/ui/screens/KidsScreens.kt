/*
 * Kid-facing screens: a kids-mode home that greets one child profile and shows a weekly verse and
 * a tappable story list, and a grown-up screen that lists child profiles, sets the parent PIN and
 * adds or removes children. Both read profiles and the PIN flag from the AppState they receive and
 * send every change through AppViewModel, so the lists redraw only when the caller passes a newer
 * state. Each dialog is driven by a boolean or nullable state holder: setting it shows the dialog,
 * and clearing it in any button or dismiss handler hides it. PinDialog is shared: kids mode checks
 * the PIN in order to leave, while the profiles screen stores a new one. KidHeader and KidTile
 * give both screens the same section headings and rounded rows.
 */
package com.alvalio.app.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import unnamed.AppColors
import unnamed.Text
import unnamed.AppState
import unnamed.BibleStory
import unnamed.UserProfile2
import unnamed.BibleVerse
import unnamed.KidsContent
import unnamed.CatalogSource
import unnamed.ContentMode
import unnamed.LocalKeepLightColors
import unnamed.preferences
import unnamed.content
import unnamed.isFaithBased
import unnamed.chapter
import unnamed.book
import unnamed.avatar
import unnamed.verifyKidsPin
import unnamed.setKidsPin
import unnamed.addKidProfile
import unnamed.removeKidProfile
import java.util.regex.Pattern
import kotlinx.coroutines.launch

// -----------------------------------------------------------------------------
// KIDS MODE + PROFILES
// -----------------------------------------------------------------------------

// Tint behind the selected avatar in the add-a-child picker.
private val highlightColor = Color(0xFF38BDF8)

// Warm yellow for the verse card and gentle kid text.
private val cardColor = Color(0xFFFDE047)

/**
 * Kids mode: a bright screen with the verse of the week and stories.
 * Leaving it needs the parent PIN.
 */
@Composable
fun KidsModeScreen(model: AppViewModel, appState: AppState, kidId: String, onAction: (String) -> Unit, onBack: () -> Unit) {
    // The profile is looked up by id on every recomposition, so a profile removed while this
    // screen is open makes kid null on the next pass.
    val kid = appState.kidsProfiles.find { it.id == kidId }
    // The PIN check runs in this scope, so a check still pending is cancelled when the screen
    // leaves composition.
    val scope = rememberCoroutineScope()
    // Parent-PIN exit: back button or the small "Grown-ups" link both ask for the PIN.
    val showPinDialog = remember { mutableStateOf(false) }
    val pinError = remember { mutableStateOf<String?>(null) }
    val openStory = remember { mutableStateOf<BibleStory?>(null) }
    // This is registered before the null check, so system back always opens the PIN dialog instead
    // of leaving. The only ways out are a correct PIN or a missing profile.
    BackHandler { showPinDialog.value = true }
    if (kid == null) {
        // With no matching profile, onBack is called once from an effect rather than during
        // composition, and the early return draws nothing.
        LaunchedEffect(Unit) { onBack() }
        return
    }
    val faithBased = appState.preferences.content.isFaithBased()

    // One verse per calendar week, cycling through the list.
    val verse: BibleVerse = remember {
        // Whole days since the epoch divided by 7 gives a week count that steps at midnight UTC
        // every seventh day. floorMod keeps the index in range: with 10 verses, week 2800 picks
        // index 0 and week 2801 picks index 1. Because remember has no key, the verse stays fixed
        // while the screen stays composed.
        val week = System.currentTimeMillis() / 86400000L / 7
        KidsContent.weeklyVerses[Math.floorMod(week, KidsContent.weeklyVerses.size.toLong()).toInt()]
    }

    // This is keyed on faithBased, so changing the content preference rebuilds the story list
    // without leaving the screen.
    val ageAppropriate: List<BibleStory> = remember(faithBased) {
        CatalogSource.forMode(ContentMode.KIDS, faithBased)
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(
            AppColors.headerBrush(Brush.verticalGradient(listOf(Color(0xFF0C4A6E), Color(0xFF1E1B4B))))),
        contentPadding = PaddingValues(bottom = 80.dp)
    ) {
        // Header
        item {
            // The header row shows the avatar, a greeting and the locked "Grown-ups" link. The
            // weight on the middle column pushes the link to the right edge.
            Row(modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 48.dp), verticalAlignment = Alignment.CenterVertically) {
                androidx.compose.material3.Text(kid.avatar, fontSize = 40.sp)
                Spacer(Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text("Hi, ${kid.name}!",
                        color = AppColors.textPrimary, fontSize = 28.sp, fontWeight = FontWeight.ExtraBold,
                        modifier = Modifier.semantics { heading() })
                    Text(
                        if (faithBased) "God loves you so much." else "You are loved.",
                        color = if (AppColors.premiumDark) AppColors.goldLight else cardColor, fontSize = 15.sp)
                }
                Text("Grown-ups 🔒",
                    color = AppColors.textMuted, fontSize = 12.sp,
                    modifier = Modifier.clip(RoundedCornerShape(10.dp)).clickable { showPinDialog.value = true }.padding(8.dp))
            }
        }
        // Verse of the week
        item {
            Column(modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(AppColors.cardBrush(SolidColor(cardColor)))
                .padding(18.dp)) {
                // LocalKeepLightColors is set to true only for the three verse texts inside this
                // block.
                CompositionLocalProvider(LocalKeepLightColors provides true) {
                    Text("⭐ VERSE OF THE WEEK",
                        color = if (AppColors.premiumDark) AppColors.goldLight else Color(0xFF713F12),
                        fontSize = 12.sp, fontWeight = FontWeight.Bold)
                    Text(verse.text,
                        color = if (AppColors.premiumDark) AppColors.premiumTextDark else Color(0xFF422006),
                        fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 27.sp)
                    Text(verse.reference,
                        color = if (AppColors.premiumDark) AppColors.goldLight else Color(0xFF713F12),
                        fontSize = 13.sp, modifier = Modifier.padding(top = 4.dp))
                }
            }
        }
        // Age-appropriate stories
        item { KidHeader("Stories") }
        // Each story's chapter, text and book fill the tile's title, subtitle and emoji slots.
        // Tapping a tile stores the story in openStory, which opens the dialog below.
        items(ageAppropriate) { story ->
            KidTile(story.chapter, story.text, story.book) { openStory.value = story }
        }
        item { Spacer(Modifier.height(4.dp)) }
    }

    // The story dialog shows while openStory is non-null. Both the OK button and an outside
    // dismiss clear openStory to close it.
    openStory.value?.let { story ->
        AlertDialog(
            onDismissRequest = { openStory.value = null },
            confirmButton = {
                TextButton(onClick = { openStory.value = null }) { Text("OK") }
            },
            title = { Text("${story.book} ${story.chapter}", color = AppColors.textPrimary) },
            text = {
                Column {
                    Text(story.title, color = AppColors.textPrimary, fontSize = 18.sp, lineHeight = 26.sp)
                    Text(story.text, color = if (AppColors.premiumDark) AppColors.goldLight else cardColor,
                        fontSize = 13.sp, modifier = Modifier.padding(top = 8.dp))
                }
            },
            containerColor = AppColors.sheetFill(Color(0xFF1E3A8A))
        )
    }

    if (showPinDialog.value) {
        PinDialog(
            title = "Parent PIN",
            onSubmit = { pin ->
                scope.launch {
                    // On a correct PIN, the dialog is closed and the error is cleared before
                    // onBack runs. On a wrong PIN, only the error changes, so the dialog stays
                    // open with the typed digits still in the field.
                    if (model.verifyKidsPin(pin)) {
                        showPinDialog.value = false
                        pinError.value = null
                        onBack()
                    } else {
                        pinError.value = "Wrong PIN"
                    }
                }
            },
            onDismiss = { showPinDialog.value = false; pinError.value = null },
            error = pinError.value
        )
    }
}

@Composable
private fun PinDialog(title: String, onSubmit: (String) -> Unit, onDismiss: () -> Unit, error: String? = null) {
    // The typed PIN lives inside the dialog, so it starts empty each time the dialog enters
    // composition and is lost when the dialog closes.
    var pin by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = AppColors.solidSurface,
        title = { Text(title, color = AppColors.textPrimary) },
        text = {
            Column {
                // The keyboard type only suggests a number pad and any text is accepted here. The
                // OK button below is enabled only when matches() finds exactly four digits in the
                // whole string: "1234" passes, while "123", "12345" and "12a4" do not.
                OutlinedTextField(value = pin, onValueChange = { pin = it }, label = { Text("4 digits") },
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.NumberPassword)
                )
                // The error text comes from the caller. The profiles screen never passes one, so
                // it appears only in kids mode.
                if (error != null) Text(error, color = Color(0xFFFCA5A5), fontSize = 12.sp,
                    modifier = Modifier.padding(top = 6.dp))
            }
        },
        confirmButton = {
            TextButton(
                onClick = { onSubmit(pin) },
                enabled = Pattern.compile("\\d{4}").matcher(pin).matches()
            ) { Text("OK") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        }
    )
}

/**
 * Kids profiles management screen.
 */
@Composable
fun KidsProfilesScreen(model: AppViewModel, appState: AppState, onAction: (String) -> Unit, onBack: () -> Unit) {
    // The add dialog flag is saveable, so the dialog survives rotation. The PIN and remove dialogs
    // use plain remember and close on a configuration change.
    val showAddDialog = rememberSaveable { mutableStateOf(false) }
    val showPinDialog = remember { mutableStateOf(false) }
    val selectedKid = remember { mutableStateOf<UserProfile2?>(null) }
    LazyColumn(modifier = Modifier.fillMaxSize().background(AppColors.bgDark),
        contentPadding = PaddingValues(bottom = 100.dp)) {
        item {
            // Header
            Column(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, top = 48.dp, bottom = 8.dp)
            ) {
                Text("← Back",
                    color = AppColors.textMuted,
                    fontSize = 13.sp, modifier = Modifier.clickable { onBack() })
                Spacer(Modifier.height(6.dp))
                Text("🧸 Kids profiles",
                    color = AppColors.textPrimary, fontSize = 26.sp, fontWeight = FontWeight.Light,
                    modifier = Modifier.semantics { heading() })
                Text("A safe space for each child: bedtime Bible stories read aloud, short prayers, a verse for the week and gentle Bible stories. No chat, no posts, no distractions. Leaving kids mode needs your PIN.",
                    color = AppColors.textSecondary,
                    fontSize = 13.sp, lineHeight = 19.sp)
            }
        }

        // Parent PIN
        item {
            // The row is tappable whether or not a PIN exists. Only the labels change with
            // kidsPinSet, and the same dialog either sets or replaces the PIN.
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 6.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(AppColors.NeutralOverlay(0.04f))
                    .clickable { showPinDialog.value = true }
                    .padding(14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("🔒", fontSize = 20.sp)
                Spacer(Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(if (appState.kidsPinSet) "Parent PIN is set" else "Set a parent PIN",
                        color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    Text(if (appState.kidsPinSet) "Tap to change it" else "Needed before a child can use kids mode",
                        color = AppColors.textMuted, fontSize = 12.sp)
                }
            }
        }

        // Existing profiles
        if (appState.kidsProfiles.isNotEmpty()) {
            // The "Children" heading is added only when at least one profile exists, so an empty
            // list shows just the PIN row and the add button.
            item { KidHeader("Children") }
        }
        // Tapping a child's tile passes that child's id to onAction. "Remove" only stores the
        // profile in selectedKid, and nothing is deleted until the confirmation dialog below is
        // accepted.
        items(appState.kidsProfiles) { kid ->
            KidTile(kid.name, "Tap to open kids mode", kid.avatar) { onAction(kid.id) }
            Text("Remove", color = AppColors.textMuted, fontSize = 12.sp,
                modifier = Modifier.padding(start = 24.dp).clickable { selectedKid.value = kid })
        }

        // Add a kid profile
        item {
            // The button is disabled once eight profiles exist. The count comes from appState, so
            // it re-enables only after a removal reaches a new state.
            Button(
                onClick = { showAddDialog.value = true },
                enabled = appState.kidsProfiles.size < 8,
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxWidth()
                    .height(50.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent, contentColor = AppColors.onAccent)
            ) { Text("Add a child") }
        }

    }

    // After addKidProfile is called the dialog closes at once. The new row appears when the caller
    // supplies an updated appState.
    if (showAddDialog.value) {
        AddKidDialog(
            onAdd = { name, age, avatar ->
                model.addKidProfile(name, age, avatar)
                showAddDialog.value = false
            },
            onDismiss = { showAddDialog.value = false }
        )
    }

    // On submit, setKidsPin receives the four-digit PIN that PinDialog already validated, and the
    // dialog closes. There is no wrong-PIN path here, so the error stays null.
    if (showPinDialog.value) {
        PinDialog(
            title = if (appState.kidsPinSet) "New parent PIN" else "Set a parent PIN",
            onSubmit = { pin ->
                model.setKidsPin(pin)
                showPinDialog.value = false
            },
            onDismiss = { showPinDialog.value = false }
        )
    }

    // Remove a profile
    selectedKid.value?.let { kid ->
        AlertDialog(
            onDismissRequest = { selectedKid.value = null },
            containerColor = AppColors.solidSurface,
            confirmButton = {
                TextButton(onClick = {
                    model.removeKidProfile(kid.id)
                    selectedKid.value = null
                }) { Text("Remove") }
            },
            dismissButton = {
                TextButton(onClick = { selectedKid.value = null }) { Text("Cancel") }
            },
            title = { Text("Remove ${kid.name}'s profile?", color = AppColors.textPrimary) }
        )
    }

}

@Composable
private fun AddKidDialog(onAdd: (String, Int, String) -> Unit, onDismiss: () -> Unit) {
    // All three inputs are saveable, so a half-filled form survives rotation while the dialog is
    // shown. Each new opening starts from an empty name, age 6 and the "neutral" tag.
    val name = rememberSaveable { mutableStateOf("") }
    val age = rememberSaveable { mutableIntStateOf(6) }
    // No avatar is highlighted until one is tapped. If none is picked, the string "neutral" is
    // passed to onAdd as the avatar.
    val selectedTag = rememberSaveable { mutableStateOf("neutral") }
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = AppColors.solidSurface,
        confirmButton = {
            TextButton(onClick = { onAdd(name.value, age.intValue, selectedTag.value) }, enabled = name.value.isNotBlank()) { Text("Add") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        title = { Text("Add a child", color = AppColors.textPrimary) },
        text = { Column {
            OutlinedTextField(value = name.value, onValueChange = { name.value = it },
                label = { Text("First name") }, singleLine = true)
            Spacer(Modifier.height(10.dp))
            Text("Age: ${age.intValue}", color = AppColors.textSecondary)
            // With 9 steps between 2 and 12, the slider has 11 stops (2, 3, …, 12), one per whole
            // year. toInt truncates the snapped float to that age.
            Slider(value = age.intValue.toFloat(), onValueChange = { age.intValue = it.toInt() },
                valueRange = 2f..12f, steps = 9)
            // Avatar quick-pick
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Top) {
                // The avatar list is split into two rows: the first five emoji, then all the rest.
                // With five or fewer avatars, the second row is empty.
                KidsContent.avatars.take(5).forEach { avatar ->
                    val isSelected = avatar == selectedTag.value
                    // The selected avatar gets a 30% tint of highlightColor behind it. Clip,
                    // background, clickable and padding are ordered so the tint and ripple are
                    // circular and cover the padding.
                    Text(avatar, fontSize = 24.sp,
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(if (isSelected) highlightColor.copy(alpha = 0.3f) else Color.Transparent)
                            .clickable { selectedTag.value = avatar }
                            .padding(6.dp))
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Top) {
                KidsContent.avatars.drop(5).forEach { avatar ->
                    val isSelected = avatar == selectedTag.value
                    Text(avatar, fontSize = 24.sp,
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(if (isSelected) highlightColor.copy(alpha = 0.3f) else Color.Transparent)
                            .clickable { selectedTag.value = avatar }
                            .padding(6.dp))
                }
            }
        } }
    )
}

@Composable
private fun KidHeader(title: String) {
    // The heading semantics let screen readers jump between sections such as "Stories" and
    // "Children".
    Text(title, color = AppColors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.ExtraBold,
        modifier = Modifier.padding(start = 20.dp, top = 18.dp, bottom = 6.dp).semantics { heading() })
}

@Composable
private fun KidTile(title: String, subtitle: String, emoji: String, onClick: () -> Unit) {
    // The tile's fill and border alpha depend on AppColors.premiumDark: cardSurface with a 6%
    // white border in that mode, otherwise 12% white fill with a 15% white border. The clip comes
    // before clickable so the ripple follows the 18 dp corners.
    Row(modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 5.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(
                if (AppColors.premiumDark) AppColors.cardSurface else Color.White.copy(alpha = 0.12f)
            )
            .border(
                width = 1.dp,
                color = Color.White.copy(alpha = if (AppColors.premiumDark) 0.06f else 0.15f),
                shape = RoundedCornerShape(18.dp)
            )
            .clickable { onClick() }
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {
            // The emoji slot is plain text at 30 sp, so any string fits here, such as a profile
            // avatar or a story's book.
            androidx.compose.material3.Text(emoji, fontSize = 30.sp)
            Spacer(Modifier.width(12.dp))
            Column {
                Text(title, color = AppColors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                Text(subtitle, color = AppColors.textMuted, fontSize = 13.sp)
            }
        }

}
