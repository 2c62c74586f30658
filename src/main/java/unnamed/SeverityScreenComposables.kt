/*
 * Defines the content of a crisis-support card: a heading, guidance text and a tappable line that
 * opens the phone dialer on 988. When no app can handle the dial request, a long toast is shown
 * instead.
 */
package unnamed

import android.content.Intent
import android.widget.Toast.LENGTH_LONG
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri

/**
 * Has a ColumnScope receiver, so it can only be invoked inside a Column's content.
 */
internal val crisisCallLambda: @Composable ColumnScope.() -> Unit = @Composable {
    Text("You don't have to get through this alone", color = textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    Text("If you're having thoughts of hurting yourself or that life isn't worth living, call or text 988 now. It's free and open 24/7. In danger right now, call 911. If days like this come before your period, tell your doctor: there is treatment that helps.", color = textSecondary, fontSize = 12.sp, lineHeight = 17.sp)
    // Read during composition because the click handler runs outside it and cannot read
    // LocalContext.
    val ctx = LocalContext.current
    Text("📞 Call or text 988",
        color = accentMuted, fontSize = 13.sp, fontWeight = FontWeight.SemiBold,
        modifier = Modifier.padding(top = 8.dp).clickable(onClick = {
            Haptics.tapStrong(ctx)
            runCatching {
                // ACTION_DIAL only fills in the number, and the user still presses call, so no
                // call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL).apply { data = "tel:988".toUri() }
                // A null result means no installed activity handles the intent. runCatching also
                // swallows any exception from startActivity.
                if (intent.resolveActivity(ctx.packageManager) != null) ctx.startActivity(intent)
                else ctx.showToast("Dialing an emergency line isn't supported on this device. If you're in danger, call 911.", LENGTH_LONG)
            }
        }))
}
