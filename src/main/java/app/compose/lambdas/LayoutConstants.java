/*
 * Holds two shared DefaultRule instances, one built on the width rule function and one on the
 * height rule function.
 */
package app.compose.lambdas;

public abstract class LayoutConstants {
   public static final DefaultRule intrinsicWidthQuery = new DefaultRule(WidthRuleFunction.INSTANCE);
   public static final DefaultRule intrinsicHeightQuery = new DefaultRule(HeightRuleFunction.INSTANCE);
}
