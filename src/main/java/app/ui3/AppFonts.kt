package app.ui3

/** The font families by setting name ([FontFamilies]) under the name the theme reads them by. */
typealias AppFonts = FontFamilies
