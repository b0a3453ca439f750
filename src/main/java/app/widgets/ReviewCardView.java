/*
 * Draws one review card from a CarouselItem: a rounded, shadowed, bordered column holding a header
 * row and then the review text. The header row puts a round network avatar next to a text column
 * with the name and a details row, where the rating appears only when it is non-null. Each layout
 * node goes through the same sequence of composer calls, and all colors come from the one
 * ThemeHolder.colors object read near the top. After the body runs or is skipped, the update scope
 * is handed a LambdaDispatcher holding the function's arguments.
 */
package app.widgets;

import image.NetworkImage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.puja.common.PujaUiUtils;
import app.theme.AppColorScheme;
import app.theme.ThemeHolder;
import app.theme.ThemeMarker;
import net.norvilor.ThemeLocals;

public abstract class ReviewCardView {
    /**
     * Constant color used only for the avatar's 0.5 border, built once when the class loads.
     */
    public static final long cardBorderColor = m3.g0_2.c(219945755);

    /**
     * carouselItem supplies avatarUrl, name, details, rating and reviewText; modifier goes on the
     * outer card; changed carries the caller's bit flags and is reused unchanged for the
     * dispatcher at the end.
     */
    public static final void renderReviewCard(CarouselItem carouselItem, f3.r_2 modifier, r2.o_2 composer, int changed) {
        r2.s_2 composer2 = (r2.s_2) composer;
        composer2.f0(-630261280);
        // Bits for carouselItem are 4 when composer2.g(carouselItem) is true and 2 otherwise; for
        // example, changed 0 with g true gives dirty 4.
        int dirty = changed | (composer2.g(carouselItem) ? 4 : 2);
        // The body runs only when U returns true. Its second argument is false only when bits 1, 2
        // and 16 of dirty read exactly 18: changed 16 with g false gives 18 and so false, while g
        // true gives 20 and true.
        if (composer2.U(dirty & 1, (dirty & 19) != 18)) {
            // One radius of 16 is shared by the shadow shape, the clip and the border shape, so
            // the three outlines coincide.
            float cornerRadius = 16;
            // card container: shadow, clip, background, border and padding
            f3.r_2 clipped = j3.g.c(j3.g.h(modifier, z1.h.b(cornerRadius), new s3.e_2(cornerRadius, 60, m3.w_2.c(m3.w_2.b, 0.1f), 0L)), z1.h.b(cornerRadius));
            // Each composer2.k read of this local casts the value to ThemeMarker and then
            // ThemeHolder and calls getClass(), which throws if the value is null or of another
            // type; the colors themselves always come from the static ThemeHolder.colors.
            r2.e3_2 providableCompositionLocal = ThemeLocals.typographyLocal;
            ((ThemeHolder) ((ThemeMarker) composer2.k(providableCompositionLocal))).getClass();
            // Read once. surface and outline here, and onSurface, onSurfaceVariant and primary
            // later, all come from this same colors object.
            AppColorScheme colors = ThemeHolder.colors;
            long surface = colors.surface;
            long outline = colors.outline;
            m3.r0 rectangleShape = m3.g0_2.b;
            f3.r_2 withBackground = l1.m_2.g(clipped, surface, rectangleShape);
            ((ThemeHolder) ((ThemeMarker) composer2.k(providableCompositionLocal))).getClass();
            // The border is 1 wide in the outline color on the same radius-16 shape; the bordered
            // modifier is then passed to r1.e_2.x with 12.
            f3.r_2 cardModifier = r1.e_2.x(l1.m_2.i(withBackground, 1, outline, z1.h.b(cornerRadius)), 12);
            // Spacing 8 separates the card's children and, again, the avatar from the text column
            // in the header row.
            float spacing = 8;
            r1.i_2 verticalArrangement = r1.k_2.i(spacing);
            f3.h startAlignment = f3.c_2.m;
            // The column policy combines 8 spacing with start alignment and is written to the node
            // through setMeasurePolicy below.
            r1.w_2 columnPolicy = r1.v_2.a(verticalArrangement, startAlignment, composer2, 6);
            // Long.hashCode folds the 64-bit T into an int as (int)(T ^ (T >>> 32)); for example,
            // T = 0x100000002 gives 1 ^ 2 = 3.
            int columnHash = Long.hashCode(composer2.T);
            r2.q1_2 columnLocals = composer2.m();
            f3.r_2 columnModifier = f3.a_2.c(cardModifier, composer2);
            g4.j_2.o.getClass();
            // nodeFactory and the setter constants are fetched once here and reused for every row
            // and column below.
            g4.h nodeFactory = g4.i_2.b;
            // Node emission: h0, then l(nodeFactory) when S is true or r0 otherwise; the same
            // pattern repeats for each nested row and column.
            composer2.h0();
            if (composer2.S) {
                composer2.l(nodeFactory);
            } else {
                composer2.r0();
            }
            g4.g setMeasurePolicy = g4.i_2.f;
            // Measure policy, locals, composite hash, onAttach and modifier are applied in this
            // fixed order; the nested layouts repeat it, with i1.x0_2.v taking the hash,
            // setCompositeHash and onAttach in one call.
            r2.i_2.J(columnPolicy, setMeasurePolicy, composer2);
            g4.g setLocals = g4.i_2.e;
            r2.i_2.J(columnLocals, setLocals, composer2);
            Integer columnHashBoxed = columnHash;
            g4.g setCompositeHash = g4.i_2.g_2;
            r2.i_2.w(composer2, columnHashBoxed, setCompositeHash);
            g4.d_2 onAttach = g4.i_2.h_2;
            r2.i_2.F(composer2, onAttach);
            g4.g setModifier = g4.i_2.d;
            r2.i_2.J(columnModifier, setModifier, composer2);

            // header row: avatar and text column
            r1.i_2 horizontalArrangement = r1.k_2.i(spacing);
            f3.i_2 centerVertically = f3.c_2.k;
            // The header row keeps 8 between the avatar and the text column and centers its
            // children vertically.
            r1.h2_2 rowPolicy = r1.f2_2.a(horizontalArrangement, centerVertically, composer2, 54);
            int rowHash = Long.hashCode(composer2.T);
            r2.q1_2 rowLocals = composer2.m();
            // The empty modifier companion is the starting point for the row's own modifier and
            // for each child modifier below.
            f3.o_2 modifierCompanion = f3.o_2.b;
            f3.r_2 rowModifier = f3.a_2.c(modifierCompanion, composer2);
            composer2.h0();
            if (composer2.S) {
                composer2.l(nodeFactory);
            } else {
                composer2.r0();
            }
            r2.i_2.J(rowPolicy, setMeasurePolicy, composer2);
            r2.i_2.J(rowLocals, setLocals, composer2);
            i1.x0_2.v(rowHash, composer2, setCompositeHash, composer2, onAttach);
            r2.i_2.J(rowModifier, setModifier, composer2);
            String avatarUrl = carouselItem.avatarUrl;
            String avatarName = carouselItem.name;
            // The avatar modifier starts from r1.m2.p with 36, then gets the circle clip and a 0.5
            // border in cardBorderColor; the outline-color background and the test tag are added
            // at the render call.
            f3.r_2 avatarSize = r1.m2.p(modifierCompanion, 36);
            z1.g circleShape = z1.h.a;
            f3.r_2 avatarBorder = l1.m_2.i(j3.g.c(avatarSize, circleShape), (float) 0.5, cardBorderColor, circleShape);
            ((ThemeHolder) ((ThemeMarker) composer2.k(providableCompositionLocal))).getClass();
            // Only avatarUrl, name, the tagged modifier and e4.l_2.a are given; the other object
            // slots are null.
            NetworkImage.render(avatarUrl, avatarName, h4.t1_2.k(l1.m_2.g(avatarBorder, outline, rectangleShape), "teltaza_review_card_avatar_image"), null, null, e4.l_2.a, null, composer2, 1572864, 1976);
            // The weight is the constant 1.0, so this check never reaches s1.a_2.a.
            if (!(1.0f > 0.0)) {
                s1.a_2.a("invalid weight; must be greater than zero");
            }
            // The inner text column uses this weight modifier as its base instead of the empty
            // companion.
            r1.n1_2 weightModifier = new r1.n1_2(1.0f, true);
            // Spacing 2 separates the name from the details row inside the text column, and
            // details from rating inside that row.
            float innerSpacing = 2;
            r1.w_2 innerColumnPolicy = r1.v_2.a(r1.k_2.i(innerSpacing), startAlignment, composer2, 6);
            int innerColumnHash = Long.hashCode(composer2.T);
            r2.q1_2 innerColumnLocals = composer2.m();
            f3.r_2 innerColumnModifier = f3.a_2.c(weightModifier, composer2);
            composer2.h0();
            if (composer2.S) {
                composer2.l(nodeFactory);
            } else {
                composer2.r0();
            }
            r2.i_2.J(innerColumnPolicy, setMeasurePolicy, composer2);
            r2.i_2.J(innerColumnLocals, setLocals, composer2);
            i1.x0_2.v(innerColumnHash, composer2, setCompositeHash, composer2, onAttach);
            r2.i_2.J(innerColumnModifier, setModifier, composer2);
            String name = carouselItem.name;
            ((ThemeHolder) ((ThemeMarker) composer2.k(providableCompositionLocal))).getClass();
            // onSurface comes from the colors captured earlier, not from the local value just
            // read.
            long onSurface = colors.onSurface;
            f3.r_2 nameModifier = h4.t1_2.k(modifierCompanion, "teltaza_review_card_name");
            // The name callback is created only when the slot read by R() returns emptySlot, then
            // written back with o0; otherwise the stored object is used as is. Details, rating and
            // review text do the same with LambdaFactoryC 18, 19 and 20.
            Object nameLayoutCallback = composer2.R();
            r2.f_2 emptySlot = r2.n_2.a;
            if (nameLayoutCallback == emptySlot) {
                nameLayoutCallback = new LambdaFactoryC(17);
                composer2.o0(nameLayoutCallback);
            }
            // The name is drawn in onSurface with its own test tag. Details, rating and review
            // text use the same StyledText argument layout; only the text, callback, modifier and
            // color differ.
            PujaUiUtils.StyledText(name, null, (Function1) nameLayoutCallback, nameModifier, onSurface, null, 0, false, 0, 0, null, composer2, 3456, 0, 2018);

            // details row: details and optional rating
            r1.h2_2 detailsRowPolicy = r1.f2_2.a(r1.k_2.i(innerSpacing), centerVertically, composer2, 54);
            int detailsRowHash = Long.hashCode(composer2.T);
            r2.q1_2 detailsRowLocals = composer2.m();
            f3.r_2 detailsRowModifier = f3.a_2.c(modifierCompanion, composer2);
            composer2.h0();
            if (composer2.S) {
                composer2.l(nodeFactory);
            } else {
                composer2.r0();
            }
            r2.i_2.J(detailsRowPolicy, setMeasurePolicy, composer2);
            r2.i_2.J(detailsRowLocals, setLocals, composer2);
            i1.x0_2.v(detailsRowHash, composer2, setCompositeHash, composer2, onAttach);
            r2.i_2.J(detailsRowModifier, setModifier, composer2);
            String details = carouselItem.details;
            ((ThemeHolder) ((ThemeMarker) composer2.k(providableCompositionLocal))).getClass();
            long onSurfaceVariant = colors.onSurfaceVariant;
            f3.r_2 detailsModifier = h4.t1_2.k(modifierCompanion, "teltaza_review_card_details");
            Object detailsLayoutCallback = composer2.R();
            if (detailsLayoutCallback == emptySlot) {
                detailsLayoutCallback = new LambdaFactoryC(18);
                composer2.o0(detailsLayoutCallback);
            }
            PujaUiUtils.StyledText(details, null, (Function1) detailsLayoutCallback, detailsModifier, onSurfaceVariant, null, 0, false, 0, 0, null, composer2, 3456, 0, 2018);
            // With a null rating only d0(-1066330433) and q(false) run, so no rating text is
            // drawn; a present rating uses the neighbouring key -1066330432 and draws it in
            // onSurfaceVariant.
            if (carouselItem.rating == null) {
                composer2.d0(-1066330433);
                composer2.q(false);
            } else {
                composer2.d0(-1066330432);
                String rating = carouselItem.rating;
                ((ThemeHolder) ((ThemeMarker) composer2.k(providableCompositionLocal))).getClass();
                long ratingColor = colors.onSurfaceVariant;
                f3.r_2 ratingModifier = h4.t1_2.k(modifierCompanion, "teltaza_review_card_rating");
                Object ratingLayoutCallback = composer2.R();
                if (ratingLayoutCallback == emptySlot) {
                    ratingLayoutCallback = new LambdaFactoryC(19);
                    composer2.o0(ratingLayoutCallback);
                }
                PujaUiUtils.StyledText(rating, null, (Function1) ratingLayoutCallback, ratingModifier, ratingColor, null, 0, false, 0, 0, null, composer2, 3456, 0, 2018);
                Unit unit = Unit.a;
                composer2.q(false);
            }
            // Passes true three times, matching the three layouts opened after the card column:
            // the header row, the text column and the details row.
            i1.x0_2.C(composer2, true, true, true);
            String reviewText = carouselItem.reviewText;
            ((ThemeHolder) ((ThemeMarker) composer2.k(providableCompositionLocal))).getClass();
            // The review text is the only part drawn in the primary color; its modifier starts
            // from r1.m2.f with 1.0f and carries its own tag.
            long primary = colors.primary;
            f3.r_2 reviewTextModifier = h4.t1_2.k(r1.m2.f(modifierCompanion, 1.0f), "teltaza_review_card_review_text");
            Object reviewLayoutCallback = composer2.R();
            if (reviewLayoutCallback == emptySlot) {
                reviewLayoutCallback = new LambdaFactoryC(20);
                composer2.o0(reviewLayoutCallback);
            }
            PujaUiUtils.StyledText(reviewText, null, (Function1) reviewLayoutCallback, reviewTextModifier, primary, null, 0, false, 0, 0, null, composer2, 3456, 0, 2018);
            composer2.q(true);
        } else {
            // When U returns false, only X() runs here, and the update scope below is still set.
            composer2.X();
        }
        // Runs after either branch. When v() returns a scope, its d field gets a LambdaDispatcher
        // of kind 2 holding carouselItem, modifier and the caller's original changed, not dirty.
        r2.x1_2 updateScope = composer2.v();
        if (updateScope != null) {
            updateScope.d = new LambdaDispatcher(carouselItem, modifier, changed, 2);
        }
    }
}
