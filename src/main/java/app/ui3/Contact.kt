package app.ui3

import nav.Route

/** The screen of one contact, by its id: ChainedAction's kind 0 builds it and navigates to it. */
data class Contact(val id: String) : Route
