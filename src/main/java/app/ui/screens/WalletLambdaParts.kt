@file:JvmName("WalletLambdaParts")

package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.actions2.PaymentActionLambda
import app.support2.apiCall
import app.support2.errorMessage
import com.galbelia.app.datos.SesionWeb
import common.AppScaffold
import kotlinx.coroutines.launch

/*
 * Pieces of the wallet's decompiled lambdas (ChatPromptLambda, ActionLauncher) that the repo holds
 * nowhere, written from their calls; Java reaches them as WalletLambdaParts.x.
 */

/** The reload / withdraw tabs' labels (ChatPromptLambda kind 0): "Recargar" (PaymentActionLambda 16). */
@JvmField
val composableLambda16b: w2.c_2 = w2.c_2(-1102346716, PaymentActionLambda(16), false)

/** The reload / withdraw tabs' labels (ChatPromptLambda kind 0): "Retirar" (PaymentActionLambda 17). */
@JvmField
val composableLambda17b: w2.c_2 = w2.c_2(-1102346715, PaymentActionLambda(17), false)

/**
 * A balance card (ActionLauncher kind 0): the label over the text, the text in [color] (a Color
 * as its raw long, as the decompiled callers pass colours).
 */
@Composable
fun showBalanceCard(label: String, text: String, color: Long, modifier: Modifier) {
    Card(modifier) {
        Column(Modifier.padding(16.dp)) {
            Text(label, style = MaterialTheme.typography.bodySmall)
            Text(
                text,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                color = Color(color.toULong())
            )
        }
    }
}

/**
 * The chat's LabeledAction (app.chat.ui) with its font size as the raw TextUnit long that
 * ActionLauncher kind 2 passes (Java cannot call the composable's mangled name).
 */
@Composable
fun LabeledAction(label: String, fontSize: Long, desc: String, onClick: () -> Unit) {
    app.chat.ui.LabeledAction(label, v4.o.real(fontSize), desc, onClick)
}

