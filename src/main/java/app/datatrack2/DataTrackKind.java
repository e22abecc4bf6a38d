package app.datatrack2;

/**
 * The kinds of track the bindings' list converter carries (FfiConverterListEnum), written on the
 * wire as ordinal + 1. Nothing in the app gives the values: they are LiveKit's public track types.
 */
public enum DataTrackKind {
    AUDIO,
    VIDEO,
    DATA
}
