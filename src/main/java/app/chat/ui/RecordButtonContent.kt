/*
 * Builds the composable content for an AnimatedContent slot whose Boolean target chooses between a
 * send button and a hold-to-record microphone button. The send branch calls sendMessage on click.
 * The record branch shows hints and an enlarged button while isVisible is true and
 * isDismissed(pressed) is false, and it hands touches to RecordGestureHandler. That handler
 * receives the same state holders this function reads.
 */
package app.chat.ui

import android.content.Context
import android.view.View
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.galbelia.app.datos.Mensaje
import app.support2.ic_2
import app.support2.ua_2
import app.ui3.appColors

private fun recordButtonContent(
    view: View,
    message: Mensaje?,
    scope: ChatScreenCallbacks,
    attachments: Map<String, Any?>?,
    recordingState: MutableState<Boolean>,
    context: Context,
    theme: h.i_2,
    colors: AudioRecorder,
    startPadding: Float,
    endPadding: Float,
    isVisible: MutableState<Boolean>,
    pressed: MutableState<Boolean>,
    expanded: MutableState<Boolean>,
    indexState: MutableIntState,
    dismissed: MutableState<Boolean>
): @Composable AnimatedContentScope.(Boolean) -> Unit = { count ->
    if (count) {
        // When count is true, this is a 48 dp circular send button. Its click lambda is remembered
        // on view, message, scope and attachments, so it is rebuilt only when one of those
        // changes.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(appColors().buttonBackground)
                .clickable(
                    onClick = remember(view, message, scope, attachments) {
                        { sendMessage(view, message, scope, attachments, recordingState) }
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // The icon depends only on whether message is null; the content description is the
            // same in both cases.
            Icon(
                imageVector = if (message != null) ua_2.b() else kb.z7_2.d(),
                contentDescription = "Enviar",
                tint = appColors().iconTint
            )
        }
    } else {
        // When count is false, the microphone sits under an optional column of hints inside one
        // centered box.
        Box(contentAlignment = Alignment.Center) {
            // Hints shown above the microphone while recording.
            if (isVisible.value && !isDismissed(pressed)) {
                Column(
                    modifier = Modifier.padding(bottom = 64.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Both hint icons are 18 dp and use hintTint, and the column's 64 dp bottom
                    // padding places them above the button.
                    Icon(uh.l_2.a(), null, Modifier.size(18.dp), appColors().hintTint)
                    Icon(ic_2.a(), null, Modifier.size(18.dp), appColors().hintTint)
                }
            }
            // Size and background use different tests. With isVisible true and
            // isDismissed(pressed) true, the button stays 48 dp but keeps the recording
            // background.
            Box(
                modifier = Modifier
                    .size(if (isVisible.value && !isDismissed(pressed)) 60.dp else 48.dp)
                    .clip(CircleShape)
                    .background(
                        if (isVisible.value) appColors().recordingBackground else appColors().buttonBackground
                    )
                    .pointerInput(
                        isDismissed(pressed),
                        remember(context, theme, colors, view, startPadding, endPadding, scope) {
                            // The handler is remembered on context, theme, colors, view, the two
                            // paddings and scope, while the state holders it receives are not
                            // keys. Because pointerInput is keyed on isDismissed(pressed), a
                            // change in that value cancels and restarts the gesture input.
                            RecordGestureHandler(
                                pressed,
                                startPadding,
                                endPadding,
                                view,
                                context,
                                theme,
                                colors,
                                expanded,
                                indexState,
                                isVisible,
                                dismissed,
                                scope
                            )
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The microphone icon stays the same in every state; only its container changes
                // size and color.
                Icon(
                    imageVector = zb.b_2.a(),
                    contentDescription = "Mantenga para grabar una nota de voz",
                    tint = appColors().iconTint
                )
            }
        }
    }
}
