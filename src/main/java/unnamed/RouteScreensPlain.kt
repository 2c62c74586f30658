// Plain screens for routes whose screens no file holds: the route's title (a label the code already gives it), what its link names, and back.
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A route's plain screen: back (when the route can go back), its title, and the non-empty values its link carries. */
@Composable
fun PlainRouteScreen(title: String, onBack: (() -> Unit)?, vararg linkValues: String) {
    Column(Modifier.fillMaxSize().padding(start = 8.dp, top = 40.dp, end = 20.dp)) {
        if (onBack != null) TextButton(onClick = onBack) { Text("‹", fontSize = 24.sp, color = MaterialTheme.colorScheme.onSurface) }
        Text(title, Modifier.padding(start = 12.dp), color = MaterialTheme.colorScheme.onSurface, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold)
        for (value in linkValues.filter { it.isNotEmpty() }) Text(value, Modifier.padding(start = 12.dp), color = MaterialTheme.colorScheme.onSurface)
    }
}
