package app.ui

import app.ui3.ThemeColors
import app.ui3.appColors

/**
 * The current theme's colours by role, under the name `palette` that KycStatusContent reads
 * (`palette.success`, `palette.neutral`, `palette.error`, `palette.muted`): app.ui3's appColors().
 * Written from those reads.
 */
val palette: ThemeColors
    get() = appColors()
