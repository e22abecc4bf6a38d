// Stand-in for CameraX's androidx.camera.core.resolutionselector (not served here): the strategies
// the KYC screens choose. With one camera image there is no resolution to choose among.
package androidx.camera.core.resolutionselector

class AspectRatioStrategy(val preferredAspectRatio: Int, val fallbackRule: Int) {
    companion object {
        @JvmField
        val RATIO_4_3_FALLBACK_AUTO_STRATEGY = AspectRatioStrategy(0, 1)
    }
}

class ResolutionStrategy private constructor() {
    companion object {
        @JvmField
        val HIGHEST_AVAILABLE_STRATEGY = ResolutionStrategy()
    }
}

class ResolutionSelector private constructor(val aspectRatioStrategy: AspectRatioStrategy, val resolutionStrategy: ResolutionStrategy?) {
    class Builder {
        private var aspect = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY
        private var resolution: ResolutionStrategy? = null

        fun setAspectRatioStrategy(aspectRatioStrategy: AspectRatioStrategy): Builder = apply { aspect = aspectRatioStrategy }

        fun setResolutionStrategy(resolutionStrategy: ResolutionStrategy): Builder = apply { resolution = resolutionStrategy }

        fun build(): ResolutionSelector = ResolutionSelector(aspect, resolution)
    }
}
