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
