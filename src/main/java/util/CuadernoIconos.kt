package util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ReceiptLong
import androidx.compose.material.icons.filled.Payments
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a ledger debt ("deuda"): a receipt. */
fun iconoDeuda(): ImageVector = Icons.AutoMirrored.Filled.ReceiptLong

/** The icon of a ledger payment ("abono"): bills. */
fun iconoAbono(): ImageVector = Icons.Filled.Payments
