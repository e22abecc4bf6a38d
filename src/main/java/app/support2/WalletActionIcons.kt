package app.support2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.automirrored.filled.ReceiptLong
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Handshake
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.PieChart
import androidx.compose.material.icons.filled.RequestQuote
import androidx.compose.material.icons.filled.Schedule
import n3.f_2

/*
 * The icons of the wallet's quick actions (app.ui.screens.ActionBar), each under the holder name
 * the row reads it by; each hands on to the Material icon (material-icons-extended) of its label.
 */

/** "Enviar". */
object SendIcon { @JvmStatic fun getIcon(): f_2 = f_2(Icons.AutoMirrored.Filled.Send) }

/** "Cobrar". */
object CollectIcon { @JvmStatic fun getIcon(): f_2 = f_2(Icons.Filled.RequestQuote) }

/** "Cobros". */
object ChargesIcon { @JvmStatic fun getIcon(): f_2 = f_2(Icons.AutoMirrored.Filled.ReceiptLong) }

/** "Programados". */
object ScheduledIcon { @JvmStatic fun getIcon(): f_2 = f_2(Icons.Filled.Schedule) }

/** "Acuerdos". */
object AgreementsIcon { @JvmStatic fun getIcon(): f_2 = f_2(Icons.Filled.Handshake) }

/** "Cuaderno". */
object NoAnnotationsIcon { @JvmStatic fun getIcon(): f_2 = f_2(Icons.AutoMirrored.Filled.MenuBook) }

/** "Llave Bre-B". */
object BreBIcon { @JvmStatic fun getIcon(): f_2 = f_2(Icons.Filled.Key) }

/** "Resumen" (the spending summary). */
object EmptyStateMessages { @JvmStatic fun getSummaryIcon(): f_2 = f_2(Icons.Filled.PieChart) }
