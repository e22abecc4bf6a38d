package app.ui3

import androidx.compose.material3.Shapes

/** The app's rounded shapes (AppTheme.AppShapes) as the decompiled theme reads them: AppShapes.shapes. */
object AppShapes {
    @JvmField
    val shapes: Shapes = AppTheme.AppShapes
}
