/*
 * Builds an SdkVersion from the device's API level: SdkVersion(0) on UPSIDE_DOWN_CAKE or newer,
 * SdkVersion(1) on anything older.
 */
package app.datatrack2

import android.os.Build
import gi.f0_2 as SdkVersion
import io.livekit.uniffi.d0_2

internal class SdkVersionFactory
  private constructor(private val variant: Int) : () -> SdkVersion {
  override fun invoke(): SdkVersion =
    when (variant) {
      0 -> {
        // Read for its class-initialization side effect.
        d0_2.a
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
          SdkVersion(0)
        } else {
          SdkVersion(1)
        }
      }
      else -> throw NullPointerException()
    }

  // Only variant 0 exists, so invoke never reaches the throwing branch.
  companion object {
    internal val instance: SdkVersionFactory = SdkVersionFactory(0)
  }
}
