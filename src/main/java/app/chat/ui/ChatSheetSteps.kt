package app.chat.ui

/*
 * The chat's sheets that carry no message, as ShowFlowStep picks them by value: the chat menu opens
 * them through its set-sheet action.
 */

/** The share-a-contact sheet. */
object ShareContact : ChatSheet

/** The request-money dialog (to the other person of the chat). */
object RequestMoney : ChatSheet

/** The disappearing-messages timer sheet. */
object TemporaryMessages : ChatSheet

/** The chat's notification tone sheet. */
object NotificationTone : ChatSheet

/** The chat menu (the sheet behind the chat's header). */
object ChatHeader : ChatSheet

/** The chat's theme sheet (ShowFlowStep names it ChatTheme). */
object ChatThemeSheet : ChatSheet

/** The create-a-poll dialog: the one [EmptyMarker] sheet that is not a poll's votes ([Votos]). */
object NewPoll : ChatSheet, EmptyMarker
