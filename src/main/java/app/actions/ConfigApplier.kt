/*
 * Fills the g4.l_2 passed to invoke with entries under keys from g4.v_2 and g4.k_2, taken from the
 * source, session, options and the enabled and visible flags. Each action built on actions,
 * navigator, preferences or storage is wrapped in a g4.a_2 with a null first argument. Which
 * entries are added depends on enabled, visible and j4.n0_2.b of session.b.
 */
package app.actions

import kotlin.jvm.internal.Lambda

class ConfigApplier ( val source: o4.d0_2,
                      val session: o4.x_2,
                      val enabled: Boolean,
                      val visible: Boolean,
                      val options: o4.j_2,
                      val actions: FieldController,
                      val preferences: o4.q_2,
                      val navigator: e2.f1_2,
                      val storage: f3.p_2
): Lambda<Any?>(
    1
), Function1<Any?, Any?> {


    override fun invoke(a: Any?) : Any? {


            val l = a as g4.l_2

            l.j(g4.v_2.E, source.a)

            l.j(g4.v_2.F, j4.n0_2(session.b))

            val a4 = Unit
            // Key i gets Unit only when disabled and key J only when visible, while key M always
            // receives the enabled flag itself.
            if (!enabled) l.j(g4.v_2.i, a4)
            if (visible) l.j(g4.v_2.J, a4)
            l.j(g4.v_2.M, enabled)
            g4.x_2.a(l, StateCallback(actions, 2))





            // Both entries here are added only when enabled, and the EditTextAction is also given
            // the enabled flag.
            if (enabled) {

                                          l.j(

                                                g4.k_2.j,
                                                g4.a_2(
                                                    null,

                                                    StateCallback(  actions,   l)
                                                )
                                            )

                            l.j(
                            g4.k_2.n,
                                    g4.a_2(
                                        null,
                                        EditTextAction(enabled, actions, l,session   )
                                    )
                                )

            }



            l.j(
                g4.k_2.i,
                g4.a_2(
                    null,


                    SelectionAction(



                        preferences, enabled, session, navigator,

                        actions
                    )
                )
            )

            // options.e is stored under key G, and the mode 2 ControllerAction is given the
            // options object.
            options.e.also { flag ->
                val action = ControllerAction(
                    2, actions,
                    options
                )
                l.j(g4.v_2.G, o4.i_2(flag))
                l.j(
                    g4.k_2.o,
                    g4.a_2(
                        null,

                        action
                    )
                )

            }


            l.j(
                g4.k_2.b,
                g4.a_2(
                    null,

                    ControllerAction(
                        3, actions,
                        storage
                    )
                )
            )

            l.j(g4.k_2.c, g4.a_2(null, ManagerAction(navigator, 1)))

            // Keys p and q are added only when j4.n0_2.b of session.b is false and visible is off;
            // q also needs enabled, while r depends on enabled alone.
            if (!j4.n0_2.b(session.b) && !visible) {
                l.j(g4.k_2.p, g4.a_2(null, ManagerAction(navigator, 2)))
                if (enabled) l.j(g4.k_2.q, g4.a_2(null, ManagerAction(navigator, 3)))
            }
            if (enabled) l.j(g4.k_2.r, g4.a_2(null, ManagerAction(navigator, 0)))
            return a4
        }

    }
