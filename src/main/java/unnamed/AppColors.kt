package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The colours the screens use, under the names they use them by. Members read in composition
 * follow the theme that AlvaLioTheme (and the glass wrappers) provide for the current ThemeMode:
 * the palette values come from LocalPalette, so LIGHT and PEARL give dark text on light
 * backgrounds and the other modes light text on dark ones. The plain members are fixed accent
 * colours that read on either; text drawn in them on a light theme goes through readable.
 * Java callers reach the members as statics (AppColors.getTextMuted(composer, 0)).
 */
object AppColors {

    // Palette colours of the current theme.

    @JvmStatic
    val bgDark: Color @Composable get() = BgDark

    @JvmStatic
    val bgSurface: Color @Composable get() = BgSurface

    @JvmStatic
    val bgCard: Color @Composable get() = BgCard

    @JvmStatic
    val textPrimary: Color @Composable @JvmName("getTextPrimary") get() = unnamed.TextPrimary

    @JvmStatic
    val textSecondary: Color @Composable @JvmName("getTextSecondary") get() = TextSecondary

    @JvmStatic
    val textMuted: Color @Composable @JvmName("getTextMuted") get() = unnamed.TextMuted

    @JvmStatic
    val textSubtle: Color @Composable @JvmName("getTextSubtle") get() = TextSubtle

    @JvmStatic
    val warning: Color @Composable @JvmName("getWarning") get() = Warning

    @JvmStatic
    val purpleText: Color @Composable @JvmName("getPurpleText") get() = PurpleText

    @JvmStatic
    val greenText: Color @Composable @JvmName("getGreenText") get() = GreenText

    @JvmStatic
    val goldText: Color @Composable @JvmName("getGoldText") get() = GoldText

    @JvmStatic
    val harmonyAccent: Color @Composable get() = HarmonyAccent

    /** The opaque surface of the nearest glass wrapper, else the palette's surface. */
    @JvmStatic
    val solidSurface: Color @Composable get() = SolidSurface

    @JvmStatic
    val isLightTheme: Boolean @Composable get() = IsLightTheme

    /** True inside a glass wrapper over a dark palette, where accents turn gold. */
    @JvmStatic
    val premiumDark: Boolean @Composable @JvmName("getPremiumDark") get() = PremiumDark

    /** Dark ink under PremiumDark (text on gold), else Unspecified so text keeps its colour. */
    @JvmStatic
    val premiumText: Color @Composable @JvmName("getPremiumText") get() = PremiumText

    /** A third surface level, for progress tracks on cards. */
    @JvmStatic
    val surface3: Color @Composable get() = NeutralOverlay(0.10f)

    /** A raised surface a step above the cards: white on light themes. */
    @JvmStatic
    val bgElevated: Color @Composable get() = if (IsLightTheme) Color.White else Color(0xFF2A2233)

    /** The card colour under PremiumDark: the wrapper's opaque surface. */
    @JvmStatic
    val cardSurface: Color @Composable get() = SolidSurface

    /** Base of faint dividers; callers lower its alpha. */
    @JvmStatic
    val dividerSoft: Color @Composable get() = TextPrimary

    /** Base of faint card borders; callers lower its alpha. */
    @JvmStatic
    val borderSoft: Color @Composable get() = TextPrimary

    /** The border of the highlighted bar: the theme's strongest text colour. */
    @JvmStatic
    val highlightBorder: Color @Composable get() = TextPrimary

    /** A focused text field's border: plum on light themes, gold on dark ones. */
    @JvmStatic
    val focusedBorder: Color @Composable get() = if (IsLightTheme) Color(0xFF6B4E71) else AccentGold

    /** A selected chip's fill, and the text colour on it. */
    @JvmStatic
    val selectedChip: Color @Composable get() = if (IsLightTheme) Color(0xFF6B4E71) else AccentGold

    @JvmStatic
    val onSelectedChip: Color @Composable get() = if (IsLightTheme) Color(0xFFFBF8F3) else InkDark

    /** Border of quotation cards: the theme's gold text, faded. */
    @JvmStatic
    val quoteBorder: Color @Composable get() = GoldText.copy(alpha = 0.4f)

    /** Muted gold for secondary actions: the pearl gold on light themes, the ring gold on dark. */
    @JvmStatic
    val accentMuted: Color @Composable get() = if (IsLightTheme) Color(0xFF85633A) else RingGold

    @JvmStatic
    @Composable
    fun accentMuted(): Color = accentMuted

    // Theme helpers.

    /** The colour darkened until it reads on the light backgrounds; unchanged on dark themes. */
    @JvmStatic
    @Composable
    @JvmName("readable_ek8zF_U")
    fun readable(color: Color): Color = unnamed.readable(color)

    /** Gold under PremiumDark, else the colour given. */
    @JvmStatic
    @Composable
    fun accentFill(color: Color): Color = unnamed.accentFill(color)

    /** Dark ink on light themes, white on dark ones, at the given strength. */
    @JvmStatic
    @Composable
    fun NeutralOverlay(alpha: Float): Color = unnamed.NeutralOverlay(alpha)

    @JvmStatic
    @Composable
    fun Deep(argb: Long): Color = unnamed.Deep(argb)

    @JvmStatic
    @Composable
    fun headerBrush(brush: Brush): Brush = unnamed.headerBrush(brush)

    @JvmStatic
    @Composable
    fun cardBrush(brush: Brush): Brush = unnamed.cardBrush(brush)

    @JvmStatic
    @Composable
    fun sheetFill(color: Color): Color = unnamed.sheetFill(color)

    /** A filled button's container: the accent, gold under PremiumDark. */
    @JvmStatic
    @Composable
    fun buttonColor(): Color = unnamed.accentFill(accent)

    /** Tint of the card whose turn it is in the family relay. */
    @JvmStatic
    fun turnCardTint(): Color = accent.copy(alpha = 0.14f)

    /** The gold of the current theme's accents (sea or classic). */
    @JvmStatic
    @JvmName("accentDark")
    fun accentDark(): Color = AccentGold

    @JvmStatic
    val accentDark: Color get() = AccentGold

    @JvmStatic
    fun accentLight(): Color = VioletLight

    /** Deep gold for rings and icons drawn on dark surfaces. */
    @JvmStatic
    fun goldDark(): Color = Color(0xFFB8894A)

    // Fixed accent colours.

    /** The app's violet accent, with the text colour that goes on it. */
    @JvmStatic
    @get:JvmName("getAccent")
    val accent: Color = Accent

    @JvmStatic
    val onAccent: Color = OnAccent

    @JvmStatic
    val accentBright: Color = VioletLight

    @JvmStatic
    val brand: Color = VioletDeep

    @JvmStatic
    val purple: Color = Violet

    /** The violet of charts and chip borders, drawn outside composition too. */
    @JvmStatic
    val primary: Color = VioletDeep

    /** Dark ink for text on gold and other light accent fills. */
    @JvmStatic
    @get:JvmName("getPremiumTextDark")
    val premiumTextDark: Color = InkDark

    @JvmStatic
    val gold: Color = unnamed.Gold

    @JvmStatic
    val goldLight: Color = Color(0xFFF0CB8E)

    @JvmStatic
    val bronzeLight: Color = Color(0xFFD6A77A)

    @JvmStatic
    val amber: Color = Amber

    @JvmStatic
    val challengeAccent: Color = AmberLight

    @JvmStatic
    @get:JvmName("getCobalt")
    val cobalt: Color = Color(0xFF3B82F6)

    @JvmStatic
    @get:JvmName("getSapphire")
    val sapphire: Color = Color(0xFF2563EB)

    @JvmStatic
    val sapphireAccent: Color = Color(0xFF60A5FA)

    @JvmStatic
    val skyBlue: Color = SkyBlue

    @JvmStatic
    val skyBlueLight: Color = Color(0xFF93C5FD)

    @JvmStatic
    val deepTeal: Color = Color(0xFF0F766E)

    @JvmStatic
    val forestGreen: Color = Color(0xFF15803D)

    @JvmStatic
    @get:JvmName("getPeachSoft")
    val peachSoft: Color = Color(0xFFFDBA8C)

    @JvmStatic
    val roseTint: Color = Color(0xFFFB7185)

    @JvmStatic
    val plumInk: Color = Color(0xFF6B4E71)

    /** The cycle screens' flow and alert colour. */
    @JvmStatic
    val FlowGlow: Color = Color(0xFFF87171)

    // Faint tints for glass cards.

    @JvmStatic
    val cardTint: Color = Color(0x148B5CF6)

    @JvmStatic
    val cycleTint: Color = Color(0x1FF472B6)

    @JvmStatic
    val fertilityCardTint: Color = Color(0x1F34D399)

    @JvmStatic
    val cardAccent: Color = Color(0x66F472B6)
}
