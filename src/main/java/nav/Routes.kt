package nav

// The routes without arguments that MainActivity opens from links and notifications (the
// notification's "abrir_destino" value in brackets). Welcome, SignUp, ScheduledPayments and
// Support are the routes the decompiled screens name app.ui3.LoginRoute, RegisterRoute,
// ScheduledPaymentsRoute and SupportRoute.

/** The first screen without a session; main.MainContent draws it with the sign-in screen. */
typealias Welcome = app.ui3.LoginRoute

/** Creating an account. An invite link opens it when Welcome is on top. */
typealias SignUp = app.ui3.RegisterRoute

/** The user's own invite code ("invitar", and invite links with a session). */
data object Invite : Route

/** The deals ("acuerdos"). */
data object Agreements : Route

/** The devices of the account ("dispositivos"). */
data object Devices : Route

/** Identity verification ("kyc"). */
data object Kyc : Route

/** The user's own key ("mi_llave"). */
data object MyKey : Route

/** The ledger, all accounts ("cuaderno" without a uuid). */
data object Notebook : Route

/** The ledger's reports ("cuaderno/reportes"). */
data object NotebookReports : Route

/** The help center's articles ("ayuda"). */
data object HelpCenter : Route

/** A new support request ("soporte/nueva"). */
data object NewTicket : Route

/** Terms and authorizations ("politicas"). */
data object Policies : Route

/** Payments prepared elsewhere, waiting for confirmation ("pagos_preparados"). */
data object PreparedPayments : Route

/** Payment requests ("solicitudes"). */
data object Requests : Route

/** Scheduled payments ("pagos_programados"). */
typealias ScheduledPayments = app.ui3.ScheduledPaymentsRoute

/** Support ("soporte"). */
typealias Support = app.ui3.SupportRoute

// The account tab's screens that its items open (app.ledger.ui.ActionDispatcher's kinds, and
// app.ui2.PeopleNavAction for the two people lists).

/** Security: two-step verification, the password, the phones and the fingerprint lock. */
data object Security : Route

/** Privacy: who sees the photo and the last seen time. */
data object Privacy : Route

/** Notifications and sounds. */
data object NotificationSettings : Route

/** "¿Es quien dice ser?": whether a phone, e-mail or key belongs to a verified person. */
data object IdentityCheck : Route

/** The verified ID card: a QR to show in person. */
data object IdCard : Route

/** Appearance: theme, colours, font and wallpapers. */
data object Appearance : Route

/** Data and storage: automatic downloads, photo quality and the cache. */
data object Storage : Route

/** The starred messages, of one chat or, with a null uuid, of all. */
data class Starred(val chatUuid: String?) : Route

/** Parlo Web: the chats on the computer through a QR code. */
data object WebSessions : Route

/** The blocked people. */
data object Blocked : Route

/** A new status (the statuses tab's "nuevo_estado"). */
data object NewStatus : Route

/** One person's statuses, shown one after another (the statuses tab's "ver_estado/<uuid>"). */
data class StatusOf(val usuario: String) : Route

/** A group's info: its members and roles (the chat screen's "chat/<uuid>/info" and "grupo/<uuid>"). */
data class GroupInfo(val chat: String) : Route
