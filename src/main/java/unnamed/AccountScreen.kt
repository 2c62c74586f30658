/*
 * AccountScreen asks AccountVault to refresh once, then draws from AccountVault.state either the
 * signed-in username with a sign-out button or username and password fields with sign-in and
 * create-account buttons. Both account buttons go through one shared run lambda. It sets busy,
 * clears the message, launches the vault call, turns the result into an error message, refreshes
 * the vault state and clears busy. Sign-out goes through SignOutConfirm, which opens when the
 * confirm flag is set and calls AccountVault.signOut only on confirm. The JvmName annotation fixes
 * the Java class holding these top-level functions as AccountScreenKt.
 */
@file:JvmName("AccountScreenKt")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

// The account route: signed out, a username and password to sign in with or to make an account
// for this phone's backup code (AccountVault, over the sign-in stand-in); signed in, the username
// and signing out.

/** The signed-in username. */
@Composable
fun UsernameField2(username: String, signedIn: Boolean) {
    // Draws nothing when signedIn is false; AccountScreen calls it only from its signed-in branch,
    // passing true.
    if (signedIn) Text("@$username", color = MaterialTheme.colorScheme.onSurface, fontSize = 18.sp, fontWeight = FontWeight.Bold)
}

/** The password field. */
@Composable
fun PasswordFieldAction(password: MutableState<String>) {
    // Each keystroke is written into the caller's state, so a button press reads the latest text;
    // the transformation masks only what is displayed, not the stored value.
    OutlinedTextField(password.value, { password.value = it }, Modifier.fillMaxWidth(), singleLine = true,
        label = { Text("Password") }, visualTransformation = PasswordVisualTransformation())
}

/** Asks before signing out; Cancel closes it. */
@Composable
fun SignOutConfirm(onConfirm: () -> Unit, open: MutableState<Boolean>) {
    // The dialog is composed only while open is true; Confirm sets it false before calling
    // onConfirm, and Cancel and dismissing only set it false.
    if (!open.value) return
    AlertDialog(
        onDismissRequest = { open.value = false },
        text = { Text("Sign out") },
        confirmButton = { TextButton(onClick = { open.value = false; onConfirm() }) { ProfileScreenComposables.okButtonLambda.invoke(this, currentComposer, 0) } },
        dismissButton = { TextButton(onClick = { open.value = false }) { ProfileScreenComposables.cancelButtonLambda.invoke(this, currentComposer, 0) } },
    )
}

@Composable
fun AccountScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Keyed on Unit, the refresh runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { AccountVault.refreshState(context) }
    // Reading the collected value makes the screen recompose on every emission, so the branch
    // below flips after each refresh.
    val account = AccountVault.state.collectAsState().value
    val username = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val message = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf(false) }
    // Remembered state survives recomposition; while busy is true both account buttons are
    // disabled.
    val busy = remember { mutableStateOf(false) }
    // Runs an account operation; its failure's message shows under the buttons.
    val run = { op: suspend () -> Any? ->
        busy.value = true
        message.value = ""
        scope.launch {
            // Runs in the scope from rememberCoroutineScope, so leaving the screen cancels the
            // operation.
            val result = op()
            // For example, ErrorResult("Wrong password") shows that text, a failed Result shows
            // its exception's message, and anything else gives an empty message, which hides the
            // error line.
            message.value = when (result) {
                is ErrorResult -> result.message
                is Result<*> -> result.exceptionOrNull()?.message.orEmpty()
                else -> ""
            }
            // Refreshes after success and failure alike, so the signed-in branch reflects the
            // vault before the buttons are enabled again.
            AccountVault.refreshState(context)
            busy.value = false
        }
    }
    Column(Modifier.fillMaxSize().padding(start = 8.dp, top = 40.dp, end = 20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = onBack) { Text("‹", fontSize = 24.sp, color = MaterialTheme.colorScheme.onSurface) }
        Column(Modifier.padding(start = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (account.signedIn) {
                UsernameField2(account.username.orEmpty(), true)
                OutlinedButton(onClick = { confirm.value = true }, Modifier.fillMaxWidth()) { Text("Sign out") }
            } else {
                // Row here is this file's private wrapper, which gives the sign-in heading lambda
                // a RowScope receiver.
                Row { OnboardingScreenComposablesKt.signInLambda.invoke(this, currentComposer, 0) }
                OutlinedTextField(username.value, { username.value = it }, Modifier.fillMaxWidth(), singleLine = true, label = { Text("Username") })
                PasswordFieldAction(password)
                // The lambda reads the fields when clicked, so the values typed by then are sent.
                Button(onClick = { run { AccountVault.signIn(context, username.value, password.value) } }, Modifier.fillMaxWidth(), enabled = !busy.value) { Text("Sign in") }
                OutlinedButton(onClick = { run { AccountVault.linkAccount(context, username.value, password.value) } }, Modifier.fillMaxWidth(), enabled = !busy.value) { Text("Create account") }
            }
            if (message.value.isNotEmpty()) Text(message.value, color = MaterialTheme.colorScheme.error, fontSize = 13.sp)
        }
    }
    // Placed outside the Column so the confirm dialog does not depend on which branch is drawn.
    SignOutConfirm({ AccountVault.signOut(context) }, confirm)
}

/**
 * Shadows Compose's Row inside this file, taking only a content lambda.
 */
@Composable
private fun Row(content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit) = androidx.compose.foundation.layout.Row(content = content)

/** The note shown while the phone is offline: what stays working and what needs the internet. */
@Composable
fun showOfflineNote() {
    Text("You're offline. Everything on this phone still works; connect to the internet to do this.")
}
