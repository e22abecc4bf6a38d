/*
 * Declares an empty final class with no fields or methods of its own.
 */
package uniffi.livekit_datatrack;

public final class UniffiPlaceholder {

}
