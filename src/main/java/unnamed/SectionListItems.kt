/*
 * Adds one lazy-list item per legal section, each a column with a bold heading followed by its
 * paragraphs, where bullet lines are indented and coloured differently.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

fun LazyListScope.SectionListItems(sections: List<LegalSection>) {
  // No key is passed, so items are identified by their position in the list.
  items(sections) { section ->
    Column(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
      Text(
          text = section.heading,
          color = AppColors.textPrimary,
          fontSize = 16.sp,
          fontWeight = FontWeight.Bold
      )
      Spacer(modifier = Modifier.height(6.dp))
      // A line counts as a bullet only when it starts with a bullet followed by a space, so a
      // bullet with no space after it stays unindented.
      section.paragraphs.forEach { line ->
        val isBullet = line.startsWith("• ")
        // Bullets get 10dp of start padding and plain lines get none, and every line gets 7dp
        // below it.
        Text(
            text = line,
            modifier = Modifier.padding(start = if (isBullet) 10.dp else 0.dp, bottom = 7.dp),
            color = SpacerComposables.lineColor(isBullet),
            fontSize = 13.sp,
            lineHeight = 20.sp
        )
      }
    }
  }
}
