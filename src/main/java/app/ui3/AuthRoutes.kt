package app.ui3

import nav.Route

// The routes without arguments that the decompiled screens open by name (StateUpdater's click
// handlers, the logout action ...). nav.Welcome, nav.SignUp, nav.Support and nav.ScheduledPayments
// are these same routes under the names MainActivity uses.

/** The sign-in screen: the first screen without a session, and where signing out leads. */
data object LoginRoute : Route

/** Creating an account ("Crear cuenta" on the sign-in screen). */
data object RegisterRoute : Route

/** Recovering access ("Olvide mi clave" on the sign-in screen). */
data object RecoverAccessRoute : Route

/** The home of a signed-in user, opened as the only entry of the back stack. */
data object HomeRoute : Route

/** Support. */
data object SupportRoute : Route

/** Scheduled payments. */
data object ScheduledPaymentsRoute : Route

/** The chats. */
data object ChatsRoute : Route

/** Charging someone. */
data object CollectRoute : Route

/** The contacts. */
data object ContactsRoute : Route

/** The expenses. */
data object ExpensesRoute : Route

/** Identity verification. */
data object IdentityRoute : Route

/** The user's profile. */
data object ProfileRoute : Route

/** The user's QR code. */
data object QrRoute : Route

/** A transfer. */
data object TransferRoute : Route

/** The wallet. */
data object WalletRoute : Route
