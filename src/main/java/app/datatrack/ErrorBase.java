package app.datatrack;

/**
 * The schema id encoding: tags 1 to 8 carry no data, tag 9 (MessageError) carries a string.
 */
public abstract class ErrorBase {
}
