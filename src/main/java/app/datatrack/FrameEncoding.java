package app.datatrack;

/**
 * A frame encoding: tags 1 to 8 carry no data, tag 9 (Malformed) carries a string.
 */
public abstract class FrameEncoding {
}
