package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/*
 * The theme's colours under the plain names the screens use them by; each is the AppColors
 * member of that name. The getX() forms are how some callers name the same getters.
 */

// Palette colours of the current theme (read in composition).
val bgDark: Color @Composable get() = AppColors.bgDark
val bgSurface: Color @Composable get() = AppColors.bgSurface
val bgCard: Color @Composable get() = AppColors.bgCard
val textPrimary: Color @Composable get() = AppColors.textPrimary
val textSecondary: Color @Composable get() = AppColors.textSecondary
val textMuted: Color @Composable get() = AppColors.textMuted
val textSubtle: Color @Composable get() = AppColors.textSubtle
val warning: Color @Composable get() = AppColors.warning
val purpleText: Color @Composable get() = AppColors.purpleText
val greenText: Color @Composable get() = AppColors.greenText
val goldText: Color @Composable get() = AppColors.goldText
val harmonyAccent: Color @Composable get() = AppColors.harmonyAccent
val solidSurface: Color @Composable get() = AppColors.solidSurface
val premiumDark: Boolean @Composable get() = AppColors.premiumDark
val premiumText: Color @Composable get() = AppColors.premiumText
val accentMuted: Color @Composable get() = AppColors.accentMuted

@Composable
fun accentMuted(): Color = AppColors.accentMuted

@Composable
fun neutralOverlay(alpha: Float): Color = NeutralOverlay(alpha)

@Composable
@JvmName("getTextPrimaryColor")
fun getTextPrimary(): Color = AppColors.textPrimary

@Composable
@JvmName("getTextSecondaryColor")
fun getTextSecondary(): Color = AppColors.textSecondary

@Composable
@JvmName("getTextMutedColor")
fun getTextMuted(): Color = AppColors.textMuted

@Composable
@JvmName("getGoldTextColor")
fun getGoldText(): Color = AppColors.goldText

@Composable
fun getIsLightTheme(): Boolean = AppColors.isLightTheme

@Composable
fun getGreenTextGroup(): Color = AppColors.greenText

@Composable
fun primaryTextColor(): Color = AppColors.textPrimary

@Composable
fun surfaceColor(): Color = AppColors.bgSurface

/** The glass-border flag (PEARL under AlvaLioTheme), as GlassCards names it. */
val LocalGlassBorder: ProvidableCompositionLocal<Boolean> get() = LocalGlassOption

// Fixed accent colours.
val accentDark: Color get() = AppColors.accentDark
fun accentDark(): Color = AppColors.accentDark()
val goldDark: Color get() = AppColors.goldDark()
fun goldDark(): Color = AppColors.goldDark()
val goldLight: Color get() = AppColors.goldLight
val gold: Color get() = AppColors.gold
val amber: Color get() = AppColors.amber
val bronzeLight: Color get() = AppColors.bronzeLight
val onAccent: Color get() = AppColors.onAccent
val premiumTextDark: Color get() = AppColors.premiumTextDark
val sapphire: Color get() = AppColors.sapphire
val cobalt: Color get() = AppColors.cobalt
val skyBlue: Color get() = AppColors.skyBlue
val skyBlueLight: Color get() = AppColors.skyBlueLight
val deepTeal: Color get() = AppColors.deepTeal
val forestGreen: Color get() = AppColors.forestGreen
val peachSoft: Color get() = AppColors.peachSoft
val roseTint: Color get() = AppColors.roseTint
val plumInk: Color get() = AppColors.plumInk
val cardAccent: Color get() = AppColors.cardAccent

/** Screens that name the theme as an object (HsTheme.textPrimary, HolyTheme.solidSurface). */
typealias HsTheme = AppColors
typealias HolyTheme = AppColors

/** A focused field's border, as HolyTheme's callers name it. */
val AppColors.focusBorder: Color @Composable get() = focusedBorder

// Names the screens give the theme's colours by their use.
val BrandAccent: Color get() = AppColors.brand
val PrimaryAccent: Color get() = Accent
val PrimaryAccentBorder: Color get() = Accent
/** SubTabs' track colour, its default (PrimaryAccent). */
val TabAccent: Color get() = PrimaryAccent
/** The gold of progress and rewards. */
val ProgressColor: Color get() = Gold
val goldBright: Color get() = AppColors.goldLight
val prefBronze: Color get() = AppColors.bronzeLight
val amberSoft: Color get() = AmberLight
val tealHintSurface: Color get() = AppColors.deepTeal
fun goldMid(): Color = AccentGold
val harmonyAccentSoft: Color @Composable get() = HarmonyAccent

/** A filled button's container (the accent, gold under PremiumDark). */
@Composable
fun programAccent(): Color = AppColors.buttonColor()

/** As VectorPathUtils.neutralColor gives it: the theme's accent gold. */
@Composable
fun neutralColor(): Color = AppColors.accentDark()

/** A wrong answer's text: the palette's warning red. */
@Composable
fun getWrongAnswerText(): Color = AppColors.warning

@Composable
@JvmName("getTextSubtleColor")
fun getTextSubtle(): Color = AppColors.textSubtle

@Composable
@JvmName("getBgDarkColor")
fun getBgDark(): Color = AppColors.bgDark

@Composable
@JvmName("getGreenTextColor")
fun getGreenText(): Color = AppColors.greenText

@Composable
@JvmName("getSolidSurfaceColor")
fun getSolidSurface(): Color = AppColors.solidSurface

/** Deep for a Color, as the screens pass it. */
@Composable
fun Deep(color: Color): Color = adaptDeep(color)
