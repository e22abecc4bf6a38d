package io.livekit.uniffi;

/**
 * Turns the error buffer of a failed call (status code 1) into the error to throw.
 */
public interface BufferLifter<E> {
    E lift(RustBuffer.ByValue value);
}
