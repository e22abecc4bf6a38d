@file:JvmName("TransferScreens")
@file:JvmMultifileClass

package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The scheduled payments' floating button content that the route table (app.actions2.ActionDispatcher's
 * case 5) names: the add icon for a new scheduled payment, as PaymentScreens' own button draws it.
 */
private val scheduleAddIcon: @Composable () -> Unit = { Icon(Icons.Filled.Add, "Programar un pago") }

@Suppress("UNCHECKED_CAST")
val composableLambda7: Function2<Composer, Int, Unit> = scheduleAddIcon as Function2<Composer, Int, Unit>
