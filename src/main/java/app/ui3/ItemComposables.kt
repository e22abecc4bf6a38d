/*
 * Gathers the app's shared composables behind many public names. Most public forms only pick their
 * arguments and call one private element near the end of the object (MessageLine, Caption, Tinted,
 * Primary, Secondary, MenuRow, FormField and the rest), so a change of look made in that element
 * reaches every name that draws it. Forms taking a composer and a default mask run their body
 * through emit with that composer, and read each defaulted argument through bit, modifierOr and
 * colorOr. Slot arguments typed Any? are run by slot. The format functions only forward to the
 * top-level ones in Formats.kt.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.Instant

/**
 * The app's small building blocks: texts, buttons, fields, rows, avatars and screen bodies, drawn
 * with material3 in the colours of [appColors].
 *
 * Most screens are decompiled code that calls these with the composer, the changed bits and the
 * default mask at the end (`TextActionButton("Ingresar", busy, enabled, null, onClick, composer,
 * 6, 8)`): each such form is a plain function that resolves the defaults from the mask (bit n for
 * parameter n) and runs the composable body with that composer. Screens written as composable
 * source call the @Composable forms below them, with named and default arguments. Several names
 * stand for one element (the decompiled screens name the same call differently); each name says
 * which element it draws.
 */
object ItemComposables {

    // ---- texts ----------------------------------------------------------------------------------

    /** An error or status line in the error colour; nothing when [text] is null. */
    @JvmStatic
    fun SectionHeader(text: String?, composer: Composer, changed: Int) = emit(composer) { MessageLine(text) }

    /**
     * The same error-coloured line for callers already inside a composition. It is published on
     * the JVM as SectionHeaderContent, so its JVM name differs from the composer-taking
     * SectionHeader above.
     */
    @JvmStatic
    @Composable
    @JvmName("SectionHeaderContent")
    fun SectionHeader(text: String?) = MessageLine(text)

    /**
     * None of these forms reads changed: emit always hands 0 to the body. A null text draws
     * nothing at all, not an empty line.
     */
    @JvmStatic
    fun ErrorText(text: String?, composer: Composer, changed: Int) = emit(composer) { MessageLine(text) }

    @JvmStatic
    fun errorText(text: String?, composer: Composer, changed: Int) = emit(composer) { MessageLine(text) }

    /**
     * MessageText, messageText, StatusText, StatusMessage and statusMessage all draw the same
     * error line as ErrorText; only the name differs.
     */
    @JvmStatic
    fun MessageText(text: String?, composer: Composer, changed: Int) = emit(composer) { MessageLine(text) }

    @JvmStatic
    fun messageText(text: String?, composer: Composer, changed: Int) = emit(composer) { MessageLine(text) }

    @JvmStatic
    fun StatusText(text: String?, composer: Composer, changed: Int) = emit(composer) { MessageLine(text) }

    @JvmStatic
    fun StatusMessage(text: String?, composer: Composer, changed: Int) = emit(composer) { MessageLine(text) }

    @JvmStatic
    fun statusMessage(text: String?, composer: Composer, changed: Int) = emit(composer) { MessageLine(text) }

    /** Small explanatory text; [color] (raw) defaults to the muted text colour (mask bit 1). */
    @JvmStatic
    fun CaptionText(text: String?, color: Long, composer: Composer, changed: Int, defaults: Int) =
        emit(composer) { Caption(text, colorOr(color, defaults, 1)) }

    /**
     * Like CaptionText, it draws the muted caption when mask bit 1 is set, whatever color holds.
     * For example, defaults 2 gives textMuted even if color carries a real colour.
     */
    @JvmStatic
    fun HintText(text: String?, color: Long, composer: Composer, changed: Int, defaults: Int) =
        emit(composer) { Caption(text, colorOr(color, defaults, 1)) }

    @JvmStatic
    fun hintText(text: String?, color: Long, composer: Composer, changed: Int, defaults: Int) =
        emit(composer) { Caption(text, colorOr(color, defaults, 1)) }

    @JvmStatic
    fun MutedText(text: String?, color: Long, composer: Composer, changed: Int, defaults: Int) =
        emit(composer) { Caption(text, colorOr(color, defaults, 1)) }

    @JvmStatic
    fun NoteText(text: String?, color: Long, composer: Composer, changed: Int, defaults: Int) =
        emit(composer) { Caption(text, colorOr(color, defaults, 1)) }

    @JvmStatic
    fun NoticeText(text: String?, color: Long, composer: Composer, changed: Int, defaults: Int) =
        emit(composer) { Caption(text, colorOr(color, defaults, 1)) }

    @JvmStatic
    fun infoText(text: String?, color: Long, composer: Composer, changed: Int, defaults: Int) =
        emit(composer) { Caption(text, colorOr(color, defaults, 1)) }

    /**
     * A loading label is a plain caption: no spinner is drawn, only the text in the caption
     * colour.
     */
    @JvmStatic
    fun loadingLabel(text: String?, color: Long, composer: Composer, changed: Int, defaults: Int) =
        emit(composer) { Caption(text, colorOr(color, defaults, 1)) }

    /**
     * This StatusMessage overload takes a colour and a mask and draws a caption, while the
     * one-text overload above draws the error line. Which look appears depends only on the
     * argument list.
     */
    @JvmStatic
    fun StatusMessage(text: String?, color: Long, composer: Composer, changed: Int, defaults: Int) =
        emit(composer) { Caption(text, colorOr(color, defaults, 1)) }

    /** Text on a pill tinted with [color] (raw; the accent by default, mask bit 1). */
    @JvmStatic
    fun TintedBadge(text: String?, color: Long, composer: Composer, changed: Int, defaults: Int) =
        emit(composer) { Tinted(text, colorOr(color, defaults, 1)) }

    /**
     * badge and chip draw the same tinted pill as TintedBadge.
     */
    @JvmStatic
    fun badge(text: String?, color: Long, composer: Composer, changed: Int, defaults: Int) =
        emit(composer) { Tinted(text, colorOr(color, defaults, 1)) }

    @JvmStatic
    fun chip(text: String?, color: Long, composer: Composer, changed: Int, defaults: Int) =
        emit(composer) { Tinted(text, colorOr(color, defaults, 1)) }

    /** A full-width notice on a tinted panel. */
    @JvmStatic
    @Composable
    fun NoticeBanner(text: String) = Tinted(text, Color.Unspecified, Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp))

    /** The text shown in place of an empty list. */
    @JvmStatic
    @Composable
    fun EmptyState(text: String) {
        // The 32 dp padding on every side and the centred text keep the empty-list message away
        // from the list's edges.
        Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
            Text(text, color = appColors().textMuted, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** A small upper-case label over a group of fields. */
    @JvmStatic
    fun UppercaseLabel(text: String, composer: Composer, changed: Int) = emit(composer) { Label(text) }

    /**
     * It draws the same upper-case label as UppercaseLabel; the text is uppercased inside Label,
     * so callers pass ordinary case.
     */
    @JvmStatic
    fun LabelText(text: String, composer: Composer, changed: Int) = emit(composer) { Label(text) }

    /** The title of a section of a screen. */
    @JvmStatic
    fun SectionTitle(text: String, composer: Composer, changed: Int) = emit(composer) { Title(text) }

    @JvmStatic
    fun sectionTitle(text: String, composer: Composer, changed: Int) = emit(composer) { Title(text) }

    /**
     * This is the composable form of the section title: accent-coloured, with 20 dp side margins
     * and 20 dp above.
     */
    @JvmStatic
    @Composable
    fun TabsTitle(text: String) = Title(text)

    // ---- buttons --------------------------------------------------------------------------------

    /**
     * The main button of a form, full width: a spinner while [loading]; it does nothing while
     * loading or not [enabled]. Mask bits: 1 loading (false), 2 enabled (true), 3 modifier.
     */
    @JvmStatic
    fun TextActionButton(text: String, loading: Boolean, enabled: Boolean, modifier: Modifier?, onClick: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        primary(text, loading, enabled, modifier, onClick, composer, defaults)

    /**
     * PrimaryButton, ActionButton and primaryButton in this argument order draw the same filled
     * button as TextActionButton, with the same mask bits.
     */
    @JvmStatic
    fun PrimaryButton(text: String, loading: Boolean, enabled: Boolean, modifier: Modifier?, onClick: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        primary(text, loading, enabled, modifier, onClick, composer, defaults)

    @JvmStatic
    fun ActionButton(text: String, loading: Boolean, enabled: Boolean, modifier: Modifier?, onClick: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        primary(text, loading, enabled, modifier, onClick, composer, defaults)

    @JvmStatic
    fun primaryButton(text: String, loading: Boolean, enabled: Boolean, modifier: Modifier?, onClick: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        primary(text, loading, enabled, modifier, onClick, composer, defaults)

    /**
     * The wrapper drops onClick's result, so a callback returning any value fits Primary's () ->
     * Unit. The JVM name PrimaryButtonContent keeps it apart from the composer-taking
     * PrimaryButton overloads.
     */
    @JvmStatic
    @Composable
    @JvmName("PrimaryButtonContent")
    fun PrimaryButton(text: String, loading: Boolean = false, enabled: Boolean = true, modifier: Modifier = Modifier, onClick: () -> Any?) =
        Primary(text, loading, enabled, modifier) { onClick() }

    /**
     * The second button of a form, outlined and full width. Mask bits: 1 modifier, 2 enabled
     * (true).
     */
    @JvmStatic
    fun ChipButton(text: String, modifier: Modifier?, enabled: Boolean, onClick: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        secondary(text, modifier, enabled, onClick, composer, defaults)

    @JvmStatic
    fun SecondaryButton(text: String, modifier: Modifier?, enabled: Boolean, onClick: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        secondary(text, modifier, enabled, onClick, composer, defaults)

    @JvmStatic
    fun secondaryButton(text: String, modifier: Modifier?, enabled: Boolean, onClick: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        secondary(text, modifier, enabled, onClick, composer, defaults)

    /**
     * With a modifier right after the text, TextActionButton draws the outlined secondary button.
     * The overload whose loading and enabled come first draws the filled primary one.
     */
    @JvmStatic
    fun TextActionButton(text: String, modifier: Modifier?, enabled: Boolean, onClick: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        secondary(text, modifier, enabled, onClick, composer, defaults)

    /**
     * Despite its name, this PrimaryButton overload (modifier second) draws the outlined secondary
     * button.
     */
    @JvmStatic
    fun PrimaryButton(text: String, modifier: Modifier?, enabled: Boolean, onClick: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        secondary(text, modifier, enabled, onClick, composer, defaults)

    /**
     * With a text first, lowercase actionButton is the outlined button. The overload below, with
     * an icon first, draws a round tile instead.
     */
    @JvmStatic
    fun actionButton(text: String, modifier: Modifier?, enabled: Boolean, onClick: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        secondary(text, modifier, enabled, onClick, composer, defaults)

    /**
     * A round tinted tile with an icon and a label under it (profile actions). Mask bits: 2 color
     * (accent), 3 size (56).
     */
    @JvmStatic
    fun actionButton(icon: Any?, label: String, color: Long, size: Float, onClick: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        emit(composer) {
            // When mask bit 3 is set, size becomes 56 dp; otherwise size is read as dp. So 72f
            // gives a 72 dp circle with an icon about 33 dp wide (0.46 of it, in ActionTile). The
            // icon argument is passed through n3.ImageVector.toImageVector before drawing.
            ActionTile(n3.ImageVector.toImageVector(icon), label, colorOr(color, defaults, 2), if (defaults.bit(3)) 56.dp else size.dp, click(onClick))
        }

    // ---- rows -----------------------------------------------------------------------------------

    /**
     * A menu row: icon, title, optional subtitle and a chevron-free tap target. [color] (raw)
     * tints the icon and the title (danger rows); by default the icon takes the accent and the
     * title the text colour. Mask bits: 2 subtitle, 3 color.
     */
    @JvmStatic
    fun menuItem(icon: Any?, title: String, subtitle: String?, color: Long, onClick: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        row(icon, title, subtitle, color, onClick, composer, defaults)

    /**
     * filaOpcion and NavigationRow draw the same menu row as menuItem, with the same mask bits.
     */
    @JvmStatic
    fun filaOpcion(icon: Any?, title: String, subtitle: String?, color: Long, onClick: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        row(icon, title, subtitle, color, onClick, composer, defaults)

    @JvmStatic
    fun NavigationRow(icon: Any?, title: String, subtitle: String?, color: Long, onClick: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        row(icon, title, subtitle, color, onClick, composer, defaults)

    /**
     * Color.Unspecified is the default that MenuRow reads as an accent icon and a title in the
     * text colour. Any other colour tints both.
     */
    @JvmStatic
    @Composable
    fun SettingsItem(icon: ImageVector, title: String, subtitle: String? = null, color: Color = Color.Unspecified, onClick: () -> Any?) =
        MenuRow(icon, title, subtitle, color) { onClick() }

    /** A label and its value on one line; [emphasized] makes the value bold. Mask bit 2. */
    @JvmStatic
    fun InfoRow(label: String, value: String?, emphasized: Boolean, composer: Composer, changed: Int, defaults: Int) =
        emit(composer) { LabeledValue(label, value, !defaults.bit(2) && emphasized) }

    /**
     * As in InfoRow, a set mask bit 2 forces the plain style even when emphasized is true.
     * ReadOnlyField below draws the same row.
     */
    @JvmStatic
    fun infoRow(label: String, value: String?, emphasized: Boolean, composer: Composer, changed: Int, defaults: Int) =
        emit(composer) { LabeledValue(label, value, !defaults.bit(2) && emphasized) }

    @JvmStatic
    fun ReadOnlyField(label: String, value: String?, emphasized: Boolean, composer: Composer, changed: Int, defaults: Int) =
        emit(composer) { LabeledValue(label, value, !defaults.bit(2) && emphasized) }

    /** The items of a list as lines, with a spinner under them while [loading]. */
    @JvmStatic
    fun listSection(items: List<*>, loading: Boolean, composer: Composer, changed: Int) = emit(composer) {
        // Items are spaced 6 dp apart, with the same 20 dp side margin as the section titles.
        Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            for (item in items) {
                // Each item is shown by its toString, so the caller picks the text by what it puts
                // in the list. A null entry shows as "null".
                Text(item.toString(), color = appColors().text, style = MaterialTheme.typography.bodyMedium)
            }
            // The spinner comes after the items, so a list that is still filling shows what it
            // already has with the spinner below it.
            if (loading) {
                Spinner(Modifier.fillMaxWidth().padding(8.dp))
            }
        }
    }

    // ---- avatars --------------------------------------------------------------------------------

    /**
     * A round avatar with the person's initials and, when [verified], a check badge. [uuid] is
     * the photo's file id; no photo is drawn (the app has no file-URL helper yet). Mask bits:
     * 2 size (40), 3 verified (false).
     */
    @JvmStatic
    fun VerifiedAvatar(uuid: String?, name: String?, size: Float, verified: Boolean, composer: Composer, changed: Int, defaults: Int) =
        avatar(uuid, name, size, verified, composer, defaults)

    /**
     * The Int size is turned into a Float, so the numeric forms of each avatar name reach the same
     * private step.
     */
    @JvmStatic
    fun VerifiedAvatar(uuid: String?, name: String?, size: Int, verified: Boolean, composer: Composer, changed: Int, defaults: Int) =
        avatar(uuid, name, size.toFloat(), verified, composer, defaults)

    @JvmStatic
    fun Avatar(uuid: String?, name: String?, size: Float, verified: Boolean, composer: Composer, changed: Int, defaults: Int) =
        avatar(uuid, name, size, verified, composer, defaults)

    @JvmStatic
    fun Avatar(uuid: String?, name: String?, size: Int, verified: Boolean, composer: Composer, changed: Int, defaults: Int) =
        avatar(uuid, name, size.toFloat(), verified, composer, defaults)

    /**
     * This public avatar shares its name with the private step, and the calls stay apart because
     * only this one takes changed. The call here resolves to the private overload, not to itself.
     */
    @JvmStatic
    fun avatar(uuid: String?, name: String?, size: Float, verified: Boolean, composer: Composer, changed: Int, defaults: Int) =
        avatar(uuid, name, size, verified, composer, defaults)

    @JvmStatic
    fun ContactAvatar(uuid: String?, name: String?, size: Float, verified: Boolean, composer: Composer, changed: Int, defaults: Int) =
        avatar(uuid, name, size, verified, composer, defaults)

    /**
     * These composable forms take size as Dp, Int or Float. They always draw initials only, with
     * the verified badge off. Their JVM names keep the three apart from the composer-taking
     * VerifiedAvatar overloads.
     */
    @JvmStatic
    @Composable
    @JvmName("VerifiedAvatarDp")
    fun VerifiedAvatar(avatarRevision: String?, nombre: String?, size: Dp) = AvatarCircle(nombre, size, false)

    @JvmStatic
    @Composable
    @JvmName("VerifiedAvatarInt")
    fun VerifiedAvatar(avatarRevision: String?, nombre: String?, size: Int) = AvatarCircle(nombre, size.dp, false)

    @JvmStatic
    @Composable
    @JvmName("VerifiedAvatarFloat")
    fun VerifiedAvatar(avatarRevision: String?, nombre: String?, size: Float) = AvatarCircle(nombre, size.dp, false)

    // ---- text fields ----------------------------------------------------------------------------

    /**
     * An outlined form field. [keyboardType] is KeyboardType's number (3 number, 6 email, 9
     * decimal ...); [password] hides the text; [minLines] above 1 makes it multi-line; [hint] is
     * shown under it; a field that is not [enabled] is read-only. Mask bits: 3 modifier,
     * 4 keyboardType (text), 5 password (false), 6 minLines (1), 7 hint, 8 enabled (true).
     */
    @JvmStatic
    fun SelectableField(value: String?, onValueChange: ((String) -> Any?)?, label: String, modifier: Modifier?, keyboardType: Int, password: Boolean, minLines: Int, hint: String?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
        field(value, onValueChange, label, modifier, keyboardType, password, minLines, hint, enabled, composer, defaults)

    /**
     * TextInput, textField and FormTextField take the same arguments and mask bits as
     * SelectableField and draw the same field.
     */
    @JvmStatic
    fun TextInput(value: String?, onValueChange: ((String) -> Any?)?, label: String, modifier: Modifier?, keyboardType: Int, password: Boolean, minLines: Int, hint: String?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
        field(value, onValueChange, label, modifier, keyboardType, password, minLines, hint, enabled, composer, defaults)

    @JvmStatic
    fun textField(value: String?, onValueChange: ((String) -> Any?)?, label: String, modifier: Modifier?, keyboardType: Int, password: Boolean, minLines: Int, hint: String?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
        field(value, onValueChange, label, modifier, keyboardType, password, minLines, hint, enabled, composer, defaults)

    @JvmStatic
    fun FormTextField(value: String?, onValueChange: ((String) -> Any?)?, label: String, modifier: Modifier?, keyboardType: Int, password: Boolean, minLines: Int, hint: String?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
        field(value, onValueChange, label, modifier, keyboardType, password, minLines, hint, enabled, composer, defaults)

    /**
     * A null value shows an empty field. Password, hint and multi-line are fixed off here, and the
     * field stays editable.
     */
    @JvmStatic
    @Composable
    @JvmName("SelectableFieldContent")
    fun SelectableField(value: String?, onValueChange: (String) -> Unit, label: String, keyboardType: KeyboardType = KeyboardType.Text) =
        FormField(value.orEmpty(), onValueChange, label, Modifier, keyboardType, false, 1, null, true)

    /** The same field with [placeholder] as its label; [keyboardType] as a number, [lines] as its minimum. */
    @JvmStatic
    @Composable
    fun selectableField(value: String, onValueChange: (String) -> Any?, placeholder: String, keyboardType: Int = 0, lines: Int = 1) =
        FormField(value, { onValueChange(it) }, placeholder, Modifier, keyboardTypeOf(keyboardType), false, lines, null, true)

    /**
     * It is a single-line text field whose modifier the caller may set; the keyboard is always
     * plain text.
     */
    @JvmStatic
    @Composable
    fun InputField(value: String, onValueChange: (String) -> Unit, label: String, modifier: Modifier = Modifier) =
        FormField(value, onValueChange, label, modifier, KeyboardType.Text, false, 1, null, true)

    /** A text held across recompositions, for `var x by rememberText()`. */
    @JvmStatic
    @Composable
    fun rememberText(initial: String = ""): MutableState<String> = remember { mutableStateOf(initial) }

    // ---- progress -------------------------------------------------------------------------------

    /** A centred spinner; mask bit 0 leaves [modifier] out. */
    @JvmStatic
    fun LoadingIndicator(changed: Int, defaults: Int, modifier: Modifier?, composer: Composer) =
        emit(composer) { Spinner(modifierOr(modifier, defaults, 0)) }

    /**
     * These spinner forms take their parameters in the order changed, defaults, modifier,
     * composer, unlike the other forms, and callers must keep that order.
     */
    @JvmStatic
    fun Loading(changed: Int, defaults: Int, modifier: Modifier?, composer: Composer) =
        emit(composer) { Spinner(modifierOr(modifier, defaults, 0)) }

    @JvmStatic
    fun loading(changed: Int, defaults: Int, modifier: Modifier?, composer: Composer) =
        emit(composer) { Spinner(modifierOr(modifier, defaults, 0)) }

    /**
     * The loading spinner under another name: same parameters as LoadingIndicator, and its callers
     * put it where a list is still loading (a 40 dp padded item before the "empty" card).
     */
    @JvmStatic
    fun Separator(changed: Int, defaults: Int, modifier: Modifier?, composer: Composer) =
        emit(composer) { Spinner(modifierOr(modifier, defaults, 0)) }

    /**
     * A centred 32 dp spinner with no extra modifier, for callers inside a composition.
     */
    @JvmStatic
    @Composable
    @JvmName("LoadingIndicatorContent")
    fun LoadingIndicator() = Spinner(Modifier)

    // ---- screen bodies --------------------------------------------------------------------------

    /**
     * The body of a screen inside its scaffold: the scaffold's [padding], then a scrolling column
     * with 20 dp margins and 12 dp between items. [content] is the decompiled ColumnScope lambda
     * (scope, composer, changed).
     */
    @JvmStatic
    fun SlotRow(padding: PaddingValues, content: Any?, composer: Composer, changed: Int) = emit(composer) { Body(padding, content) }

    /**
     * Panel, SettingsPage, ScreenBody, paddedContent and ScreenContainer all draw the same
     * scrolling body as SlotRow.
     */
    @JvmStatic
    fun Panel(padding: PaddingValues, content: Any?, composer: Composer, changed: Int) = emit(composer) { Body(padding, content) }

    @JvmStatic
    fun SettingsPage(padding: PaddingValues, content: Any?, composer: Composer, changed: Int) = emit(composer) { Body(padding, content) }

    @JvmStatic
    fun ScreenBody(padding: PaddingValues, content: Any?, composer: Composer, changed: Int) = emit(composer) { Body(padding, content) }

    @JvmStatic
    fun paddedContent(padding: PaddingValues, content: Any?, composer: Composer, changed: Int) = emit(composer) { Body(padding, content) }

    @JvmStatic
    fun ScreenContainer(padding: PaddingValues, content: Any?, composer: Composer, changed: Int) = emit(composer) { Body(padding, content) }

    /**
     * A screen with a top bar: [title], a back arrow when [onBack] is given, [subtitle] under the
     * title, [actions] (RowScope lambda) at its end, the snackbars of [snackbarState] when it is a
     * SnackbarHostState, [bottomBar] and [content] (PaddingValues lambda). Mask bits: 1 onBack,
     * 2 subtitle, 3 snackbarState, 4 actions, 5 bottomBar.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun ScaffoldScreen(title: String?, onBack: Function0<*>?, subtitle: String?, snackbarState: Any?, actions: Any?, bottomBar: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int) {
        // The defaults are resolved before emit, outside the composable body. Each set mask bit
        // from 1 to 5 turns its argument into null, which leaves that part out. For example,
        // defaults 58 (bits 1, 3, 4 and 5) keeps only the title, the subtitle and the content.
        val back = if (defaults.bit(1)) null else onBack
        val sub = if (defaults.bit(2)) null else subtitle
        // The safe cast also drops a snackbarState of any other type, so no snackbar host is drawn
        // for it.
        val snackbars = if (defaults.bit(3)) null else snackbarState as? SnackbarHostState
        val actionSlot = if (defaults.bit(4)) null else actions
        val bottomSlot = if (defaults.bit(5)) null else bottomBar
        emit(composer) {
            val colors = appColors()
            // The scaffold and the top bar share colors.background, so the bar blends into the
            // body. actions and bottomBar run through slot, and content gets the scaffold's
            // padding as its argument.
            Scaffold(
                containerColor = colors.background,
                topBar = {
                    TopAppBar(
                        title = {
                            Column {
                                // The title is cut to one line with an ellipsis, and a null title
                                // still takes its line as empty text.
                                Text(title.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis, fontWeight = FontWeight.SemiBold)
                                if (sub != null) {
                                    Text(sub, color = colors.textMuted, style = MaterialTheme.typography.labelMedium, maxLines = 1)
                                }
                            }
                        },
                        navigationIcon = {
                            if (back != null) {
                                // click wraps back, so the back callback's return value is
                                // dropped.
                                IconButton(onClick = click(back)) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Volver", tint = colors.text) }
                            }
                        },
                        actions = { if (actionSlot != null) slot(actionSlot, this) },
                        colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.background, titleContentColor = colors.text),
                    )
                },
                bottomBar = { if (bottomSlot != null) slot(bottomSlot) },
                snackbarHost = { if (snackbars != null) SnackbarHost(snackbars) },
            ) { padding -> if (content != null) slot(content, padding) }
        }
    }

    /**
     * A sign-in style screen: a back arrow and [title] when there is one, then [innerContent]
     * scrolling with 24 dp margins.
     */
    @JvmStatic
    @Composable
    fun showSectionHeader(title: String, onBack: (() -> Unit)? = null, innerContent: @Composable () -> Unit) {
        val colors = appColors()
        Column(Modifier.fillMaxSize().background(colors.background)) {
            // The header row is skipped only when the title is empty and there is no back action.
            // A title alone still gets a row.
            if (title.isNotEmpty() || onBack != null) {
                Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (onBack != null) {
                        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Volver", tint = colors.text) }
                    } else {
                        // With no back arrow, a 16 dp spacer keeps the title off the left edge, in
                        // place of the icon button.
                        Spacer(Modifier.width(16.dp))
                    }
                    Text(title, color = colors.text, style = MaterialTheme.typography.titleLarge)
                }
            }
            // verticalScroll comes before the padding, so the 24 dp margins scroll with the
            // content. fillMaxSize fills the space left under the header.
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                innerContent()
            }
        }
    }

    // ---- formats (plain functions; see Formats.kt) ----------------------------------------------

    @JvmStatic
    fun formatAmount(amount: String?, asset: String?): String = app.ui3.formatAmount(amount, asset)

    /**
     * Each of these forwards to the top-level function of the same name. The app.ui3 prefix is
     * needed because an unqualified call inside the object would resolve to the member itself.
     */
    @JvmStatic
    fun formatDate(text: String?): String = app.ui3.formatDate(text)

    @JvmStatic
    fun formatDateTime(text: String?): String = app.ui3.formatDateTime(text)

    /** A linked device's or session's date and time (LazyListItemContent's «Vinculado … · último uso …»). */
    @JvmStatic
    fun formatTimestamp(text: String?): String = app.ui3.formatDateTime(text)

    /** How long ago a status was seen ("hace 5 min"), as app.ui's timeAgo (StateComposables.timeAgo). */
    @JvmStatic
    fun timeAgo(text: String?): String = app.ui.timeAgo(text)

    @JvmStatic
    fun formatFullDate(text: String?): String = app.ui3.formatFullDate(text)

    @JvmStatic
    fun formatExpiry(text: String?): String = app.ui3.formatExpiry(text)

    @JvmStatic
    fun formatRelativeDate(text: String?): String = app.ui3.formatRelativeDate(text)

    @JvmStatic
    fun relativeTime(text: String?): String = app.ui3.relativeTime(text)

    @JvmStatic
    fun formatDuration(seconds: Int?): String = app.ui3.formatDuration(seconds)

    /**
     * This exposes parseInstant to JVM callers as a static member; the null and parsing rules are
     * those of the top-level function.
     */
    @JvmStatic
    fun parseInstant(text: String?): Instant? = app.ui3.parseInstant(text)

    // ---- the decompiled-call forms' common steps -------------------------------------------------

    private fun primary(text: String, loading: Boolean, enabled: Boolean, modifier: Modifier?, onClick: Function0<*>?, composer: Composer, defaults: Int) =
        emit(composer) {
            // Mask bit 1 forces loading off and bit 2 forces enabled on. So defaults 6 with
            // loading true and enabled false gives a plain button that can be tapped, with no
            // spinner.
            Primary(text, !defaults.bit(1) && loading, defaults.bit(2) || enabled, modifierOr(modifier, defaults, 3), click(onClick))
        }

    /**
     * Mask bits follow parameter positions, so here the modifier is bit 1, while in primary it is
     * bit 3. enabled is bit 2 in both.
     */
    private fun secondary(text: String, modifier: Modifier?, enabled: Boolean, onClick: Function0<*>?, composer: Composer, defaults: Int) =
        emit(composer) { Secondary(text, modifierOr(modifier, defaults, 1), defaults.bit(2) || enabled, click(onClick)) }

    private fun row(icon: Any?, title: String, subtitle: String?, color: Long, onClick: Function0<*>?, composer: Composer, defaults: Int) =
        emit(composer) {
            // A set bit 2 drops the subtitle and bit 3 the colour. A given raw colour tints both
            // the icon and the title in MenuRow.
            MenuRow(n3.ImageVector.toImageVector(icon), title, if (defaults.bit(2)) null else subtitle, if (defaults.bit(3)) Color.Unspecified else rawColor(color), click(onClick))
        }

    /**
     * Bit 2 sets the size to 40 dp and bit 3 forces the verified badge off. The uuid is not passed
     * on to the circle.
     */
    private fun avatar(uuid: String?, name: String?, size: Float, verified: Boolean, composer: Composer, defaults: Int) =
        emit(composer) { AvatarCircle(name, if (defaults.bit(2)) 40.dp else size.dp, !defaults.bit(3) && verified) }

    private fun field(value: String?, onValueChange: ((String) -> Any?)?, label: String, modifier: Modifier?, keyboardType: Int, password: Boolean, minLines: Int, hint: String?, enabled: Boolean, composer: Composer, defaults: Int) =
        emit(composer) {
            // A null onValueChange makes the wrapper ignore typed text, so the field keeps showing
            // the caller's value. Each set bit from 3 to 8 swaps its argument for the default
            // listed in the KDoc above.
            FormField(
                value.orEmpty(),
                { onValueChange?.invoke(it) },
                label,
                modifierOr(modifier, defaults, 3),
                if (defaults.bit(4)) KeyboardType.Text else keyboardTypeOf(keyboardType),
                !defaults.bit(5) && password,
                if (defaults.bit(6)) 1 else minLines,
                if (defaults.bit(7)) null else hint,
                defaults.bit(8) || enabled,
            )
        }

    /** Runs a composable body with the composer a decompiled caller hands over. */
    private fun emit(composer: Composer, content: @Composable () -> Unit) {
        // A composable lambda is, on the JVM, a function of (Composer, changed bits).
        @Suppress("UNCHECKED_CAST")
        (content as Any as Function2<Composer, Int, Any?>).invoke(composer, 0)
    }

    /**
     * Indexes count from 0. For example, defaults 8 makes bit(3) true and every other index false.
     */
    private fun Int.bit(index: Int): Boolean = this and (1 shl index) != 0

    /**
     * A null modifier also falls back to Modifier, so callers may pass null without setting the
     * bit.
     */
    private fun modifierOr(modifier: Modifier?, defaults: Int, index: Int): Modifier =
        if (defaults.bit(index)) Modifier else modifier ?: Modifier

    /**
     * Color.Unspecified is the marker for "use the element's own colour" that Caption, Tinted,
     * ActionTile and MenuRow test for.
     */
    private fun colorOr(color: Long, defaults: Int, index: Int): Color = if (defaults.bit(index)) Color.Unspecified else rawColor(color)

    /**
     * The Long holds Color's packed value bits, as DealItemParts.kt passes them with
     * color.value.toLong(). toULong keeps every bit, so the round trip gives back the same colour.
     */
    private fun rawColor(color: Long): Color = Color(color.toULong())

    /**
     * A null callback becomes a no-op and the result is dropped, giving the () -> Unit that the
     * material3 callbacks take.
     */
    private fun click(onClick: Function0<*>?): () -> Unit = { onClick?.invoke() }

    /**
     * Numbers outside the listed ones give plain text: 9 gives Decimal, while 0, 1 and 12 give
     * Text.
     */
    private fun keyboardTypeOf(number: Int): KeyboardType = when (number) {
        2 -> KeyboardType.Ascii
        3 -> KeyboardType.Number
        4 -> KeyboardType.Phone
        5 -> KeyboardType.Uri
        6 -> KeyboardType.Email
        7 -> KeyboardType.Password
        8 -> KeyboardType.NumberPassword
        9 -> KeyboardType.Decimal
        else -> KeyboardType.Text
    }

    /**
     * A decompiled slot lambda (scope, composer, changed) or (composer, changed), or a readable
     * file's composable lambda, run here.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun slot(block: Any, scope: Any? = NO_SCOPE) {
        // scope is compared by identity with NO_SCOPE, not with null. So a null scope passed on
        // purpose still takes the three-argument call.
        if (block is androidx.compose.runtime.internal.ComposableLambda) {
            // A real composable lambda takes the real composer and scopes, and is every FunctionN
            // at once, which Kotlin's casts to one FunctionN refuse: it is called through its own type.
            if (scope === NO_SCOPE) block.invoke(currentComposer, 0) else block.invoke(scope, currentComposer, 0)
            // The early return keeps a real composable lambda from also going down the w2.Adapted
            // path below.
            return
        }
        // Any other block is passed to w2.Adapted.of, and the result is cast to the two- or
        // three-argument function type, depending on whether a scope was given.
        val adapted = w2.Adapted.of(block)
        if (scope === NO_SCOPE) {
            (adapted as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
        } else {
            (adapted as Function3<Any?, Any?, Any?, Any?>).invoke(scope, currentComposer, 0)
        }
    }

    /**
     * A private marker object: no caller value can equal it, which is why null can still serve as
     * a real scope.
     */
    private val NO_SCOPE = Any()

    // ---- the elements ---------------------------------------------------------------------------

    @Composable
    private fun MessageLine(text: String?) {
        if (text != null) {
            // The line fills the width in the error colour with bodySmall, so error lines stack
            // flush under fields.
            Text(text, Modifier.fillMaxWidth(), color = appColors().error, style = MaterialTheme.typography.bodySmall)
        }
    }

    @Composable
    private fun Caption(text: String?, color: Color) {
        // A null text still draws an empty full-width line here, unlike MessageLine, which draws
        // nothing.
        Text(
            text.orEmpty(),
            Modifier.fillMaxWidth(),
            color = if (color == Color.Unspecified) appColors().textMuted else color,
            style = MaterialTheme.typography.bodySmall,
        )
    }

    @Composable
    private fun Tinted(text: String?, color: Color, modifier: Modifier = Modifier) {
        // The pill's background is the same tint at 14% alpha, so the text and the pill always
        // match. The clip comes before the background, so the fill takes the 10 dp corners.
        val tint = if (color == Color.Unspecified) appColors().accent else color
        Text(
            text.orEmpty(),
            modifier.clip(RoundedCornerShape(10.dp)).background(tint.copy(alpha = 0.14f)).padding(horizontal = 10.dp, vertical = 5.dp),
            color = tint,
            style = MaterialTheme.typography.labelMedium,
        )
    }

    @Composable
    private fun Label(text: String) {
        // Uppercasing happens here, and the 0.8 sp letter spacing with 8 dp above sets the label
        // off from the field over it.
        Text(
            text.uppercase(),
            Modifier.fillMaxWidth().padding(top = 8.dp),
            color = appColors().textMuted,
            style = MaterialTheme.typography.labelMedium,
            letterSpacing = 0.8.sp,
        )
    }

    @Composable
    private fun Title(text: String) {
        // Section titles are accent-coloured, with 20 dp above and 6 dp below, so the fields under
        // them sit close.
        Text(
            text,
            Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 6.dp),
            color = appColors().accent,
            style = MaterialTheme.typography.titleSmall,
        )
    }

    @Composable
    private fun Primary(text: String, loading: Boolean, enabled: Boolean, modifier: Modifier, onClick: () -> Unit) {
        val colors = appColors()
        // enabled && !loading means a loading button ignores taps even when enabled. The spinner
        // replaces the label inside the same 52 dp height, so the layout does not jump.
        Button(
            onClick = onClick,
            modifier = modifier.fillMaxWidth().height(52.dp),
            enabled = enabled && !loading,
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = colors.primary, contentColor = colors.onPrimary),
        ) {
            if (loading) {
                // The spinner uses onPrimary, the label's colour, so it shows on the button's
                // fill.
                CircularProgressIndicator(Modifier.size(20.dp), color = colors.onPrimary, strokeWidth = 2.dp)
            } else {
                Text(text, fontWeight = FontWeight.SemiBold)
            }
        }
    }

    @Composable
    private fun Secondary(text: String, modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
        val colors = appColors()
        // The secondary button is 48 dp high, 4 dp lower than the primary. Its text and ripple
        // take the accent colour over an outline border.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier.fillMaxWidth().height(48.dp),
            enabled = enabled,
            shape = RoundedCornerShape(14.dp),
            border = BorderStroke(1.dp, colors.outline),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = colors.accent),
        ) {
            Text(text, fontWeight = FontWeight.Medium)
        }
    }

    @Composable
    private fun ActionTile(icon: ImageVector?, label: String, color: Color, size: Dp, onClick: () -> Unit) {
        val colors = appColors()
        val tint = if (color == Color.Unspecified) colors.accent else color
        // The whole column, tile and label, is the click target. It is clipped to 16 dp corners so
        // the ripple stays rounded.
        Column(
            Modifier.clip(RoundedCornerShape(16.dp)).clickable(onClick = onClick).padding(horizontal = 4.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The circle's fill is the tint at 16% alpha and the icon is drawn in the full tint.
            // With a null icon, only the tinted circle shows.
            Box(Modifier.size(size).clip(CircleShape).background(tint.copy(alpha = 0.16f)), contentAlignment = Alignment.Center) {
                if (icon != null) {
                    Icon(icon, contentDescription = null, modifier = Modifier.size(size * 0.46f), tint = tint)
                }
            }
            // Labels keep to one line; a longer label is cut off by the single-line limit.
            Text(label, Modifier.padding(top = 6.dp), color = colors.text, style = MaterialTheme.typography.labelMedium, maxLines = 1)
        }
    }

    @Composable
    private fun MenuRow(icon: ImageVector?, title: String, subtitle: String?, color: Color, onClick: () -> Unit) {
        val colors = appColors()
        val iconTint = if (color == Color.Unspecified) colors.accent else color
        val titleColor = if (color == Color.Unspecified) colors.text else color
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no icon, the title starts at the row padding, with no 16 dp gap.
            if (icon != null) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = iconTint)
                Spacer(Modifier.width(16.dp))
            }
            // weight(1f) gives the text column the rest of the row, so long titles wrap rather
            // than push past the edge.
            Column(Modifier.weight(1f)) {
                Text(title, color = titleColor, style = MaterialTheme.typography.bodyLarge)
                if (subtitle != null) {
                    Text(subtitle, color = colors.textMuted, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }

    @Composable
    private fun LabeledValue(label: String, value: String?, emphasized: Boolean) {
        val colors = appColors()
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // The label takes the free width, so the value hugs the right edge. A null value is
            // shown as "-".
            Text(label, Modifier.weight(1f), color = colors.textMuted, style = MaterialTheme.typography.bodyMedium)
            Text(
                value ?: "-",
                color = colors.text,
                style = if (emphasized) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyMedium,
                fontWeight = if (emphasized) FontWeight.Bold else null,
            )
        }
    }

    @Composable
    private fun AvatarCircle(name: String?, size: Dp, verified: Boolean) {
        val colors = appColors()
        // The outer box fixes the size. The inner circle fills it, and the badge is drawn over its
        // bottom-end corner.
        Box(Modifier.size(size)) {
            Box(Modifier.matchParentSize().clip(CircleShape).background(colors.accentSoft), contentAlignment = Alignment.Center) {
                // The font size is 38% of the diameter, so 40 dp gives 15.2 sp.
                Text(initials(name), color = colors.accent, fontWeight = FontWeight.SemiBold, fontSize = (size.value * 0.38f).sp, maxLines = 1)
            }
            if (verified) {
                // The badge is 34% of the avatar, on a circle of the screen background, which
                // rings it off from the avatar's fill.
                Icon(
                    Icons.Filled.Verified,
                    contentDescription = "Verificada",
                    modifier = Modifier.align(Alignment.BottomEnd).size(size * 0.34f).clip(CircleShape).background(colors.background),
                    tint = colors.accent,
                )
            }
        }
    }

    /** Up to two initials: "Ana Pérez" gives "AP", "ana" gives "A", nothing gives "?". */
    private fun initials(name: String?): String {
        // Splitting on runs of whitespace after trimming means "  Ana   María Pérez " gives "AM",
        // since only the first two words count.
        val words = name?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }.orEmpty()
        if (words.isEmpty()) return "?"
        return words.take(2).joinToString("") { it.substring(0, 1).uppercase() }
    }

    @Composable
    private fun FormField(value: String, onValueChange: (String) -> Unit, label: String, modifier: Modifier, keyboardType: KeyboardType, password: Boolean, minLines: Int, hint: String?, enabled: Boolean) {
        val colors = appColors()
        // A disabled field is read-only, not disabled, so it keeps its normal colours. password
        // overrides the keyboard type with Password. minLines of 1 or less keeps a single line,
        // and values below 1 are raised to 1.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.fillMaxWidth(),
            readOnly = !enabled,
            label = { Text(label) },
            supportingText = if (hint != null) ({ Text(hint) }) else null,
            visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = if (password) KeyboardType.Password else keyboardType),
            singleLine = minLines <= 1,
            minLines = minLines.coerceAtLeast(1),
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = colors.accent,
                unfocusedBorderColor = colors.outline,
                focusedLabelColor = colors.accent,
                unfocusedLabelColor = colors.textMuted,
                cursorColor = colors.accent,
                focusedTextColor = colors.text,
                unfocusedTextColor = colors.text,
            ),
        )
    }

    @Composable
    private fun Spinner(modifier: Modifier) {
        // The box fills the width to centre the 32 dp indicator; a caller's modifier comes before
        // it, so its padding adds to that.
        Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(Modifier.size(32.dp), color = appColors().accent, strokeWidth = 3.dp)
        }
    }

    @Composable
    private fun Body(padding: PaddingValues, content: Any?) {
        // The scaffold padding is applied before verticalScroll, so the scroll area stays clear of
        // the bars. The 20/16 dp margins come after it, so they scroll with the items.
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // content runs in this ColumnScope, so a three-argument slot lambda gets the column as
            // its scope.
            if (content != null) slot(content, this)
        }
    }
}
