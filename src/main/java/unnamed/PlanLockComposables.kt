/*
 * Draws a scrolling column on the dark background with a back link, a gold hero card, a card of
 * checked features, a full-width subscribe button, and then the caller's footer. It keeps no state
 * of its own beyond the scroll position. Every user action goes out through onBack or onSubscribe.
 * The footer runs inside the same Column, so it can use ColumnScope modifiers and stacks below
 * everything else.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/// Full-screen upgrade prompt, shown in place of a feature's UI when the
/// user doesn't have the plan that unlocks it. `footer` is drawn below the
/// subscribe button.
@Composable
fun PlanLockScreen(
    icon: String,
    title: String,
    planName: String,
    features: List<String>,
    onSubscribe: () -> Unit,
    onBack: () -> Unit,
    footer: @Composable ColumnScope.() -> Unit = {},
) {
    // verticalScroll comes before padding, so the padding sits inside the scrolled content and
    // scrolls with it; a long feature list or footer stays reachable on short screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(bgDark)
            .verticalScroll(rememberScrollState())
            .padding(top = 48.dp, start = 20.dp, end = 20.dp, bottom = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Back button at top.
        Text(
            "← Back",
            color = textMuted,
            fontSize = 13.sp,
            modifier = Modifier
                .clickable(onClick = onBack)
                .padding(vertical = 8.dp),
        )
        Spacer(Modifier.height(16.dp))

        // Hero card: icon, title and plan name.
        GlassCard(modifier = Modifier.fillMaxWidth(), accent = accentDark(), gold = true) {
            // The inner Column fills the card width so that CenterHorizontally centres each line
            // against the whole card rather than against the widest child.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The icon is drawn as plain text at 48sp, so it must be a glyph or emoji string
                // rather than an image resource.
                Text(icon, fontSize = 48.sp, textAlign = TextAlign.Center)
                Spacer(Modifier.height(10.dp))
                // Heading semantics let screen-reader users jump straight to the title.
                Text(
                    title,
                    color = textPrimary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Light,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().semantics { heading() },
                )
                Spacer(Modifier.height(4.dp))
                // This tagline is the same for every plan; only the icon, title and plan name
                // vary.
                HarmonyItalicAccent(text = "included with a plan", fontSize = 18, textAlign = TextAlign.Center)
                Spacer(Modifier.height(8.dp))
                // The plan name gets a fixed symbol prefix and uses the same accent colour as the
                // feature check marks.
                Text(
                    "\uD83D\uDC51 $planName",
                    color = harmonyAccent,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }

        Spacer(Modifier.height(16.dp))

        // Plan features, one checked row each.
        GlassCard(modifier = Modifier.fillMaxWidth(), accent = cardAccent) {
            // Rows keep the list order; an empty list still draws the card, just with nothing
            // inside it.
            features.forEach { feature ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The fixed 24dp width keeps every feature text starting at the same x
                    // position, whatever the check glyph measures.
                    Text(
                        "✓",
                        color = harmonyAccent,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.width(24.dp),
                    )
                    // Weight 1f gives the text the remaining width, so long features wrap beneath
                    // themselves; with Top alignment the check stays level with the first line.
                    Text(
                        feature,
                        color = textSecondary,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }

        Spacer(Modifier.height(24.dp))

        // Subscribe button, full width.
        Button(
            onClick = onSubscribe,
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = accentDark(),
                contentColor = premiumTextDark,
            ),
        ) {
            // The label is fixed text, so only the container colour ties the button to the plan
            // styling.
            Text(
                "Choose Your Plan  →",
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }

        // This gap is drawn even with the default empty footer, so the screen always ends with
        // 24dp plus the 40dp bottom padding.
        Spacer(Modifier.height(24.dp))

        // Screen-specific extras below the CTA.
        footer()
    }
}
