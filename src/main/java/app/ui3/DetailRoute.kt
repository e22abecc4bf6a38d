package app.ui3

import nav.Route as ClearCodes

/** The detail screen of one item, by its uuid (mode 2 of app.chat.ui.SendRequestAction). */
data class DetailRoute(val uuid: String) : ClearCodes
