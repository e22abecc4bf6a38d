/*
 * Function4 that serves two unrelated callbacks chosen by classId, keeping its inputs in five
 * untyped slots whose meaning depends on the branch. With classId 0 it handles a zoom and pan
 * gesture for a bitmap, updating scale and x and y offset holders. With any other value it
 * composes one selectable row of a string list, remembering its click and action lambdas across
 * recompositions. Each helper casts the slots to fixed types, so the constructor must receive
 * matching objects for its classId or a ClassCastException follows.
 */
package app.chat.ui;

import android.graphics.Bitmap;

import java.util.List;

import app.ui.StateComposables;
import app.ui.StepAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import o2.Composer;
import kotlin.Unit;

public final class ImageTransformLambda implements Function4 {
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ImageTransformLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i10) {
        this.classId = i10;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    // Applies a zoom and pan gesture, keeping the image inside the visible bounds.
    private void transformImage(float zoom, long pan) {
        t3.u_2 scope = (t3.u_2) this.first;
        h3.f_2 image = (h3.f_2) this.second;
        o2.f1_2 scale = (o2.f1_2) this.third;
        o2.f1_2 offsetX = (o2.f1_2) this.fourth;
        o2.f1_2 offsetY = (o2.f1_2) this.fifth;
        // Takes the upper 32 bits of the scope's n0 value as an int for the reference size. The
        // fit ratio then maps the bitmap's shorter side onto that size.
        float size = (int) (((t3.g0_2) scope).n0 >> 32);
        Bitmap bitmap = image.a;
        float fitRatio = size / Math.min(bitmap.getWidth(), bitmap.getHeight());
        // The new scale is the current scale times the gesture's zoom factor, handed to kb.gb_2.b
        // with 1.0 and 6.0 as bounds. It is written before scaledRatio reads it back, so the
        // offset limits below use the new scale.
        scale.g(kb.gb_2.b(scale.e() * zoom, 1.0f, 6.0f));
        float scaledRatio = scale.e() * fitRatio;
        // Half the overflow on each axis is how far the image may shift, and Math.max keeps it at
        // 0 when the scaled side fits. Example: size 1080, a 2160x1440 bitmap and scale 2 give
        // fitRatio 0.75, scaledRatio 1.5, maxX (3240-1080)/2 = 1080 and maxY (2160-1080)/2 = 540.
        float maxX = Math.max(0.0f, ((bitmap.getWidth() * scaledRatio) - size) / 2.0f);
        float maxY = Math.max(0.0f, ((bitmap.getHeight() * scaledRatio) - size) / 2.0f);
        float currentX = offsetX.e();
        // pan packs x as float bits in its high 32 bits and y in its low 32 bits. Each part is
        // added to the current offset and passed with -max and max for its axis.
        offsetX.g(kb.gb_2.b(Float.intBitsToFloat((int) (pan >> 32)) + currentX, -maxX, maxX));
        float currentY = offsetY.e();
        offsetY.g(kb.gb_2.b(Float.intBitsToFloat((int) (pan & 4294967295L)) + currentY, -maxY, maxY));
    }

    private void selectableItem(int index, Composer composer, int changed) {
        List list = (List) this.first;
        w1.w_2 listState = (w1.w_2) this.second;
        ug.w_2 scope = (ug.w_2) this.third;
        Function0 onDone = (Function0) this.fourth;
        w6.v_2 navController = (w6.v_2) this.fifth;
        String label = (String) list.get(index);
        // The row counts as selected when listState.j() equals this index and listState.j.a() is
        // false.
        boolean selected = listState.j() == index && !listState.j.a();
        // Bits 4 and 5 of changed describe the index argument. Example: changed 0x20 gives (0x20 ^
        // 0x30) = 16, and (changed & 0x30) == 32 marks it as changed. changed 0 gives 48, which is
        // above 32, so composer.changed(index) decides.
        int indexBits = changed & 0x70 ^ 0x30;
        boolean invalid = (indexBits > 32 && composer.changed(index) || (changed & 0x30) == 32)
                | composer.changedInstance(list) | composer.changedInstance(scope)
                | composer.changed(listState) | composer.changed(onDone);
        Object onClick = composer.rememberedValue();
        o2.w0_2 empty = o2.l_2.a;
        // The click lambda is rebuilt only when a key input changed or the slot holds o2.l_2.a.
        // Otherwise the remembered instance is reused, so the row keeps the same callback across
        // recompositions.
        if (invalid || onClick == empty) {
            onClick = new StepAction(index, list, scope, onDone::invoke, listState);
            composer.updateRememberedValue(onClick);
        }
        boolean indexChanged = indexBits > 32 && composer.changed(index) || (changed & 0x30) == 32;
        boolean invalid2 = composer.changedInstance(scope) | indexChanged | composer.changed(listState);
        // rememberedValue reads slots in call order, so these two remember blocks must stay in
        // this sequence or each would read the other's lambda.
        Object onAction = composer.rememberedValue();
        if (invalid2 || onAction == empty) {
            // Variant 3 of MultiStepAction is keyed only on index, scope and listState, so changes
            // to list or onDone do not rebuild it.
            onAction = new MultiStepAction(index, scope, listState, 3);
            composer.updateRememberedValue(onAction);
        }
        StateComposables.stateDetail(label, selected, (Function0) onClick, (Function0) onAction, navController, onDone,
                composer, 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.classId) {
            case 0:
                // In the transform branch, obj3 carries the zoom factor and obj2 a g3.b_2 whose a
                // field is the packed pan.
                transformImage((Float) obj3, ((g3.b_2) obj2).a);
                break;
            default:
                // In the row branch, obj2 is the item index, obj3 the composer and obj4 the change
                // flags.
                selectableItem((Integer) obj2, (Composer) obj3, (Integer) obj4);
                break;
        }
        return Unit.INSTANCE;
    }
}
