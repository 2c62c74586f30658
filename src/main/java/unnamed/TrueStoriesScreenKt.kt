/*
 * Renders a scrollable list of true stories below a header that carries a crisis-line card adapted
 * to the device's region. TrueStoriesScreen detects the region and decides whether the US 988 line
 * applies. It passes that flag and the number through TrueStoriesHeader into
 * renderDisclaimerContent, which wires up call, text or helpline-finder buttons. Each story card
 * gets the premium flag and the click handler directly.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TrueStoriesScreen(isPremium: Boolean, onStoryClick: (TrueStory) -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current
    // remember without keys runs detectRegion only once while this screen stays in composition,
    // not on every recomposition.
    val region = remember { detectRegion(context) }
    val national = isUsRegion(region)
    // A US region gets 988 without consulting crisisNumberFor. Every other region uses that
    // lookup's result.
    val crisisNumber = if (national) "988" else crisisNumberFor(region)
    val stories = remember { trueStories }

    LazyColumn(modifier = Modifier.fillMaxSize().background(bgDark), contentPadding = PaddingValues(bottom = 100.dp)) {
        // The header is the first lazy item, so it scrolls away with the stories instead of
        // staying pinned.
        item { TrueStoriesHeader(onBack, national, crisisNumber, context) }
        items(stories) { story -> StoryCard(story, isPremium, onStoryClick) }
    }
}

/**
 * Stacks a back link, a tinted header card and the crisis card, with fixed spacing between them.
 */
@Composable
private fun TrueStoriesHeader(onBack: () -> Unit, national: Boolean, crisisNumber: String, context: Context) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 48.dp, end = 20.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val returnLabel = "← Back"
        Text(text = returnLabel, modifier = Modifier.clickable(onClick = onBack), color = textMuted, fontSize = 13.sp)
        Spacer(modifier = Modifier.height(10.dp))
        // The header card's content comes from a lambda stored in TrueStoriesSingletons, so the
        // same instance is reused on each recomposition.
        GlassCard(modifier = Modifier.fillMaxWidth(), tint = accentDark(), topHairline = true, content = TrueStoriesSingletons.headerLambda)
        Spacer(modifier = Modifier.height(12.dp))
        GlassCard(modifier = Modifier.fillMaxWidth(), content = { renderDisclaimerContent(national, crisisNumber, context, this) })
        Spacer(modifier = Modifier.height(14.dp))
    }
}

/**
 * Shows the crisis heading, a region-specific body and a button row. The row has a call button for
 * every region, followed by a text button for the US or a helpline finder elsewhere.
 */
@Composable
private fun renderDisclaimerContent(national: Boolean, crisisNumber: String, context: Context, column: ColumnScope) {
    val disclaimerHeading = "Thinking about ending your life?"
    Text(text = disclaimerHeading, color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    Spacer(modifier = Modifier.height(4.dp))
    // The US body names 988 literally. Other regions interpolate whatever crisisNumber holds, so
    // the text always matches the number the call button dials.
    val body = if (national) "Call or text 988 now. It's free, open all day and night, and you can talk to someone right away." else "Call ${crisisNumber} now, or find a free crisis line in your country."
    Text(text = body, color = textSecondary, fontSize = 13.sp, lineHeight = 19.sp)
    Spacer(modifier = Modifier.height(8.dp))
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
        // Both branches dial crisisNumber, which is 988 whenever national is true.
        val primaryCallLambda: () -> Unit = { callCrisisLine(context, crisisNumber) }
        val primaryCallShape = RoundedCornerShape(12.dp)
        val primaryCallColors = ButtonDefaults.buttonColors(containerColor = accentDark(), contentColor = premiumTextDark)
        Button(onClick = primaryCallLambda, shape = primaryCallShape, colors = primaryCallColors, content = { renderCallButtonContent(crisisNumber, this) })
        // Only the US path offers texting through textCrisisLine. Other regions get
        // openHelplineFinder instead, which matches the body text's advice to find a line in their
        // country.
        if (national) {
            val secondaryActionLambda: () -> Unit = { textCrisisLine(context) }
            val secondaryShape = RoundedCornerShape(12.dp)
            OutlinedButton(onClick = secondaryActionLambda, shape = secondaryShape, content = TrueStoriesSingletons.placeholderLambda)
        } else {
            val secondaryActionLambda2: () -> Unit = { openHelplineFinder(context) }
            val secondaryShape2 = RoundedCornerShape(12.dp)
            OutlinedButton(onClick = secondaryActionLambda2, shape = secondaryShape2, content = TrueStoriesSingletons.helplineLambda)
        }
    }
}

/**
 * Labels the primary button with the dialed number, for example "Call 988" for a US region.
 */
@Composable
private fun renderCallButtonContent(crisisNumber: String, row: RowScope) {
    Text(text = "Call " + crisisNumber, color = premiumTextDark, fontWeight = FontWeight.SemiBold)
}
