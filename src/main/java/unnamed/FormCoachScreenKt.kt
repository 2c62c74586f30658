/*
 * Runs a camera form coach for exercises in Compose. A plan check chooses between a locked view
 * and the coach, a picker lets the user choose a PoseMode, and picking one swaps in a session
 * view. The session view gates on camera permission, re-reading it on each resume, and only then
 * shows the live camera screen. That screen binds a CameraX preview and image analysis to the
 * lifecycle and runs a PoseAnalyzer on a single-thread executor. Each analyzer result is posted to
 * the main thread, where it updates the Compose counters and feedback and may trigger a spoken
 * cue. Ending a set passes reps and good-form reps to the view model and returns to the picker.
 */
@file:JvmName("FormCoachScreenKt")
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Cameraswitch
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.alvalio.app.data.AppViewModel
import java.util.concurrent.Executors

/**
 * Routes between three screens. When access is denied, the early return skips the pose state
 * below, so Compose forgets it; regaining access later starts at the picker, not inside a session.
 */
@Composable
fun FormCoachScreen(
    vm: AppViewModel,
    model: AppState,
    onBack: () -> Unit,
) {
    val featureQuotaExhausted = AiQuota.FORM_COACH
    // The access check is re-run on every recomposition with the current model.user, so a change
    // to the user in the view model's state can lock or unlock the coach while it is open.
    if (!PlanAccess.isAccessibleNow(model.user, featureQuotaExhausted)) {
        SkyGlass() {
            // The locked view's start button only forwards to vm.onLockedAction; nothing in this
            // function grants access or changes the screen by itself.
            FormCoachLockedView(
                onBack = onBack,
                onStart = {  vm.onLockedAction() })
        }
        return
    }
    // A null pose means the picker is shown, and a non-null pose means a session is running. It is
    // held with remember only, so it does not outlive a rebuild of the composition.
    var pose by remember { mutableStateOf<PoseMode?>(null) }

    // Copying the delegated state into a local val lets the compiler smart-cast it to non-null; a
    // property backed by a delegate cannot be smart-cast directly.
    val p = pose
    if (p == null) {
        SkyGlass() {
            FormCoachExercisePicker(
                setsCompleted = model.formCoachSets,
                repsCompleted = model.formCoachReps,
                onBack = onBack,
                onPick = { pose = it },
            )
        }
    } else {
        // Finishing records the set through vm.finishSession with the captured pose before
        // clearing it. Back clears the pose without recording anything, so both paths return to
        // the picker.
        FormCoachSessionView(
            pose = p,
            onFinish = { reps, goodReps ->
                vm.finishSession(p, reps, goodReps)
                pose = null
            },
            onBack = { pose = null },
        )
    }
}

@Composable
private fun FormCoachExercisePicker(
    setsCompleted: Int,
    repsCompleted: Int,
    onBack: () -> Unit,
    onPick: (PoseMode) -> Unit,
) {
    // The picker scrolls vertically, so the header, every exercise card and the privacy note stay
    // reachable on short screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // header
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 48.dp, end = 20.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        "Back",
                        tint = AppColors.textMuted
                    )
                }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        "📷 CAMERA FORM COACH", color = AppColors.harmonyAccent,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold, letterSpacing = 1.4.sp
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        "Pick an exercise", color = AppColors.textPrimary,
                        fontSize = 24.sp, fontWeight = FontWeight.Light
                    )
                    HarmonyItalicAccent(
                        "move with mindful form",
                        fontSize = 18,
                        textAlign = TextAlign.Start
                    )
                    // All-time totals appear only after at least one set has been recorded. Each
                    // count chooses its own singular or plural, so 1 set and 12 reps reads "1 set
                    // · 12 reps all-time".
                    if (setsCompleted > 0) {
                        Text(
                            "$setsCompleted ${if (setsCompleted == 1) "set" else "sets"} · " +
                                    "$repsCompleted ${if (repsCompleted == 1) "rep" else "reps"} all-time",
                            color = AppColors.textMuted, fontSize = 12.sp
                        )
                    }
                }
            }
        }

        Column(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // One tappable card is built per PoseMode entry, in declaration order. Each card shows
            // the mode's subtitle in large type, then its title and hint.
            for (m in PoseMode.entries) {
                // Modifier order matters here. The bottom padding comes before the clip, so the
                // gap between cards lies outside the rounded shape. The clickable comes before the
                // inner padding, so the whole card, padding included, responds to taps.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 14.dp)
                        .clip(RoundedCornerShape(18.dp))
                        .background(AppColors.bgSurface)
                        .border(1.dp, AppColors.borderSoft.copy(alpha = 0.24f), RoundedCornerShape(18.dp))
                        .clickable { onPick(m) }
                        .padding(18.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(m.subtitle, fontSize = 32.sp)
                    Spacer(Modifier.width(16.dp))
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            m.title, color = AppColors.textPrimary,
                            fontSize = 17.sp, fontWeight = FontWeight.Bold
                        )
                        Spacer(Modifier.height(4.dp))
                        Text(m.hint, color = AppColors.textMuted, fontSize = 12.sp, lineHeight = 16.sp)
                    }
                }
            }

            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text("🔒", fontSize = 14.sp)
                Spacer(Modifier.width(8.dp))
                // This note is fixed text shown on every visit; nothing in this function checks it
                // against the analyzer's behaviour.
                Text(
                    "On-device only — every frame is analyzed on your phone and discarded " +
                            "immediately. Nothing is recorded, saved, or uploaded.",
                    color = AppColors.textSubtle,
                    fontSize = 11.sp,
                    lineHeight = 15.sp,
                )
            }
        }
    }
}

@Composable
private fun FormCoachLockedView(onBack: () -> Unit, onStart: () -> Unit) {
    // The top bar and back button mirror the picker's header, and a centred pitch below ends with
    // a single start button.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Top bar
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 48.dp, end = 16.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
            Text("Camera Form Coach", color = AppColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("📷", fontSize = 56.sp)
            Spacer(Modifier.height(16.dp))
            Text("See your form in real time", color = AppColors.textPrimary, fontSize = 20.sp,
                fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            Spacer(Modifier.height(8.dp))
            Text("Your phone's camera counts reps and checks your depth on " +
                    "squats and push-ups — entirely on your device.",
                color = AppColors.textMuted, fontSize = 14.sp, lineHeight = 20.sp,
                textAlign = TextAlign.Center)
            Spacer(Modifier.height(24.dp))
            Button(
                onClick = onStart,
                modifier = Modifier.fillMaxWidth().height(50.dp),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppColors.accentFill(AppColors.accent),
                ),
            ) { Text("Start camera") }
        }
    }
}

@Composable
private fun FormCoachSessionView(
    pose: PoseMode,
    onFinish: (Int, Int) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current

    // The permission flag is kept as a State object rather than only a delegated var, so the same
    // instance can be handed to PermissionRequestEffect. Its first value comes from
    // checkSelfPermission at the moment this view first composes.
    val hasCameraState = remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED
        )
    }
    var hasCamera by hasCameraState
    // This flag is set only by the launcher callback. The rationale check further down is trusted
    // only after the user has answered a system dialog, because Android also reports "no
    // rationale" before the permission was ever requested.
    var didRespond by remember { mutableStateOf(false) }

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { granted ->
        hasCamera = granted
        didRespond = true
    }
    // Keyed on Unit, so the effect runs once each time this view enters composition. It receives
    // the launcher and the shared permission state.
    LaunchedEffect(Unit, block = PermissionRequestEffect(launcher, hasCameraState, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

    // Re-check when returning from Settings
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The observer re-reads the permission on every ON_RESUME, for example after the user returns
    // from the app's settings page. Removing it in onDispose stops updates once the view leaves,
    // and keying on the lifecycle re-registers it if the owner changes.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                hasCamera = ContextCompat.checkSelfPermission(
                    context, Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            }
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }

    // When the context is not an Activity, the rationale cannot be queried; permanentlyDenied then
    // stays false, and the button keeps launching the system request.
    val activity = context as? Activity
    // Example: after a denial with "don't ask again", didRespond is true, hasCamera is false and
    // no rationale is offered, so this is true and the button switches to opening settings.
    val permanentlyDenied = didRespond && !hasCamera && activity?.let {
        !ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.CAMERA)
    } ?: false

    // Once the permission is granted, the camera view replaces the permission screen; a later
    // revocation seen on resume swaps it back.
    if (hasCamera) BarSafe() { FormCoachCameraView(pose, onFinish, onBack) }
    else SkyGlass() {
        FormCoachPermissionNeeded(
            permanentlyDenied,
            {
                if (permanentlyDenied) {
                    // This opens the app-details settings page for this package. Any grant made
                    // there is picked up by the ON_RESUME observer when the user comes back.
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null)
                        )
                    )
                } else {
                    // The result lands in the launcher callback, which updates hasCamera and marks
                    // that the user responded.
                    launcher.launch(Manifest.permission.CAMERA)
                }
            },
            onBack
        )
    }
}

/** Live camera + pose overlay. */
@Composable
private fun FormCoachCameraView(
    pose: PoseMode,
    onFinish: (Int, Int) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // The counters, feedback and full-body flag are keyed on pose, so switching exercise restarts
    // them at zero with the framing prompt.
    var reps by remember(pose) { mutableIntStateOf(0) }
    var fullRangeReps by remember(pose) { mutableIntStateOf(0) }
    var feedback by remember(pose) { mutableStateOf("Step back so your full body is in frame") }
    var fullBody by remember(pose) { mutableStateOf(false) }
    // The spoken-coaching preference is read once. It falls back to true when the key is missing
    // or when reading the preferences throws.
    var spokenOn by remember {
        mutableStateOf(
            runCatching {
                context.applicationContext.getSharedPreferences(
                    "training_voice",
                    Context.MODE_PRIVATE,
                ).getBoolean("spoken_coaching", true)
            }.getOrDefault(true)
        )
    }
    val voice = rememberTrainingVoice()
    // SideEffect runs after every successful composition, so the voice always receives the latest
    // spokenOn value.
    SideEffect { voice.bind(spokenOn) }

    // A fresh tracker per pose decides which analyzer results deserve a spoken cue, so feedback is
    // not repeated on every frame.
    val cueTracker = remember(pose) { FormCueTracker(pose) }

    LaunchedEffect(pose) { voice.start() }

    // The handler targets the main looper, the only thread where the Compose state below is
    // written.
    val handler = remember { Handler(Looper.getMainLooper()) }

    // Frames arrive on the analysis thread; state updates go back to the main thread.
    val analyzer = remember(pose) {
        // The analyzer's callback runs on the analysis executor thread. Posting each result to the
        // main handler keeps the state writes and voice calls on the main thread, applied in the
        // order the frames finished.
        PoseAnalyzer(pose) { m ->
            handler.post {
                reps = m.reps
                fullRangeReps = m.goodReps
                feedback = m.feedback
                fullBody = m.fullBody
                // Only results the tracker approves are spoken; the on-screen feedback text still
                // updates for every result.
                if (cueTracker.shouldSpeak(m)) {
                    voice.speak(m.feedback)
                }
            }
        }
    }

    // The analyzer is stopped when it leaves composition or is replaced because the pose changed.
    DisposableEffect(analyzer) { onDispose { analyzer.stop() } }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The chosen camera facing is stored under "front" in its own preferences file and
        // defaults to the front camera, so the last choice is restored on the next visit.
        val prefs = remember { context.getSharedPreferences("form_coach", Context.MODE_PRIVATE) }
        var useFront by remember { mutableStateOf(prefs.getBoolean("front", true)) }

        // A single thread analyzes frames one at a time. The executor is shut down when this view
        // leaves composition.
        val executor = remember { Executors.newSingleThreadExecutor() }
        DisposableEffect(Unit) { onDispose { executor.shutdown() } }

        // One PreviewView is reused for the whole screen, so switching cameras only rebinds use
        // cases to the same surface provider.
        val previewView = remember {
            PreviewView(context).apply {
                scaleType = PreviewView.ScaleType.FILL_CENTER
                implementationMode = PreviewView.ImplementationMode.COMPATIBLE
            }
        }
        AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())

        // Camera bind lifecycle
        DisposableEffect(useFront) {
            // The effect is keyed on useFront, so a camera switch first runs onDispose, unbinding
            // everything, and then binds again with the new selector.
            val providerFuture = ProcessCameraProvider.getInstance(context)
            // The listener runs on the main executor once the provider future completes; the use
            // cases are built there, not during composition.
            providerFuture.addListener({
                val provider = providerFuture.get()
                val cameraSelector = if (useFront) {
                    CameraSelector.DEFAULT_FRONT_CAMERA
                } else {
                    CameraSelector.DEFAULT_BACK_CAMERA
                }
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(previewView.surfaceProvider)
                }
                // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so
                // feedback follows the newest frame instead of a growing backlog.
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                    .also {
                        it.setAnalyzer(executor, analyzer)
                    }

                try {
                    // Unbinding first clears use cases left from an earlier bind, so the new
                    // preview and analysis pair does not conflict with them.
                    provider.unbindAll()
                    provider.bindToLifecycle(
                        lifecycleOwner,
                        cameraSelector,
                        preview,
                        analysis,
                    )
                } catch (_: Exception) {
                    // Camera/provider unavailable — leave preview empty
                }
            }, ContextCompat.getMainExecutor(context))

            onDispose {
                try {
                    // This unbinds all use cases on the provider; any exception from the future or
                    // from unbinding is swallowed.
                    providerFuture.get().unbindAll()
                } catch (_: Exception) {
                    /* camera bind failed; nothing bound to release */
                }
            }
        }

        // Top bar
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(FormCoachColors.gradientStart, Color.Transparent),
                    ),
                )
                .padding(start = 4.dp, top = 44.dp, end = 16.dp, bottom = 22.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            IconButton(onClick = onBack) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                    tint = FormCoachColors.text,
                )
            }
            Text(
                text = pose.title,
                color = FormCoachColors.text,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.weight(1f),
            )
            // Toggling flips the flag, persists it in the same preferences the initial read uses,
            // and rebinds the voice at once instead of waiting for SideEffect.
            VoiceToggle(
                spokenOn,
                {
                    spokenOn = !spokenOn
                    context.applicationContext.getSharedPreferences(
                        "training_voice",
                        Context.MODE_PRIVATE,
                    ).edit().putBoolean("spoken_coaching", spokenOn).apply()
                    voice.bind(spokenOn)
                },
                FormCoachColors.text,
            )
            // Flipping useFront both persists the choice and re-keys the camera effect, which
            // rebinds to the other lens.
            IconButton(onClick = {
                useFront = !useFront
                prefs.edit().putBoolean("front", useFront).apply()
            }) {
                Icon(
                    Icons.Outlined.Cameraswitch,
                    contentDescription = localized(
                        if (useFront) "Use the back camera" else "Use the front camera"
                    ),
                    tint = FormCoachColors.text,
                )
            }
            CamPill("On-device")
        }

        // The hint is given the voice and the current toggle state and is placed below the top
        // bar.
        TrainingVoiceHint(
            voice,
            spokenOn,
            Modifier
                .align(Alignment.TopCenter)
                .padding(start = 16.dp, top = 104.dp, end = 16.dp),
            FormCoachColors.card,
            FormCoachColors.text,
        )

        // Bottom card: counters, feedback and the end-set button
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .clip(RoundedCornerShape(22.dp))
                .background(FormCoachColors.card)
                .border(0.5.dp, FormCoachColors.border, RoundedCornerShape(22.dp))
                .padding(18.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column {
                    Text(
                        text = reps.toString(),
                        fontSize = 44.sp,
                        fontWeight = FontWeight.ExtraBold,
                        color = FormCoachColors.text,
                    )
                    Text(text = "reps", fontSize = 12.sp, color = FormCoachColors.muted)
                }
                Spacer(Modifier.width(24.dp))
                Column {
                    Text(
                        text = fullRangeReps.toString(),
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold,
                        color = FormCoachColors.gold,
                    )
                    Text(text = "good form", fontSize = 12.sp, color = FormCoachColors.muted)
                }
                Spacer(Modifier.weight(1f))
                // The "Finding you…" pill stays visible until the analyzer reports the full body
                // in frame.
                if (!fullBody) CamPill("Finding you…")
            }

            Spacer(Modifier.height(10.dp))
            Text(
                text = feedback,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                color = FormCoachColors.text,
                lineHeight = 19.sp,
            )

            Spacer(Modifier.height(14.dp))
            // The button stays disabled until at least one rep has been counted. It passes the
            // current counters, so 10 reps with 8 good calls onFinish(10, 8).
            Button(
                onClick = { onFinish(reps, fullRangeReps) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                enabled = reps > 0,
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = FormCoachColors.gold,
                    contentColor = FormCoachColors.onGold,
                    disabledContainerColor = Color(0x26F3EEE8),
                    disabledContentColor = FormCoachColors.muted,
                ),
            ) {
                Text(
                    text = if (reps > 0) "End set · $reps reps" else "Do a rep to begin",
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}

@Composable
private fun CamPill(text: String) {
    // A small translucent label used for the "On-device" badge and the framing prompt.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0x99121318))
            .border(0.5.dp, FormCoachColors.border, RoundedCornerShape(12.dp))
            .padding(horizontal = 10.dp, vertical = 5.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(text = text, color = FormCoachColors.text, fontSize = 11.sp)
    }
}

@Composable
private fun FormCoachPermissionNeeded(
    permanentlyDenied: Boolean,
    onRequest: () -> Unit,
    onCancel: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("📷", fontSize = 48.sp)
        Spacer(Modifier.height(16.dp))
        Text("Camera access needed", color = AppColors.textPrimary, fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(8.dp))
        Text("The form coach needs your camera to count reps. Nothing is recorded or leaves your phone.",
            color = AppColors.textMuted, fontSize = 13.sp, lineHeight = 18.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 36.dp))
        Spacer(Modifier.height(20.dp))

        // A single button serves both cases. onRequest either asks again or opens settings, and
        // the label follows permanentlyDenied.
        Button(
            onClick = onRequest,
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.accentFill(AppColors.accent),
            ),
        ) {
            Text(
                if (permanentlyDenied) "Open settings to allow the camera" else "Allow Camera Access",
                color = Color.White, fontWeight = FontWeight.Bold
            )
        }

        Spacer(Modifier.height(12.dp))
        TextButton(onClick = onCancel) {
            Text("Not now")
        }
    }
}

/** The form coach as ViewModelComposable (kind 0) composes it, over the view model's state. */
@Composable
fun formCoachScreen(onBack: () -> Unit, vm: AppViewModel): Any {
    // collectAsState subscribes to the view model's flow, so each new uiState value recomposes the
    // screen with state.value.
    val state = vm.uiState.collectAsState()
    FormCoachScreen(vm, state.value, onBack)
    // The function returns Unit as its Any result once the screen has been composed.
    return Unit
}
