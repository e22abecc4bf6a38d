/*
 * Builds a sticker editor screen from state holders passed in by the caller: a full-screen column
 * with a header row, an image preview box, a hint line and an options column. That column holds
 * shape chips, a border chip, an optional text field, an error line and a submit button. The
 * constructor values are shared with the lambdas built here: DismissAction gets imageUri,
 * RotationGestureHandler and TransformedImageDraw get the bitmap and crop values, and
 * StickerSubmitAction gets nearly every holder. Each of the six layout nodes begins with
 * composer.g0() and ends with a later composer.q(true), and each composer.c0 group ends with
 * composer.q(false), so any branch added or removed must keep those pairs balanced.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.chat.ui

import android.content.Context
import a3.q_2 as FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.ui3.ItemComposables.ErrorText as ErrorMessage
import app.ui3.ItemComposables.FormTextField as LabeledTextField
import app.ui3.ItemComposables.PrimaryButton
import app.ui3.appColors
import drawing.TransformedImageDraw
import app.sticker.ba_2
import app.sticker.ha_2
import app.sticker.ia_2
import app.support2.ea_2
import app.support2.ga_2
import kotlinx.coroutines.CoroutineScope

class StickerCreateContent(

	val onClose: () -> Unit,
	val imageUri: o2.b1_2<String?>,
	val imageBitmap: o2.b1_2<h3.f_2?>,
	val errorText: o2.b1_2<String?>,
	val shape: o2.b1_2<String>,
	val useRoundedCorners: o2.b1_2<Boolean>,
	val cropLeft: o2.f1_2,
	val cropTop: o2.f1_2,
	val cropRight: o2.f1_2,
	val cropBottom: o2.f1_2,
	val description: o2.b1_2<String>,
	val scope: CoroutineScope,
	val context: Context,
	val onSubmit: (Any?) -> Unit,
	val isSending: o2.b1_2<Boolean>,

) : (o2.r_2, Int) -> Unit {

	override fun invoke(composer: o2.r_2, changed: Int) {

		// Everything below runs only when this call returns true; otherwise the trailing else
		// calls composer.W() and no nodes are emitted.
		if (composer.T(changed and 1, (changed and 3) != 2)) {

			// Root column
			val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.b

			val backgroundColor = h3.h0_2.d(4279243800L)

			val rectangleShape = h3.h0_2.a

			val rootModifier = s1.b_2.i(s1.b_2.j(androidx.compose.foundation.a_2.b(fillMaxSize, backgroundColor, rectangleShape)))

			val columnArrangement = s1.i_2.c

			val startAlignment = a3.d_2.b0

			val columnPolicy = s1.q_2.a(columnArrangement, startAlignment, composer, 0)

			// This hash is compared with composer.Q() after the node is set up, and ga.c_2.s runs
			// only if composer.S is true or the two differ; the same steps repeat for every node
			// below.
			val columnHash = composer.T.hashCode()

			val columnLocals = composer.l()

			val columnModifier = a3.a_2.c(rootModifier, composer)

			val nodeFactory = z3.j_2.b

			composer.g0()

			if (composer.S) composer.k(nodeFactory) else composer.p0()

			val setMeasurePolicy = z3.j_2.f

			o2.y_2.D(columnPolicy, setMeasurePolicy, composer)

			val setLocals = z3.j_2.e

			o2.y_2.D(columnLocals, setLocals, composer)

			val setCompositeHash = z3.j_2.g

			if (composer.S || composer.Q() != columnHash)

				ga.c_2.s(columnHash, composer, columnHash, setCompositeHash)

			val setModifier = z3.j_2.d

			o2.y_2.D(columnModifier, setModifier, composer)

			// Header row: close button and title
			val modifierCompanion = a3.n_2.P

			val fullWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)

			val spacing = 8f

			val rowModifier = androidx.compose.foundation.layout.a_2.j(fullWidth, spacing)

			val centerVertically = a3.d_2.Z

			val rowPolicy = s1.c1_2.a(s1.i_2.a, centerVertically, composer, 48)

			val rowHash = composer.T.hashCode()

			val rowLocals = composer.l()

			val rowMaterialized = a3.a_2.c(rowModifier, composer)

			composer.g0()

			if (composer.S) composer.k(nodeFactory) else composer.p0()

			o2.y_2.D(rowPolicy, setMeasurePolicy, composer)

			o2.y_2.D(rowLocals, setLocals, composer)

			if (composer.S || composer.Q() != rowHash)

				ga.c_2.s(rowHash, composer, rowHash, setCompositeHash)

			o2.y_2.D(rowMaterialized, setModifier, composer)

			val closeChanged = composer.f(onClose)

			var closeAction = composer.Q()

			val emptyValue = o2.l_2.a

			// A new DismissAction is built only when composer.f(onClose) reports a change or
			// composer.Q() returns emptyValue; otherwise the earlier instance goes to the button.
			if (closeChanged || closeAction == emptyValue) {

				closeAction = DismissAction(onClose, imageUri, 3)

				composer.m0(closeAction)

			}

			k2.c7_2.f(closeAction as () -> Unit, null, false, null, StickerComposables.closeIcon, composer, 196608, 30)

			val white = h3.q_2.d

			val typographyLocal = ia_2.a

			val titleStyle = (composer.j(typographyLocal) as ha_2).h

			if (!(1.0f > 0.0)) {

				a7.e_2.d("invalid weight 1.0; must be greater than zero")

				return

			}

			// A weight of 1 with fill set gives the title all the row width left after the close
			// button.
			ba_2.b("Crear sticker", LayoutWeightElement(1.0f, true), white, 0L, null, null, null, 0L, null, 0L, 0,
				false, 0, 0, titleStyle, composer, 390, 0, 65528)

			composer.q(true)

			// Preview area: progress while there is no image, otherwise the movable image
			val bitmap = imageBitmap.value

			val previewModifier = androidx.compose.foundation.layout.a_2.d(
				androidx.compose.foundation.layout.a_2.l(
					androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), 24f, 0.0f, 2), 1.0f)

			val previewPolicy = s1.n_2.e(a3.d_2.T, false)

			val previewHash = composer.T.hashCode()

			val previewLocals = composer.l()

			val previewMaterialized = a3.a_2.c(previewModifier, composer)

			composer.g0()

			if (composer.S) composer.k(nodeFactory) else composer.p0()

			o2.y_2.D(previewPolicy, setMeasurePolicy, composer)

			o2.y_2.D(previewLocals, setLocals, composer)

			if (composer.S || composer.Q() != previewHash)

				ga.c_2.s(previewHash, composer, previewHash, setCompositeHash)

			o2.y_2.D(previewMaterialized, setModifier, composer)

			// With no bitmap and an error set, the preview box stays empty, and the message
			// appears only through ErrorMessage in the options column.
			if (bitmap == null) {

				composer.c0(-631297468)

				if (errorText.value == null) {

					composer.c0(533826147)

					k2.x6_2.b(null, appColors().accent.value.toLong(), 0.0f, 0L, 0, composer, 0, 29)

				} else composer.c0(-636286577)

				composer.q(false)

				composer.q(false)

			} else {

				composer.c0(-631118381)

				// Only the exact string "redondo" picks z1.e_2.a; "cuadrado" or any other value
				// falls to z1.e_2.a(28). The chosen shape is used twice, in kb.c7_2.b and in
				// ea_2.a.
				val cornerShape: z1.d_2 = if (shape.value == "redondo") z1.e_2.a else z1.e_2.a(28)

				// useRoundedCorners chooses both later arguments: true gives 6f with white, and
				// false gives 0f with h3.q_2.k.
				val imageModifier = ea_2.a(
					androidx.compose.foundation.a_2.b(kb.c7_2.b(fillMaxSize, cornerShape), h3.h0_2.d(4280954678L), rectangleShape),
					if (useRoundedCorners.value) 6f else 0f,
					if (useRoundedCorners.value) white else h3.q_2.k,
					cornerShape)

				val gestureKeyChanged = composer.h(bitmap)

				var gestureHandler = composer.Q()

				// This is rebuilt only when composer.h(bitmap) reports a change or composer.Q()
				// returns emptyValue. It receives cropLeft, cropTop and cropRight, while
				// TransformedImageDraw below receives all four crop values.
				if (gestureKeyChanged || gestureHandler == emptyValue) {

					gestureHandler = RotationGestureHandler(bitmap, cropLeft, cropTop, cropRight)

					composer.m0(gestureHandler)

				}

				val gestureModifier = t3.b0_2.b(imageModifier, bitmap, gestureHandler as PointerInputEventHandler)

				val imagePolicy = s1.n_2.e(a3.d_2.P, false)

				val imageHash = composer.T.hashCode()

				val imageLocals = composer.l()

				val imageMaterialized = a3.a_2.c(gestureModifier, composer)

				composer.g0()

				if (composer.S) composer.k(nodeFactory) else composer.p0()

				o2.y_2.D(imagePolicy, setMeasurePolicy, composer)

				o2.y_2.D(imageLocals, setLocals, composer)

				if (composer.S || composer.Q() != imageHash)

					ga.c_2.s(imageHash, composer, imageHash, setCompositeHash)

				o2.y_2.D(imageMaterialized, setModifier, composer)

				val drawKeyChanged = composer.h(bitmap)

				var drawBlock = composer.Q()

				// This is keyed on bitmap alone, like the gesture handler, so a new value in a
				// crop holder does not by itself build a new TransformedImageDraw.
				if (drawKeyChanged || drawBlock == emptyValue) {

					drawBlock = TransformedImageDraw(bitmap, cropBottom, cropLeft, cropTop, cropRight, 3)

					composer.m0(drawBlock)

				}

				ga_2.a(fillMaxSize, drawBlock as TransformedImageDraw, composer, 6)

				// Each branch calls composer.c0 with its own key before the shared
				// composer.q(false) below, the same pattern the bitmap branches use.
				if (!rg.p_2.E(description.value)) {

					composer.c0(-1207873640)

					val caption = rg.p_2.W(40, description.value)

					val bold = n4.k_2.W

					val captionStyle = (composer.j(typographyLocal) as ha_2).f

					// spacing (8f) serves here as both corner size and padding, as it does for the
					// header row.
					val captionModifier = androidx.compose.foundation.layout.a_2.l(
						androidx.compose.foundation.a_2.b(
							androidx.compose.foundation.layout.a_2.n(
								androidx.compose.foundation.layout.b_2.a(modifierCompanion, a3.d_2.W),
								0.0f, 0.0f, 0.0f, 18f, 7),
							h3.q_2.c(h3.q_2.b, 0.25f, 0.0f, 0.0f, 0.0f, 14),
							z1.e_2.a(spacing)),
						spacing, 0.0f, 2)

					ba_2.b(caption, captionModifier, white, 0L, null, bold, null, 0L, null, 0L, 0, false, 0, 0,
						captionStyle, composer, 196992, 0, 65496)

				} else composer.c0(-1214780967)

				// Closes, in order, the caption group, the image node, and the group opened by
				// composer.c0(-631118381).
				composer.q(false)

				composer.q(true)

				composer.q(false)

			}

			// Ends the preview node opened before the bitmap test; both branches reach it.
			composer.q(true)

			val hintColor = h3.q_2.c(white, 0.7f, 0.0f, 0.0f, 0.0f, 14)

			val hintStyle = (composer.j(typographyLocal) as ha_2).n

			val centerHorizontally = a3.d_2.c0

			// This hint is shown in both bitmap cases, since it comes after the preview node is
			// closed.
			ba_2.b("Mueva y acerque la foto con dos dedos",
				androidx.compose.foundation.layout.a_2.n(HorizontalAlignElement(centerHorizontally), 0.0f, spacing, 0.0f, 0.0f, 13),
				hintColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 390, 0, 65528)

			// Options: shape chips, border chip, text, error and submit button
			val optionsModifier = androidx.compose.foundation.layout.a_2.j(
				androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), 20f)

			// Option rows are spaced by 10f, while the chip row below uses spacing (8f).
			val optionsPolicy = s1.q_2.a(s1.i_2.g(10f), startAlignment, composer, 6)

			val optionsHash = composer.T.hashCode()

			val optionsLocals = composer.l()

			val optionsMaterialized = a3.a_2.c(optionsModifier, composer)

			composer.g0()

			if (composer.S) composer.k(nodeFactory) else composer.p0()

			o2.y_2.D(optionsPolicy, setMeasurePolicy, composer)

			o2.y_2.D(optionsLocals, setLocals, composer)

			if (composer.S || composer.Q() != optionsHash)

				ga.c_2.s(optionsHash, composer, optionsHash, setCompositeHash)

			o2.y_2.D(optionsMaterialized, setModifier, composer)

			val chipsPolicy = s1.c1_2.a(s1.i_2.g(spacing), a3.d_2.Y, composer, 6)

			val chipsHash = composer.T.hashCode()

			val chipsLocals = composer.l()

			val chipsMaterialized = a3.a_2.c(modifierCompanion, composer)

			composer.g0()

			if (composer.S) composer.k(nodeFactory) else composer.p0()

			o2.y_2.D(chipsPolicy, setMeasurePolicy, composer)

			o2.y_2.D(chipsLocals, setLocals, composer)

			if (composer.S || composer.Q() != chipsHash)

				ga.c_2.s(chipsHash, composer, chipsHash, setCompositeHash)

			o2.y_2.D(chipsMaterialized, setModifier, composer)

			// isSquare and isRound test the same strings as the preview. If shape holds anything
			// else, neither chip is selected, yet the preview uses the 28 corner shape.
			val isSquare = shape.value == "cuadrado"

			var squareClick = composer.Q()

			// Only the emptyValue test decides here, with no change check as for closeAction, so
			// the OptionClick built on the first pass is kept on later passes.
			if (squareClick == emptyValue) {

				squareClick = OptionClick(shape, 5)

				composer.m0(squareClick)

			}

			k2.c1_2.c(isSquare, squareClick as () -> Unit, StickerComposables.squareLabel, null, false, null, null, null,
				null, composer, 432, 4088)

			val isRound = shape.value == "redondo"

			var roundClick = composer.Q()

			if (roundClick == emptyValue) {

				roundClick = OptionClick(shape, 6)

				composer.m0(roundClick)

			}

			k2.c1_2.c(isRound, roundClick as () -> Unit, StickerComposables.roundLabel, null, false, null, null, null,
				null, composer, 432, 4088)

			// The border chip reads useRoundedCorners and is handed that same holder, which also
			// sets the border width in the preview.
			val bordered = useRoundedCorners.value

			var borderClick = composer.Q()

			if (borderClick == emptyValue) {

				borderClick = OptionClick(useRoundedCorners, 7)

				composer.m0(borderClick)

			}

			k2.c1_2.c(bordered, borderClick as () -> Unit, StickerComposables.borderLabel, null, false, null, null, null,
				null, composer, 432, 4088)

			composer.q(true)

			val texto = description.value

			var textChange = composer.Q()

			if (textChange == emptyValue) {

				textChange = ValueUpdate(description, 13)

				composer.m0(textChange)

			}

			// texto is read from description on every pass, so the field shows the holder's value
			// at that pass.
			LabeledTextField(texto, textChange as (String) -> Unit, "Texto (opcional)", null, 0, false, 0, null, false,
				composer, 432, 504)

			// This is passed even when null, and the error line appears here whatever the preview
			// shows.
			ErrorMessage(errorText.value, composer, 0)

			s1.b_2.a(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 4f), composer)

			val sending = isSending.value

			val hasImage = bitmap != null

			// Kotlin's or does not short-circuit, so all four composer.h and composer.f calls run
			// on every pass, even when an earlier one is true. Only these four inputs are
			// compared; the other holders given to StickerSubmitAction are not.
			val submitChanged = composer.h(bitmap) or composer.h(scope) or composer.h(context) or composer.f(onSubmit)

			var submitAction = composer.Q()

			if (submitChanged || submitAction == emptyValue) {

				// The bitmap captured here is the one read at the start of the preview section on
				// this pass.
				submitAction = StickerSubmitAction(bitmap, scope, imageUri, isSending, context, onSubmit, cropBottom,
					cropLeft, cropTop, cropRight, shape, useRoundedCorners, description, errorText)

				composer.m0(submitAction)

			}

			// hasImage is false exactly when the preview took the no-bitmap branch.
			PrimaryButton("Crear y enviar", sending, hasImage, null, submitAction as () -> Unit, composer, 6, 8)

			// These two calls end the options column and then the root column, the last of the six
			// node closings.
			composer.q(true)

			composer.q(true)

		} else composer.W()

	}

}
