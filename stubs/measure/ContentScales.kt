// Stand-in for a made-up name: androidx.compose.ui.layout.ContentScale.Companion under the name
// measure.ContentScales (crop = ContentScale.Crop), as x3.i_2.a.
package measure

object ContentScales {
    @JvmField val crop: x3.t0_2 = x3.i_2.a
}
