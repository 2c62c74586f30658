/*
 * Shows either the terms or the privacy policy as one scrolling list. The first item holds a back
 * button, the title, an update line, an intro paragraph and a link to the online text. One item
 * per section of the chosen document follows. Any document other than TERMS gets the privacy
 * policy's sections and intro.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A simple scrollable legal screen (Terms / Privacy Policy). */
@Composable
fun LegalScreen(document: LegalDocument, onBack: () -> Unit) {

    // The context is read during composition because the click lambda below runs outside
    // composition and cannot read LocalContext itself.
    val context = LocalContext.current
    // Only TERMS selects the terms sections; every other value falls through to the privacy
    // policy.
    val sections = if (document == LegalDocument.TERMS) {
        LegalDocuments.termsSections
    } else {
        LegalDocuments.privacyPolicySections
    }
    // The 100 dp bottom content padding leaves empty space below the last paragraph when the list
    // is scrolled to its end.
    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .background(bgDark),
        contentPadding = PaddingValues(bottom = 100.dp)

    ) {
        // The back row and the header share this first item, so they scroll away together with the
        // content instead of staying pinned.
        item{
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 40.dp, end = 20.dp, bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The screen does not navigate itself; going back depends entirely on the caller's
                // onBack.
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = gold) }
                Text(document.title, color = textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            }

            // Header (scrolls with content)
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {


                Text("Last updated November 30, 2026", color = textMuted, fontSize = 12.sp)
                Spacer(Modifier.height(10.dp))

                // The intro uses the same TERMS test as the section choice above, so the intro and
                // the sections always describe the same document.
                val intro = if (document == LegalDocument.TERMS) {
                    "These Terms of Service (the “Terms”) are a binding agreement between you and Brightfield Labs, the operator of Pathwise (“Pathwise,” “we,” “us”). They govern your use of the Pathwise mobile app, the pathwise.example website, and related services (together, the “Service”). Please read them carefully."
                } else {
                    "This Privacy Policy explains what information Pathwise (“we,” “us”), a product of Brightfield Labs, collects when you use our app and website, how we use and protect it, who we share it with, and the choices you have. Pathwise handles sensitive information — faith, health, and wellness — so we collect only what the features need and we do not sell it."
                }
                Text(intro,color = textPrimary, fontSize = 14.sp, lineHeight = 21.sp)

                Spacer(Modifier.height(6.dp))
                // The link is built from document.route and opened by whatever activity handles
                // ACTION_VIEW. When no such activity exists, the caught ActivityNotFoundException
                // makes the tap do nothing.
                TextButton(onClick = {
                    try { context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://docs-site.example/${document.route}"))) } catch (e: android.content.ActivityNotFoundException) {}
                }, contentPadding = PaddingValues(0.dp)) { Text("Full text online ↗", color = gold, fontSize = 13.sp, fontWeight = FontWeight.Medium) }

            }

        }

        // Each section is a single lazy item, so its heading and all of its paragraphs are
        // composed and scrolled as one unit.
        items(sections) { section ->
            if (section.heading.isNotEmpty()) {
                // The heading column appears only for a non-empty heading, so a section with an
                // empty heading shows just its paragraphs.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(
                        horizontal = 20.dp,
                        vertical = 0.dp
                    )
                ) {
                    Text(
                        section.heading, color = gold, fontSize = 14.sp,
                        fontWeight = FontWeight.Bold

                    )
                }
            }
            // Each paragraph gets 8 dp of vertical padding, which also spaces it from the heading
            // above.
            section.paragraphs.forEach { p ->
                Text(
                    p, color = textPrimary, fontSize = 14.sp, lineHeight = 21.sp, modifier = Modifier.padding(horizontal = 20.dp,
                        vertical = 8.dp)

                )
            }

        }
    }
}
