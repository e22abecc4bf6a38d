/*
 * Emits one fixed piece of button or list-item content per id. The constructor stores the id, and
 * each invoke call switches on it. Most branches emit a Spanish label through FormText.b, and some
 * first emit an icon through m4_2.b. Ids 9, 10, 13, 14 and 21 instead emit a header, a b_2.a call
 * or a skeleton list. Every branch has the same shape: cast the three untyped arguments, touch the
 * scope, then either emit content or call composer.W(), and return y_2.a. The only mutable state
 * shared between calls is the help icon that id 16 caches in HelpOutlineIconCache.
 */
package app.actions2;

import app.chat.tasks.ModifierCompanion;

import ff.p0_2;

import h3.ColorValue;
import graphics.SolidBrush;

import app.sticker.FormText;
import app.sticker.m4_2;

import app.support2.HelpOutlineIconCache;
import app.support2.IconComposablesKt;

import s1.AccountActionsState;
import s1.b_2;

import app.ui3.PaletteHolder;
import app.ui3.UiComponents;

import n3.ImageVectorBuilder;
import n3.PathFillDefaults;
import n3.f_2;

import text.ButtonStyle;

import o2.r_2;

import wf.y_2;

import jg.q_2;

import icons.ShareIcon;

/** Composable content for buttons and list items; the id selects which one is drawn. */
public final class ActionButtonContent implements q_2 {
   /**
    * Set once and never changed. Values 0 to 28 pick a case; any other value, negatives included,
    * falls to the default branch.
    */
   public final int id;

   /**
    * Stores the id with no range check, so an out-of-range id only shows up when invoke runs, by
    * falling to the default branch.
    */
   public ActionButtonContent(int id) {
      this.id = id;
   }

   /**
    * scope must be an AccountActionsState or a lazy a_2, depending on id; composerArg must be an
    * r_2 and changedArg a non-null Integer. A wrong type fails with ClassCastException at the
    * cast, and a null changedArg fails with NullPointerException on unboxing.
    */
   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      // Because the id is final, one instance always selects the same branch on every call.
      int selector = this.id;
      // Read once before the switch; only cases 9, 10, 14 and 21 use it, as the base passed to the
      // layout helpers.
      ModifierCompanion modifier = ModifierCompanion.P;
      // Every branch returns this same value, whether it emitted content or called W().
      y_2 unit = y_2.a;
      // Each case emits its content unless the composer can skip the group.
      switch (selector) {
         case 0: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            // Called only for its side effect: a null scope throws NullPointerException here,
            // before anything is emitted. The scope is not used otherwise.
            rowScope.getClass();
            // The second argument is false only when bit 4 of changed is set and bit 0 is clear.
            // For example, changed = 16 gives 16 & 17 = 16, so false; changed = 17 gives 17, so
            // true; changed = 0 gives 0, so true. Every case repeats this test.
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               // Plain label: only the text and the composer are passed, with 6 and 131070 as
               // trailing ints. Cases 1 to 4, 7, 12, 18, 22 to 24, 27 and 28 use this same form
               // with other text.
               FormText.b("Olvide mi clave", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               // Taken when T returns false: nothing is emitted on this call and the method still
               // returns unit.
               composer.W();
            }

            return unit;
         }
         case 1: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            rowScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               FormText.b("Acepto", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.W();
            }

            return unit;
         }
         case 2: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            rowScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               FormText.b("Cerrar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.W();
            }

            return unit;
         }
         case 3: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            rowScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               FormText.b("Aceptar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.W();
            }

            return unit;
         }
         case 4: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            rowScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               FormText.b("Cancelar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.W();
            }

            return unit;
         }
         case 5: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            rowScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               // The icon is emitted before the label, and the two leading spaces in the text sit
               // between them. Case 8 follows the same order.
               m4_2.b(ShareIcon.get(), null, null, 0L, composer, 48, 12);
               FormText.b("  Compartir", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.W();
            }

            return unit;
         }
         case 6: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            rowScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               // Passing palette().a as the third argument goes with 131066 instead of 131070 as
               // the last int. Every call here whose only extra argument is a palette color uses
               // 131066.
               FormText.b("Aceptar", null, PaletteHolder.palette().a, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
            } else {
               composer.W();
            }

            return unit;
         }
         case 7: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            rowScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               // Emits exactly what case 4 emits.
               FormText.b("Cancelar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.W();
            }

            return unit;
         }
         case 8: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            rowScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               // Same layout as case 5, but with the icon from
               // IconComposablesKt.getContentCopyIcon().
               m4_2.b(IconComposablesKt.getContentCopyIcon(), null, null, 0L, composer, 48, 12);
               FormText.b("  Copiar NovaCode", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.W();
            }

            return unit;
         }
         case 9: {
            // Cases 9, 10, 13, 14 and 21 expect the lazy a_2 scope instead of AccountActionsState,
            // so passing the other type fails at this cast.
            androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            itemScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               long headerColor = PaletteHolder.palette().n;
               ButtonStyle headerStyle = ButtonStyle.U;
               // The second, third and sixth arguments are all filled here: the derived modifier,
               // headerColor and headerStyle. With those three extras, the trailing ints become
               // 196662 and 131032 instead of 6 and 131070.
               FormText.b("Para pagar hoy", androidx.compose.foundation.layout.a_2.n(modifier, 20.0F, 8.0F, 0.0F, 0.0F, 12), headerColor, 0L, null, headerStyle, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196662, 0, 131032);
            } else {
               composer.W();
            }

            return unit;
         }
         case 10: {
            androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            itemScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               // Applies 96.0F to modifier through c_2.e. Case 21 repeats this call exactly, and
               // case 14 differs only by using 24.0F.
               b_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 96.0F), composer);
            } else {
               composer.W();
            }

            return unit;
         }
         case 11: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            rowScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               // Colored with palette().m, like the other cancel labels in cases 19, 25, 26 and
               // the default branch.
               FormText.b("Cancelar pago", null, PaletteHolder.palette().m, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
            } else {
               composer.W();
            }

            return unit;
         }
         case 12: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            rowScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               FormText.b("Volver", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.W();
            }

            return unit;
         }
         case 13: {
            androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            itemScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               // Passes 5 and false, with 6 and 2 after the composer; this case emits no text of
               // its own.
               UiComponents.showSkeletonList(5, false, composer, 6, 2);
            } else {
               composer.W();
            }

            return unit;
         }
         case 14: {
            androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            itemScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               b_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 24.0F), composer);
            } else {
               composer.W();
            }

            return unit;
         }
         case 15: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            rowScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               // ButtonStyle.T in the sixth position pairs with 196614 and 131038 rather than 6
               // and 131070. Case 9 shows a similar change when it passes a style there.
               FormText.b("Verificar mi identidad", null, 0L, 0L, null, ButtonStyle.T, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038);
            } else {
               composer.W();
            }

            return unit;
         }
         case 16: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            rowScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               // The help icon vector is built once and cached.
               f_2 helpIcon = HelpOutlineIconCache.cachedVector;
               // Only a call that finds the static field null builds the vector. The result is
               // stored at the end of this block, so later calls from any instance with id 16
               // reuse that same object.
               if (helpIcon == null) {
                  ImageVectorBuilder builder = new ImageVectorBuilder("Filled.HelpOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int fillType = PathFillDefaults.a;
                  long fillColor = ColorValue.b;
                  SolidBrush fill = new SolidBrush(fillColor);
                  // Four groups of calls follow. Each opens with s(...) at (11,18), (12,2),
                  // (12,20) and (12,6) in turn, and closes with h(). Their order and arguments
                  // together define the icon's shape, so changing any value alters it.
                  p0_2 path = new p0_2(4);
                  path.s(11.0F, 18.0F);
                  path.p(2.0F);
                  path.x(-2.0F);
                  path.p(-2.0F);
                  path.x(2.0F);
                  path.h();
                  path.s(12.0F, 2.0F);
                  path.j(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                  path.u(4.48F, 10.0F, 10.0F, 10.0F);
                  path.u(10.0F, -4.48F, 10.0F, -10.0F);
                  path.t(17.52F, 2.0F, 12.0F, 2.0F);
                  path.h();
                  path.s(12.0F, 20.0F);
                  path.k(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                  path.u(3.59F, -8.0F, 8.0F, -8.0F);
                  path.u(8.0F, 3.59F, 8.0F, 8.0F);
                  path.u(-3.59F, 8.0F, -8.0F, 8.0F);
                  path.h();
                  path.s(12.0F, 6.0F);
                  path.k(-2.21F, 0.0F, -4.0F, 1.79F, -4.0F, 4.0F);
                  path.p(2.0F);
                  path.k(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F);
                  path.u(2.0F, 0.9F, 2.0F, 2.0F);
                  path.k(0.0F, 2.0F, -3.0F, 1.75F, -3.0F, 5.0F);
                  path.p(2.0F);
                  path.k(0.0F, -2.25F, 3.0F, -2.5F, 3.0F, -5.0F);
                  path.k(0.0F, -2.21F, -1.79F, -4.0F, -4.0F, -4.0F);
                  path.h();
                  // The finished path is handed to the builder with a solid fill made from
                  // ColorValue.b. Then b() yields the vector that gets cached.
                  ImageVectorBuilder.a(builder, path.P, 0, fill);
                  helpIcon = builder.b();
                  HelpOutlineIconCache.cachedVector = helpIcon;
               }

               // Icon and label both take palette().k, so they share one color. This icon call
               // passes that color with 4 as its last int, where the uncolored icon calls in cases
               // 5 and 8 pass 12.
               m4_2.b(helpIcon, null, null, PaletteHolder.palette().k, composer, 48, 4);
               FormText.b("  Reportar un problema con este pago", null, PaletteHolder.palette().k, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
            } else {
               composer.W();
            }

            return unit;
         }
         case 17: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            rowScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               // Confirmar takes palette().m, the same color used by the cancel labels in cases
               // 11, 19, 25, 26 and the default branch.
               FormText.b("Confirmar", null, PaletteHolder.palette().m, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
            } else {
               composer.W();
            }

            return unit;
         }
         case 18: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            rowScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               // Cases 12, 18 and 27 emit the same plain Volver label.
               FormText.b("Volver", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.W();
            }

            return unit;
         }
         case 19: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            rowScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               FormText.b("Cancelar cobro", null, PaletteHolder.palette().m, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
            } else {
               composer.W();
            }

            return unit;
         }
         case 20: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            rowScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               // Ver pago takes palette().a, as Aceptar does in case 6, rather than the
               // palette().m used by the cancel labels.
               FormText.b("Ver pago", null, PaletteHolder.palette().a, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
            } else {
               composer.W();
            }

            return unit;
         }
         case 21: {
            androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            itemScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               // Identical to case 10.
               b_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 96.0F), composer);
            } else {
               composer.W();
            }

            return unit;
         }
         case 22: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            rowScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               FormText.b("Copiar direccion", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.W();
            }

            return unit;
         }
         case 23: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            rowScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               FormText.b("Copiar memo", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.W();
            }

            return unit;
         }
         case 24: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            rowScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               FormText.b("+ Agregar direccion", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.W();
            }

            return unit;
         }
         case 25: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            rowScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               // Differs from cases 4 and 7 only by the palette().m color argument and the
               // matching 131066.
               FormText.b("Cancelar", null, PaletteHolder.palette().m, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
            } else {
               composer.W();
            }

            return unit;
         }
         case 26: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            rowScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               FormText.b("Cancelar retiro", null, PaletteHolder.palette().m, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
            } else {
               composer.W();
            }

            return unit;
         }
         case 27: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            rowScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               FormText.b("Volver", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.W();
            }

            return unit;
         }
         case 28: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            rowScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               FormText.b("Revisar y confirmar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.W();
            }

            return unit;
         }
         default: {
            AccountActionsState rowScope = (AccountActionsState)scope;
            r_2 composer = (r_2)composerArg;
            int changed = (Integer)changedArg;
            rowScope.getClass();
            if (composer.T(changed & 1, (changed & 17) != 16)) {
               // Reached for any id outside 0 to 28, and emits the same call as case 25.
               FormText.b("Cancelar", null, PaletteHolder.palette().m, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
            } else {
               composer.W();
            }

            return unit;
         }
      }
   }
}
