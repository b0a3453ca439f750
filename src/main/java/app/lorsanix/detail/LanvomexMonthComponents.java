/*
 * Composable pieces for the month view: a group title set between two gradient lines, one
 * upcoming-event row, and a placeholder row shown while loading. Each function opens a group with
 * impl.f0, folds its argument checks into a dirty mask, and draws only when impl.U agrees,
 * otherwise calling impl.X. After that it stores a restart object holding its original arguments
 * in scope.d. Layout nodes are opened with impl.h0 and closed with impl.q(true), in a
 * row-then-column nesting. Callbacks and mappers are created only when impl.R() returns the
 * r2.n_2.a marker or an input changed, and are then handed to impl.o0.
 */
package app.lorsanix.detail;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.actions4.DispatchingFunction0;
import app.ui3.AnimatedStateLambda;
import app.atoms.AtomsKt;
import app.common.restart.RestartLambda;
import app.components.AppComponentsKt;
import app.components.ColorComponent;
import app.components.CtaComponent;
import app.components.MediaComponent;
import app.components.TitleComponent;
import app.designsystem.AppTextKt;
import app.graphics.BrushFactory;
import app.lanvomex.model.UpcomingEventItem;
import app.sharecard.TextStylesKt;
import app.theme.AppTheme;
import app.theme.BorderColors;
import app.theme.ChipColors;
import app.theme.DefaultAppTheme;
import app.theme.OpacityColors;
import net.norvilor.ThemeLocals;
import app.widgets.LambdaDispatcher;

public abstract class LanvomexMonthComponents {
   /**
    * Two border colors, light then dark, built once at class load. MonthUpcomingEvents passes this
    * list together with each item's badge color to LanvomexMonthUi.withFallback.
    */
   public static final List gradientColors;

   static {
      int borderWidth = BorderColors.borderWidth;
      gradientColors = kotlin.collections.c0_2.k(new m3.w_2[]{new m3.w_2(BorderColors.borderLight), new m3.w_2(BorderColors.borderDark)});
   }

   /**
    * Draws a full-width row padded 16 by 4 that holds the title between two 1-unit-high gradient
    * lines. The row's children are centred vertically with 10 between them.
    */
   public static final void UpcomingEventsGroupTitle(TitleComponent title, long color, f3.r_2 modifier, r2.o_2 composer, int changed) {
      r2.s_2 impl = (r2.s_2) composer;
      impl.f0(-630729115);
      // Each argument adds one of two bits: title 4 or 2, color 32 or 16, modifier 256 or 128. The
      // larger bit is used when impl.g or impl.f returns true.
      int dirty = changed | (impl.g(title) ? 4 : 2) | (impl.f(color) ? 32 : 16) | (impl.g(modifier) ? 256 : 128);
      // 0x93 keeps bits 1, 2, 16 and 128. When all three checks return false and bit 0 of changed
      // is clear, the masked value is 2+16+128 = 146 and drawing is not requested. A true check
      // drops its low bit, unless changed already sets it, which makes the test true.
      if (impl.U(dirty & 1, (dirty & 0x93) != 146)) {
         // Divider gradient fading from transparent to half opacity of the given color
         m3.w_2[] fadeColors = new m3.w_2[3];
         long transparent = m3.w_2.c(color, 0.0F);
         fadeColors[0] = new m3.w_2(transparent);
         long faint = m3.w_2.c(color, 0.1F);
         fadeColors[1] = new m3.w_2(faint);
         long half = m3.w_2.c(color, 0.5F);
         fadeColors[2] = new m3.w_2(half);
         List fade = kotlin.collections.c0_2.k(fadeColors);
         f3.r_2 rowModifier = r1.e_2.y(r1.m2.f(modifier, 1.0F), 16, 4);
         f3.i_2 centerVertically = f3.c_2.k;
         r1.h2_2 rowPolicy = r1.f2_2.a(r1.k_2.i(10), centerVertically, impl, 54);
         int keyHash = Long.hashCode(impl.T);
         r2.q1_2 locals = impl.m();
         f3.r_2 materialized = f3.a_2.c(rowModifier, impl);
         g4.j_2.o.getClass();
         g4.h factory = g4.i_2.b;
         impl.h0();
         // impl.S chooses between handing factory to impl.l and calling impl.r0. The r2.i_2 calls
         // that follow then apply the measure policy, locals, key hash, node and modifier in that
         // order, and every node in this file repeats that same order.
         if (impl.S) {
            impl.l(factory);
         } else {
            impl.r0();
         }

         r2.i_2.J(rowPolicy, g4.i_2.f, impl);
         r2.i_2.J(locals, g4.i_2.e, impl);
         r2.i_2.w(impl, keyHash, g4.i_2.g_2);
         r2.i_2.F(impl, g4.i_2.h_2);
         r2.i_2.J(materialized, g4.i_2.d, impl);
         if (!(1.0F > 0.0)) {
            s1.a_2.a("invalid weight; must be greater than zero");
         }

         // Clamping to Float.MAX_VALUE leaves the constant 1.0 as it is. The right-hand line below
         // is built with the same 1.0 and 1-unit height.
         r1.n1_2 leftWeight = new r1.n1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
         float lineHeight = 1;
         r1.q_2.a(l1.m_2.f(r1.m2.h(leftWeight, lineHeight), BrushFactory.gradient(fade), null, 6), impl, 0);
         // ItemMapper(20) takes only a constant, so it is created only when impl.R() returns the
         // marker, with no argument check.
         Object remembered = impl.R();
         if (remembered == r2.n_2.a) {
            remembered = new ItemMapper(20);
            impl.o0(remembered);
         }

         // dirty & 0xe keeps only the title's bits from the dirty mask before 0xc30 is added.
         TextStylesKt.renderStyledText(title, (Function1) remembered, ChipColors.chipBackground,
               h4.t1_2.k(f3.o_2.b, "lanvomex_month_upcoming_events_group_title"), null, impl, dirty & 0xe | 0xc30, 16);
         if (!(1.0F > 0.0)) {
            s1.a_2.a("invalid weight; must be greater than zero");
         }

         // The right-hand line is drawn from fade passed through CollectionsKt.n0, not from fade
         // itself, so its brush differs from the left-hand line's.
         r1.q_2.a(l1.m_2.f(r1.m2.h(new r1.n1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), lineHeight),
               BrushFactory.gradient(CollectionsKt.n0(fade)), null, 6), impl, 0);
         // Closes the row opened by impl.h0 above.
         impl.q(true);
      } else {
         impl.X();
      }

      // scope.d is assigned only when impl.v() returns non-null. The restart object holds the
      // original arguments, with changed rather than dirty.
      r2.x1_2 scope = impl.v();
      if (scope != null) {
         scope.d = new RestartLambda(title, color, modifier, changed, 4);
      }
   }

   /**
    * Draws one event row: a date badge, a weighted column with title and subtitle, then an
    * optional 40-unit image and an optional 24-unit trailing icon.
    */
   public static final void MonthUpcomingEvents(UpcomingEventItem item, Function1 onCtaClick, r2.o_2 composer, int changed) {
      r2.s_2 impl = (r2.s_2) composer;
      impl.f0(1780807031);
      // item adds bit 4 or 2, and onCtaClick adds 32 or 16. 0x13 keeps bits 1, 2 and 16, so when
      // both checks return false and bit 0 is clear, the masked value is 18 and drawing is not
      // requested.
      int dirty = changed | (impl.i(item) ? 4 : 2) | (impl.i(onCtaClick) ? 32 : 16);
      if (impl.U(dirty & 1, (dirty & 0x13) != 18)) {
         f3.o_2 modifierCompanion = f3.o_2.b;
         f3.r_2 background = l1.m_2.g(r1.m2.f(modifierCompanion, 1.0F), OpacityColors.opaqueWhite, m3.g0_2.b);
         CtaComponent cta = item.cta;
         MediaComponent image = item.image;
         boolean clickable;
         // clickable is passed to debouncedClickable and is true only when the item has a CTA. The
         // later item.cta test uses the same field to decide whether the trailing icon is drawn.
         if (cta != null) {
            clickable = true;
         } else {
            clickable = false;
         }

         int callbackChanged = (dirty & 0x70) == 32 ? 1 : 0;
         // invalid is 1 when the item bits under 0xe equal 4, or failing that when impl.i(item)
         // returns true, ORed with callbackChanged. callbackChanged is 1 only when the bits under
         // 0x70 equal exactly 32, for example when impl.i(onCtaClick) returned true and changed
         // adds nothing there.
         int invalid = ((dirty & 0xe) != 4 && !impl.i(item) ? 0 : 1) | callbackChanged;
         Object remembered = impl.R();
         r2.f_2 empty = r2.n_2.a;
         // A fresh DispatchingFunction0 capturing onCtaClick and item is built only in this case.
         // Otherwise the one from impl.R() is passed on.
         if (invalid != 0 || remembered == empty) {
            remembered = new DispatchingFunction0(29, onCtaClick, item);
            impl.o0(remembered);
         }

         f3.r_2 clickableModifier = AppComponentsKt.debouncedClickable(background, null, clickable, (Function0) remembered, impl, 0, 11);
         float verticalPadding = 12;
         f3.r_2 rowModifier = h4.t1_2.k(r1.e_2.y(clickableModifier, 16, verticalPadding), "lanvomex_month_components_upcoming_event_row");
         f3.i_2 centerVertically = f3.c_2.k;
         // The vertical padding value 12 is reused as the spacing between the row's children.
         r1.h2_2 rowPolicy = r1.f2_2.a(r1.k_2.i(verticalPadding), centerVertically, impl, 54);
         int keyHash = Long.hashCode(impl.T);
         r2.q1_2 locals = impl.m();
         f3.r_2 materialized = f3.a_2.c(rowModifier, impl);
         g4.j_2.o.getClass();
         g4.h factory = g4.i_2.b;
         impl.h0();
         if (impl.S) {
            impl.l(factory);
         } else {
            impl.r0();
         }

         // The node setters are held in locals so the nested column below reuses the same ones as
         // the row.
         g4.g setMeasurePolicy = g4.i_2.f;
         r2.i_2.J(rowPolicy, setMeasurePolicy, impl);
         g4.g setLocals = g4.i_2.e;
         r2.i_2.J(locals, setLocals, impl);
         Integer boxedKeyHash = keyHash;
         g4.g setKeyHash = g4.i_2.g_2;
         r2.i_2.w(impl, boxedKeyHash, setKeyHash);
         g4.d_2 applyNode = g4.i_2.h_2;
         r2.i_2.F(impl, applyNode);
         g4.g setModifier = g4.i_2.d;
         r2.i_2.J(materialized, setModifier, impl);
         TitleComponent weekday = item.weekday;
         TitleComponent day = item.day;
         TitleComponent month = item.month;
         ColorComponent badgeColor = item.badgeColor;
         // The badge gets weekday, day and month, plus the colors that withFallback returns for
         // gradientColors and the item's badge color.
         LanvomexMonthUi.drawUpcomingEvents(weekday, day, month, LanvomexMonthUi.withFallback(gradientColors, badgeColor), null, impl, 0);
         if (!(1.0F > 0.0)) {
            s1.a_2.a("invalid weight; must be greater than zero");
         }

         r1.n1_2 weight = new r1.n1_2(1.0F, true);
         r1.w_2 columnPolicy = r1.v_2.a(r1.k_2.i(2), f3.c_2.m, impl, 6);
         int columnKeyHash = Long.hashCode(impl.T);
         r2.q1_2 columnLocals = impl.m();
         f3.r_2 columnModifier = f3.a_2.c(weight, impl);
         impl.h0();
         if (impl.S) {
            impl.l(factory);
         } else {
            impl.r0();
         }

         r2.i_2.J(columnPolicy, setMeasurePolicy, impl);
         r2.i_2.J(columnLocals, setLocals, impl);
         // i1.x0_2.v receives the key hash, the key setter and applyNode that the row passed
         // separately to r2.i_2.w and r2.i_2.F.
         i1.x0_2.v(columnKeyHash, impl, setKeyHash, impl, applyNode);
         r2.i_2.J(columnModifier, setModifier, impl);
         TitleComponent title = item.title;
         String text;
         if (title != null) {
            text = title.text;
         } else {
            text = null;
         }

         // A missing title or missing text becomes "", so StyledText always receives a string. For
         // example, a title whose text is null renders as empty.
         if (text == null) {
            text = "";
         }

         ColorComponent titleColor = title != null ? title.fgColor : null;
         ((DefaultAppTheme) (AppTheme) impl.k(ThemeLocals.LocalTheme)).getClass();
         // resolveColor receives the theme's textPrimary and the item's title color. The title
         // color is null whenever the title itself is null.
         long textColor = TextStylesKt.resolveColor(DefaultAppTheme.colors.textPrimary, titleColor);
         f3.r_2 titleModifier = h4.t1_2.k(modifierCompanion, "lanvomex_month_upcoming_events_title");
         // Both text mappers capture only a constant, so they are created only on the marker case,
         // with no input check.
         Object rememberedTitle = impl.R();
         if (rememberedTitle == empty) {
            rememberedTitle = new ItemMapper(21);
            impl.o0(rememberedTitle);
         }

         AppTextKt.StyledText(text, null, (Function1) rememberedTitle, titleModifier, textColor, null, 2, false, 2, 0, null, impl, 102239616, 0, 1698);
         TitleComponent subtitle = item.subtitle;
         Object rememberedSubtitle = impl.R();
         if (rememberedSubtitle == empty) {
            rememberedSubtitle = new ItemMapper(22);
            impl.o0(rememberedSubtitle);
         }

         TextStylesKt.renderStyledText(subtitle, (Function1) rememberedSubtitle, ChipColors.chipBorder,
               h4.t1_2.k(modifierCompanion, "lanvomex_month_upcoming_events_subtitle"), null, impl, 3120, 16);
         // Closes the title column, so the image and icon that follow are placed in the outer row.
         impl.q(true);
         String imageUrl;
         // The image is skipped when image is null, its url is null, or StringsKt.T returns true
         // for the url. Because of the short-circuit, StringsKt.T only ever sees a non-null
         // string.
         if (image == null || (imageUrl = image.url) == null || StringsKt.T(imageUrl)) {
            imageUrl = null;
         }

         // Each branch here, and in the CTA test below, opens its own impl.d0 key and closes it
         // with impl.q(false), so both branches leave the same nesting.
         if (imageUrl == null) {
            impl.d0(2010873647);
            impl.q(false);
         } else {
            impl.d0(2010873648);
            // image.contentDescription is read only on this branch, where image is known to be
            // non-null.
            AtomsKt.IcsImageAtom(imageUrl, image.contentDescription, h4.t1_2.k(r1.m2.p(modifierCompanion, 40), "lanvomex_month_upcoming_events_image"),
                  null, null, e4.l_2.b, null, impl, 1573248, 1976);
            Unit unit = Unit.INSTANCE;
            impl.q(false);
         }

         if (item.cta != null) {
            impl.d0(2011220631);
            t3.f_2 icon = com.bumptech.glide.b_2.z();
            long tint = ChipColors.chipBackground;
            o2.y1_2.b(icon, null, r1.m2.p(modifierCompanion, 24), tint, impl, 432, 0);
            impl.q(false);
         } else {
            impl.d0(2011338183);
            impl.q(false);
         }

         // Closes the outer row opened at the start of the function.
         impl.q(true);
      } else {
         impl.X();
      }

      r2.x1_2 scope = impl.v();
      if (scope != null) {
         // The restart object keeps item, onCtaClick and the original changed.
         scope.d = new LambdaDispatcher(item, onCtaClick, changed, 19);
      }
   }

   /**
    * Placeholder row laid out like an event row: a 56-wide block with corner 8, a column of two
    * bars 140 and 96 wide spaced 6 apart, and a 40 by 40 block at the end.
    */
   public static final void MonthLoadingScreen(r2.o_2 composer, int changed) {
      r2.s_2 impl = (r2.s_2) composer;
      impl.f0(369154316);
      // Drawing is requested only when changed is non-zero. With changed 0 the function goes
      // straight to impl.X.
      if (impl.U(changed & 1, changed != 0)) {
         j1.g0_2 alphaAnimation = LanvomexScreens.skeletonAlphaAnimation(impl);
         f3.r_2 background = l1.m_2.g(r1.m2.f(f3.o_2.b, 1.0F), OpacityColors.opaqueWhite, m3.g0_2.b);
         boolean animationChanged = impl.g(alphaAnimation);
         Object remembered = impl.R();
         // The AnimatedStateLambda is rebuilt when impl.g reports that alphaAnimation changed, or
         // on the marker case. m3.g0_2.u then applies it to the white background modifier.
         if (animationChanged || remembered == r2.n_2.a) {
            remembered = new AnimatedStateLambda(alphaAnimation, 15);
            impl.o0(remembered);
         }

         f3.r_2 animated = m3.g0_2.u(background, (Function1) remembered);
         float horizontalPadding = 16;
         float verticalPadding = 12;
         f3.r_2 rowModifier = h4.t1_2.k(r1.e_2.y(animated, horizontalPadding, verticalPadding), "lanvomex_month_screen_loader");
         f3.i_2 centerVertically = f3.c_2.k;
         r1.h2_2 rowPolicy = r1.f2_2.a(r1.k_2.i(verticalPadding), centerVertically, impl, 54);
         int keyHash = Long.hashCode(impl.T);
         r2.q1_2 locals = impl.m();
         f3.r_2 materialized = f3.a_2.c(rowModifier, impl);
         g4.j_2.o.getClass();
         g4.h factory = g4.i_2.b;
         impl.h0();
         if (impl.S) {
            impl.l(factory);
         } else {
            impl.r0();
         }

         g4.g setMeasurePolicy = g4.i_2.f;
         r2.i_2.J(rowPolicy, setMeasurePolicy, impl);
         g4.g setLocals = g4.i_2.e;
         r2.i_2.J(locals, setLocals, impl);
         Integer boxedKeyHash = keyHash;
         g4.g setKeyHash = g4.i_2.g_2;
         r2.i_2.w(impl, boxedKeyHash, setKeyHash);
         g4.d_2 applyNode = g4.i_2.h_2;
         r2.i_2.F(impl, applyNode);
         g4.g setModifier = g4.i_2.d;
         r2.i_2.J(materialized, setModifier, impl);
         float badgeSize = 56;
         e5.f_2 badgeWidth = new e5.f_2(badgeSize);
         float cornerRadius = 8;
         LanvomexScreens.VerticalSpacer(badgeSize, null, badgeWidth, cornerRadius, false, impl, 3462, 18);
         if (!(1.0F > 0.0)) {
            s1.a_2.a("invalid weight; must be greater than zero");
         }

         r1.n1_2 weight = new r1.n1_2(1.0F, true);
         float lineSpacing = 6;
         r1.w_2 columnPolicy = r1.v_2.a(r1.k_2.i(lineSpacing), f3.c_2.m, impl, 6);
         int columnKeyHash = Long.hashCode(impl.T);
         r2.q1_2 columnLocals = impl.m();
         f3.r_2 columnModifier = f3.a_2.c(weight, impl);
         impl.h0();
         if (impl.S) {
            impl.l(factory);
         } else {
            impl.r0();
         }

         r2.i_2.J(columnPolicy, setMeasurePolicy, impl);
         r2.i_2.J(columnLocals, setLocals, impl);
         i1.x0_2.v(columnKeyHash, impl, setKeyHash, impl, applyNode);
         r2.i_2.J(columnModifier, setModifier, impl);
         // The first arguments reuse the 16 and 12 held in the padding variables, while the widths
         // come from the new e5.f_2 values of 140 and 96.
         LanvomexScreens.VerticalSpacer(horizontalPadding, null, new e5.f_2(140), cornerRadius, false, impl, 3462, 18);
         LanvomexScreens.VerticalSpacer(verticalPadding, null, new e5.f_2(96), lineSpacing, true, impl, 28038, 2);
         impl.q(true);
         float iconSize = 40;
         LanvomexScreens.VerticalSpacer(iconSize, null, new e5.f_2(iconSize), cornerRadius, true, impl, 28038, 2);
         // Closes the row. The impl.q(true) above closed the inner column before the trailing
         // 40-unit block.
         impl.q(true);
      } else {
         impl.X();
      }

      r2.x1_2 scope = impl.v();
      if (scope != null) {
         // The restart object needs only changed, since this function takes no other arguments.
         scope.d = new KoinDefinitions(changed, 8);
      }
   }
}
