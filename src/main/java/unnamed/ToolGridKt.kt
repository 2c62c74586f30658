/*
 * Lays out tool shortcuts as a titled section of two-column tile rows, plus a small standalone
 * pill label. ToolSection decides how many items to show, remembering one expanded flag per title,
 * then pairs the items and hands each to ToolTile. ToolTile picks between a glass style and a
 * plain style from composition locals and the theme getter, then either wires the item's onClick
 * or dims it through lockedTile when it carries a lockedLabel. No state is shared between tiles;
 * the section's expanded flag is the only remembered value.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Single-line pill built from the same overlay and muted colours as the tile badges, but it sets
 * only the text and colours and has no click or semantics of its own.
 */
@Composable
internal fun LockTag(text: String, modifier: Modifier = Modifier) {
    androidx.compose.material3.Text(
        text = text,
        modifier = modifier
            .background(NeutralOverlay(0.08f), CircleShape)
            .padding(horizontal = 8.dp, vertical = 3.dp),
        color = getTextMuted(),
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        maxLines = 1
    )
}

/**
 * Callers pass initialVisibleCount as the collapsed limit, and it should not be negative, because
 * take() throws on a negative count.
 */
@Composable
fun ToolSection(
    title: String,
    items: List<ToolItem>,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    initialVisibleCount: Int = 4
) {
    // An empty list draws nothing at all, not even the heading, so empty sections leave no gap.
    if (items.isEmpty()) return
    // The flag is keyed on title, so a section that gets a new title starts collapsed again even
    // when its items stay the same.
    var expanded by remember(title) { mutableStateOf(false) }
    // When collapsed, the cut is rounded down to an even number so the last row stays full. For
    // example, 7 items with a limit of 5 show 4 tiles in two rows. A list that fits within the
    // limit is shown in full, odd or not.
    val visibleItems = if (expanded || items.size <= initialVisibleCount) {
        items
    } else {
        // A limit of 1 gives 0, so a collapsed section with more than one item shows only its
        // header and link.
        val evenCount = initialVisibleCount - initialVisibleCount % 2
        items.take(evenCount)
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    modifier = Modifier.semantics { heading() },
                    color = getTextPrimary(),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold
                )
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = getTextMuted(),
                        fontSize = 12.sp
                    )
                }
            }
            // The toggle exists only when the list is longer than the limit, which matches the
            // case where visibleItems is cut.
            if (items.size > initialVisibleCount) {
                Text(
                    text = if (expanded) "Show less" else "See all ${items.size}",
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .clickable { expanded = !expanded }
                        .padding(6.dp),
                    color = getGoldText(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
        Spacer(Modifier.height(10.dp))
        // Pairs the items into rows. IntrinsicSize.Min combined with each tile's fillMaxHeight
        // makes both tiles in a row as tall as the taller one.
        visibleItems.chunked(2).forEach { row ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                row.forEach { item ->
                    ToolTile(item = item, modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight())
                }
                // An odd last item gets a weighted spacer, so it keeps half the width instead of
                // stretching across the row.
                if (row.size == 1) Spacer(Modifier.weight(1f))
            }
            Spacer(Modifier.height(12.dp))
        }
    }
}

/** The glass tile's top wash: the barely visible white of the glass cards. */
private val glassTint: Color = Color.White.copy(alpha = 0.06f)

/**
 * Glass tiles get a larger corner radius, a gradient wash, and a different icon badge and pill
 * colour; all other tiles share one plain layout.
 */
@Composable
fun ToolTile(item: ToolItem, modifier: Modifier = Modifier) {
    // The glass look is used only when LocalIsLight is true and getIsLightTheme() returns false.
    val isGlass = LocalIsLight.current && !getIsLightTheme()
    val shape = RoundedCornerShape(if (isGlass) 20.dp else 16.dp)
    // The cases are checked in order, so glass wins over LocalGlassEnabled, which wins over the
    // light-theme colour. For example, a glass tile with LocalGlassEnabled set still gets the
    // accent border.
    val border = when {
        isGlass -> accentMuted().copy(alpha = 0.26f)
        LocalGlassEnabled.current -> glassLight.copy(alpha = LocalGlassAlpha.current)
        getIsLightTheme() -> Color(0xFFE4DCCF)
        else -> NeutralOverlay(0.07f)
    }
    // Clip comes first so the surface colour and the gradient are cut to the rounded shape, and
    // the border is drawn over them with the same shape.
    val base = modifier
        .clip(shape)
        .background(getBgSurface())
        .then(if (isGlass) Modifier.background(
            Brush.verticalGradient(
                listOf(glassTint, Color.Transparent)
            )
        ) else Modifier)
        .border(1.dp, border, shape)
    // A locked tile gets no clickable at all, so onClick can never fire for it. Its lockedLabel
    // also takes the badge's place in the pill below.
    val interactive = if (item.lockedLabel != null) {
        Modifier.lockedTile()
    } else {
        Modifier.clickable(role = Role.Button, onClickLabel = "Open ${item.title}", onClick = { item.onClick() })
    }
    Column(
        modifier = base.then(interactive).padding(14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (isGlass) {
                HarmonyIconBadge(
                    icon = item.icon,
                    accent = item.tileColor,
                    size = 36.dp
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(38.dp)
                        .background(item.tileColor.copy(alpha = 0.15f), RoundedCornerShape(11.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = item.icon,
                        contentDescription = null,
                        tint = item.tileColor,
                        modifier = Modifier.size(20.dp)
                    )
                }
            }
            // The spacer pushes the pill to the right edge. lockedLabel takes priority over badge,
            // and no pill is drawn when both are null.
            Spacer(Modifier.weight(1f))
            (item.lockedLabel ?: item.badge)?.let { label ->
                androidx.compose.material3.Text(
                    text = label,
                    modifier = Modifier
                        .background(
                            if (isGlass) Color.White.copy(alpha = 0.08f) else item.tileColor.copy(alpha = 0.12f),
                            CircleShape
                        )
                        .padding(horizontal = 8.dp, vertical = 3.dp),
                    color = if (isGlass) goldDark else readable(item.tileColor),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1
                )
            }
        }
        // Title and subtitle are each capped at two lines with an ellipsis, so long text cannot
        // make one tile in a row much taller than its neighbour.
        Spacer(Modifier.height(12.dp))
        Text(
            text = item.title,
            color = getTextPrimary(),
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            lineHeight = 19.sp
        )
        Spacer(Modifier.height(3.dp))
        Text(
            text = item.subtitle,
            color = getTextMuted(),
            fontSize = 12.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            lineHeight = 16.sp
        )
    }
}

// Dimmed look for a locked tile, which gets no click handler
fun Modifier.Companion.lockedTile(): Modifier =
    alpha(0.45f).semantics { disabled() }
