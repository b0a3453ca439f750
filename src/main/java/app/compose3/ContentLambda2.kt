/*
 * Wraps an optional content function, a block and a kind selector into one two-argument function.
 * Its invoke casts the first argument to r2.s_2 and the second to a number, then branches on kind.
 * Kind 1 wraps a kind-0 copy of itself, with the same content and block, and hands it to
 * ContentFrame.show. Kind 0 runs content when it is present and then block. Any other kind builds
 * a weighted, optionally padded modifier and emits a node before running block.
 */
package app.compose3

class ContentLambda2(
  @JvmField val content: Function2<Any?, Any?, Any?>?,
  @JvmField val block: z2.d_2,
  @JvmField val kind: Int
) : Function2<Any?, Any?, Unit> {

  /**
   * p1 must be an r2.s_2 and p2 a Number, or the casts throw ClassCastException; every branch
   * reads them the same way.
   */
  override fun invoke(p1: Any?, p2: Any?) {
    when (kind) {
      0 -> {
        val com = p1 as r2.s_2
        val changed = (p2 as Number).toInt()
        // Worked values: changed = 2 gives com.U(0, false), changed = 3 gives com.U(1, true) and
        // changed = 0 gives com.U(0, true); when com.U returns false the branch only calls com.X.
        if (com.U(changed and 0b0001, (changed and 0b0011) != 0b0010)) {
          if (content == null) {
            com.d0(-1102039173)
          } else {
            com.d0(795734342)
            content.invoke(com, 0)
          }
          // com.q(false) sits outside the null check, so it runs whether or not content was
          // invoked, and always before block.
          com.q(false)
          block.invoke(com, 0)
        } else {
          com.X()
        }
      }
      1 -> {
        val com = p1 as r2.s_2
        val changed = (p2 as Number).toInt()
        if (com.U(changed and 0b0001, (changed and 0b0011) != 0b0010)) {
          val inset = ContentFrame.inset
          // The wrapper is a new ContentLambda2 of kind 0 holding this instance's content and
          // block.
          ContentFrame.show(
            z2.e_2.d(
              -459506658,
              ContentLambda2(content, block, 0),
              com
            ), com,
            438
          )
        } else {
          com.X()
        }
      }
      else -> {
        val com = p1 as r2.s_2
        val changed = (p2 as Number).toInt()
        if (com.U(changed and 0b0001, (changed and 0b0011) != 0b0010)) {
          val weight = 1.0f
          // With weight fixed at 1.0f this check passes and the clamp below keeps 1.0f.
          if (!(weight > 0)) {
            s1.a_2.a("invalid weight; must be greater than zero")
          }
          // The padding argument is Dimens.extraSmall only when content is non-null, else 0; this
          // branch never invokes content itself.
          val modifier = r1.e_2.B(
            r1.n1_2(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
            if (content != null) Dimens.extraSmall else 0.0f,
            0.0f,
            0.0f,
            0.0f,
            10
          )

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
          // block is invoked only after every value has been written to the node.
          n1.r1_2.x(0, block, com, true)
        } else {
          com.X()
        }
      }
    }
  }
}
