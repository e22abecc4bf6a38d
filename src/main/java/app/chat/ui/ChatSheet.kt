package app.chat.ui

/**
 * What the chat screen shows over the conversation: a message's menu or info, its reactions, a poll,
 * the chat's header sheet and the like (ShowFlowStep picks the sheet by its class). Null is none.
 */
interface ChatSheet

/** The same sheet under the Spanish name its message sheets use. */
typealias MensajeHoja = ChatSheet

/** The same sheet under the name the reactions sheet uses. */
typealias AttributeMarker = ChatSheet
