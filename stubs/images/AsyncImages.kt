// Stand-in for a made-up name: coil-compose's AsyncImage with an image loader under the name
// images.AsyncImages (asyncImage), as m9.o.b (the real composable by its JVM name, with the caller's
// composer, changed bits and default mask).
package images

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

object AsyncImages {
    @JvmStatic
    fun asyncImage(
        model: Any?, contentDescription: String?, imageLoader: coil.ImageLoader, modifier: Modifier,
        contentScale: ContentScale, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = m9.o.b(model, contentDescription, imageLoader, modifier, contentScale, composer, changed, changed1, defaults)
}
