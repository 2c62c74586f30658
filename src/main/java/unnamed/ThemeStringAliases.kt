package unnamed

/**
 * Kotlin callers name the theme's colours through the file class ThemeKt (ThemeKt.textPrimary);
 * AppColors holds them under those names. Java callers reach the file class itself.
 */
typealias ThemeKt = AppColors

/** Kotlin callers name the app's localizer by these names too. */
typealias Localizer = StringResources
typealias AppStrings = StringResources
typealias Localization = StringResources
typealias Translator = StringResources
