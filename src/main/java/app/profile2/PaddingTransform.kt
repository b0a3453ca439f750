/*
 * Wraps a typography selector: invoke picks a base style from AppTypography, then passes it to
 * r4.t0_2.b with fontSize and lineHeight, each packed with the sp unit type.
 */
package app.profile2

import text.AppTextStyles as AppTypography

public class PaddingTransform(
  public val style: Function1<AppTypography, r4.t0_2>,
  public val fontSize: Float,
  public val lineHeight: Float,
) : Function1<AppTypography, r4.t0_2> {
  public override fun invoke(p1: AppTypography): r4.t0_2 {
    // 4294967296L is the packed sp unit type.
    return r4.t0_2.b(style.invoke(p1), 0L, gb0.k_2.L(4294967296L, fontSize), null, null, 0L, 0L,
        gb0.k_2.L(4294967296L, lineHeight), null, null, 16646141)
  }
}
