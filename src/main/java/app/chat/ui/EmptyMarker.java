package app.chat.ui;

/**
 * Has no members, so a class can implement it without adding any code. A poll's sheets (its votes,
 * a new poll) are the chat screen's sheets.
 */
public interface EmptyMarker extends ChatSheet {}
