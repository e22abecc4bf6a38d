package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

/**
 * Snapping to 0 first makes every call restart from fully transparent, then fade in over 700 ms.
 */
suspend fun Animatable<Float, AnimationVector1D>.fadeIn0() { snapTo(0f); animateTo(1f, tween(700)) }

suspend fun Animatable<Float, AnimationVector1D>.springToZero1() { animateTo(0f, spring()) }

suspend fun Animatable<Float, AnimationVector1D>.springToZero2() { animateTo(0f, spring()) }

suspend fun Animatable<Float, AnimationVector1D>.springToZero3() { animateTo(0f, spring()) }

suspend fun Animatable<Float, AnimationVector1D>.springToZero4() { animateTo(0f, spring()) }

/**
 * No spec is passed, so Animatable's default animation spec applies.
 */
suspend fun Animatable<Float, AnimationVector1D>.animateToZero5() { animateTo(0f) }

suspend fun Animatable<Float, AnimationVector1D>.animateToZero6() { animateTo(0f) }
