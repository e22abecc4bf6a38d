package app.chat.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.agreement.ui.StageDraft

/** The click of a stage card's header button: takes the stage at [index] out of [stages]. */
internal fun stageButtonAction(stages: SnapshotStateList<StageDraft>, index: Int): () -> Unit = { stages.removeAt(index) }
