package app.chat.ui;

/**
 * Has no members, so a class can implement it without adding any code.
 */
public interface EmptyMarker {}
