/*
 * Holds three untyped values and a kind, and on invoke casts those values to the types its branch
 * needs. The secondary constructor fixes kind 1 and stores its arguments reordered, so that they
 * match the casts in branch 1. Kinds 0 and 1 build a modifier and emit a node with the same
 * sequence of writes as ContentLambda2. They then run the z2.d_2 content and call com.q(true). Any
 * other kind renders p1 as styled text.
 */
package app.compose3

import app.actions2.ComposableContentLambda
import app.astro.ui.AppHelpers

class ScreenContentLambda(
  @JvmField val p1: Any?,
  @JvmField val p2: Any?,
  @JvmField val p3: Any?,
  @JvmField val kind: Int
) : Function2<Any?, Any?, Unit> {
  /**
   * Passing (p1, p3, p2) puts the ListItem in the second slot and the content in the third, which
   * is where branch 1 reads them; swapping them would make invoke throw ClassCastException.
   */
  constructor(p1: j1.u1_2, p2: z2.d_2, p3: ListItem) : this(p1, p3, p2, 1)

  override fun invoke(p1: Any?, p2: Any?) {
    when (kind) {
      0 -> {
        val com = p1 as r2.s_2
        val changed = (p2 as Number).toInt()
        // Kind 0 and kind 1 share the same com.U gate, and when it returns false they only call
        // com.X.
        if (com.U(changed and 0b0001, (changed and 0b0011) != 0b0010)) {
          // For kind 0, p1 must be an f3.r_2, p2 an l1.z1_2 and p3 a z2.d_2. The chain passes p1
          // and Dimens.extraLarge to r1.e_2.z, then r1.j1_2.Max to r1.e_2.G, and finally p2 to
          // l1.m_2.p.
          val modifier = l1.m_2.p(
            r1.e_2.G(
              r1.e_2.z(this.p1 as f3.r_2, 0.0f, Dimens.extraLarge, 1),
              r1.j1_2.Max
            ), this.p2 as l1.z1_2, true
          )
          val content = this.p3 as z2.d_2
          // Kind 1 and ContentLambda2 call r1.q_2.d, while this branch obtains its first node
          // value from r1.v_2.a.
          val nativeAppendAll = r1.v_2.a(
            r1.k_2.c,
            f3.c_2.m,
            com,
            0
          )
          val nativeAppendAll2 = com.T.hashCode()
          val nativeAppendAll3 = com.m()
          val outOfBoundsEnd = f3.a_2.c(modifier, com)
          // Emit the layout node: create it while inserting, otherwise reuse the existing one.
          val targetComposeUiNode = g4.i_2.b
          com.h0()
          if (com.S) {
            com.l(targetComposeUiNode)
          } else {
            com.r0()
          }
          val componentLifecycleViewHolder = g4.i_2.f
          r2.i_2.J(nativeAppendAll, componentLifecycleViewHolder, com)
          val componentLifecycleViewHolder2 = g4.i_2.e
          r2.i_2.J(nativeAppendAll3, componentLifecycleViewHolder2, com)
          val componentLifecycleViewHolder3 = g4.i_2.g_2
          // i1.x0_2.u runs only when com.S is true or when com.R() differs from the hash of com.T;
          // otherwise the call is skipped.
          if (com.S || com.R() != nativeAppendAll2) {
            i1.x0_2.u(nativeAppendAll2, com, nativeAppendAll2, componentLifecycleViewHolder3)
          }
          val componentLifecycleViewHolder4 = g4.i_2.d
          r2.i_2.J(outOfBoundsEnd, componentLifecycleViewHolder4, com)
          // The content receives r1.x_2.a as its first argument and 6 as its last. In both kind 0
          // and kind 1, com.q(true) comes only after content returns.
          content.invoke(r1.x_2.a, com, 6)
          com.q(true)
        } else {
          com.X()
        }
      }
      1 -> {
        val com = p1 as r2.s_2
        val changed = (p2 as Number).toInt()
        if (com.U(changed and 0b0001, (changed and 0b0011) != 0b0010)) {
          // p1 must be a j1.u1_2; it is wrapped in a kind-5 ComposableContentLambda and passed
          // with f3.o_2.b and h4.b2_2.a to f3.a_2.a.
          val modifier = f3.a_2.a(
            f3.o_2.b,
            h4.b2_2.a,
            ComposableContentLambda(this.p1 as j1.u1_2, 5)
          )
          val content = this.p3 as z2.d_2
          val listItem = this.p2 as ListItem
          val nativeAppendAll = r1.q_2.d(f3.c_2.a, false)
          val nativeAppendAll2 = com.T.hashCode()
          val nativeAppendAll3 = com.m()
          val outOfBoundsEnd = f3.a_2.c(modifier, com)
          // Emit the layout node: create it while inserting, otherwise reuse the existing one.
          val targetComposeUiNode = g4.i_2.b
          com.h0()
          if (com.S) {
            com.l(targetComposeUiNode)
          } else {
            com.r0()
          }
          val componentLifecycleViewHolder = g4.i_2.f
          r2.i_2.J(nativeAppendAll, componentLifecycleViewHolder, com)
          val componentLifecycleViewHolder2 = g4.i_2.e
          r2.i_2.J(nativeAppendAll3, componentLifecycleViewHolder2, com)
          val componentLifecycleViewHolder3 = g4.i_2.g_2
          if (com.S || com.R() != nativeAppendAll2) {
            i1.x0_2.u(nativeAppendAll2, com, nativeAppendAll2, componentLifecycleViewHolder3)
          }
          val componentLifecycleViewHolder4 = g4.i_2.d
          r2.i_2.J(outOfBoundsEnd, componentLifecycleViewHolder4, com)
          // Here the content receives the stored ListItem in place of r1.x_2.a.
          content.invoke(listItem, com, 6)
          com.q(true)
        } else {
          com.X()
        }
      }
      else -> {
        val com = p1 as r2.s_2
        val changed = (p2 as Number).toInt()
        if (com.U(changed and 0b0001, (changed and 0b0011) != 0b0010)) {
          // For any other kind, p1 must be a String, p2 an r4.t0_2 and p3 an r1.z1_2. The modifier
          // passes l1.m_2.o(com) to l1.m_2.p with false, then passes the result and p3 to
          // r1.e_2.w.
          AppHelpers.styledText(
            this.p1 as String,
            this.p2 as r4.t0_2,
            r1.e_2.w(
              l1.m_2.p(f3.o_2.b, l1.m_2.o(com), false),
              this.p3 as r1.z1_2
            ),
            0L,
            0L,
            0L,
            0L,
            0,
            false,
            0,
            0,
            com,
            0,
            131064
          )
        } else {
          com.X()
        }
      }
    }
  }
}
