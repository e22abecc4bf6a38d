// Stand-in for a made-up name: androidx.compose.ui.graphics.vector.ImageVector under the name
// n3.IconImage, the same type as n3.ImageVector (Kotlin files only name it).
package n3

typealias IconImage = ImageVector
