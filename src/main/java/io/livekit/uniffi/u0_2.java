/*
 * Declares an empty final class with no fields or methods.
 */
package io.livekit.uniffi;

public final class u0_2 {
}
