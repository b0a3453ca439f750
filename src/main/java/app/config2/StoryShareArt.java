/*
 * Builds one vector image named bg_story_share from hard-coded path data. buildStoryShare opens a
 * builder and a single group, appends 60 filled paths in a fixed order, closes the group and
 * returns the built IconPainter. The first four paths are a solid fill, a pattern of rings, dots
 * and diamonds on a 45-degree grid, an offset box and a three-stop diagonal gradient box. The
 * other 56 form five groups of silhouette shapes, and each of them gets its own two-stop gradient
 * whose start and end points share one x. Gradient points are passed as longs that each pack two
 * float bit patterns, and the 58 stop arrays declared at the top are filled and used from the last
 * declared to the first. Every brush, node list and builder is local, so each call rebuilds the
 * whole image; the static holder field is a separate, lazily created value.
 */
package app.config2;

import brush.BrushFactory;

import androidx.compose.ui.graphics.Brush;
import graphics.Color;
import graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

import app.inapp.support.CommonHelpers;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.puja.common.BannerKt;

import androidx.compose.ui.graphics.vector.PathBuilder;

import puja.form.IconProvider;

import util.StringUtils;

import vector.Close;
import vector.CurveTo;
import vector.HorizontalLineTo;
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo;
import vector.IconPainter;
import vector.ImageVectorBuilder;
import vector.LineTo;
import vector.MoveTo;
import vector.PathParser;
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo;
import vector.VerticalLineTo;

/**
 * Vector artwork for the story share background.
 */
public abstract class StoryShareArt {

    /**
     * Created through kotlin.lazy in its default synchronized mode, so the IconProvider passed in
     * runs as the initializer at most once, on the first read of the value. Every later read
     * returns that same object. If the initializer throws, that read fails and the next read tries
     * again. Because the field is public, static and final, this one Lazy is shared by every
     * caller; buildStoryShare does not read it.
     */
    public static final Lazy holder = LazyKt.lazy(new IconProvider(1));

    // Gradient offsets are packed as two raw float bit patterns in one long (x high, y low).
    public static final IconPainter buildStoryShare() {
        // Every group, brush and path below is appended to this one local builder, and only the
        // final build call reads it back, so the order of calls on it is the order in the result.
        // The pairs 328, 632 and 328.0F, 632.0F are the only extents given. Many coordinates below
        // fall outside 0 to 328 and 0 to 632, such as the pattern top near y -78.47 or the overlay
        // bottom at y 984.67.
        ImageVectorBuilder builder = new ImageVectorBuilder("bg_story_share", 328, 632, 328.0F, 632.0F, 0L, 0, false, 224);
        // Opens the group that every later addPath lands in. It pairs with clearGroup just before
        // build, so a new path must be added between those two calls to belong to it. The call
        // passes an empty name, 1.0F as its fourth and fifth float arguments, zero for the other
        // floats, and PathParser.EMPTY last.
        builder.addGroup("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, PathParser.EMPTY);
        int colorIndex = Color.index;
        // Read here for the solid fill, and read again by a separate call for the glow's offset-0
        // stop. The glow therefore starts in whatever color this method returns, and changing the
        // fill color source reaches both places only because both call the same method.
        long backgroundColor = ColorKt.backgroundColor();
        SolidColor backgroundBrush = new SolidColor(backgroundColor);
        // 32 is only the list's starting capacity. This path needs five nodes; every hand-built
        // node list below uses the same capacity and grows if it needs more.
        ArrayList backgroundNodes = new ArrayList<>(32);
        // Fifty-eight arrays, declared from stops to stops57 but consumed in the opposite order.
        // stops57 feeds the pattern brush and stops56 the glow. stops55 down to stops then feed
        // the 56 silhouette brushes, in the order those paths are added. Each array is filled only
        // just before the linearGradient call that takes it.
        Pair[] stops = new Pair[2];
        Pair[] stops1 = new Pair[2];
        Pair[] stops2 = new Pair[2];
        Pair[] stops3 = new Pair[2];
        Pair[] stops4 = new Pair[2];
        Pair[] stops5 = new Pair[2];
        Pair[] stops6 = new Pair[2];
        Pair[] stops7 = new Pair[2];
        Pair[] stops8 = new Pair[2];
        Pair[] stops9 = new Pair[2];
        Pair[] stops10 = new Pair[2];
        Pair[] stops11 = new Pair[2];
        Pair[] stops12 = new Pair[2];
        Pair[] stops13 = new Pair[2];
        Pair[] stops14 = new Pair[2];
        Pair[] stops15 = new Pair[2];
        Pair[] stops16 = new Pair[2];
        Pair[] stops17 = new Pair[2];
        Pair[] stops18 = new Pair[2];
        Pair[] stops19 = new Pair[2];
        Pair[] stops20 = new Pair[2];
        Pair[] stops21 = new Pair[2];
        Pair[] stops22 = new Pair[2];
        Pair[] stops23 = new Pair[2];
        Pair[] stops24 = new Pair[2];
        Pair[] stops25 = new Pair[2];
        Pair[] stops26 = new Pair[2];
        Pair[] stops27 = new Pair[2];
        Pair[] stops28 = new Pair[2];
        Pair[] stops29 = new Pair[2];
        Pair[] stops30 = new Pair[2];
        Pair[] stops31 = new Pair[2];
        Pair[] stops32 = new Pair[2];
        Pair[] stops33 = new Pair[2];
        Pair[] stops34 = new Pair[2];
        Pair[] stops35 = new Pair[2];
        Pair[] stops36 = new Pair[2];
        Pair[] stops37 = new Pair[2];
        Pair[] stops38 = new Pair[2];
        Pair[] stops39 = new Pair[2];
        Pair[] stops40 = new Pair[2];
        Pair[] stops41 = new Pair[2];
        Pair[] stops42 = new Pair[2];
        Pair[] stops43 = new Pair[2];
        Pair[] stops44 = new Pair[2];
        Pair[] stops45 = new Pair[2];
        Pair[] stops46 = new Pair[2];
        Pair[] stops47 = new Pair[2];
        Pair[] stops48 = new Pair[2];
        Pair[] stops49 = new Pair[2];
        Pair[] stops50 = new Pair[2];
        Pair[] stops51 = new Pair[2];
        Pair[] stops52 = new Pair[2];
        Pair[] stops53 = new Pair[2];
        Pair[] stops54 = new Pair[2];
        Pair[] stops55 = new Pair[2];
        // The only three-slot array, because the glow is the one gradient with a middle stop, at
        // 0.71. Every other array holds exactly one stop at offset 0 and one at offset 1.
        Pair[] stops56 = new Pair[3];
        Pair[] stops57 = new Pair[2];
        // Boxed once and used as the offset of every first stop. The value one, boxed a few lines
        // below, is the offset of every last stop, so all gradients share these two Float objects.
        Float zero = 0.0F;
        // The fill path starts at the origin, and its later nodes carry 328 and 632, the same
        // extents handed to the builder. That makes it the one path tied to the declared size.
        backgroundNodes.add(new MoveTo(0.0F, 0.0F));
        backgroundNodes.add(new LineTo(328.0F));
        backgroundNodes.add(new VerticalLineTo(632.0F));
        backgroundNodes.add(new LineTo(0.0F));
        // Close.INSTANCE is one shared object. The same node goes into the fill, overlay and glow
        // lists and into every hand-built node list, so those lists share that one element and
        // nothing else.
        Close closeNode = Close.INSTANCE;
        backgroundNodes.add(closeNode);
        Unit unit = Unit.INSTANCE;
        // Added first, so every later path is drawn over it. It passes 1.0F as the fifth and
        // seventh arguments, where the pattern passes 0.15F, the overlay 0.1F and each silhouette
        // 0.5F. It passes 0 as the third argument, where the pattern, shape25 and shape68 pass 1.
        ImageVectorBuilder.addPath(builder, backgroundNodes, 0, backgroundBrush, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F, 14336);
        // Offset 0 takes a fixed color constant through colorStop, which is given a raw long.
        // Offset 1, on the next assignment, uses the accent color instead.
        stops57[0] = StringUtils.colorStop(4293876011L, zero);
        Float one = 1.0F;
        // Here the Pair is built by BannerKt.pair from the boxed result of ColorKt.accentColor().
        // The pattern's end color therefore follows whatever that method returns each time
        // buildStoryShare runs.
        stops57[1] = BannerKt.pair(one, Color.box(ColorKt.accentColor()));
        // Each point is built as (long) xBits << 32 | yBits & 0xffffffffL. << binds tighter than
        // &, and & tighter than |, so no further parentheses are needed. The cast must come before
        // the shift, because Java shifts an int by 32 not at all. The mask matters because -78.35F
        // has its sign bit set: widening that int to long fills the top 32 bits with ones, and the
        // OR would then overwrite x. Both points share x 272.3, so the gradient line is vertical
        // and runs 236.98 units from y -78.35 to y 158.63.
        Brush patternBrush = BrushFactory.linearGradient(stops57,
                (long) Float.floatToRawIntBits(272.3F) << 32 | Float.floatToRawIntBits(-78.35F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(272.3F) << 32 | Float.floatToRawIntBits(158.63F) & 0xffffffffL, 8);
        // startPath opens the pattern outline at (268.57, -78.08), and the last curve before the
        // first close ends on that same pair, so the outer boundary closes on its start. Between
        // them, cubic curves round the lobes and straight runs step about 6.7 along both axes at
        // once to form the 45-degree links. The outline spans about y -78.5 to 158.8, within 0.2
        // of the gradient's -78.35 to 158.63.
        PathBuilder pattern = CommonHelpers.startPath(268.57F, -78.08F);
        pattern.curveTo(259.17F, -76.18F, 252.62F, -67.33F, 253.66F, -57.9F);
        pattern.curveTo(254.0F, -54.85F, 255.16F, -51.65F, 256.85F, -49.15F);
        pattern.curveTo(257.18F, -48.66F, 259.29F, -46.41F, 261.54F, -44.14F);
        // Two steps of (-6.76, +6.75) each form the first diagonal link. Every straight run in
        // this path steps 6.6 to 6.8 per line, which keeps the lobes and the diamonds below on one
        // shared grid.
        pattern.lineTo(265.62F, -40.01F);
        pattern.lineTo(258.86F, -33.26F);
        pattern.lineTo(252.1F, -26.51F);
        pattern.lineTo(248.12F, -30.43F);
        // The outline swings around the first left lobe. The control point at x 210.39 is the
        // furthest left on this lobe, and this run of curves ends at (221.53, -3.89).
        pattern.curveTo(243.01F, -35.46F, 241.03F, -36.77F, 236.87F, -37.89F);
        pattern.curveTo(234.78F, -38.45F, 229.61F, -38.4F, 227.45F, -37.8F);
        pattern.curveTo(216.18F, -34.68F, 210.39F, -22.3F, 215.26F, -11.77F);
        pattern.curveTo(216.38F, -9.34F, 217.47F, -7.98F, 221.53F, -3.89F);
        // The outline pinches in to (225.47, 0.08) here and again to (225.37, 80.04) further down,
        // so the left lobes repeat about every 80 units in y.
        pattern.lineTo(225.47F, 0.08F);
        pattern.lineTo(221.34F, 4.25F);
        pattern.curveTo(218.1F, 7.52F, 216.99F, 8.78F, 216.2F, 10.07F);
        pattern.curveTo(214.25F, 13.27F, 213.27F, 17.1F, 213.49F, 20.78F);
        pattern.curveTo(213.96F, 29.08F, 219.52F, 35.95F, 227.49F, 38.08F);
        pattern.curveTo(229.16F, 38.53F, 229.8F, 38.59F, 232.36F, 38.59F);
        pattern.curveTo(235.6F, 38.59F, 236.97F, 38.33F, 239.77F, 37.16F);
        pattern.curveTo(242.36F, 36.09F, 244.07F, 34.77F, 248.27F, 30.65F);
        // Two steps of about (6.62, 6.61) take the outline to (265.43, 40.0), beside the central
        // column at x 272.3. The outline then turns back out to the second left lobe.
        pattern.lineTo(252.2F, 26.78F);
        pattern.lineTo(258.82F, 33.39F);
        pattern.lineTo(265.43F, 40.0F);
        pattern.lineTo(258.77F, 46.65F);
        pattern.lineTo(252.11F, 53.31F);
        pattern.lineTo(248.01F, 49.37F);
        // The second left lobe runs from (248.01, 49.37) round to (221.6, 76.2); its furthest-left
        // curve end is (214.18, 65.24).
        pattern.curveTo(243.56F, 45.1F, 241.88F, 43.84F, 239.27F, 42.84F);
        pattern.curveTo(232.44F, 40.2F, 224.99F, 41.57F, 219.55F, 46.46F);
        pattern.curveTo(218.23F, 47.65F, 216.33F, 50.18F, 215.46F, 51.89F);
        pattern.curveTo(213.49F, 55.8F, 212.98F, 61.08F, 214.18F, 65.24F);
        pattern.curveTo(215.33F, 69.2F, 216.68F, 71.21F, 221.6F, 76.2F);
        pattern.lineTo(225.37F, 80.04F);
        pattern.lineTo(222.02F, 83.36F);
        // The third left lobe lies between the pinch at y 80.04 and (232.36, 118.43). The next
        // diagonal run leads from its lower end toward the bottom lobe.
        pattern.curveTo(217.99F, 87.36F, 216.73F, 88.89F, 215.5F, 91.26F);
        pattern.curveTo(214.05F, 94.06F, 213.54F, 96.25F, 213.54F, 99.73F);
        pattern.curveTo(213.54F, 102.86F, 213.75F, 104.08F, 214.8F, 106.8F);
        pattern.curveTo(215.96F, 109.8F, 218.9F, 113.45F, 221.71F, 115.39F);
        pattern.curveTo(223.1F, 116.34F, 225.68F, 117.52F, 227.45F, 118.0F);
        pattern.curveTo(228.78F, 118.37F, 229.53F, 118.43F, 232.36F, 118.43F);
        pattern.curveTo(235.44F, 118.44F, 235.83F, 118.4F, 237.46F, 117.9F);
        pattern.curveTo(239.63F, 117.24F, 241.75F, 116.21F, 243.33F, 115.06F);
        pattern.curveTo(243.99F, 114.58F, 246.21F, 112.53F, 248.26F, 110.49F);
        // Two steps of about (6.67, 6.66), from (251.99, 106.79) to (265.32, 120.11), bring the
        // outline to the bottom lobe, which begins with the line to (261.38, 124.09).
        pattern.lineTo(251.99F, 106.79F);
        pattern.lineTo(258.66F, 113.45F);
        pattern.lineTo(265.32F, 120.11F);
        pattern.lineTo(261.38F, 124.09F);
        // This is the bottom lobe. Its lowest curve ends, (268.48, 158.28) and (276.92, 158.1),
        // lie around y 158.63, where the pattern gradient ends and the overlay's top edge sits.
        pattern.curveTo(256.1F, 129.41F, 254.73F, 131.58F, 253.81F, 136.01F);
        pattern.curveTo(253.3F, 138.43F, 253.4F, 142.19F, 254.03F, 144.54F);
        pattern.curveTo(255.82F, 151.27F, 261.67F, 156.83F, 268.48F, 158.28F);
        pattern.curveTo(270.95F, 158.81F, 274.47F, 158.73F, 276.92F, 158.1F);
        pattern.curveTo(284.63F, 156.09F, 290.31F, 149.46F, 290.92F, 141.75F);
        pattern.curveTo(291.27F, 137.24F, 290.22F, 133.11F, 287.8F, 129.51F);
        pattern.curveTo(287.34F, 128.83F, 285.17F, 126.45F, 282.98F, 124.24F);
        // The outline leaves the bottom lobe on the right. The run (278.99, 120.21) to (292.51,
        // 106.7) mirrors the run into the lobe across x 272.3 to within about 0.3: 2 × 272.3 -
        // 278.99 = 265.61, against 265.32.
        pattern.lineTo(278.99F, 120.21F);
        pattern.lineTo(285.75F, 113.46F);
        pattern.lineTo(292.51F, 106.7F);
        pattern.lineTo(296.49F, 110.64F);
        pattern.curveTo(298.68F, 112.8F, 301.0F, 114.92F, 301.65F, 115.36F);
        pattern.curveTo(307.15F, 119.04F, 313.54F, 119.66F, 319.78F, 117.12F);
        // These are the right-column lobes. Curve ends reach x 329.62 and control points reach
        // 331.6, just past the 328 width given to the builder.
        pattern.curveTo(323.79F, 115.48F, 327.83F, 111.41F, 329.62F, 107.23F);
        pattern.curveTo(331.6F, 102.56F, 331.53F, 96.78F, 329.43F, 92.15F);
        pattern.curveTo(328.33F, 89.73F, 327.08F, 88.14F, 323.07F, 84.08F);
        pattern.lineTo(319.14F, 80.1F);
        pattern.lineTo(323.18F, 76.04F);
        pattern.curveTo(327.6F, 71.6F, 328.77F, 70.06F, 329.83F, 67.31F);
        pattern.curveTo(332.91F, 59.32F, 330.43F, 50.46F, 323.7F, 45.39F);
        pattern.curveTo(318.21F, 41.26F, 311.28F, 40.39F, 304.91F, 43.03F);
        pattern.curveTo(302.43F, 44.05F, 300.54F, 45.51F, 296.29F, 49.63F);
        // Two steps back in toward the centre, (292.29, 53.5) to (279.08, 40.29), each about
        // (-6.6, -6.6).
        pattern.lineTo(292.29F, 53.5F);
        pattern.lineTo(285.68F, 46.9F);
        pattern.lineTo(279.08F, 40.29F);
        pattern.lineTo(285.79F, 33.59F);
        pattern.lineTo(292.5F, 26.88F);
        pattern.lineTo(296.29F, 30.6F);
        pattern.curveTo(300.43F, 34.67F, 301.84F, 35.79F, 304.35F, 36.96F);
        pattern.curveTo(313.57F, 41.27F, 324.56F, 37.4F, 329.2F, 28.19F);
        pattern.curveTo(331.68F, 23.28F, 331.64F, 16.64F, 329.11F, 11.6F);
        pattern.curveTo(327.93F, 9.27F, 327.38F, 8.59F, 323.17F, 4.36F);
        // (319.14, 0.29) is the right-hand pinch near y 0. It mirrors the left pinch at (225.47,
        // 0.08) across x 272.3, the x shared by both pattern gradient points: 272.3 - 225.47 =
        // 46.83 and 319.14 - 272.3 = 46.84.
        pattern.lineTo(319.14F, 0.29F);
        pattern.lineTo(323.16F, -3.78F);
        pattern.curveTo(325.38F, -6.03F, 327.52F, -8.37F, 327.93F, -9.0F);
        pattern.curveTo(329.07F, -10.74F, 330.16F, -13.21F, 330.64F, -15.14F);
        pattern.curveTo(331.21F, -17.46F, 331.25F, -21.28F, 330.73F, -23.55F);
        pattern.curveTo(329.11F, -30.54F, 323.92F, -35.94F, 317.06F, -37.8F);
        pattern.curveTo(315.64F, -38.18F, 314.92F, -38.25F, 312.25F, -38.24F);
        pattern.curveTo(308.63F, -38.23F, 307.11F, -37.92F, 304.36F, -36.6F);
        pattern.curveTo(301.71F, -35.34F, 300.46F, -34.36F, 296.44F, -30.39F);
        // The run (292.61, -26.6) to (279.28, -39.92) climbs back toward the top lobe. The curves
        // after it round that lobe's right side and end on the starting point.
        pattern.lineTo(292.61F, -26.6F);
        pattern.lineTo(285.95F, -33.26F);
        pattern.lineTo(279.28F, -39.92F);
        pattern.lineTo(283.22F, -43.89F);
        pattern.curveTo(287.29F, -48.0F, 288.38F, -49.37F, 289.49F, -51.78F);
        pattern.curveTo(290.72F, -54.44F, 291.05F, -56.11F, 291.03F, -59.64F);
        pattern.curveTo(291.02F, -62.47F, 290.97F, -62.95F, 290.48F, -64.54F);
        pattern.curveTo(288.38F, -71.48F, 282.92F, -76.6F, 276.14F, -78.0F);
        pattern.curveTo(274.05F, -78.43F, 270.51F, -78.47F, 268.57F, -78.08F);
        // Ends the outer boundary. Each moveTo after this opens a separate closed subpath (a ring,
        // dot or diamond), and all of them stay in the same node list, so they go into the single
        // path added below.
        pattern.close();
        // A ring inside the top lobe, spanning about x 262.75 to 282.2 and y -69.25 to -46.6, so
        // it centres near (272.5, -57.9).
        pattern.moveTo(270.83F, -68.95F);
        pattern.curveTo(266.72F, -68.24F, 263.73F, -65.24F, 263.06F, -61.15F);
        pattern.curveTo(262.75F, -59.3F, 263.02F, -57.62F, 263.95F, -55.67F);
        pattern.curveTo(264.57F, -54.37F, 265.07F, -53.79F, 268.41F, -50.4F);
        pattern.curveTo(270.48F, -48.31F, 272.28F, -46.6F, 272.42F, -46.6F);
        pattern.curveTo(272.82F, -46.6F, 279.69F, -53.48F, 280.35F, -54.54F);
        pattern.curveTo(282.12F, -57.4F, 282.2F, -61.24F, 280.54F, -64.16F);
        pattern.curveTo(279.86F, -65.35F, 277.8F, -67.38F, 276.72F, -67.92F);
        pattern.curveTo(274.85F, -68.86F, 272.6F, -69.25F, 270.83F, -68.95F);
        pattern.close();
        // A dot inside that ring, spanning x 267.31 to 276.7 and y -63.38 to -54.55, roughly 9
        // units across.
        pattern.moveTo(270.77F, -62.85F);
        pattern.curveTo(270.29F, -62.61F, 269.7F, -62.1F, 269.42F, -61.69F);
        pattern.curveTo(267.31F, -58.49F, 271.16F, -54.55F, 274.32F, -56.68F);
        pattern.curveTo(276.7F, -58.28F, 276.41F, -61.71F, 273.78F, -62.9F);
        pattern.curveTo(272.73F, -63.38F, 271.8F, -63.36F, 270.77F, -62.85F);
        pattern.close();
        // A diamond with one rounded corner. Its corners are about (258.76, -19.82), (272.3,
        // -6.29), (285.95, -19.92) and (272.4, -33.26), so it centres on x 272.3 and is 27.19 wide
        // (285.95 - 258.76).
        pattern.moveTo(265.48F, -26.54F);
        pattern.lineTo(258.76F, -19.82F);
        pattern.lineTo(265.53F, -13.06F);
        pattern.lineTo(272.3F, -6.29F);
        pattern.lineTo(279.12F, -13.11F);
        pattern.lineTo(285.95F, -19.92F);
        pattern.lineTo(279.27F, -26.59F);
        pattern.curveTo(275.6F, -30.26F, 272.51F, -33.26F, 272.4F, -33.26F);
        pattern.curveTo(272.29F, -33.26F, 269.18F, -30.24F, 265.48F, -26.54F);
        pattern.close();
        // The left half-ring of the y -19.9 row. Its rounded outer side reaches x about 222.56,
        // and its straight inner side, (232.15, -6.58) to (245.41, -19.82), follows the 45-degree
        // grid.
        pattern.moveTo(229.41F, -28.59F);
        pattern.curveTo(226.97F, -27.75F, 225.08F, -26.12F, 223.97F, -23.9F);
        pattern.curveTo(222.61F, -21.18F, 222.56F, -18.34F, 223.84F, -15.61F);
        pattern.curveTo(224.34F, -14.52F, 224.99F, -13.77F, 228.29F, -10.45F);
        pattern.lineTo(232.15F, -6.58F);
        pattern.lineTo(238.78F, -13.2F);
        pattern.lineTo(245.41F, -19.82F);
        pattern.lineTo(241.93F, -23.32F);
        pattern.curveTo(238.21F, -27.06F, 237.13F, -27.9F, 235.24F, -28.54F);
        pattern.curveTo(233.68F, -29.06F, 230.84F, -29.09F, 229.41F, -28.59F);
        pattern.close();
        // The right half-ring of the same row. Its straight side runs (299.3, -19.92) to (312.64,
        // -6.58) and its rounded side reaches x about 323.99, roughly mirroring the left one
        // across 272.3.
        pattern.moveTo(309.92F, -28.73F);
        pattern.curveTo(307.99F, -28.27F, 306.68F, -27.3F, 302.93F, -23.55F);
        pattern.lineTo(299.3F, -19.92F);
        pattern.lineTo(305.97F, -13.25F);
        pattern.lineTo(312.64F, -6.58F);
        pattern.lineTo(316.32F, -10.25F);
        pattern.curveTo(318.92F, -12.86F, 320.17F, -14.25F, 320.58F, -15.03F);
        pattern.curveTo(323.99F, -21.42F, 319.51F, -28.99F, 312.35F, -28.92F);
        pattern.curveTo(311.43F, -28.91F, 310.34F, -28.82F, 309.92F, -28.73F);
        pattern.close();
        // The first of three dots in the y -19.9 row, spanning x 228.5 to 236.65. The others
        // follow at x about 268.5 to 277.8 and 307.8 to 316.6, so the dots sit about 40 apart.
        pattern.moveTo(231.11F, -22.83F);
        pattern.curveTo(228.87F, -21.73F, 228.5F, -18.67F, 230.4F, -17.0F);
        pattern.curveTo(232.07F, -15.53F, 234.47F, -15.86F, 235.73F, -17.74F);
        pattern.curveTo(236.65F, -19.1F, 236.5F, -20.69F, 235.34F, -22.01F);
        pattern.curveTo(234.21F, -23.3F, 232.66F, -23.6F, 231.11F, -22.83F);
        pattern.close();
        pattern.moveTo(270.83F, -22.89F);
        pattern.curveTo(269.9F, -22.46F, 269.48F, -22.02F, 269.07F, -21.05F);
        pattern.curveTo(268.45F, -19.57F, 268.8F, -18.1F, 270.01F, -17.03F);
        pattern.curveTo(273.28F, -14.17F, 277.78F, -18.36F, 275.14F, -21.81F);
        pattern.curveTo(274.13F, -23.14F, 272.35F, -23.58F, 270.83F, -22.89F);
        pattern.close();
        pattern.moveTo(310.78F, -22.95F);
        pattern.curveTo(308.09F, -21.74F, 307.76F, -18.39F, 310.16F, -16.7F);
        pattern.curveTo(311.7F, -15.61F, 314.01F, -16.03F, 315.05F, -17.6F);
        pattern.curveTo(316.55F, -19.88F, 315.13F, -22.9F, 312.43F, -23.17F);
        pattern.curveTo(311.79F, -23.23F, 311.23F, -23.16F, 310.78F, -22.95F);
        pattern.close();
        // The right diamond of the y 0 row, with corners (278.99, 0.38), (292.46, 13.59), (305.97,
        // 0.08) and (292.62, -13.25), centred near x 292.4.
        pattern.moveTo(285.8F, -6.44F);
        pattern.lineTo(278.99F, 0.38F);
        pattern.lineTo(285.72F, 6.98F);
        pattern.lineTo(292.46F, 13.59F);
        pattern.lineTo(299.21F, 6.84F);
        pattern.lineTo(305.97F, 0.08F);
        pattern.lineTo(299.29F, -6.58F);
        // closeWithLines receives (292.62, -13.25) and then (285.8, -6.44), which is the moveTo
        // point above, so the diamond's outline finishes where it began.
        StringUtils.closeWithLines(pattern, 292.62F, -13.25F, 285.8F, -6.44F);
        // The left diamond of the y 0 row, with corners (238.84, 0.09), (252.31, 13.37), (265.66,
        // 0.41) and (252.08, -13.06). Its centre x of 252.25 and the right diamond's 292.4 sit
        // 20.05 and 20.1 on either side of 272.3.
        pattern.moveTo(245.41F, -6.49F);
        pattern.lineTo(238.84F, 0.09F);
        pattern.lineTo(245.51F, 6.75F);
        pattern.curveTo(249.18F, 10.42F, 252.24F, 13.4F, 252.31F, 13.37F);
        pattern.curveTo(252.38F, 13.35F, 255.42F, 10.42F, 259.05F, 6.87F);
        pattern.lineTo(265.66F, 0.41F);
        pattern.lineTo(258.92F, -6.32F);
        pattern.curveTo(255.22F, -10.03F, 252.14F, -13.06F, 252.08F, -13.06F);
        pattern.curveTo(252.03F, -13.06F, 249.02F, -10.1F, 245.41F, -6.49F);
        pattern.close();
        // The left half-ring of the y 20 row, spanning x 221.31 to 245.51. Its straight side
        // (245.51, 20.1) to (238.84, 13.43) lies on the grid, and the rest of its outline is
        // curved.
        pattern.moveTo(228.22F, 10.53F);
        pattern.curveTo(224.32F, 14.49F, 223.72F, 15.31F, 223.12F, 17.57F);
        pattern.curveTo(221.31F, 24.35F, 227.84F, 30.8F, 234.7F, 29.01F);
        pattern.curveTo(236.83F, 28.46F, 237.66F, 27.84F, 241.68F, 23.88F);
        pattern.lineTo(245.51F, 20.1F);
        pattern.lineTo(238.84F, 13.43F);
        pattern.curveTo(235.16F, 9.76F, 232.11F, 6.75F, 232.05F, 6.75F);
        pattern.curveTo(231.99F, 6.75F, 230.26F, 8.45F, 228.22F, 10.53F);
        pattern.close();
        // The centre diamond of the y 20 row, with corners (258.93, 20.19), (272.4, 33.63),
        // (285.77, 20.19) and (272.36, 6.93), centred near (272.36, 20.3).
        pattern.moveTo(265.64F, 13.56F);
        pattern.lineTo(258.93F, 20.19F);
        pattern.lineTo(265.67F, 26.91F);
        pattern.lineTo(272.4F, 33.63F);
        pattern.lineTo(279.08F, 26.91F);
        pattern.lineTo(285.77F, 20.19F);
        pattern.lineTo(279.06F, 13.56F);
        // The last pair, (265.64, 13.56), is the moveTo point of this diamond, after one more
        // corner at (272.36, 6.93).
        StringUtils.closeWithLines(pattern, 272.36F, 6.93F, 265.64F, 13.56F);
        // The right half-ring of the y 20 row, spanning x 299.19 to about 321.6. It roughly
        // mirrors the half-ring at 221.31 to 245.51 across 272.3.
        pattern.moveTo(305.82F, 13.57F);
        pattern.lineTo(299.19F, 20.2F);
        pattern.lineTo(302.87F, 23.84F);
        pattern.curveTo(304.9F, 25.85F, 306.98F, 27.73F, 307.5F, 28.03F);
        pattern.curveTo(309.52F, 29.2F, 312.26F, 29.62F, 314.49F, 29.1F);
        pattern.curveTo(319.1F, 28.04F, 322.36F, 23.19F, 321.58F, 18.57F);
        pattern.curveTo(321.12F, 15.84F, 320.42F, 14.79F, 316.34F, 10.66F);
        pattern.curveTo(314.32F, 8.62F, 312.62F, 6.95F, 312.56F, 6.95F);
        pattern.curveTo(312.5F, 6.95F, 309.46F, 9.93F, 305.82F, 13.57F);
        pattern.close();
        // The three dots of the y 20 row sit at about x 228.7 to 236.3, 268.3 to 276.5 and 308.4
        // to 316.4, each near y 20.
        pattern.moveTo(231.18F, 16.87F);
        pattern.curveTo(230.29F, 17.33F, 229.88F, 17.75F, 229.49F, 18.62F);
        pattern.curveTo(228.73F, 20.26F, 229.29F, 22.06F, 230.86F, 23.07F);
        pattern.curveTo(231.66F, 23.58F, 231.9F, 23.64F, 232.97F, 23.58F);
        pattern.curveTo(234.99F, 23.46F, 236.24F, 22.17F, 236.27F, 20.19F);
        pattern.curveTo(236.28F, 18.85F, 235.74F, 17.82F, 234.64F, 17.12F);
        pattern.curveTo(233.61F, 16.47F, 232.15F, 16.36F, 231.18F, 16.87F);
        pattern.close();
        pattern.moveTo(270.83F, 16.84F);
        pattern.curveTo(269.04F, 17.64F, 268.3F, 19.72F, 269.14F, 21.59F);
        pattern.curveTo(270.23F, 23.97F, 273.75F, 24.35F, 275.26F, 22.24F);
        pattern.curveTo(276.53F, 20.45F, 275.86F, 17.88F, 273.85F, 16.85F);
        pattern.curveTo(273.17F, 16.49F, 271.61F, 16.49F, 270.83F, 16.84F);
        pattern.close();
        pattern.moveTo(310.35F, 16.95F);
        pattern.curveTo(309.96F, 17.16F, 309.46F, 17.58F, 309.24F, 17.88F);
        pattern.curveTo(308.81F, 18.5F, 308.38F, 19.91F, 308.5F, 20.32F);
        pattern.curveTo(308.55F, 20.46F, 308.64F, 20.82F, 308.7F, 21.12F);
        pattern.curveTo(308.85F, 21.77F, 309.86F, 22.95F, 310.6F, 23.34F);
        pattern.curveTo(311.25F, 23.67F, 312.68F, 23.71F, 313.46F, 23.41F);
        pattern.curveTo(316.02F, 22.45F, 316.44F, 18.93F, 314.19F, 17.22F);
        pattern.curveTo(313.24F, 16.49F, 311.43F, 16.36F, 310.35F, 16.95F);
        pattern.close();
        // The row near y 60 starts with a centre diamond spanning x 258.77 to 285.78 and y 46.77
        // to 73.29, so it centres near (272.3, 60.0), 80 units below the y -19.9 row's diamond.
        // The half-rings and dots after it repeat that row's layout.
        pattern.moveTo(265.39F, 53.39F);
        pattern.lineTo(258.77F, 60.01F);
        pattern.lineTo(265.54F, 66.65F);
        pattern.lineTo(272.31F, 73.29F);
        pattern.lineTo(278.93F, 66.75F);
        pattern.curveTo(282.57F, 63.15F, 285.59F, 60.18F, 285.64F, 60.15F);
        pattern.curveTo(285.78F, 60.06F, 272.43F, 46.77F, 272.2F, 46.77F);
        pattern.curveTo(272.1F, 46.77F, 269.03F, 49.75F, 265.39F, 53.39F);
        pattern.close();
        // The left half-ring of the y 60 row, spanning about x 222.6 to 245.42 and y 50.82 to
        // 73.34, with its straight side (232.06, 73.34) to (245.42, 60.01) on the grid.
        pattern.moveTo(229.92F, 51.2F);
        pattern.curveTo(226.38F, 52.15F, 223.66F, 55.15F, 223.02F, 58.8F);
        pattern.curveTo(222.61F, 61.16F, 223.25F, 63.82F, 224.69F, 65.74F);
        pattern.curveTo(225.16F, 66.36F, 227.01F, 68.33F, 228.8F, 70.11F);
        pattern.lineTo(232.06F, 73.34F);
        pattern.lineTo(238.74F, 66.67F);
        pattern.lineTo(245.42F, 60.01F);
        pattern.lineTo(241.64F, 56.28F);
        pattern.curveTo(237.66F, 52.36F, 236.85F, 51.77F, 234.59F, 51.17F);
        pattern.curveTo(233.26F, 50.82F, 231.29F, 50.83F, 229.92F, 51.2F);
        pattern.close();
        // The right half-ring of the y 60 row, spanning x 298.99 to about 323.3. It is drawn from
        // (310.06, 51.17), and its straight side runs (298.99, 60.19) to (305.62, 66.81).
        pattern.moveTo(310.06F, 51.17F);
        pattern.curveTo(307.85F, 51.7F, 306.96F, 52.34F, 302.87F, 56.37F);
        pattern.lineTo(298.99F, 60.19F);
        pattern.lineTo(305.62F, 66.81F);
        pattern.curveTo(309.27F, 70.46F, 312.34F, 73.44F, 312.46F, 73.44F);
        pattern.curveTo(312.58F, 73.44F, 314.35F, 71.74F, 316.4F, 69.67F);
        pattern.curveTo(320.32F, 65.7F, 320.87F, 64.94F, 321.49F, 62.63F);
        pattern.curveTo(323.27F, 55.94F, 316.87F, 49.52F, 310.06F, 51.17F);
        pattern.close();
        // The dots of the y 60 row are centred at x about 232, 272 and 311.
        pattern.moveTo(230.98F, 56.87F);
        pattern.curveTo(229.61F, 57.61F, 228.92F, 58.68F, 228.92F, 60.09F);
        pattern.curveTo(228.92F, 62.75F, 231.68F, 64.5F, 234.08F, 63.35F);
        pattern.curveTo(235.26F, 62.78F, 235.86F, 61.85F, 235.94F, 60.42F);
        pattern.curveTo(236.02F, 59.01F, 235.65F, 58.18F, 234.54F, 57.28F);
        pattern.curveTo(233.65F, 56.56F, 231.93F, 56.36F, 230.98F, 56.87F);
        pattern.close();
        pattern.moveTo(270.57F, 57.0F);
        pattern.curveTo(269.08F, 57.73F, 268.29F, 59.51F, 268.77F, 61.02F);
        pattern.curveTo(269.32F, 62.71F, 270.6F, 63.68F, 272.3F, 63.68F);
        pattern.curveTo(275.16F, 63.68F, 276.77F, 60.56F, 275.17F, 58.14F);
        pattern.curveTo(274.21F, 56.69F, 272.19F, 56.19F, 270.57F, 57.0F);
        pattern.close();
        pattern.moveTo(310.29F, 56.94F);
        pattern.curveTo(309.35F, 57.37F, 308.93F, 57.81F, 308.53F, 58.78F);
        pattern.curveTo(307.44F, 61.38F, 309.87F, 64.26F, 312.63F, 63.64F);
        pattern.curveTo(314.7F, 63.17F, 315.98F, 60.87F, 315.2F, 59.01F);
        pattern.curveTo(314.32F, 56.91F, 312.26F, 56.04F, 310.29F, 56.94F);
        pattern.close();
        // The row near y 80 starts with a left diamond spanning x 238.54 to 265.55 and centred
        // near (252.0, 80.0), which is the y 0 row's left diamond moved 80 units down.
        pattern.moveTo(245.35F, 73.4F);
        pattern.lineTo(238.54F, 80.21F);
        pattern.lineTo(245.21F, 86.88F);
        pattern.lineTo(251.89F, 93.55F);
        pattern.lineTo(258.72F, 86.68F);
        pattern.lineTo(265.55F, 79.82F);
        pattern.lineTo(258.86F, 73.2F);
        // closeWithLines ends on (245.35, 73.4), the moveTo point of this diamond.
        StringUtils.closeWithLines(pattern, 252.17F, 66.59F, 245.35F, 73.4F);
        // The right diamond of the y 80 row, spanning x 278.88 to 305.77 and centred near 292.3,
        // 80 units below the y 0 row's right diamond.
        pattern.moveTo(285.55F, 73.35F);
        pattern.lineTo(278.88F, 79.9F);
        pattern.lineTo(285.65F, 86.68F);
        pattern.lineTo(292.42F, 93.45F);
        pattern.lineTo(299.1F, 86.78F);
        pattern.lineTo(305.77F, 80.11F);
        pattern.lineTo(299.1F, 73.44F);
        pattern.curveTo(295.43F, 69.77F, 292.38F, 66.78F, 292.33F, 66.78F);
        pattern.curveTo(292.27F, 66.79F, 289.22F, 69.74F, 285.55F, 73.35F);
        pattern.close();
        // The row near y 100 starts with a centre diamond spanning x 258.56 to 285.85 and y 86.58
        // to 113.46, centred on about (272.2, 100.0). It repeats the y 20 row 80 units lower.
        pattern.moveTo(265.38F, 93.4F);
        pattern.lineTo(258.56F, 100.22F);
        pattern.lineTo(265.19F, 106.84F);
        pattern.curveTo(268.83F, 110.48F, 271.95F, 113.46F, 272.11F, 113.46F);
        pattern.curveTo(272.27F, 113.46F, 275.43F, 110.43F, 279.13F, 106.74F);
        pattern.lineTo(285.85F, 100.02F);
        pattern.lineTo(279.12F, 93.3F);
        pattern.curveTo(275.42F, 89.61F, 272.36F, 86.58F, 272.3F, 86.58F);
        pattern.curveTo(272.25F, 86.58F, 269.13F, 89.65F, 265.38F, 93.4F);
        pattern.close();
        // The left half-ring of the y 100 row; closeWithLines ends it on its moveTo point, (228.2,
        // 90.55).
        pattern.moveTo(228.2F, 90.55F);
        pattern.curveTo(224.21F, 94.57F, 223.7F, 95.28F, 223.1F, 97.62F);
        pattern.curveTo(222.69F, 99.2F, 222.83F, 101.56F, 223.42F, 103.12F);
        pattern.curveTo(224.38F, 105.65F, 226.68F, 107.83F, 229.33F, 108.72F);
        pattern.curveTo(231.82F, 109.56F, 235.18F, 109.17F, 237.31F, 107.8F);
        pattern.curveTo(237.82F, 107.46F, 239.83F, 105.6F, 241.78F, 103.65F);
        pattern.lineTo(245.31F, 100.12F);
        pattern.lineTo(238.63F, 93.45F);
        StringUtils.closeWithLines(pattern, 231.96F, 86.77F, 228.2F, 90.55F);
        // The right half-ring of the y 100 row, spanning x 299.19 to about 322.1. closeWithLines
        // again finishes on the moveTo point, (305.82, 93.4).
        pattern.moveTo(305.82F, 93.4F);
        pattern.lineTo(299.19F, 100.03F);
        pattern.lineTo(303.07F, 103.88F);
        pattern.curveTo(306.32F, 107.11F, 307.15F, 107.84F, 308.2F, 108.33F);
        pattern.curveTo(311.37F, 109.82F, 315.07F, 109.5F, 317.8F, 107.49F);
        pattern.curveTo(320.64F, 105.4F, 322.14F, 101.83F, 321.59F, 98.46F);
        pattern.curveTo(321.17F, 95.85F, 320.57F, 94.96F, 316.29F, 90.65F);
        StringUtils.closeWithLines(pattern, 312.45F, 86.77F, 305.82F, 93.4F);
        // The dots of the y 100 row span about x 267.8 to 276.6, 228.4 to 236.1 and 308.3 to
        // 316.0.
        pattern.moveTo(271.43F, 96.43F);
        pattern.curveTo(268.76F, 97.0F, 267.77F, 100.12F, 269.61F, 102.21F);
        pattern.curveTo(270.71F, 103.46F, 272.4F, 103.81F, 273.83F, 103.08F);
        pattern.curveTo(274.73F, 102.62F, 275.14F, 102.18F, 275.54F, 101.25F);
        pattern.curveTo(276.63F, 98.62F, 274.26F, 95.84F, 271.43F, 96.43F);
        pattern.close();
        pattern.moveTo(230.61F, 96.86F);
        pattern.curveTo(228.47F, 98.15F, 228.35F, 101.22F, 230.38F, 102.77F);
        pattern.curveTo(232.07F, 104.06F, 234.7F, 103.42F, 235.7F, 101.47F);
        pattern.curveTo(236.04F, 100.82F, 236.08F, 99.09F, 235.77F, 98.49F);
        pattern.curveTo(235.44F, 97.85F, 234.59F, 96.98F, 233.99F, 96.67F);
        pattern.curveTo(233.14F, 96.23F, 231.5F, 96.32F, 230.61F, 96.86F);
        pattern.close();
        pattern.moveTo(310.07F, 96.77F);
        pattern.curveTo(309.73F, 96.97F, 309.2F, 97.47F, 308.89F, 97.88F);
        pattern.curveTo(308.41F, 98.51F, 308.33F, 98.8F, 308.33F, 99.82F);
        pattern.curveTo(308.33F, 100.8F, 308.42F, 101.18F, 308.85F, 101.82F);
        pattern.curveTo(309.83F, 103.31F, 311.78F, 103.83F, 313.46F, 103.07F);
        pattern.curveTo(315.35F, 102.21F, 316.02F, 99.66F, 314.8F, 97.94F);
        pattern.curveTo(314.48F, 97.49F, 313.91F, 96.95F, 313.53F, 96.75F);
        pattern.curveTo(312.61F, 96.26F, 310.88F, 96.27F, 310.07F, 96.77F);
        pattern.close();
        // The bottom ring, inside the bottom lobe, spans about x 262.83 to 282.32 and y 126.79 to
        // 149.83, centred near (272.6, 138.3).
        pattern.moveTo(268.15F, 130.67F);
        pattern.curveTo(266.0F, 132.83F, 264.12F, 134.89F, 263.9F, 135.33F);
        pattern.curveTo(263.11F, 136.92F, 262.83F, 138.3F, 262.91F, 140.33F);
        pattern.curveTo(262.98F, 142.06F, 263.06F, 142.37F, 263.74F, 143.74F);
        pattern.curveTo(265.65F, 147.61F, 269.73F, 149.83F, 273.73F, 149.18F);
        pattern.curveTo(278.85F, 148.34F, 282.32F, 143.65F, 281.53F, 138.62F);
        pattern.curveTo(281.11F, 135.98F, 280.56F, 135.16F, 276.17F, 130.76F);
        pattern.curveTo(274.0F, 128.58F, 272.17F, 126.79F, 272.11F, 126.79F);
        pattern.curveTo(272.05F, 126.79F, 270.26F, 128.54F, 268.15F, 130.67F);
        pattern.close();
        // The final dot sits inside the bottom ring, spanning x 267.98 to 275.72 and y 136.19 to
        // 143.54. It repeats the top lobe's ring-and-dot pair.
        pattern.moveTo(270.64F, 136.7F);
        pattern.curveTo(268.42F, 137.9F, 267.98F, 140.41F, 269.67F, 142.28F);
        pattern.curveTo(270.55F, 143.25F, 271.27F, 143.54F, 272.58F, 143.43F);
        pattern.curveTo(273.89F, 143.32F, 274.93F, 142.6F, 275.46F, 141.43F);
        pattern.curveTo(276.17F, 139.87F, 275.72F, 138.11F, 274.36F, 137.08F);
        pattern.curveTo(273.45F, 136.38F, 271.58F, 136.19F, 270.64F, 136.7F);
        pattern.close();
        // getNodes returns every node this PathBuilder has collected, the outer boundary and all
        // inner subpaths, as one list. Nothing is added to pattern after this point.
        ArrayList patternNodes = pattern.getNodes();
        // The second path, drawn over the fill. It is the only path given 0.15F as the fifth and
        // seventh arguments. It passes 1 as the third argument, like shape25 and shape68, the
        // other two paths whose outlines hold many nested subpaths.
        ImageVectorBuilder.addPath(builder, patternNodes, 1, patternBrush, 0.15F, null, 0.15F, 0.0F, 0, 0, 4.0F, 14336);
        // The overlay's solid color is read when the method runs, as the fill's color is.
        long overlayColor = ColorKt.overlayColor();
        SolidColor overlayBrush = new SolidColor(overlayColor);
        ArrayList overlayNodes = new ArrayList<>(32);
        // The relative steps trace these corners: (331.14, 158.63); then +826.04 in y to (331.14,
        // 984.67); then -599.7 in x to (-268.56, 984.67); then back up to (-268.56, 158.63), and
        // closed. The result is a 599.7 by 826.04 box whose top edge is the y where the pattern
        // gradient ends.
        overlayNodes.add(new MoveTo(331.14F, 158.63F));
        // RelativeLineTo is the Compose PathNode that moves by a delta, so an x delta of -0.0
        // leaves x unchanged; adding -0.0 or 0.0 gives the same sum.
        overlayNodes.add(new RelativeLineTo(-0.0F, 826.04F));
        overlayNodes.add(new RelativeLineTo(-599.7F, 0.0F));
        overlayNodes.add(new RelativeLineTo(-0.0F, -826.04F));
        overlayNodes.add(closeNode);
        // The third path, with 0.1F as the fifth and seventh arguments. It covers the declared
        // width from y 158.63 down to past the 632 extent.
        ImageVectorBuilder.addPath(builder, overlayNodes, 0, overlayBrush, 0.1F, null, 0.1F, 0.0F, 0, 0, 4.0F, 14336);
        // The glow stops: offset 0 uses the fill's own color, and offsets 0.71 and 1 use fixed
        // constants. The stops are listed in ascending offset order.
        stops56[0] = BannerKt.pair(zero, Color.box(ColorKt.backgroundColor()));
        stops56[1] = StringUtils.colorStop(4294962620L, 0.71F);
        stops56[2] = StringUtils.colorStop(4294758298L, one);
        // x is held in a long before shifting. The int bits of -18.48F are negative, so widening
        // copies the sign into the top 32 bits. The shift by 32 then pushes those bits out and
        // puts x's own 32 bits on top, so x needs no mask; y still needs one.
        long glowStartX = Float.floatToRawIntBits(-18.48F);
        // The same packing as the pattern points, with the halves written in the other order.
        // Because | is commutative, y & mask | x << 32 gives the same long as x << 32 | y & mask.
        long glowStart = Float.floatToRawIntBits(-78.35F) & 0xffffffffL | glowStartX << 32;
        long glowEndX = Float.floatToRawIntBits(296.28F);
        // The glow line runs from (-18.48, -78.35) to (296.28, 711.58), a diagonal of 314.76 by
        // 789.93 units. Interpolated linearly along it, the 0.71 stop falls at about (205.00,
        // 482.50): -18.48 + 0.71 × 314.76 and -78.35 + 0.71 × 789.93.
        Brush glowBrush = BrushFactory.linearGradient(stops56, glowStart, Float.floatToRawIntBits(711.58F) & 0xffffffffL | glowEndX << 32, 8);
        ArrayList glowNodes = new ArrayList<>(32);
        // The glow box starts at (-36.42, -78.35), level with the pattern gradient's start. Its
        // later nodes carry x 386.9 and -386.9 and y 773.81, all beyond the 328 by 632 extents.
        glowNodes.add(new MoveTo(-36.42F, -78.35F));
        glowNodes.add(new HorizontalLineTo(386.9F));
        glowNodes.add(new VerticalLineTo(773.81F));
        glowNodes.add(new HorizontalLineTo(-386.9F));
        glowNodes.add(closeNode);
        // The fourth path, with 1.0F as the fifth and seventh arguments, like the fill. It is
        // added after the pattern and overlay, and every silhouette path comes after it.
        ImageVectorBuilder.addPath(builder, glowNodes, 0, glowBrush, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F, 14336);
        // From here on, every silhouette stop array gets the same two constants at offsets 0 and
        // 1. Only the gradient points differ between the five groups of shapes.
        stops55[0] = StringUtils.colorStop(4294633142L, zero);
        stops55[1] = StringUtils.colorStop(4293904785L, one);
        // brush2 through brush21 serve the right-hand tiers and arches, and all run from (300.56,
        // 290.34) to (300.56, 147.44), a vertical span of 142.9. Each path gets its own Brush
        // object built from identical arguments, so changing this gradient means editing all
        // twenty copies.
        Brush brush2 = BrushFactory.linearGradient(stops55,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The base slab spans x 245.19 to 355.73 (110.54 wide) and y 270.9 to 290.28. A notch is
        // cut up into its bottom edge between x 294.29 and 306.64. The notch centres on about
        // 300.47, close to the gradient's x of 300.56.
        PathBuilder shape3 = CommonHelpers.startPathWithHorizontalLine(248.6F, 270.9F, 352.31F);
        shape3.curveTo(354.2F, 270.9F, 355.73F, 272.35F, 355.73F, 274.14F);
        shape3.verticalLineTo(290.23F);
        shape3.curveTo(355.73F, 290.26F, 355.71F, 290.28F, 355.68F, 290.28F);
        shape3.horizontalLineTo(306.69F);
        shape3.curveTo(306.66F, 290.28F, 306.64F, 290.26F, 306.64F, 290.23F);
        shape3.verticalLineTo(280.5F);
        // On each side the notch rises from y 280.5 to its top at (300.46, 274.82) through four
        // curves. That leaves 274.82 - 270.9 = 3.92 units of slab above the notch.
        shape3.curveTo(306.68F, 278.4F, 303.8F, 278.84F, 303.36F, 277.21F);
        shape3.curveTo(302.79F, 275.04F, 301.13F, 274.82F, 300.46F, 274.82F);
        shape3.curveTo(299.7F, 274.82F, 298.17F, 274.99F, 297.53F, 277.1F);
        shape3.curveTo(297.01F, 278.78F, 294.15F, 278.57F, 294.29F, 280.5F);
        shape3.verticalLineTo(290.23F);
        shape3.curveTo(294.29F, 290.26F, 294.26F, 290.28F, 294.24F, 290.28F);
        shape3.horizontalLineTo(245.24F);
        shape3.curveTo(245.21F, 290.28F, 245.19F, 290.26F, 245.19F, 290.23F);
        shape3.verticalLineTo(274.14F);
        // The final curve ends at 248.61. The extra horizontalLineTo(248.6) moves the last 0.01
        // back to the first x passed to startPathWithHorizontalLine, so the outline closes on its
        // starting point.
        shape3.curveTo(245.19F, 272.35F, 246.72F, 270.9F, 248.61F, 270.9F);
        shape3.horizontalLineTo(248.6F);
        shape3.close();
        // Added with 0.5F as the fifth and seventh arguments and 0 as the third, the same values
        // every hand-built node list and tier below uses. Only shape25 and shape68 pass 1 as the
        // third argument.
        ImageVectorBuilder.addPath(builder, shape3.getNodes(), 0, brush2, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops54[0] = StringUtils.colorStop(4294633142L, zero);
        stops54[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush3 = BrushFactory.linearGradient(stops54,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The second tier spans x 248.07 to 351.65 (103.58 wide) and y 256.95 to 269.29. The tiers
        // that follow each start 14.31 or 14.32 higher and narrow step by step, down to 59.31 wide
        // at y 142.44.
        PathBuilder shape5 = CommonHelpers.startPathWithHorizontalLine(250.79F, 256.95F, 348.93F);
        shape5.curveTo(350.43F, 256.95F, 351.65F, 258.1F, 351.65F, 259.52F);
        // The three values match this tier's bottom y (269.29), its left x (248.07) and the y
        // where its corner curves meet the sides (259.52). The next curve continues the outline
        // from that left corner.
        CommonHelpers.verticalHorizontalVertical(shape5, 269.29F, 248.07F, 259.52F);
        shape5.curveTo(248.07F, 258.1F, 249.29F, 256.95F, 250.79F, 256.95F);
        shape5.close();
        // A second closed subpath: a 5.35 by 7.16 rectangle spanning x 297.18 to 302.53 and y
        // 259.91 to 267.07, centred near x 299.86.
        shape5.moveTo(297.18F, 267.07F);
        shape5.horizontalLineTo(302.53F);
        shape5.verticalLineTo(259.91F);
        shape5.horizontalLineTo(297.18F);
        shape5.verticalLineTo(267.07F);
        shape5.close();
        ArrayList nodes4 = shape5.getNodes();
        ImageVectorBuilder.addPath(builder, nodes4, 0, brush3, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops53[0] = StringUtils.colorStop(4294633142L, zero);
        stops53[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush4 = BrushFactory.linearGradient(stops53,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The third tier spans x 251.86 to 347.85 (95.99 wide) and y 242.63 to 254.98. It is drawn
        // from its top-left corner, across the rounded top, down the right side and back along a
        // straight bottom edge.
        PathBuilder shape7 = CommonHelpers.startPath(251.86F, 244.62F);
        shape7.curveTo(251.86F, 243.52F, 252.8F, 242.63F, 253.96F, 242.63F);
        shape7.horizontalLineTo(345.75F);
        shape7.curveTo(346.91F, 242.63F, 347.85F, 243.52F, 347.85F, 244.62F);
        shape7.verticalLineTo(254.98F);
        shape7.horizontalLineTo(251.86F);
        shape7.verticalLineTo(244.62F);
        // The current x is already 251.86, so this adds a zero-length segment before the close.
        shape7.horizontalLineTo(251.86F);
        shape7.close();
        // The lines after moveHorizontalVertical return to (297.56, 252.32), the first pair passed
        // to it. The inner rectangle therefore spans x 297.56 to 302.15 and y 245.16 to 252.32,
        // 4.59 by 7.16.
        CommonHelpers.moveHorizontalVertical(shape7, 297.56F, 252.32F, 302.15F, 245.16F);
        shape7.horizontalLineTo(297.56F);
        shape7.verticalLineTo(252.32F);
        shape7.close();
        ImageVectorBuilder.addPath(builder, shape7.getNodes(), 0, brush4, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops52[0] = StringUtils.colorStop(4294633142L, zero);
        stops52[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush5 = BrushFactory.linearGradient(stops52,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The fourth tier spans x 255.12 to 344.52 (89.4 wide) and y 228.32 to 240.66. It uses the
        // same node sequence as shape7 with new numbers, so any change to the tier shape must be
        // repeated in each copy and in its mirror on the left.
        PathBuilder shape9 = CommonHelpers.startPath(255.12F, 230.31F);
        shape9.curveTo(255.12F, 229.21F, 256.06F, 228.32F, 257.22F, 228.32F);
        shape9.horizontalLineTo(342.43F);
        shape9.curveTo(343.58F, 228.32F, 344.52F, 229.21F, 344.52F, 230.31F);
        shape9.verticalLineTo(240.66F);
        shape9.horizontalLineTo(255.12F);
        shape9.verticalLineTo(230.31F);
        shape9.horizontalLineTo(255.12F);
        shape9.close();
        // The inner rectangle spans x 297.62 to 302.03 and y 231.01 to 238.17, 4.41 by 7.16, a
        // little narrower than the 4.59-wide one in the tier below.
        CommonHelpers.moveHorizontalVertical(shape9, 297.62F, 238.17F, 302.03F, 231.01F);
        shape9.horizontalLineTo(297.62F);
        shape9.verticalLineTo(238.17F);
        shape9.close();
        ImageVectorBuilder.addPath(builder, shape9.getNodes(), 0, brush5, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops51[0] = StringUtils.colorStop(4294633142L, zero);
        stops51[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush6 = BrushFactory.linearGradient(stops51,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The fifth tier spans x 257.8 to 341.91 (84.11 wide) and y 214.01 to 226.35. Its inner
        // rectangle, set up by the helper below, is 3.95 wide (297.88 to 301.83).
        PathBuilder shape11 = CommonHelpers.startPath(257.8F, 215.99F);
        shape11.curveTo(257.8F, 214.9F, 258.74F, 214.01F, 259.89F, 214.01F);
        shape11.horizontalLineTo(339.81F);
        shape11.curveTo(340.97F, 214.01F, 341.91F, 214.9F, 341.91F, 215.99F);
        shape11.verticalLineTo(226.35F);
        shape11.horizontalLineTo(257.8F);
        shape11.verticalLineTo(215.99F);
        shape11.horizontalLineTo(257.8F);
        shape11.close();
        CommonHelpers.moveHorizontalVertical(shape11, 297.88F, 223.75F, 301.83F, 216.59F);
        shape11.horizontalLineTo(297.88F);
        shape11.verticalLineTo(223.75F);
        shape11.close();
        ImageVectorBuilder.addPath(builder, shape11.getNodes(), 0, brush6, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops50[0] = StringUtils.colorStop(4294633142L, zero);
        stops50[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush7 = BrushFactory.linearGradient(stops50,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The sixth tier spans x 260.82 to 338.89 (78.07 wide) and y 199.69 to 212.04, 14.32 above
        // shape11. Its inner rectangle spans 298.0 to 301.72 by 202.09 to 209.0.
        PathBuilder shape13 = CommonHelpers.startPath(260.82F, 201.68F);
        shape13.curveTo(260.82F, 200.58F, 261.76F, 199.69F, 262.92F, 199.69F);
        shape13.horizontalLineTo(336.8F);
        shape13.curveTo(337.95F, 199.69F, 338.89F, 200.58F, 338.89F, 201.68F);
        shape13.verticalLineTo(212.04F);
        shape13.horizontalLineTo(260.82F);
        shape13.verticalLineTo(201.68F);
        shape13.horizontalLineTo(260.82F);
        shape13.close();
        CommonHelpers.moveHorizontalVertical(shape13, 298.0F, 209.0F, 301.72F, 202.09F);
        shape13.horizontalLineTo(298.0F);
        shape13.verticalLineTo(209.0F);
        shape13.close();
        ImageVectorBuilder.addPath(builder, shape13.getNodes(), 0, brush7, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops49[0] = StringUtils.colorStop(4294633142L, zero);
        stops49[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush8 = BrushFactory.linearGradient(stops49,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The seventh tier spans x 263.68 to 336.03 (72.35 wide) and y 185.38 to 197.72. Unlike
        // shape7 to shape13, it starts at its top-right corner, (333.93, 185.38), as shape5 does,
        // so the helper call comes straight after the first corner curve.
        PathBuilder shape15 = CommonHelpers.startPath(333.93F, 185.38F);
        shape15.curveTo(335.09F, 185.38F, 336.03F, 186.27F, 336.03F, 187.37F);
        CommonHelpers.verticalHorizontalVertical(shape15, 197.72F, 263.68F, 187.72F);
        shape15.curveTo(263.68F, 186.43F, 264.78F, 185.38F, 266.14F, 185.38F);
        shape15.horizontalLineTo(333.93F);
        shape15.close();
        shape15.moveTo(298.13F, 195.01F);
        shape15.horizontalLineTo(301.58F);
        shape15.verticalLineTo(188.1F);
        shape15.horizontalLineTo(298.13F);
        shape15.verticalLineTo(195.01F);
        shape15.close();
        ImageVectorBuilder.addPath(builder, shape15.getNodes(), 0, brush8, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops48[0] = StringUtils.colorStop(4294633142L, zero);
        stops48[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush9 = BrushFactory.linearGradient(stops48,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The eighth tier spans x 265.5 to 334.21 (68.71 wide) and y 171.07 to 183.41. Its bottom
        // edge runs to 265.5, and the last horizontalLineTo adds the 0.01 back to the start x of
        // 265.51. Its inner rectangle, 298.27 to 301.45, appears again unchanged in shape19.
        PathBuilder shape17 = CommonHelpers.startPath(265.51F, 173.06F);
        shape17.curveTo(265.51F, 171.96F, 266.44F, 171.07F, 267.6F, 171.07F);
        shape17.horizontalLineTo(332.11F);
        shape17.curveTo(333.27F, 171.07F, 334.21F, 171.96F, 334.21F, 173.06F);
        shape17.verticalLineTo(183.41F);
        shape17.horizontalLineTo(265.5F);
        shape17.verticalLineTo(173.06F);
        shape17.horizontalLineTo(265.51F);
        shape17.close();
        CommonHelpers.moveHorizontalVertical(shape17, 298.27F, 180.73F, 301.45F, 173.81F);
        shape17.horizontalLineTo(298.27F);
        shape17.verticalLineTo(180.73F);
        shape17.close();
        ImageVectorBuilder.addPath(builder, shape17.getNodes(), 0, brush9, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops47[0] = StringUtils.colorStop(4294633142L, zero);
        stops47[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush10 = BrushFactory.linearGradient(stops47,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The ninth tier spans x 267.62 to 332.09 (64.47 wide) and y 156.75 to 169.1, with the
        // same 3.18-wide inner rectangle as shape17.
        PathBuilder shape19 = CommonHelpers.startPath(267.62F, 158.74F);
        shape19.curveTo(267.62F, 157.64F, 268.56F, 156.75F, 269.71F, 156.75F);
        shape19.horizontalLineTo(330.0F);
        shape19.curveTo(331.15F, 156.75F, 332.09F, 157.64F, 332.09F, 158.74F);
        shape19.verticalLineTo(169.1F);
        shape19.horizontalLineTo(267.62F);
        shape19.verticalLineTo(158.74F);
        shape19.horizontalLineTo(267.62F);
        shape19.close();
        CommonHelpers.moveHorizontalVertical(shape19, 298.27F, 166.28F, 301.45F, 159.36F);
        shape19.horizontalLineTo(298.27F);
        shape19.verticalLineTo(166.28F);
        shape19.close();
        ImageVectorBuilder.addPath(builder, shape19.getNodes(), 0, brush10, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops46[0] = StringUtils.colorStop(4294633142L, zero);
        stops46[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush11 = BrushFactory.linearGradient(stops46,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The top tier spans x 270.2 to 329.51 (59.31 wide) and y 142.44 to 154.78, and starts
        // from its top-right corner like shape15. Its inner rectangle is the narrowest, 298.56 to
        // 301.33, or 2.77 wide.
        PathBuilder shape21 = CommonHelpers.startPath(327.82F, 142.44F);
        shape21.curveTo(328.75F, 142.44F, 329.51F, 143.16F, 329.51F, 144.05F);
        CommonHelpers.verticalHorizontalVertical(shape21, 154.78F, 270.2F, 144.05F);
        shape21.curveTo(270.2F, 143.16F, 270.96F, 142.44F, 271.9F, 142.44F);
        shape21.horizontalLineTo(327.82F);
        shape21.close();
        shape21.moveTo(298.56F, 152.08F);
        shape21.horizontalLineTo(301.33F);
        shape21.verticalLineTo(145.38F);
        shape21.horizontalLineTo(298.56F);
        shape21.verticalLineTo(152.08F);
        shape21.close();
        ImageVectorBuilder.addPath(builder, shape21.getNodes(), 0, brush11, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops45[0] = StringUtils.colorStop(4294633142L, zero);
        stops45[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush12 = BrushFactory.linearGradient(stops45,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The band above the tiers runs from y 121.41 to 139.72 between x 273.38 and 326.34. The
        // helper and the mirror curves scoop its top edge out between x 276.55 and 323.17, down to
        // y 130.04. The nine arches added next sit in that gap, spanning x 278.19 to 322.04 and y
        // 121.44 to 128.92.
        PathBuilder shape23 = CommonHelpers.startPath(325.77F, 121.41F);
        shape23.curveTo(324.33F, 121.41F, 323.17F, 122.44F, 323.17F, 123.72F);
        CommonHelpers.verticalHorizontalVertical(shape23, 130.04F, 276.55F, 123.72F);
        shape23.curveTo(276.55F, 122.44F, 275.38F, 121.41F, 273.95F, 121.41F);
        shape23.horizontalLineTo(273.38F);
        shape23.lineTo(273.39F, 139.72F);
        shape23.horizontalLineTo(326.32F);
        shape23.lineTo(326.34F, 121.41F);
        shape23.horizontalLineTo(325.77F);
        shape23.close();
        ImageVectorBuilder.addPath(builder, shape23.getNodes(), 0, brush12, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops44[0] = StringUtils.colorStop(4294633142L, zero);
        stops44[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush13 = BrushFactory.linearGradient(stops44,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // Built as a raw node list rather than through PathBuilder. One move and four cubic curves
        // form an arch 3.01 wide (319.03 to 322.04) whose top, (320.53, 121.44), is 7.48 above its
        // base at y 128.92. Two LineTo nodes and the shared close node follow.
        ArrayList nodes5 = new ArrayList<>(32);
        nodes5.add(new MoveTo(319.07F, 128.92F));
        nodes5.add(new CurveTo(319.04F, 128.46F, 319.03F, 127.97F, 319.03F, 127.47F));
        nodes5.add(new CurveTo(319.03F, 124.14F, 319.7F, 121.44F, 320.53F, 121.44F));
        nodes5.add(new CurveTo(321.36F, 121.44F, 322.04F, 124.14F, 322.04F, 127.47F));
        nodes5.add(new CurveTo(322.04F, 127.97F, 322.02F, 128.46F, 321.99F, 128.92F));
        // Both LineTo entries carry only the starting x, 319.07, because this LineTo type takes a
        // single value. In some later copies the two values differ by 0.01, such as 293.51 then
        // 293.52.
        nodes5.add(new LineTo(319.07F));
        nodes5.add(new LineTo(319.07F));
        nodes5.add(closeNode);
        ImageVectorBuilder.addPath(builder, nodes5, 0, brush13, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops43[0] = StringUtils.colorStop(4294633142L, zero);
        stops43[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush14 = BrushFactory.linearGradient(stops43,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The nine arches are copies, each shifted left by 5.11 units: starting x 319.07, 313.96,
        // 308.85, 303.74, 298.63, 293.52, 288.41, 283.3 and 278.19. Each gets its own brush,
        // although all nine pass identical gradient arguments.
        ArrayList nodes6 = new ArrayList<>(32);
        nodes6.add(new MoveTo(313.96F, 128.92F));
        nodes6.add(new CurveTo(313.94F, 128.46F, 313.92F, 127.97F, 313.92F, 127.47F));
        nodes6.add(new CurveTo(313.92F, 124.14F, 314.59F, 121.44F, 315.42F, 121.44F));
        nodes6.add(new CurveTo(316.26F, 121.44F, 316.93F, 124.14F, 316.93F, 127.47F));
        nodes6.add(new CurveTo(316.93F, 127.97F, 316.91F, 128.46F, 316.88F, 128.92F));
        nodes6.add(new LineTo(313.96F));
        nodes6.add(new LineTo(313.96F));
        nodes6.add(closeNode);
        ImageVectorBuilder.addPath(builder, nodes6, 0, brush14, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops42[0] = StringUtils.colorStop(4294633142L, zero);
        stops42[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush15 = BrushFactory.linearGradient(stops42,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The third arch spans x 308.81 to 311.82 at its base, with its top at (310.31, 121.44).
        ArrayList nodes7 = new ArrayList<>(32);
        nodes7.add(new MoveTo(308.85F, 128.92F));
        nodes7.add(new CurveTo(308.82F, 128.46F, 308.81F, 127.97F, 308.81F, 127.47F));
        nodes7.add(new CurveTo(308.81F, 124.14F, 309.48F, 121.44F, 310.31F, 121.44F));
        nodes7.add(new CurveTo(311.14F, 121.44F, 311.82F, 124.14F, 311.82F, 127.47F));
        nodes7.add(new CurveTo(311.82F, 127.97F, 311.8F, 128.46F, 311.77F, 128.92F));
        nodes7.add(new LineTo(308.85F));
        nodes7.add(new LineTo(308.85F));
        nodes7.add(closeNode);
        ImageVectorBuilder.addPath(builder, nodes7, 0, brush15, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops41[0] = StringUtils.colorStop(4294633142L, zero);
        stops41[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush16 = BrushFactory.linearGradient(stops41,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The fourth arch spans x 303.7 to 306.7, with its top at (305.2, 121.44).
        ArrayList nodes8 = new ArrayList<>(32);
        nodes8.add(new MoveTo(303.74F, 128.92F));
        nodes8.add(new CurveTo(303.71F, 128.46F, 303.7F, 127.97F, 303.7F, 127.47F));
        nodes8.add(new CurveTo(303.7F, 124.14F, 304.37F, 121.44F, 305.2F, 121.44F));
        nodes8.add(new CurveTo(306.03F, 121.44F, 306.7F, 124.14F, 306.7F, 127.47F));
        nodes8.add(new CurveTo(306.7F, 127.97F, 306.69F, 128.46F, 306.66F, 128.92F));
        nodes8.add(new LineTo(303.74F));
        nodes8.add(new LineTo(303.74F));
        nodes8.add(closeNode);
        ImageVectorBuilder.addPath(builder, nodes8, 0, brush16, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops40[0] = StringUtils.colorStop(4294633142L, zero);
        stops40[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush17 = BrushFactory.linearGradient(stops40,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The fifth arch spans x 298.58 to 301.59 and centres on 300.09, within half a unit of the
        // gradient x of 300.56.
        ArrayList nodes9 = new ArrayList<>(32);
        nodes9.add(new MoveTo(298.63F, 128.92F));
        nodes9.add(new CurveTo(298.6F, 128.46F, 298.58F, 127.97F, 298.58F, 127.47F));
        nodes9.add(new CurveTo(298.58F, 124.14F, 299.26F, 121.44F, 300.09F, 121.44F));
        nodes9.add(new CurveTo(300.92F, 121.44F, 301.59F, 124.14F, 301.59F, 127.47F));
        nodes9.add(new CurveTo(301.59F, 127.97F, 301.58F, 128.46F, 301.55F, 128.92F));
        nodes9.add(new LineTo(298.63F));
        nodes9.add(new LineTo(298.63F));
        nodes9.add(closeNode);
        ImageVectorBuilder.addPath(builder, nodes9, 0, brush17, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops39[0] = StringUtils.colorStop(4294633142L, zero);
        stops39[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush18 = BrushFactory.linearGradient(stops39,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        ArrayList nodes10 = new ArrayList<>(32);
        // The sixth arch spans x 293.47 to 296.48. Its LineTo pair is 293.51 then 293.52, so the
        // second entry steps the last 0.01 back to the start x.
        nodes10.add(new MoveTo(293.52F, 128.92F));
        nodes10.add(new CurveTo(293.49F, 128.46F, 293.47F, 127.97F, 293.47F, 127.47F));
        nodes10.add(new CurveTo(293.47F, 124.14F, 294.14F, 121.44F, 294.98F, 121.44F));
        nodes10.add(new CurveTo(295.81F, 121.44F, 296.48F, 124.14F, 296.48F, 127.47F));
        nodes10.add(new CurveTo(296.48F, 127.97F, 296.46F, 128.46F, 296.44F, 128.92F));
        nodes10.add(new LineTo(293.51F));
        nodes10.add(new LineTo(293.52F));
        nodes10.add(closeNode);
        ImageVectorBuilder.addPath(builder, nodes10, 0, brush18, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops38[0] = StringUtils.colorStop(4294633142L, zero);
        stops38[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush19 = BrushFactory.linearGradient(stops38,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        ArrayList nodes11 = new ArrayList<>(32);
        // The seventh arch spans x 288.36 to 291.37. Its LineTo pair is 288.4 then 288.41, the
        // same 0.01 step back to the start x as in the sixth.
        nodes11.add(new MoveTo(288.41F, 128.92F));
        nodes11.add(new CurveTo(288.38F, 128.46F, 288.36F, 127.97F, 288.36F, 127.47F));
        nodes11.add(new CurveTo(288.36F, 124.14F, 289.03F, 121.44F, 289.87F, 121.44F));
        nodes11.add(new CurveTo(290.7F, 121.44F, 291.37F, 124.14F, 291.37F, 127.47F));
        nodes11.add(new CurveTo(291.37F, 127.97F, 291.35F, 128.46F, 291.33F, 128.92F));
        nodes11.add(new LineTo(288.4F));
        nodes11.add(new LineTo(288.41F));
        nodes11.add(closeNode);
        ImageVectorBuilder.addPath(builder, nodes11, 0, brush19, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops37[0] = StringUtils.colorStop(4294633142L, zero);
        stops37[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush20 = BrushFactory.linearGradient(stops37,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        ArrayList nodes12 = new ArrayList<>(32);
        nodes12.add(new MoveTo(283.3F, 128.92F));
        nodes12.add(new CurveTo(283.27F, 128.46F, 283.25F, 127.97F, 283.25F, 127.47F));
        nodes12.add(new CurveTo(283.25F, 124.14F, 283.93F, 121.44F, 284.76F, 121.44F));
        nodes12.add(new CurveTo(285.59F, 121.44F, 286.26F, 124.14F, 286.26F, 127.47F));
        nodes12.add(new CurveTo(286.26F, 127.97F, 286.25F, 128.46F, 286.22F, 128.92F));
        nodes12.add(new LineTo(283.3F));
        nodes12.add(new LineTo(283.3F));
        nodes12.add(closeNode);
        ImageVectorBuilder.addPath(builder, nodes12, 0, brush20, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops36[0] = StringUtils.colorStop(4294633142L, zero);
        stops36[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush21 = BrushFactory.linearGradient(stops36,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(300.56F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        ArrayList nodes13 = new ArrayList<>(32);
        // The ninth and last arch spans x 278.14 to 281.15. That leaves 1.59 to the scoop's left
        // side at 276.55, while the first arch leaves 1.13 to its right side at 323.17.
        nodes13.add(new MoveTo(278.19F, 128.92F));
        nodes13.add(new CurveTo(278.16F, 128.46F, 278.14F, 127.97F, 278.14F, 127.47F));
        nodes13.add(new CurveTo(278.14F, 124.14F, 278.82F, 121.44F, 279.65F, 121.44F));
        nodes13.add(new CurveTo(280.48F, 121.44F, 281.15F, 124.14F, 281.15F, 127.47F));
        nodes13.add(new CurveTo(281.15F, 127.97F, 281.14F, 128.46F, 281.11F, 128.92F));
        nodes13.add(new LineTo(278.18F));
        nodes13.add(new LineTo(278.19F));
        nodes13.add(closeNode);
        ImageVectorBuilder.addPath(builder, nodes13, 0, brush21, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops35[0] = StringUtils.colorStop(4294633142L, zero);
        stops35[1] = StringUtils.colorStop(4293904785L, one);
        // This is shape25's gradient: x 96.62, from y 308.71 to y 199.05, a span of 109.66. 96.62
        // is next to the tip x of 96.61, and 308.71 lies just below the base line near 308.6.
        Brush brush22 = BrushFactory.linearGradient(stops35,
                (long) Float.floatToRawIntBits(96.62F) << 32 | Float.floatToRawIntBits(308.71F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(96.62F) << 32 | Float.floatToRawIntBits(199.05F) & 0xffffffffL, 8);
        // The most detailed outline starts just below its tip at (96.61, 179.08). It runs down the
        // left side in many short steps to the base at x 44.62, crosses the base to x 148.81, and
        // climbs the right side back to the tip. It spans 104.19 units across (148.81 - 44.62) and
        // 129.58 high (308.66 - 179.08).
        PathBuilder shape25 = CommonHelpers.startPath(96.28F, 179.74F);
        shape25.curveTo(96.04F, 180.28F, 96.01F, 180.47F, 96.12F, 180.72F);
        shape25.curveTo(96.23F, 180.97F, 96.2F, 181.07F, 95.98F, 181.31F);
        shape25.curveTo(95.72F, 181.59F, 95.72F, 181.62F, 95.91F, 181.98F);
        shape25.curveTo(96.11F, 182.35F, 96.11F, 182.37F, 95.82F, 182.66F);
        shape25.curveTo(95.44F, 183.04F, 95.44F, 183.25F, 95.84F, 183.64F);
        // Short lineTo jogs such as (96.17, 183.96) to (95.72, 184.43) alternate with tiny curves
        // to make the narrow spire's stepped edge. Each jog is under half a unit.
        shape25.lineTo(96.17F, 183.96F);
        shape25.lineTo(95.72F, 184.43F);
        shape25.curveTo(95.17F, 185.01F, 95.16F, 185.23F, 95.66F, 185.55F);
        shape25.lineTo(96.05F, 185.8F);
        shape25.lineTo(95.41F, 186.14F);
        shape25.curveTo(94.66F, 186.55F, 94.34F, 187.01F, 94.34F, 187.67F);
        shape25.curveTo(94.34F, 188.35F, 94.63F, 188.75F, 95.43F, 189.16F);
        shape25.curveTo(96.03F, 189.47F, 96.1F, 189.56F, 96.05F, 189.84F);
        shape25.curveTo(96.0F, 190.11F, 95.89F, 190.2F, 95.36F, 190.31F);
        shape25.curveTo(94.19F, 190.58F, 93.45F, 191.24F, 93.22F, 192.21F);
        shape25.curveTo(93.08F, 192.8F, 93.34F, 193.52F, 93.89F, 194.09F);
        shape25.curveTo(94.33F, 194.54F, 94.37F, 194.62F, 94.18F, 194.7F);
        // The outline makes small pinnacles here, with tips near (91.2, 190.31) and (87.54,
        // 190.54). Each rises about 4.5 above the line at y 194.8 between them.
        shape25.curveTo(93.68F, 194.91F, 91.39F, 194.78F, 91.39F, 194.54F);
        shape25.curveTo(91.39F, 194.49F, 91.6F, 194.19F, 91.84F, 193.87F);
        shape25.curveTo(92.25F, 193.36F, 92.29F, 193.24F, 92.22F, 192.75F);
        shape25.curveTo(92.15F, 192.16F, 91.47F, 190.55F, 91.2F, 190.31F);
        shape25.curveTo(91.07F, 190.2F, 90.96F, 190.29F, 90.69F, 190.74F);
        shape25.curveTo(89.72F, 192.36F, 89.65F, 193.38F, 90.44F, 194.08F);
        shape25.curveTo(91.15F, 194.71F, 91.06F, 194.82F, 89.74F, 194.81F);
        shape25.curveTo(89.1F, 194.8F, 88.37F, 194.76F, 88.11F, 194.71F);
        shape25.lineTo(87.63F, 194.62F);
        shape25.lineTo(88.14F, 193.91F);
        shape25.curveTo(88.41F, 193.52F, 88.64F, 193.13F, 88.64F, 193.05F);
        shape25.curveTo(88.63F, 192.48F, 87.95F, 190.93F, 87.54F, 190.54F);
        shape25.curveTo(87.29F, 190.3F, 87.28F, 190.3F, 87.0F, 190.87F);
        shape25.curveTo(86.09F, 192.71F, 86.04F, 193.17F, 86.72F, 194.0F);
        shape25.curveTo(86.97F, 194.31F, 87.14F, 194.59F, 87.1F, 194.63F);
        shape25.curveTo(87.07F, 194.67F, 86.46F, 194.76F, 85.76F, 194.82F);
        shape25.curveTo(85.06F, 194.88F, 84.37F, 194.98F, 84.23F, 195.02F);
        shape25.curveTo(83.95F, 195.12F, 83.95F, 195.11F, 84.31F, 193.7F);
        shape25.curveTo(84.57F, 192.7F, 84.58F, 190.63F, 84.33F, 189.62F);
        // From (84.33, 189.62) the outline starts down the left flank, stepping outward ledge by
        // ledge. Ledge corners near (70.2, 236.6), (66.8, 245.88), (63.73, 254.2) and (58.91,
        // 267.24) move further left as y grows, down to the base corner at x 44.62.
        shape25.curveTo(83.86F, 187.73F, 83.12F, 186.83F, 81.1F, 185.74F);
        shape25.curveTo(79.65F, 184.96F, 79.33F, 184.68F, 79.2F, 184.07F);
        shape25.curveTo(79.1F, 183.61F, 78.97F, 183.61F, 78.77F, 184.06F);
        shape25.curveTo(78.52F, 184.66F, 78.38F, 185.71F, 78.47F, 186.4F);
        shape25.curveTo(78.53F, 186.89F, 78.66F, 187.18F, 78.98F, 187.56F);
        shape25.lineTo(79.42F, 188.07F);
        shape25.horizontalLineTo(78.9F);
        shape25.curveTo(78.3F, 188.07F, 78.27F, 188.19F, 78.69F, 188.86F);
        shape25.lineTo(78.97F, 189.32F);
        shape25.lineTo(78.66F, 189.95F);
        shape25.curveTo(78.29F, 190.7F, 78.42F, 191.02F, 79.06F, 190.95F);
        shape25.curveTo(79.36F, 190.92F, 79.5F, 190.8F, 79.7F, 190.42F);
        shape25.curveTo(79.84F, 190.15F, 80.03F, 189.92F, 80.14F, 189.92F);
        shape25.curveTo(80.45F, 189.92F, 81.54F, 190.89F, 81.78F, 191.38F);
        shape25.curveTo(82.03F, 191.9F, 82.06F, 192.08F, 82.03F, 193.06F);
        shape25.curveTo(82.01F, 193.83F, 81.87F, 193.95F, 81.65F, 193.39F);
        shape25.curveTo(81.57F, 193.19F, 81.42F, 192.92F, 81.32F, 192.78F);
        shape25.curveTo(81.15F, 192.54F, 81.13F, 192.54F, 80.7F, 192.88F);
        shape25.curveTo(80.2F, 193.29F, 80.15F, 193.6F, 80.45F, 194.63F);
        shape25.curveTo(80.72F, 195.58F, 80.47F, 195.67F, 80.06F, 194.76F);
        shape25.curveTo(79.87F, 194.34F, 79.64F, 193.96F, 79.53F, 193.92F);
        shape25.curveTo(79.27F, 193.81F, 78.64F, 194.6F, 78.64F, 195.05F);
        shape25.curveTo(78.64F, 195.25F, 78.78F, 195.72F, 78.94F, 196.1F);
        shape25.curveTo(79.33F, 196.98F, 79.17F, 197.1F, 78.65F, 196.33F);
        shape25.curveTo(78.18F, 195.65F, 78.0F, 195.6F, 77.64F, 196.09F);
        shape25.curveTo(77.3F, 196.56F, 77.32F, 197.26F, 77.7F, 197.97F);
        shape25.curveTo(78.16F, 198.81F, 78.08F, 198.91F, 77.46F, 198.27F);
        shape25.lineTo(76.92F, 197.7F);
        shape25.lineTo(76.65F, 198.06F);
        shape25.curveTo(76.48F, 198.3F, 76.38F, 198.61F, 76.38F, 198.97F);
        shape25.curveTo(76.38F, 199.43F, 76.46F, 199.61F, 76.89F, 200.07F);
        shape25.curveTo(77.68F, 200.95F, 77.49F, 201.09F, 76.49F, 200.35F);
        shape25.curveTo(76.31F, 200.21F, 76.13F, 200.1F, 76.09F, 200.1F);
        shape25.curveTo(75.94F, 200.1F, 75.74F, 201.08F, 75.81F, 201.48F);
        shape25.curveTo(75.89F, 201.92F, 76.16F, 202.25F, 76.79F, 202.66F);
        shape25.curveTo(77.31F, 203.0F, 77.21F, 203.16F, 76.62F, 202.94F);
        shape25.curveTo(75.83F, 202.65F, 75.76F, 202.67F, 75.76F, 203.31F);
        shape25.curveTo(75.76F, 204.12F, 75.99F, 204.49F, 76.7F, 204.86F);
        shape25.lineTo(77.32F, 205.19F);
        shape25.lineTo(76.72F, 205.24F);
        shape25.curveTo(76.17F, 205.27F, 76.13F, 205.3F, 76.2F, 205.57F);
        shape25.curveTo(76.38F, 206.27F, 76.69F, 206.85F, 76.93F, 206.94F);
        shape25.curveTo(77.18F, 207.03F, 77.26F, 207.05F, 77.55F, 207.1F);
        shape25.curveTo(77.6F, 207.1F, 77.57F, 207.24F, 77.47F, 207.39F);
        shape25.curveTo(77.22F, 207.76F, 77.39F, 208.4F, 78.01F, 209.43F);
        shape25.curveTo(78.28F, 209.86F, 78.59F, 210.48F, 78.71F, 210.8F);
        shape25.curveTo(78.91F, 211.34F, 78.91F, 211.38F, 78.71F, 211.5F);
        shape25.curveTo(78.59F, 211.57F, 78.3F, 211.81F, 78.06F, 212.04F);
        shape25.curveTo(77.51F, 212.54F, 77.46F, 212.47F, 77.26F, 211.0F);
        shape25.curveTo(77.05F, 209.48F, 76.57F, 209.07F, 75.97F, 209.92F);
        shape25.curveTo(75.74F, 210.24F, 75.72F, 210.45F, 75.74F, 212.05F);
        shape25.curveTo(75.77F, 213.96F, 75.68F, 214.37F, 75.18F, 214.66F);
        shape25.curveTo(74.84F, 214.85F, 74.85F, 214.92F, 75.32F, 215.71F);
        shape25.lineTo(75.65F, 216.25F);
        shape25.lineTo(76.09F, 215.98F);
        shape25.curveTo(76.41F, 215.78F, 76.74F, 215.71F, 77.33F, 215.71F);
        shape25.curveTo(78.05F, 215.71F, 78.14F, 215.73F, 78.14F, 215.97F);
        shape25.curveTo(78.14F, 216.17F, 78.05F, 216.24F, 77.79F, 216.24F);
        shape25.curveTo(77.32F, 216.24F, 76.72F, 216.65F, 76.4F, 217.2F);
        shape25.curveTo(76.25F, 217.45F, 75.96F, 217.73F, 75.76F, 217.82F);
        shape25.curveTo(75.39F, 217.98F, 75.38F, 218.0F, 75.38F, 218.95F);
        shape25.curveTo(75.38F, 219.48F, 75.35F, 220.01F, 75.31F, 220.12F);
        shape25.curveTo(75.26F, 220.26F, 75.34F, 220.33F, 75.59F, 220.36F);
        shape25.curveTo(75.9F, 220.4F, 75.95F, 220.46F, 75.99F, 220.88F);
        shape25.curveTo(76.02F, 221.35F, 76.02F, 221.36F, 75.46F, 221.45F);
        shape25.curveTo(74.73F, 221.57F, 74.35F, 221.89F, 74.03F, 222.7F);
        shape25.curveTo(73.8F, 223.27F, 73.69F, 223.38F, 73.33F, 223.45F);
        shape25.curveTo(72.87F, 223.54F, 72.69F, 223.84F, 72.56F, 224.7F);
        shape25.curveTo(72.49F, 225.13F, 72.51F, 225.23F, 72.68F, 225.23F);
        shape25.curveTo(72.86F, 225.23F, 72.91F, 225.35F, 73.06F, 226.18F);
        shape25.curveTo(73.09F, 226.3F, 73.0F, 226.5F, 72.87F, 226.63F);
        shape25.curveTo(72.53F, 226.96F, 72.57F, 227.06F, 73.1F, 227.1F);
        shape25.curveTo(73.54F, 227.14F, 73.57F, 227.17F, 73.61F, 227.63F);
        shape25.curveTo(73.65F, 228.1F, 73.63F, 228.12F, 73.17F, 228.21F);
        shape25.curveTo(71.88F, 228.43F, 71.54F, 228.72F, 71.07F, 229.94F);
        shape25.curveTo(70.81F, 230.62F, 70.72F, 230.73F, 70.33F, 230.82F);
        shape25.curveTo(69.94F, 230.93F, 69.89F, 230.99F, 69.76F, 231.59F);
        shape25.curveTo(69.56F, 232.6F, 69.58F, 232.76F, 69.94F, 232.76F);
        shape25.curveTo(70.25F, 232.76F, 70.26F, 232.79F, 70.26F, 233.68F);
        shape25.curveTo(70.26F, 234.47F, 70.22F, 234.63F, 70.01F, 234.75F);
        shape25.curveTo(69.59F, 234.98F, 69.7F, 235.26F, 70.23F, 235.3F);
        shape25.curveTo(70.69F, 235.34F, 70.69F, 235.35F, 70.73F, 235.97F);
        shape25.lineTo(70.77F, 236.6F);
        shape25.horizontalLineTo(70.2F);
        shape25.curveTo(69.05F, 236.6F, 68.14F, 237.46F, 67.76F, 238.91F);
        shape25.curveTo(67.6F, 239.51F, 67.54F, 239.55F, 66.82F, 239.67F);
        shape25.curveTo(66.58F, 239.71F, 66.32F, 240.38F, 66.07F, 241.58F);
        shape25.curveTo(65.99F, 241.98F, 66.01F, 242.0F, 66.4F, 242.04F);
        shape25.lineTo(66.82F, 242.09F);
        shape25.lineTo(66.85F, 242.91F);
        shape25.curveTo(66.89F, 243.69F, 66.87F, 243.75F, 66.57F, 243.89F);
        shape25.curveTo(66.09F, 244.13F, 66.17F, 244.4F, 66.72F, 244.4F);
        shape25.curveTo(67.42F, 244.4F, 67.53F, 244.53F, 67.48F, 245.27F);
        shape25.lineTo(67.44F, 245.92F);
        shape25.lineTo(66.8F, 245.88F);
        shape25.curveTo(65.51F, 245.79F, 64.57F, 246.56F, 64.13F, 248.07F);
        shape25.curveTo(63.91F, 248.82F, 63.9F, 248.83F, 63.4F, 248.87F);
        shape25.curveTo(62.91F, 248.91F, 62.88F, 248.94F, 62.75F, 249.46F);
        shape25.curveTo(62.68F, 249.77F, 62.56F, 250.19F, 62.5F, 250.4F);
        shape25.curveTo(62.32F, 250.97F, 62.33F, 250.99F, 62.91F, 251.04F);
        shape25.lineTo(63.44F, 251.08F);
        shape25.lineTo(63.5F, 251.87F);
        shape25.lineTo(63.57F, 252.66F);
        shape25.lineTo(64.0F, 252.67F);
        shape25.lineTo(64.44F, 252.68F);
        shape25.verticalLineTo(253.46F);
        shape25.verticalLineTo(254.24F);
        shape25.lineTo(63.73F, 254.2F);
        shape25.curveTo(62.01F, 254.12F, 60.88F, 255.08F, 60.32F, 257.11F);
        shape25.lineTo(60.12F, 257.85F);
        shape25.lineTo(59.47F, 257.97F);
        shape25.lineTo(58.82F, 258.09F);
        shape25.lineTo(58.5F, 259.41F);
        shape25.curveTo(58.32F, 260.14F, 58.13F, 260.86F, 58.08F, 261.02F);
        shape25.curveTo(57.99F, 261.29F, 58.03F, 261.31F, 58.65F, 261.35F);
        shape25.lineTo(59.3F, 261.39F);
        shape25.lineTo(59.52F, 262.91F);
        shape25.curveTo(59.64F, 263.75F, 59.74F, 264.5F, 59.75F, 264.58F);
        shape25.curveTo(59.75F, 264.66F, 59.51F, 264.76F, 59.22F, 264.8F);
        shape25.curveTo(58.71F, 264.88F, 58.38F, 265.16F, 58.38F, 265.52F);
        shape25.curveTo(58.38F, 265.65F, 58.66F, 265.69F, 59.5F, 265.69F);
        shape25.horizontalLineTo(60.63F);
        shape25.verticalLineTo(266.47F);
        shape25.verticalLineTo(267.26F);
        shape25.lineTo(58.91F, 267.24F);
        shape25.curveTo(57.96F, 267.22F, 57.06F, 267.26F, 56.91F, 267.32F);
        shape25.curveTo(56.59F, 267.44F, 56.43F, 267.95F, 56.28F, 269.32F);
        shape25.curveTo(56.19F, 270.19F, 56.17F, 270.24F, 55.81F, 270.34F);
        shape25.curveTo(55.61F, 270.4F, 55.16F, 270.72F, 54.81F, 271.05F);
        shape25.curveTo(53.86F, 271.97F, 53.0F, 272.53F, 52.0F, 272.87F);
        shape25.curveTo(51.51F, 273.04F, 51.11F, 273.22F, 51.11F, 273.27F);
        shape25.curveTo(51.12F, 273.32F, 51.12F, 273.5F, 51.12F, 273.68F);
        shape25.curveTo(51.12F, 274.06F, 51.49F, 274.46F, 52.18F, 274.84F);
        shape25.curveTo(52.58F, 275.06F, 52.9F, 275.11F, 53.9F, 275.1F);
        shape25.lineTo(55.12F, 275.09F);
        shape25.verticalLineTo(275.69F);
        shape25.curveTo(55.12F, 276.7F, 55.23F, 276.8F, 56.39F, 276.8F);
        shape25.horizontalLineTo(57.39F);
        shape25.lineTo(57.35F, 277.42F);
        shape25.lineTo(57.31F, 278.05F);
        shape25.lineTo(56.45F, 278.09F);
        shape25.curveTo(55.18F, 278.15F, 54.98F, 278.55F, 55.57F, 279.81F);
        shape25.lineTo(55.9F, 280.5F);
        shape25.horizontalLineTo(56.64F);
        shape25.horizontalLineTo(57.38F);
        shape25.verticalLineTo(281.02F);
        shape25.curveTo(57.38F, 281.49F, 57.34F, 281.54F, 57.03F, 281.58F);
        shape25.curveTo(56.72F, 281.62F, 56.68F, 281.68F, 56.65F, 282.19F);
        shape25.curveTo(56.61F, 282.72F, 56.63F, 282.75F, 56.99F, 282.83F);
        shape25.lineTo(57.38F, 282.91F);
        // The longest straight run on the left goes from (57.38, 282.91) down to (57.31, 293.65),
        // about 10.74 units, as the plain wall below the last ledge.
        shape25.lineTo(57.35F, 288.28F);
        shape25.lineTo(57.31F, 293.65F);
        shape25.lineTo(56.78F, 293.7F);
        shape25.curveTo(56.35F, 293.73F, 56.25F, 293.79F, 56.25F, 293.99F);
        shape25.curveTo(56.25F, 294.13F, 56.05F, 294.52F, 55.81F, 294.85F);
        shape25.curveTo(55.16F, 295.76F, 55.2F, 295.84F, 56.37F, 295.84F);
        shape25.horizontalLineTo(57.38F);
        shape25.verticalLineTo(296.3F);
        shape25.verticalLineTo(296.76F);
        shape25.lineTo(55.41F, 296.79F);
        shape25.lineTo(53.44F, 296.83F);
        shape25.verticalLineTo(297.86F);
        shape25.curveTo(53.44F, 299.16F, 53.55F, 299.27F, 54.81F, 299.27F);
        shape25.curveTo(55.31F, 299.27F, 55.75F, 299.32F, 55.79F, 299.36F);
        shape25.curveTo(55.84F, 299.41F, 55.54F, 299.82F, 55.12F, 300.28F);
        shape25.curveTo(54.35F, 301.13F, 54.24F, 301.34F, 54.56F, 301.41F);
        shape25.curveTo(54.68F, 301.44F, 54.44F, 301.8F, 53.84F, 302.47F);
        shape25.curveTo(52.95F, 303.47F, 52.93F, 303.49F, 52.19F, 303.57F);
        shape25.curveTo(51.78F, 303.61F, 51.42F, 303.67F, 51.39F, 303.71F);
        shape25.curveTo(51.36F, 303.74F, 51.31F, 304.51F, 51.27F, 305.42F);
        shape25.lineTo(51.21F, 307.08F);
        // Two steps of 3.29 and 3.3 take the outline from x 51.21 to 44.62 at y 307.08. The base
        // line then runs from (44.62, 308.66) to (148.73, 308.6), 104.11 long.
        shape25.horizontalLineTo(47.92F);
        shape25.horizontalLineTo(44.62F);
        shape25.verticalLineTo(307.87F);
        shape25.verticalLineTo(308.66F);
        shape25.lineTo(96.68F, 308.63F);
        shape25.lineTo(148.73F, 308.6F);
        // At the right end of the base the outline rises to y 307.01, then moves in to x 142.11 in
        // two steps of 3.35. That 6.7 inset matches the 6.59 inset at the left end to within 0.11.
        shape25.lineTo(148.77F, 307.8F);
        shape25.lineTo(148.81F, 307.01F);
        shape25.horizontalLineTo(145.46F);
        shape25.horizontalLineTo(142.11F);
        shape25.lineTo(142.04F, 305.29F);
        shape25.lineTo(141.98F, 303.57F);
        shape25.lineTo(141.16F, 303.51F);
        shape25.lineTo(140.35F, 303.44F);
        shape25.lineTo(139.47F, 302.46F);
        shape25.curveTo(138.96F, 301.88F, 138.67F, 301.46F, 138.76F, 301.42F);
        shape25.curveTo(139.03F, 301.33F, 138.94F, 301.15F, 138.1F, 300.22F);
        shape25.lineTo(137.28F, 299.3F);
        shape25.lineTo(138.42F, 299.26F);
        shape25.curveTo(139.85F, 299.2F, 139.94F, 299.1F, 139.89F, 297.76F);
        shape25.lineTo(139.85F, 296.83F);
        shape25.lineTo(137.95F, 296.79F);
        shape25.curveTo(136.83F, 296.77F, 136.04F, 296.7F, 136.03F, 296.63F);
        shape25.curveTo(135.95F, 295.88F, 135.91F, 295.91F, 137.02F, 295.84F);
        shape25.lineTo(138.06F, 295.77F);
        shape25.lineTo(137.55F, 294.98F);
        shape25.curveTo(137.27F, 294.54F, 137.04F, 294.08F, 137.04F, 293.95F);
        shape25.curveTo(137.04F, 293.79F, 136.94F, 293.72F, 136.68F, 293.72F);
        // The right flank's long wall stands at about x 135.92, from y 293.72 up to 282.8, facing
        // the left wall at x 57.31. Their midpoint, (57.31 + 135.92) / 2 = 96.62, is the
        // gradient's x.
        shape25.curveTo(135.91F, 293.72F, 135.91F, 293.76F, 135.92F, 288.79F);
        shape25.curveTo(135.92F, 283.42F, 135.96F, 282.91F, 136.37F, 282.8F);
        shape25.curveTo(136.63F, 282.73F, 136.67F, 282.64F, 136.67F, 282.14F);
        shape25.curveTo(136.67F, 281.61F, 136.64F, 281.56F, 136.35F, 281.56F);
        shape25.curveTo(136.07F, 281.56F, 136.04F, 281.5F, 136.04F, 281.03F);
        shape25.verticalLineTo(280.5F);
        shape25.horizontalLineTo(136.78F);
        shape25.horizontalLineTo(137.52F);
        shape25.lineTo(137.78F, 279.93F);
        shape25.curveTo(138.1F, 279.23F, 138.13F, 278.32F, 137.84F, 278.2F);
        shape25.curveTo(137.74F, 278.15F, 137.29F, 278.12F, 136.84F, 278.12F);
        shape25.horizontalLineTo(136.04F);
        shape25.verticalLineTo(277.46F);
        shape25.verticalLineTo(276.8F);
        shape25.horizontalLineTo(136.85F);
        shape25.curveTo(137.89F, 276.8F, 138.03F, 276.66F, 138.22F, 275.47F);
        shape25.lineTo(138.29F, 275.01F);
        shape25.lineTo(139.46F, 275.06F);
        shape25.curveTo(140.45F, 275.09F, 140.71F, 275.06F, 141.14F, 274.83F);
        shape25.curveTo(141.76F, 274.49F, 142.17F, 273.97F, 142.17F, 273.49F);
        shape25.curveTo(142.17F, 273.16F, 142.1F, 273.11F, 141.37F, 272.9F);
        shape25.curveTo(140.49F, 272.65F, 139.48F, 272.01F, 138.38F, 270.99F);
        shape25.curveTo(137.98F, 270.62F, 137.55F, 270.32F, 137.43F, 270.32F);
        shape25.curveTo(137.24F, 270.32F, 137.18F, 270.12F, 137.06F, 269.03F);
        shape25.curveTo(136.96F, 268.15F, 136.84F, 267.67F, 136.69F, 267.51F);
        shape25.curveTo(136.45F, 267.26F, 135.57F, 267.18F, 133.79F, 267.27F);
        shape25.lineTo(132.73F, 267.32F);
        shape25.lineTo(132.69F, 266.5F);
        shape25.lineTo(132.65F, 265.69F);
        shape25.horizontalLineTo(133.85F);
        shape25.curveTo(134.5F, 265.69F, 135.04F, 265.64F, 135.04F, 265.58F);
        shape25.curveTo(135.04F, 265.51F, 134.9F, 265.3F, 134.73F, 265.11F);
        shape25.curveTo(134.51F, 264.86F, 134.3F, 264.76F, 133.98F, 264.76F);
        shape25.curveTo(133.74F, 264.76F, 133.54F, 264.72F, 133.54F, 264.66F);
        shape25.curveTo(133.54F, 264.61F, 133.63F, 263.84F, 133.75F, 262.95F);
        shape25.lineTo(133.96F, 261.33F);
        shape25.horizontalLineTo(134.62F);
        shape25.curveTo(134.99F, 261.33F, 135.29F, 261.3F, 135.29F, 261.28F);
        shape25.curveTo(135.29F, 261.13F, 134.55F, 258.28F, 134.48F, 258.16F);
        shape25.curveTo(134.44F, 258.08F, 134.22F, 258.02F, 133.99F, 258.02F);
        shape25.curveTo(133.42F, 258.02F, 133.22F, 257.8F, 132.99F, 256.95F);
        // The right-flank ledges mirror the left ones about x 96.62. This ledge corner near
        // (129.7, 254.18) pairs with the left one at (63.73, 254.2), since 2 × 96.62 - 129.7 =
        // 63.54, within about 0.2.
        shape25.curveTo(132.5F, 255.12F, 131.39F, 254.18F, 129.7F, 254.18F);
        shape25.horizontalLineTo(128.79F);
        shape25.verticalLineTo(253.47F);
        shape25.curveTo(128.79F, 252.75F, 128.79F, 252.75F, 129.19F, 252.71F);
        shape25.curveTo(129.59F, 252.67F, 129.6F, 252.64F, 129.73F, 251.87F);
        shape25.lineTo(129.86F, 251.08F);
        shape25.lineTo(130.38F, 251.04F);
        shape25.curveTo(130.68F, 251.01F, 130.91F, 250.97F, 130.91F, 250.93F);
        shape25.curveTo(130.91F, 250.63F, 130.47F, 249.07F, 130.36F, 249.0F);
        shape25.curveTo(130.29F, 248.94F, 130.05F, 248.9F, 129.83F, 248.9F);
        shape25.curveTo(129.46F, 248.9F, 129.42F, 248.85F, 129.18F, 248.09F);
        shape25.curveTo(128.68F, 246.53F, 127.88F, 245.86F, 126.5F, 245.86F);
        shape25.lineTo(125.79F, 245.85F);
        shape25.verticalLineTo(245.2F);
        shape25.curveTo(125.79F, 244.6F, 125.82F, 244.53F, 126.1F, 244.47F);
        shape25.curveTo(126.27F, 244.43F, 126.55F, 244.37F, 126.73F, 244.33F);
        shape25.curveTo(127.09F, 244.25F, 127.03F, 244.04F, 126.6F, 243.87F);
        shape25.curveTo(126.41F, 243.79F, 126.32F, 243.67F, 126.35F, 243.51F);
        shape25.curveTo(126.38F, 243.38F, 126.43F, 242.99F, 126.47F, 242.65F);
        shape25.curveTo(126.54F, 242.1F, 126.59F, 242.02F, 126.85F, 242.02F);
        shape25.curveTo(127.01F, 242.02F, 127.17F, 241.97F, 127.21F, 241.92F);
        shape25.curveTo(127.24F, 241.86F, 127.12F, 241.34F, 126.93F, 240.76F);
        shape25.curveTo(126.61F, 239.75F, 126.58F, 239.7F, 126.17F, 239.64F);
        shape25.curveTo(125.78F, 239.58F, 125.72F, 239.51F, 125.51F, 238.85F);
        shape25.curveTo(125.06F, 237.42F, 124.41F, 236.79F, 123.25F, 236.65F);
        shape25.lineTo(122.53F, 236.56F);
        shape25.verticalLineTo(235.92F);
        shape25.curveTo(122.53F, 235.28F, 122.54F, 235.28F, 122.95F, 235.28F);
        shape25.curveTo(123.18F, 235.28F, 123.4F, 235.24F, 123.44F, 235.2F);
        shape25.curveTo(123.56F, 235.07F, 123.4F, 234.75F, 123.21F, 234.75F);
        shape25.curveTo(123.02F, 234.75F, 122.98F, 234.13F, 123.11F, 233.26F);
        shape25.curveTo(123.17F, 232.88F, 123.25F, 232.76F, 123.44F, 232.76F);
        shape25.curveTo(123.68F, 232.76F, 123.69F, 232.71F, 123.61F, 231.94F);
        shape25.curveTo(123.53F, 231.06F, 123.34F, 230.78F, 122.83F, 230.78F);
        shape25.curveTo(122.61F, 230.78F, 122.51F, 230.65F, 122.34F, 230.11F);
        shape25.curveTo(122.23F, 229.74F, 121.93F, 229.21F, 121.68F, 228.93F);
        shape25.curveTo(121.3F, 228.52F, 121.08F, 228.4F, 120.43F, 228.26F);
        shape25.lineTo(119.64F, 228.1F);
        shape25.lineTo(119.68F, 227.62F);
        shape25.curveTo(119.72F, 227.17F, 119.75F, 227.14F, 120.19F, 227.1F);
        shape25.curveTo(120.5F, 227.08F, 120.66F, 227.0F, 120.66F, 226.87F);
        shape25.curveTo(120.66F, 226.77F, 120.57F, 226.68F, 120.46F, 226.68F);
        shape25.curveTo(120.29F, 226.68F, 120.27F, 226.58F, 120.34F, 226.05F);
        shape25.curveTo(120.39F, 225.71F, 120.52F, 225.32F, 120.62F, 225.2F);
        shape25.curveTo(120.79F, 225.01F, 120.79F, 224.88F, 120.66F, 224.34F);
        shape25.curveTo(120.5F, 223.66F, 120.37F, 223.51F, 119.94F, 223.51F);
        shape25.curveTo(119.73F, 223.51F, 119.6F, 223.36F, 119.4F, 222.86F);
        shape25.curveTo(119.05F, 222.01F, 118.67F, 221.65F, 117.96F, 221.51F);
        shape25.curveTo(117.63F, 221.44F, 117.35F, 221.38F, 117.33F, 221.36F);
        shape25.curveTo(117.31F, 221.34F, 117.34F, 221.12F, 117.39F, 220.86F);
        shape25.curveTo(117.46F, 220.49F, 117.54F, 220.39F, 117.82F, 220.36F);
        shape25.curveTo(118.16F, 220.32F, 118.26F, 220.15F, 118.03F, 220.0F);
        shape25.curveTo(117.96F, 219.96F, 117.91F, 219.48F, 117.91F, 218.94F);
        shape25.curveTo(117.91F, 217.98F, 117.9F, 217.95F, 117.54F, 217.79F);
        shape25.curveTo(117.34F, 217.7F, 116.99F, 217.36F, 116.76F, 217.03F);
        shape25.curveTo(116.44F, 216.58F, 116.19F, 216.38F, 115.75F, 216.24F);
        shape25.curveTo(114.88F, 215.95F, 114.98F, 215.71F, 115.96F, 215.71F);
        shape25.curveTo(116.54F, 215.71F, 116.88F, 215.78F, 117.2F, 215.97F);
        shape25.lineTo(117.63F, 216.24F);
        shape25.lineTo(118.03F, 215.58F);
        shape25.lineTo(118.42F, 214.93F);
        shape25.lineTo(118.01F, 214.54F);
        shape25.lineTo(117.6F, 214.15F);
        shape25.lineTo(117.57F, 212.38F);
        shape25.curveTo(117.53F, 210.17F, 117.47F, 209.83F, 117.1F, 209.57F);
        shape25.curveTo(116.48F, 209.15F, 116.24F, 209.49F, 116.03F, 211.08F);
        shape25.curveTo(115.94F, 211.7F, 115.83F, 212.26F, 115.77F, 212.33F);
        shape25.curveTo(115.7F, 212.4F, 115.55F, 212.35F, 115.38F, 212.18F);
        shape25.curveTo(115.22F, 212.04F, 114.94F, 211.82F, 114.75F, 211.7F);
        shape25.curveTo(114.56F, 211.57F, 114.4F, 211.36F, 114.4F, 211.24F);
        shape25.curveTo(114.4F, 211.11F, 114.69F, 210.48F, 115.04F, 209.84F);
        shape25.curveTo(115.38F, 209.2F, 115.75F, 208.44F, 115.86F, 208.16F);
        shape25.curveTo(116.04F, 207.68F, 116.04F, 207.61F, 115.84F, 207.29F);
        shape25.curveTo(115.63F, 206.95F, 115.63F, 206.94F, 115.93F, 207.02F);
        shape25.curveTo(116.44F, 207.16F, 117.03F, 206.45F, 117.03F, 205.69F);
        shape25.curveTo(117.03F, 205.28F, 117.01F, 205.26F, 116.53F, 205.26F);
        shape25.curveTo(115.96F, 205.26F, 115.86F, 205.04F, 116.37F, 204.92F);
        shape25.curveTo(117.31F, 204.71F, 117.53F, 204.4F, 117.53F, 203.32F);
        shape25.verticalLineTo(202.71F);
        shape25.lineTo(117.13F, 202.81F);
        shape25.curveTo(116.9F, 202.86F, 116.58F, 202.94F, 116.42F, 202.98F);
        shape25.curveTo(115.99F, 203.08F, 116.18F, 202.81F, 116.73F, 202.54F);
        shape25.curveTo(117.39F, 202.2F, 117.56F, 201.68F, 117.35F, 200.66F);
        shape25.curveTo(117.24F, 200.15F, 117.11F, 200.13F, 116.5F, 200.57F);
        shape25.curveTo(116.11F, 200.85F, 116.03F, 200.87F, 116.03F, 200.69F);
        shape25.curveTo(116.03F, 200.57F, 116.23F, 200.26F, 116.47F, 200.01F);
        shape25.curveTo(116.8F, 199.66F, 116.91F, 199.44F, 116.91F, 199.09F);
        shape25.curveTo(116.91F, 198.55F, 116.6F, 197.72F, 116.4F, 197.72F);
        shape25.curveTo(116.32F, 197.72F, 116.04F, 197.98F, 115.77F, 198.29F);
        shape25.curveTo(115.19F, 198.97F, 115.14F, 198.76F, 115.67F, 197.79F);
        shape25.curveTo(116.11F, 196.95F, 116.09F, 196.63F, 115.55F, 195.98F);
        shape25.lineTo(115.19F, 195.56F);
        shape25.lineTo(114.71F, 196.25F);
        shape25.curveTo(114.15F, 197.04F, 114.04F, 196.98F, 114.4F, 196.08F);
        shape25.curveTo(114.72F, 195.3F, 114.72F, 194.99F, 114.41F, 194.45F);
        shape25.curveTo(114.02F, 193.79F, 113.61F, 193.86F, 113.25F, 194.64F);
        shape25.curveTo(112.81F, 195.6F, 112.66F, 195.49F, 112.93F, 194.4F);
        shape25.lineTo(113.15F, 193.44F);
        shape25.lineTo(112.81F, 193.06F);
        shape25.curveTo(112.33F, 192.53F, 111.91F, 192.61F, 111.6F, 193.29F);
        shape25.lineTo(111.35F, 193.82F);
        shape25.lineTo(111.24F, 193.05F);
        shape25.curveTo(111.16F, 192.52F, 111.17F, 192.12F, 111.26F, 191.77F);
        shape25.curveTo(111.42F, 191.21F, 112.19F, 190.31F, 112.79F, 189.98F);
        shape25.curveTo(113.15F, 189.78F, 113.2F, 189.78F, 113.3F, 189.97F);
        shape25.curveTo(113.55F, 190.43F, 114.07F, 190.98F, 114.26F, 190.98F);
        shape25.curveTo(114.5F, 190.97F, 114.9F, 190.68F, 114.9F, 190.51F);
        shape25.curveTo(114.9F, 190.45F, 114.79F, 190.15F, 114.65F, 189.84F);
        shape25.lineTo(114.39F, 189.29F);
        shape25.lineTo(114.65F, 188.84F);
        shape25.curveTo(115.0F, 188.24F, 114.97F, 188.07F, 114.53F, 188.07F);
        shape25.curveTo(114.12F, 188.07F, 114.05F, 187.93F, 114.33F, 187.68F);
        shape25.curveTo(114.43F, 187.59F, 114.61F, 187.26F, 114.73F, 186.94F);
        shape25.curveTo(114.98F, 186.23F, 114.89F, 185.01F, 114.51F, 184.1F);
        shape25.lineTo(114.26F, 183.51F);
        shape25.lineTo(114.1F, 184.01F);
        shape25.curveTo(113.85F, 184.75F, 113.71F, 184.87F, 112.28F, 185.6F);
        shape25.curveTo(110.32F, 186.61F, 109.33F, 187.88F, 108.9F, 189.94F);
        shape25.curveTo(108.66F, 191.06F, 108.79F, 193.5F, 109.14F, 194.4F);
        shape25.curveTo(109.29F, 194.79F, 109.39F, 195.14F, 109.36F, 195.16F);
        shape25.curveTo(109.33F, 195.19F, 109.16F, 195.16F, 108.97F, 195.08F);
        shape25.curveTo(108.78F, 195.0F, 108.07F, 194.89F, 107.39F, 194.83F);
        shape25.curveTo(106.7F, 194.77F, 106.11F, 194.68F, 106.06F, 194.63F);
        shape25.curveTo(106.02F, 194.59F, 106.15F, 194.35F, 106.36F, 194.12F);
        shape25.curveTo(106.84F, 193.59F, 107.03F, 193.21F, 107.03F, 192.79F);
        shape25.curveTo(107.03F, 192.37F, 106.06F, 190.32F, 105.86F, 190.32F);
        shape25.curveTo(105.64F, 190.32F, 104.94F, 191.59F, 104.76F, 192.31F);
        shape25.curveTo(104.57F, 193.06F, 104.67F, 193.49F, 105.17F, 194.09F);
        shape25.curveTo(105.44F, 194.42F, 105.52F, 194.6F, 105.43F, 194.7F);
        shape25.curveTo(105.28F, 194.86F, 102.6F, 194.81F, 102.45F, 194.65F);
        shape25.curveTo(102.4F, 194.59F, 102.53F, 194.35F, 102.74F, 194.12F);
        shape25.curveTo(103.27F, 193.55F, 103.38F, 193.17F, 103.25F, 192.44F);
        shape25.curveTo(103.13F, 191.76F, 102.38F, 190.38F, 102.13F, 190.38F);
        shape25.curveTo(101.87F, 190.38F, 101.12F, 192.07F, 101.05F, 192.79F);
        shape25.curveTo(101.0F, 193.38F, 101.04F, 193.48F, 101.46F, 194.02F);
        shape25.lineTo(101.93F, 194.62F);
        shape25.lineTo(100.52F, 194.65F);
        shape25.curveTo(99.75F, 194.67F, 99.08F, 194.66F, 99.04F, 194.61F);
        shape25.curveTo(99.0F, 194.57F, 99.14F, 194.39F, 99.35F, 194.21F);
        shape25.curveTo(99.57F, 194.04F, 99.84F, 193.64F, 99.95F, 193.34F);
        shape25.curveTo(100.49F, 191.92F, 99.53F, 190.59F, 97.74F, 190.25F);
        shape25.curveTo(97.34F, 190.17F, 97.27F, 190.11F, 97.27F, 189.81F);
        shape25.curveTo(97.28F, 189.52F, 97.38F, 189.41F, 97.89F, 189.18F);
        shape25.curveTo(98.62F, 188.84F, 98.91F, 188.41F, 98.92F, 187.68F);
        shape25.curveTo(98.93F, 186.97F, 98.65F, 186.56F, 97.87F, 186.14F);
        shape25.lineTo(97.22F, 185.79F);
        shape25.lineTo(97.56F, 185.53F);
        shape25.curveTo(98.02F, 185.18F, 97.98F, 184.86F, 97.43F, 184.39F);
        shape25.lineTo(96.96F, 183.99F);
        shape25.lineTo(97.3F, 183.71F);
        shape25.curveTo(97.73F, 183.35F, 97.73F, 183.22F, 97.31F, 182.76F);
        shape25.lineTo(96.98F, 182.39F);
        shape25.lineTo(97.26F, 182.07F);
        shape25.lineTo(97.54F, 181.75F);
        shape25.lineTo(97.27F, 181.35F);
        shape25.curveTo(97.05F, 181.03F, 97.02F, 180.91F, 97.14F, 180.68F);
        shape25.curveTo(97.25F, 180.46F, 97.22F, 180.28F, 96.96F, 179.74F);
        shape25.curveTo(96.78F, 179.38F, 96.63F, 179.08F, 96.61F, 179.08F);
        // The last curve returns to (96.28, 179.74), the start point, so the outer outline closes
        // where it began.
        shape25.curveTo(96.59F, 179.08F, 96.45F, 179.38F, 96.28F, 179.74F);
        shape25.close();
        // Six closed subpaths follow inside the outline, each centred near x 96.6. Five are
        // openings, and each is wider and taller than the one above: 2.73 wide at y 216.1 to
        // 219.5, then 3.0, 4.26, 6.28 and 8.19 wide down to y 267.3. The sixth is a large opening
        // from y 276.46 to 303.4.
        shape25.moveTo(95.35F, 216.91F);
        shape25.curveTo(95.31F, 217.36F, 95.27F, 218.14F, 95.27F, 218.63F);
        shape25.verticalLineTo(219.54F);
        shape25.horizontalLineTo(96.58F);
        shape25.horizontalLineTo(97.88F);
        shape25.lineTo(97.96F, 218.98F);
        shape25.curveTo(98.0F, 218.67F, 98.02F, 217.91F, 98.0F, 217.29F);
        shape25.lineTo(97.96F, 216.17F);
        shape25.lineTo(96.69F, 216.13F);
        // closeWithLines adds a line to (95.43, 216.09) and then ends on (95.35, 216.91), the
        // moveTo point of this opening.
        StringUtils.closeWithLines(shape25, 95.43F, 216.09F, 95.35F, 216.91F);
        shape25.moveTo(95.21F, 223.27F);
        shape25.curveTo(95.17F, 223.66F, 95.15F, 224.71F, 95.17F, 225.62F);
        shape25.lineTo(95.21F, 227.28F);
        shape25.lineTo(96.14F, 227.32F);
        shape25.curveTo(96.66F, 227.34F, 97.32F, 227.32F, 97.62F, 227.28F);
        shape25.lineTo(98.15F, 227.19F);
        shape25.lineTo(98.12F, 224.92F);
        shape25.lineTo(98.08F, 222.65F);
        shape25.lineTo(96.69F, 222.61F);
        StringUtils.closeWithLines(shape25, 95.29F, 222.57F, 95.21F, 223.27F);
        // The third opening is a plain rectangle of straight lines, spanning x 94.52 to 98.78 and
        // y 231.31 to 237.66.
        shape25.moveTo(94.52F, 234.49F);
        shape25.verticalLineTo(237.66F);
        shape25.lineTo(96.61F, 237.63F);
        shape25.lineTo(98.71F, 237.59F);
        shape25.lineTo(98.74F, 234.45F);
        shape25.lineTo(98.78F, 231.31F);
        shape25.horizontalLineTo(96.65F);
        shape25.horizontalLineTo(94.52F);
        shape25.verticalLineTo(234.49F);
        shape25.close();
        shape25.moveTo(93.6F, 243.9F);
        shape25.curveTo(93.5F, 245.79F, 93.5F, 249.73F, 93.6F, 250.38F);
        shape25.lineTo(93.68F, 250.88F);
        shape25.horizontalLineTo(96.73F);
        shape25.horizontalLineTo(99.78F);
        shape25.lineTo(99.74F, 246.68F);
        shape25.lineTo(99.71F, 242.48F);
        shape25.lineTo(96.7F, 242.45F);
        StringUtils.closeWithLines(shape25, 93.68F, 242.41F, 93.6F, 243.9F);
        // The fifth opening spans x 92.52 to 100.71 and y 256.56 to 267.28, about 8.19 by 10.72.
        shape25.moveTo(92.52F, 261.92F);
        shape25.verticalLineTo(267.28F);
        shape25.lineTo(96.61F, 267.24F);
        shape25.lineTo(100.71F, 267.21F);
        shape25.verticalLineTo(261.92F);
        shape25.verticalLineTo(256.63F);
        shape25.lineTo(96.61F, 256.6F);
        shape25.lineTo(92.52F, 256.56F);
        shape25.verticalLineTo(261.92F);
        shape25.close();
        // The largest opening spans x 88.35 to 105.03 (16.68 wide) and y 276.46 to 303.4, centred
        // near x 96.69. Its left side is drawn by two near-vertical curves, and closeWithLines
        // finishes its top edge back at (88.37, 283.14).
        shape25.moveTo(88.37F, 283.14F);
        shape25.curveTo(88.35F, 286.82F, 88.35F, 292.87F, 88.37F, 296.59F);
        shape25.lineTo(88.41F, 303.36F);
        shape25.lineTo(89.81F, 303.4F);
        shape25.curveTo(90.58F, 303.42F, 94.31F, 303.42F, 98.11F, 303.4F);
        shape25.lineTo(105.03F, 303.36F);
        shape25.verticalLineTo(289.95F);
        shape25.verticalLineTo(276.53F);
        shape25.lineTo(104.43F, 276.53F);
        shape25.curveTo(104.1F, 276.53F, 100.36F, 276.52F, 96.12F, 276.5F);
        StringUtils.closeWithLines(shape25, 88.41F, 276.46F, 88.37F, 283.14F);
        shape25.moveTo(44.66F, 307.87F);
        shape25.curveTo(44.66F, 308.34F, 44.68F, 308.54F, 44.71F, 308.3F);
        shape25.curveTo(44.74F, 308.06F, 44.74F, 307.68F, 44.71F, 307.44F);
        shape25.curveTo(44.68F, 307.2F, 44.66F, 307.4F, 44.66F, 307.87F);
        shape25.close();
        // shape25 passes 1 as the third argument, like the pattern and shape68, and 0.5F as the
        // fifth and seventh arguments, like every other silhouette.
        ImageVectorBuilder.addPath(builder, shape25.getNodes(), 1, brush22, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops34[0] = StringUtils.colorStop(4294633142L, zero);
        stops34[1] = StringUtils.colorStop(4293904785L, one);
        // brush23 to brush36 serve the middle group and share the points (254.32, 280.77) and
        // (254.32, 194.81), an 85.96 span. 254.32 is close to that group's centre; for example,
        // the curved base below centres on (208.55 + 300.24) / 2 = 254.395.
        Brush brush23 = BrushFactory.linearGradient(stops34,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(280.77F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(194.81F) & 0xffffffffL, 8);
        // A curved base slab. From (300.24, 274.96) one curve rises to a peak at (254.26, 268.5)
        // and another runs back down to (208.55, 274.96). The nodes carrying y 280.73, x 300.24
        // and y 274.96 finish a slab 91.69 wide whose top bulges up by 6.46.
        ArrayList nodes14 = new ArrayList<>(32);
        nodes14.add(new MoveTo(300.24F, 274.96F));
        nodes14.add(new CurveTo(300.24F, 274.96F, 276.59F, 268.24F, 254.26F, 268.5F));
        nodes14.add(new CurveTo(232.2F, 268.77F, 208.55F, 274.96F, 208.55F, 274.96F));
        nodes14.add(new VerticalLineTo(280.73F));
        nodes14.add(new LineTo(300.24F));
        nodes14.add(new VerticalLineTo(274.96F));
        nodes14.add(closeNode);
        ImageVectorBuilder.addPath(builder, nodes14, 0, brush23, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops33[0] = StringUtils.colorStop(4294633142L, zero);
        stops33[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush24 = BrushFactory.linearGradient(stops33,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(280.77F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(194.81F) & 0xffffffffL, 8);
        // A trapezoid band. Its top edge spans x 229.49 to 280.67 at y 225.86 and its bottom edge
        // x 226.06 to 284.1 at y 239.12, so each side slopes outward by 3.43 over a height of
        // 13.26.
        PathBuilder shape27 = new PathBuilder(6);
        shape27.moveTo(280.67F, 225.86F);
        shape27.horizontalLineTo(229.49F);
        shape27.lineTo(226.06F, 239.12F);
        shape27.horizontalLineTo(284.1F);
        shape27.lineTo(280.67F, 225.86F);
        shape27.close();
        // The lines after the helper return to (257.43, 236.33), the first pair passed, so the
        // inner rectangle spans x 252.47 to 257.43 and y 229.15 to 236.33.
        CommonHelpers.moveHorizontalVertical(shape27, 257.43F, 236.33F, 252.47F, 229.15F);
        shape27.horizontalLineTo(257.43F);
        shape27.verticalLineTo(236.33F);
        shape27.close();
        ImageVectorBuilder.addPath(builder, shape27.getNodes(), 0, brush24, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops32[0] = StringUtils.colorStop(4294633142L, zero);
        stops32[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush25 = BrushFactory.linearGradient(stops32,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(280.77F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(194.81F) & 0xffffffffL, 8);
        // The next band down spans y 241.24 to 257.42, with its top from 225.51 to 284.65 and its
        // bottom from 221.31 to 288.85: an outward slope of 4.2 over 16.18. Its inner rectangle
        // spans x 251.8 to 258.1 and y 244.91 to 254.53.
        PathBuilder shape28 = new PathBuilder(6);
        shape28.moveTo(284.65F, 241.24F);
        shape28.horizontalLineTo(225.51F);
        shape28.lineTo(221.31F, 257.42F);
        shape28.horizontalLineTo(288.85F);
        shape28.lineTo(284.65F, 241.24F);
        shape28.close();
        CommonHelpers.moveHorizontalVertical(shape28, 258.1F, 254.53F, 251.8F, 244.91F);
        shape28.horizontalLineTo(258.1F);
        shape28.verticalLineTo(254.53F);
        shape28.close();
        ImageVectorBuilder.addPath(builder, shape28.getNodes(), 0, brush25, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops31[0] = StringUtils.colorStop(4294633142L, zero);
        stops31[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush26 = BrushFactory.linearGradient(stops31,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(280.77F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(194.81F) & 0xffffffffL, 8);
        // The topmost band spans y 198.03 to 209.73, with its top from 236.71 to 273.45 and its
        // bottom from 233.68 to 276.48. The bands are added out of vertical order (225.86, 241.24,
        // 198.03, 259.55, 211.42), but their y ranges do not overlap, so the order does not change
        // the result.
        PathBuilder shape29 = new PathBuilder(6);
        shape29.moveTo(273.45F, 198.03F);
        shape29.horizontalLineTo(236.71F);
        shape29.lineTo(233.68F, 209.73F);
        shape29.horizontalLineTo(276.48F);
        shape29.lineTo(273.45F, 198.03F);
        shape29.close();
        CommonHelpers.moveHorizontalVertical(shape29, 257.43F, 207.87F, 252.47F, 200.69F);
        shape29.horizontalLineTo(257.43F);
        shape29.verticalLineTo(207.87F);
        shape29.close();
        ImageVectorBuilder.addPath(builder, shape29.getNodes(), 0, brush26, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops30[0] = StringUtils.colorStop(4294633142L, zero);
        stops30[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush27 = BrushFactory.linearGradient(stops30,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(280.77F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(194.81F) & 0xffffffffL, 8);
        // The lowest band's top edge is straight at y 259.55 from 220.76 to 289.4. Its bottom edge
        // is curved: it rises from 271.08 at x 217.77 to 266.29 near x 256.2 and drops to 270.95
        // at x 292.36, just above the slab whose top peaks at 268.5.
        PathBuilder shape30 = CommonHelpers.startPath(256.21F, 266.29F);
        shape30.curveTo(270.1F, 266.29F, 284.14F, 269.02F, 292.36F, 270.95F);
        shape30.lineTo(289.4F, 259.55F);
        shape30.horizontalLineTo(220.76F);
        shape30.lineTo(217.77F, 271.08F);
        shape30.curveTo(226.2F, 269.21F, 240.8F, 266.47F, 254.93F, 266.3F);
        shape30.curveTo(255.36F, 266.29F, 255.79F, 266.29F, 256.22F, 266.29F);
        shape30.horizontalLineTo(256.21F);
        shape30.close();
        ImageVectorBuilder.addPath(builder, shape30.getNodes(), 0, brush27, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops29[0] = StringUtils.colorStop(4294633142L, zero);
        stops29[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush28 = BrushFactory.linearGradient(stops29,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(280.77F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(194.81F) & 0xffffffffL, 8);
        // This band lies between shape29 and shape27, spanning y 211.42 to 224.18, with its top
        // from 233.24 to 276.92 and its bottom from 229.93 to 280.23. It starts at its top-left
        // corner rather than its top-right.
        PathBuilder shape32 = new PathBuilder(6);
        shape32.moveTo(233.24F, 211.42F);
        shape32.lineTo(229.93F, 224.18F);
        shape32.horizontalLineTo(280.23F);
        shape32.lineTo(276.92F, 211.42F);
        shape32.horizontalLineTo(233.24F);
        shape32.close();
        CommonHelpers.moveHorizontalVertical(shape32, 257.43F, 221.61F, 252.47F, 214.43F);
        shape32.horizontalLineTo(257.43F);
        shape32.verticalLineTo(221.61F);
        shape32.close();
        ImageVectorBuilder.addPath(builder, shape32.getNodes(), 0, brush28, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops28[0] = StringUtils.colorStop(4294633142L, zero);
        stops28[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush29 = BrushFactory.linearGradient(stops28,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(280.77F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(194.81F) & 0xffffffffL, 8);
        // The first of five small identical figures along y 180.77 to 186.3, each 3.74 wide
        // (244.45 to 248.19). Each has a base at y 184.96 to 186.3, a stem 1.38 wide (245.6 to
        // 246.98) rising to a rounded top at 180.77, and a collar widened near y 182.96.
        PathBuilder shape33 = CommonHelpers.startPath(244.45F, 185.6F);
        shape33.curveTo(244.45F, 185.99F, 245.29F, 186.3F, 246.32F, 186.3F);
        shape33.curveTo(247.35F, 186.3F, 248.19F, 185.99F, 248.19F, 185.6F);
        shape33.curveTo(248.19F, 185.31F, 247.68F, 185.05F, 246.98F, 184.96F);
        shape33.verticalLineTo(183.65F);
        shape33.curveTo(247.65F, 183.54F, 248.13F, 183.27F, 248.13F, 182.96F);
        shape33.curveTo(248.13F, 182.64F, 247.65F, 182.37F, 246.98F, 182.26F);
        shape33.verticalLineTo(181.46F);
        shape33.curveTo(246.98F, 181.08F, 246.67F, 180.77F, 246.29F, 180.77F);
        shape33.curveTo(245.91F, 180.77F, 245.6F, 181.08F, 245.6F, 181.46F);
        shape33.verticalLineTo(182.27F);
        shape33.curveTo(244.96F, 182.39F, 244.51F, 182.65F, 244.51F, 182.96F);
        shape33.curveTo(244.51F, 183.27F, 244.96F, 183.53F, 245.6F, 183.65F);
        shape33.verticalLineTo(184.97F);
        shape33.curveTo(244.92F, 185.07F, 244.45F, 185.32F, 244.45F, 185.61F);
        // The last curve ends at 185.61, so this 0.01 step brings the figure back to its start y
        // of 185.6.
        shape33.verticalLineTo(185.6F);
        shape33.close();
        ImageVectorBuilder.addPath(builder, shape33.getNodes(), 0, brush29, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops27[0] = StringUtils.colorStop(4294633142L, zero);
        stops27[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush30 = BrushFactory.linearGradient(stops27,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(280.77F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(194.81F) & 0xffffffffL, 8);
        // The same figure, moved right by 4.58. The following copies start at 253.33, 257.64 and
        // 261.82, so the spacing is 4.3, 4.31 and 4.18 rather than constant.
        PathBuilder shape35 = CommonHelpers.startPath(249.03F, 185.6F);
        shape35.curveTo(249.03F, 185.99F, 249.87F, 186.3F, 250.9F, 186.3F);
        shape35.curveTo(251.93F, 186.3F, 252.77F, 185.99F, 252.77F, 185.6F);
        shape35.curveTo(252.77F, 185.31F, 252.26F, 185.05F, 251.56F, 184.96F);
        shape35.verticalLineTo(183.65F);
        shape35.curveTo(252.23F, 183.54F, 252.71F, 183.27F, 252.71F, 182.96F);
        shape35.curveTo(252.71F, 182.64F, 252.23F, 182.37F, 251.56F, 182.26F);
        shape35.verticalLineTo(181.46F);
        shape35.curveTo(251.56F, 181.08F, 251.25F, 180.77F, 250.87F, 180.77F);
        shape35.curveTo(250.49F, 180.77F, 250.18F, 181.08F, 250.18F, 181.46F);
        shape35.verticalLineTo(182.27F);
        shape35.curveTo(249.54F, 182.39F, 249.09F, 182.65F, 249.09F, 182.96F);
        shape35.curveTo(249.09F, 183.27F, 249.54F, 183.53F, 250.18F, 183.65F);
        shape35.verticalLineTo(184.97F);
        shape35.curveTo(249.51F, 185.07F, 249.03F, 185.32F, 249.03F, 185.61F);
        shape35.verticalLineTo(185.6F);
        shape35.close();
        ImageVectorBuilder.addPath(builder, shape35.getNodes(), 0, brush30, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops26[0] = StringUtils.colorStop(4294633142L, zero);
        stops26[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush31 = BrushFactory.linearGradient(stops26,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(280.77F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(194.81F) & 0xffffffffL, 8);
        PathBuilder shape37 = CommonHelpers.startPath(253.33F, 185.6F);
        shape37.curveTo(253.33F, 185.99F, 254.17F, 186.3F, 255.2F, 186.3F);
        shape37.curveTo(256.23F, 186.3F, 257.07F, 185.99F, 257.07F, 185.6F);
        shape37.curveTo(257.07F, 185.31F, 256.57F, 185.05F, 255.86F, 184.96F);
        shape37.verticalLineTo(183.65F);
        shape37.curveTo(256.53F, 183.54F, 257.01F, 183.27F, 257.01F, 182.96F);
        shape37.curveTo(257.01F, 182.64F, 256.53F, 182.37F, 255.86F, 182.26F);
        shape37.verticalLineTo(181.46F);
        shape37.curveTo(255.86F, 181.08F, 255.55F, 180.77F, 255.17F, 180.77F);
        shape37.curveTo(254.79F, 180.77F, 254.48F, 181.08F, 254.48F, 181.46F);
        shape37.verticalLineTo(182.27F);
        shape37.curveTo(253.84F, 182.39F, 253.39F, 182.65F, 253.39F, 182.96F);
        shape37.curveTo(253.39F, 183.27F, 253.84F, 183.53F, 254.48F, 183.65F);
        shape37.verticalLineTo(184.97F);
        shape37.curveTo(253.81F, 185.07F, 253.33F, 185.32F, 253.33F, 185.61F);
        shape37.verticalLineTo(185.6F);
        shape37.close();
        ImageVectorBuilder.addPath(builder, shape37.getNodes(), 0, brush31, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops25[0] = StringUtils.colorStop(4294633142L, zero);
        stops25[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush32 = BrushFactory.linearGradient(stops25,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(280.77F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(194.81F) & 0xffffffffL, 8);
        PathBuilder shape39 = CommonHelpers.startPath(257.64F, 185.6F);
        shape39.curveTo(257.64F, 185.99F, 258.48F, 186.3F, 259.51F, 186.3F);
        shape39.curveTo(260.54F, 186.3F, 261.38F, 185.99F, 261.38F, 185.6F);
        shape39.curveTo(261.38F, 185.31F, 260.87F, 185.05F, 260.17F, 184.96F);
        shape39.verticalLineTo(183.65F);
        shape39.curveTo(260.84F, 183.54F, 261.32F, 183.27F, 261.32F, 182.96F);
        shape39.curveTo(261.32F, 182.64F, 260.84F, 182.37F, 260.17F, 182.26F);
        shape39.verticalLineTo(181.46F);
        shape39.curveTo(260.17F, 181.08F, 259.86F, 180.77F, 259.48F, 180.77F);
        shape39.curveTo(259.1F, 180.77F, 258.79F, 181.08F, 258.79F, 181.46F);
        shape39.verticalLineTo(182.27F);
        shape39.curveTo(258.15F, 182.39F, 257.7F, 182.65F, 257.7F, 182.96F);
        shape39.curveTo(257.7F, 183.27F, 258.15F, 183.53F, 258.79F, 183.65F);
        shape39.verticalLineTo(184.97F);
        shape39.curveTo(258.11F, 185.07F, 257.64F, 185.32F, 257.64F, 185.61F);
        shape39.verticalLineTo(185.6F);
        shape39.close();
        ImageVectorBuilder.addPath(builder, shape39.getNodes(), 0, brush32, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops24[0] = StringUtils.colorStop(4294633142L, zero);
        stops24[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush33 = BrushFactory.linearGradient(stops24,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(280.77F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(194.81F) & 0xffffffffL, 8);
        PathBuilder shape41 = CommonHelpers.startPath(261.82F, 185.6F);
        shape41.curveTo(261.82F, 185.99F, 262.66F, 186.3F, 263.69F, 186.3F);
        shape41.curveTo(264.72F, 186.3F, 265.56F, 185.99F, 265.56F, 185.6F);
        shape41.curveTo(265.56F, 185.31F, 265.06F, 185.05F, 264.35F, 184.96F);
        shape41.verticalLineTo(183.65F);
        shape41.curveTo(265.02F, 183.54F, 265.5F, 183.27F, 265.5F, 182.96F);
        shape41.curveTo(265.5F, 182.64F, 265.02F, 182.37F, 264.35F, 182.26F);
        shape41.verticalLineTo(181.46F);
        shape41.curveTo(264.35F, 181.08F, 264.04F, 180.77F, 263.66F, 180.77F);
        shape41.curveTo(263.29F, 180.77F, 262.97F, 181.08F, 262.97F, 181.46F);
        shape41.verticalLineTo(182.27F);
        shape41.curveTo(262.33F, 182.39F, 261.88F, 182.65F, 261.88F, 182.96F);
        shape41.curveTo(261.88F, 183.27F, 262.33F, 183.53F, 262.97F, 183.65F);
        shape41.verticalLineTo(184.97F);
        shape41.curveTo(262.3F, 185.07F, 261.82F, 185.32F, 261.82F, 185.61F);
        shape41.verticalLineTo(185.6F);
        shape41.close();
        ImageVectorBuilder.addPath(builder, shape41.getNodes(), 0, brush33, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops23[0] = StringUtils.colorStop(4294633142L, zero);
        stops23[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush34 = BrushFactory.linearGradient(stops23,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(280.77F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(194.81F) & 0xffffffffL, 8);
        // The roof piece spans x 236.66 to 273.33 and y 179.15 to 197.1. It has straight sides at
        // x 236.84 and 273.29 down to 197.06, and its bottom edge is broken by an arch rising to
        // (255.13, 187.48). Its top edge curls up at both ends and runs straight at y 187.04
        // between the curls.
        PathBuilder shape43 = new PathBuilder(6);
        shape43.moveTo(236.85F, 197.06F);
        shape43.lineTo(248.81F, 197.1F);
        shape43.curveTo(248.73F, 196.91F, 248.69F, 196.7F, 248.69F, 196.48F);
        shape43.verticalLineTo(196.44F);
        shape43.curveTo(248.69F, 195.77F, 249.07F, 195.21F, 249.61F, 194.91F);
        shape43.lineTo(249.64F, 194.72F);
        shape43.curveTo(249.67F, 194.43F, 250.56F, 187.67F, 254.96F, 187.48F);
        shape43.curveTo(255.02F, 187.48F, 255.07F, 187.48F, 255.13F, 187.48F);
        shape43.curveTo(259.42F, 187.48F, 260.68F, 194.38F, 260.73F, 194.68F);
        shape43.lineTo(260.78F, 194.97F);
        shape43.curveTo(261.28F, 195.27F, 261.61F, 195.82F, 261.61F, 196.44F);
        shape43.verticalLineTo(196.48F);
        shape43.curveTo(261.61F, 196.7F, 261.56F, 196.91F, 261.49F, 197.1F);
        shape43.horizontalLineTo(269.24F);
        shape43.lineTo(273.29F, 197.06F);
        shape43.verticalLineTo(185.6F);
        // The right curl: from (273.29, 185.6) the top curves up to (268.69, 179.15), loops
        // through (267.03, 182.07) and (268.82, 182.21), and ends at (265.94, 187.04). The left
        // curl mirrors it across x 255.07, since 268.69 + 241.45 = 265.94 + 244.2 = 510.14.
        shape43.curveTo(273.33F, 184.57F, 273.27F, 179.22F, 268.69F, 179.15F);
        shape43.curveTo(268.69F, 179.15F, 266.65F, 179.26F, 266.3F, 180.13F);
        shape43.curveTo(265.97F, 180.95F, 266.23F, 181.74F, 267.03F, 182.07F);
        shape43.curveTo(267.83F, 182.41F, 268.29F, 181.86F, 268.82F, 182.21F);
        shape43.curveTo(269.75F, 182.81F, 269.84F, 183.73F, 269.75F, 184.53F);
        shape43.curveTo(269.61F, 185.85F, 267.48F, 186.93F, 265.94F, 187.04F);
        // The straight top run at y 187.04 goes from 265.94 back to 244.2. The five figures above
        // stand on it, with their bases reaching down to 186.3, 0.74 above it.
        shape43.horizontalLineTo(244.2F);
        shape43.curveTo(242.66F, 186.93F, 240.53F, 185.85F, 240.38F, 184.53F);
        shape43.curveTo(240.29F, 183.73F, 240.38F, 182.81F, 241.31F, 182.21F);
        shape43.curveTo(241.85F, 181.86F, 242.31F, 182.41F, 243.11F, 182.07F);
        shape43.curveTo(243.9F, 181.74F, 244.17F, 180.95F, 243.84F, 180.13F);
        shape43.curveTo(243.49F, 179.26F, 241.45F, 179.15F, 241.45F, 179.15F);
        shape43.curveTo(236.66F, 179.28F, 236.73F, 184.4F, 236.84F, 185.6F);
        // verticalLineTo brings the left side down to y 197.06, level with the right corner at
        // (273.29, 197.06). horizontalLineTo then adds the final 0.01 back to the start x.
        shape43.verticalLineTo(197.06F);
        shape43.horizontalLineTo(236.85F);
        shape43.close();
        ImageVectorBuilder.addPath(builder, shape43.getNodes(), 0, brush34, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops22[0] = StringUtils.colorStop(4294633142L, zero);
        stops22[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush35 = BrushFactory.linearGradient(stops22,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(280.77F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(194.81F) & 0xffffffffL, 8);
        // A small pill spanning x 249.49 to 260.81 and y 195.51 to 197.41, about 1.9 tall with
        // rounded ends. It lies across the foot of the arch cut into shape43.
        PathBuilder shape44 = CommonHelpers.startPathWithHorizontalLine(259.89F, 195.51F, 250.42F);
        shape44.curveTo(249.91F, 195.51F, 249.49F, 195.92F, 249.49F, 196.44F);
        shape44.verticalLineTo(196.48F);
        shape44.curveTo(249.49F, 196.99F, 249.91F, 197.41F, 250.42F, 197.41F);
        shape44.horizontalLineTo(259.89F);
        shape44.curveTo(260.4F, 197.41F, 260.81F, 196.99F, 260.81F, 196.48F);
        shape44.verticalLineTo(196.44F);
        shape44.curveTo(260.81F, 195.92F, 260.4F, 195.51F, 259.89F, 195.51F);
        shape44.close();
        ImageVectorBuilder.addPath(builder, shape44.getNodes(), 0, brush35, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops21[0] = StringUtils.colorStop(4294633142L, zero);
        stops21[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush36 = BrushFactory.linearGradient(stops21,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(280.77F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(254.32F) << 32 | Float.floatToRawIntBits(194.81F) & 0xffffffffL, 8);
        // The fill inside the arch. From the apex (254.99, 188.28) a curve runs down to (250.43,
        // 194.82); then a LineTo carrying 259.95, a curve back up to the apex, LineTo 254.99 and
        // the shared close. Its apex is 0.8 below shape43's arch top at 187.48.
        ArrayList nodes15 = new ArrayList<>(32);
        nodes15.add(new MoveTo(254.99F, 188.28F));
        nodes15.add(new CurveTo(251.22F, 188.44F, 250.43F, 194.82F, 250.43F, 194.82F));
        nodes15.add(new LineTo(259.95F));
        nodes15.add(new CurveTo(259.95F, 194.82F, 258.77F, 188.13F, 254.99F, 188.28F));
        nodes15.add(new LineTo(254.99F));
        nodes15.add(closeNode);
        ImageVectorBuilder.addPath(builder, nodes15, 0, brush36, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops20[0] = StringUtils.colorStop(4294633142L, zero);
        stops20[1] = StringUtils.colorStop(4293904785L, one);
        // brush37 to brush56 reuse the right-hand tier gradient reflected by x' = 281.39 - x,
        // which turns 300.56 into -19.17. The same reflection maps every left tier and arch onto
        // its right-hand twin; for example, shape3's edges at 245.19 and 355.73 become 36.2 and
        // -74.34 here.
        Brush brush37 = BrushFactory.linearGradient(stops20,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The mirror of shape3: a slab from x -74.34 to 36.2, with a notch between -25.25 and
        // -12.89 whose top is at (-19.07, 274.82). The start 248.6 maps to 32.79. As with any
        // reflection, the outline turns the opposite way from its twin.
        PathBuilder shape46 = CommonHelpers.startPathWithHorizontalLine(32.79F, 270.9F, -70.92F);
        shape46.curveTo(-72.81F, 270.9F, -74.34F, 272.35F, -74.34F, 274.14F);
        shape46.verticalLineTo(290.23F);
        shape46.curveTo(-74.34F, 290.26F, -74.32F, 290.28F, -74.29F, 290.28F);
        shape46.horizontalLineTo(-25.3F);
        shape46.curveTo(-25.27F, 290.28F, -25.25F, 290.26F, -25.25F, 290.23F);
        shape46.verticalLineTo(280.5F);
        shape46.curveTo(-25.29F, 278.4F, -22.4F, 278.84F, -21.97F, 277.21F);
        shape46.curveTo(-21.4F, 275.04F, -19.74F, 274.82F, -19.07F, 274.82F);
        shape46.curveTo(-18.31F, 274.82F, -16.78F, 274.99F, -16.14F, 277.1F);
        shape46.curveTo(-15.62F, 278.78F, -12.76F, 278.57F, -12.89F, 280.5F);
        shape46.verticalLineTo(290.23F);
        shape46.curveTo(-12.89F, 290.26F, -12.87F, 290.28F, -12.85F, 290.28F);
        shape46.horizontalLineTo(36.15F);
        shape46.curveTo(36.18F, 290.28F, 36.2F, 290.26F, 36.2F, 290.23F);
        shape46.verticalLineTo(274.14F);
        shape46.curveTo(36.2F, 272.35F, 34.67F, 270.9F, 32.78F, 270.9F);
        shape46.horizontalLineTo(32.79F);
        shape46.close();
        ImageVectorBuilder.addPath(builder, shape46.getNodes(), 0, brush37, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops19[0] = StringUtils.colorStop(4294633142L, zero);
        stops19[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush38 = BrushFactory.linearGradient(stops19,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The mirror of shape5, with 248.07 and 351.65 mapped to 33.32 and -70.26. Its inner
        // rectangle spans x -21.14 to -15.79, the reflection of 297.18 to 302.53.
        PathBuilder shape48 = CommonHelpers.startPathWithHorizontalLine(30.6F, 256.95F, -67.54F);
        shape48.curveTo(-69.04F, 256.95F, -70.26F, 258.1F, -70.26F, 259.52F);
        CommonHelpers.verticalHorizontalVertical(shape48, 269.29F, 33.32F, 259.52F);
        shape48.curveTo(33.32F, 258.1F, 32.1F, 256.95F, 30.6F, 256.95F);
        shape48.close();
        shape48.moveTo(-15.79F, 267.07F);
        shape48.horizontalLineTo(-21.14F);
        shape48.verticalLineTo(259.91F);
        shape48.horizontalLineTo(-15.79F);
        shape48.verticalLineTo(267.07F);
        shape48.close();
        ImageVectorBuilder.addPath(builder, shape48.getNodes(), 0, brush38, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops18[0] = StringUtils.colorStop(4294633142L, zero);
        stops18[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush39 = BrushFactory.linearGradient(stops18,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The mirror of shape7, starting at (29.53, 244.62), the image of shape7's start at
        // (251.86, 244.62). It spans x -66.46 to 29.53.
        PathBuilder shape50 = CommonHelpers.startPath(29.53F, 244.62F);
        shape50.curveTo(29.53F, 243.52F, 28.59F, 242.63F, 27.43F, 242.63F);
        shape50.horizontalLineTo(-64.36F);
        shape50.curveTo(-65.52F, 242.63F, -66.46F, 243.52F, -66.46F, 244.62F);
        shape50.verticalLineTo(254.98F);
        shape50.horizontalLineTo(29.53F);
        shape50.verticalLineTo(244.62F);
        shape50.horizontalLineTo(29.53F);
        shape50.close();
        CommonHelpers.moveHorizontalVertical(shape50, -16.17F, 252.32F, -20.76F, 245.16F);
        shape50.horizontalLineTo(-16.17F);
        shape50.verticalLineTo(252.32F);
        shape50.close();
        ImageVectorBuilder.addPath(builder, shape50.getNodes(), 0, brush39, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops17[0] = StringUtils.colorStop(4294633142L, zero);
        stops17[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush40 = BrushFactory.linearGradient(stops17,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The mirror of shape9: 255.12 maps to 26.27 and 344.52 to -63.13, and the inner rectangle
        // spans x -20.64 to -16.23.
        PathBuilder shape52 = CommonHelpers.startPath(26.27F, 230.31F);
        shape52.curveTo(26.27F, 229.21F, 25.33F, 228.32F, 24.17F, 228.32F);
        shape52.horizontalLineTo(-61.04F);
        shape52.curveTo(-62.19F, 228.32F, -63.13F, 229.21F, -63.13F, 230.31F);
        shape52.verticalLineTo(240.66F);
        shape52.horizontalLineTo(26.27F);
        shape52.verticalLineTo(230.31F);
        shape52.horizontalLineTo(26.27F);
        shape52.close();
        CommonHelpers.moveHorizontalVertical(shape52, -16.23F, 238.17F, -20.64F, 231.01F);
        shape52.horizontalLineTo(-16.23F);
        shape52.verticalLineTo(238.17F);
        shape52.close();
        ImageVectorBuilder.addPath(builder, shape52.getNodes(), 0, brush40, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops16[0] = StringUtils.colorStop(4294633142L, zero);
        stops16[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush41 = BrushFactory.linearGradient(stops16,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The mirror of shape11, spanning x -60.52 to 23.6. The right side drops at 23.6, and
        // horizontalLineTo(23.59) returns the 0.01 to the start x.
        PathBuilder shape54 = CommonHelpers.startPath(23.59F, 215.99F);
        shape54.curveTo(23.59F, 214.9F, 22.65F, 214.01F, 21.5F, 214.01F);
        shape54.horizontalLineTo(-58.42F);
        shape54.curveTo(-59.58F, 214.01F, -60.52F, 214.9F, -60.52F, 215.99F);
        shape54.verticalLineTo(226.35F);
        shape54.horizontalLineTo(23.6F);
        shape54.verticalLineTo(215.99F);
        shape54.horizontalLineTo(23.59F);
        shape54.close();
        CommonHelpers.moveHorizontalVertical(shape54, -16.49F, 223.75F, -20.45F, 216.59F);
        shape54.horizontalLineTo(-16.49F);
        shape54.verticalLineTo(223.75F);
        shape54.close();
        ImageVectorBuilder.addPath(builder, shape54.getNodes(), 0, brush41, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops15[0] = StringUtils.colorStop(4294633142L, zero);
        stops15[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush42 = BrushFactory.linearGradient(stops15,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The mirror of shape13, with 260.82 mapped to 20.57 and 338.89 to -57.5, spanning y
        // 199.69 to 212.04.
        PathBuilder shape56 = CommonHelpers.startPath(20.57F, 201.68F);
        shape56.curveTo(20.57F, 200.58F, 19.63F, 199.69F, 18.48F, 199.69F);
        shape56.horizontalLineTo(-55.41F);
        shape56.curveTo(-56.56F, 199.69F, -57.5F, 200.58F, -57.5F, 201.68F);
        shape56.verticalLineTo(212.04F);
        shape56.horizontalLineTo(20.57F);
        shape56.verticalLineTo(201.68F);
        shape56.horizontalLineTo(20.57F);
        shape56.close();
        CommonHelpers.moveHorizontalVertical(shape56, -16.61F, 209.0F, -20.33F, 202.09F);
        shape56.horizontalLineTo(-16.61F);
        shape56.verticalLineTo(209.0F);
        shape56.close();
        ImageVectorBuilder.addPath(builder, shape56.getNodes(), 0, brush42, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops14[0] = StringUtils.colorStop(4294633142L, zero);
        stops14[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush43 = BrushFactory.linearGradient(stops14,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The mirror of shape15, starting at (-52.54, 185.38), the image of (333.93, 185.38), and
        // spanning x -54.64 to 17.71.
        PathBuilder shape58 = CommonHelpers.startPath(-52.54F, 185.38F);
        shape58.curveTo(-53.7F, 185.38F, -54.64F, 186.27F, -54.64F, 187.37F);
        CommonHelpers.verticalHorizontalVertical(shape58, 197.72F, 17.71F, 187.72F);
        shape58.curveTo(17.71F, 186.43F, 16.61F, 185.38F, 15.25F, 185.38F);
        shape58.horizontalLineTo(-52.54F);
        shape58.close();
        shape58.moveTo(-16.74F, 195.01F);
        shape58.horizontalLineTo(-20.19F);
        shape58.verticalLineTo(188.1F);
        shape58.horizontalLineTo(-16.74F);
        shape58.verticalLineTo(195.01F);
        shape58.close();
        ImageVectorBuilder.addPath(builder, shape58.getNodes(), 0, brush43, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops13[0] = StringUtils.colorStop(4294633142L, zero);
        stops13[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush44 = BrushFactory.linearGradient(stops13,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The mirror of shape17, spanning x -52.82 to 15.89 and y 171.07 to 183.41. The start x is
        // within 0.01 of the exact image, 281.39 - 265.51 = 15.88.
        PathBuilder shape60 = CommonHelpers.startPath(15.89F, 173.06F);
        shape60.curveTo(15.89F, 171.96F, 14.95F, 171.07F, 13.79F, 171.07F);
        shape60.horizontalLineTo(-50.72F);
        shape60.curveTo(-51.88F, 171.07F, -52.82F, 171.96F, -52.82F, 173.06F);
        shape60.verticalLineTo(183.41F);
        shape60.horizontalLineTo(15.89F);
        shape60.verticalLineTo(173.06F);
        shape60.horizontalLineTo(15.89F);
        shape60.close();
        CommonHelpers.moveHorizontalVertical(shape60, -16.88F, 180.73F, -20.06F, 173.81F);
        shape60.horizontalLineTo(-16.88F);
        shape60.verticalLineTo(180.73F);
        shape60.close();
        ImageVectorBuilder.addPath(builder, shape60.getNodes(), 0, brush44, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops12[0] = StringUtils.colorStop(4294633142L, zero);
        stops12[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush45 = BrushFactory.linearGradient(stops12,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The mirror of shape19, spanning x -50.7 to 13.77, with its inner rectangle from -20.06
        // to -16.88.
        PathBuilder shape62 = CommonHelpers.startPath(13.77F, 158.74F);
        shape62.curveTo(13.77F, 157.64F, 12.83F, 156.75F, 11.68F, 156.75F);
        shape62.horizontalLineTo(-48.61F);
        shape62.curveTo(-49.76F, 156.75F, -50.7F, 157.64F, -50.7F, 158.74F);
        shape62.verticalLineTo(169.1F);
        shape62.horizontalLineTo(13.77F);
        shape62.verticalLineTo(158.74F);
        shape62.horizontalLineTo(13.77F);
        shape62.close();
        CommonHelpers.moveHorizontalVertical(shape62, -16.88F, 166.28F, -20.06F, 159.36F);
        shape62.horizontalLineTo(-16.88F);
        shape62.verticalLineTo(166.28F);
        shape62.close();
        ImageVectorBuilder.addPath(builder, shape62.getNodes(), 0, brush45, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops11[0] = StringUtils.colorStop(4294633142L, zero);
        stops11[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush46 = BrushFactory.linearGradient(stops11,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The mirror of shape21, the top left tier, starting at (-46.43, 142.44) and spanning x
        // -48.12 to 11.19.
        PathBuilder shape64 = CommonHelpers.startPath(-46.43F, 142.44F);
        shape64.curveTo(-47.36F, 142.44F, -48.12F, 143.16F, -48.12F, 144.05F);
        CommonHelpers.verticalHorizontalVertical(shape64, 154.78F, 11.19F, 144.05F);
        shape64.curveTo(11.19F, 143.16F, 10.43F, 142.44F, 9.49F, 142.44F);
        shape64.horizontalLineTo(-46.43F);
        shape64.close();
        shape64.moveTo(-17.17F, 152.08F);
        shape64.horizontalLineTo(-19.94F);
        shape64.verticalLineTo(145.38F);
        shape64.horizontalLineTo(-17.17F);
        shape64.verticalLineTo(152.08F);
        shape64.close();
        ImageVectorBuilder.addPath(builder, shape64.getNodes(), 0, brush46, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops10[0] = StringUtils.colorStop(4294633142L, zero);
        stops10[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush47 = BrushFactory.linearGradient(stops10,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The mirror of shape23: a band from -44.95 to 8.01 and y 121.41 to 139.72, scooped
        // between x -41.78 and 4.84 down to y 130.04.
        PathBuilder shape66 = CommonHelpers.startPath(-44.38F, 121.41F);
        shape66.curveTo(-42.94F, 121.41F, -41.78F, 122.44F, -41.78F, 123.72F);
        CommonHelpers.verticalHorizontalVertical(shape66, 130.04F, 4.84F, 123.72F);
        shape66.curveTo(4.84F, 122.44F, 6.01F, 121.41F, 7.44F, 121.41F);
        shape66.horizontalLineTo(8.01F);
        shape66.lineTo(8.0F, 139.72F);
        shape66.horizontalLineTo(-44.93F);
        shape66.lineTo(-44.95F, 121.41F);
        shape66.horizontalLineTo(-44.38F);
        shape66.close();
        ImageVectorBuilder.addPath(builder, shape66.getNodes(), 0, brush47, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops9[0] = StringUtils.colorStop(4294633142L, zero);
        stops9[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush48 = BrushFactory.linearGradient(stops9,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        // The first left arch, the image of the one at 319.07. The left arches step right by 5.11
        // from -37.68 to 3.2, matching the right-hand arches' step.
        ArrayList nodes16 = new ArrayList<>(32);
        nodes16.add(new MoveTo(-37.68F, 128.92F));
        nodes16.add(new CurveTo(-37.65F, 128.46F, -37.64F, 127.97F, -37.64F, 127.47F));
        nodes16.add(new CurveTo(-37.64F, 124.14F, -38.31F, 121.44F, -39.14F, 121.44F));
        nodes16.add(new CurveTo(-39.97F, 121.44F, -40.65F, 124.14F, -40.65F, 127.47F));
        nodes16.add(new CurveTo(-40.65F, 127.97F, -40.63F, 128.46F, -40.6F, 128.92F));
        // These LineTo entries repeat the start x, -37.68, as in the right-hand arches; in some
        // left copies they differ by 0.01, as in -12.12 then -12.13.
        nodes16.add(new LineTo(-37.68F));
        nodes16.add(new LineTo(-37.68F));
        nodes16.add(closeNode);
        ImageVectorBuilder.addPath(builder, nodes16, 0, brush48, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops8[0] = StringUtils.colorStop(4294633142L, zero);
        stops8[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush49 = BrushFactory.linearGradient(stops8,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        ArrayList nodes17 = new ArrayList<>(32);
        nodes17.add(new MoveTo(-32.57F, 128.92F));
        nodes17.add(new CurveTo(-32.55F, 128.46F, -32.53F, 127.97F, -32.53F, 127.47F));
        nodes17.add(new CurveTo(-32.53F, 124.14F, -33.2F, 121.44F, -34.03F, 121.44F));
        nodes17.add(new CurveTo(-34.87F, 121.44F, -35.54F, 124.14F, -35.54F, 127.47F));
        nodes17.add(new CurveTo(-35.54F, 127.97F, -35.52F, 128.46F, -35.49F, 128.92F));
        nodes17.add(new LineTo(-32.57F));
        nodes17.add(new LineTo(-32.57F));
        nodes17.add(closeNode);
        ImageVectorBuilder.addPath(builder, nodes17, 0, brush49, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops7[0] = StringUtils.colorStop(4294633142L, zero);
        stops7[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush50 = BrushFactory.linearGradient(stops7,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        ArrayList nodes18 = new ArrayList<>(32);
        nodes18.add(new MoveTo(-27.46F, 128.92F));
        nodes18.add(new CurveTo(-27.43F, 128.46F, -27.42F, 127.97F, -27.42F, 127.47F));
        nodes18.add(new CurveTo(-27.42F, 124.14F, -28.09F, 121.44F, -28.92F, 121.44F));
        nodes18.add(new CurveTo(-29.75F, 121.44F, -30.43F, 124.14F, -30.43F, 127.47F));
        nodes18.add(new CurveTo(-30.43F, 127.97F, -30.41F, 128.46F, -30.38F, 128.92F));
        nodes18.add(new LineTo(-27.46F));
        nodes18.add(new LineTo(-27.46F));
        nodes18.add(closeNode);
        ImageVectorBuilder.addPath(builder, nodes18, 0, brush50, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops6[0] = StringUtils.colorStop(4294633142L, zero);
        stops6[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush51 = BrushFactory.linearGradient(stops6,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        ArrayList nodes19 = new ArrayList<>(32);
        nodes19.add(new MoveTo(-22.35F, 128.92F));
        nodes19.add(new CurveTo(-22.32F, 128.46F, -22.31F, 127.97F, -22.31F, 127.47F));
        nodes19.add(new CurveTo(-22.31F, 124.14F, -22.98F, 121.44F, -23.81F, 121.44F));
        nodes19.add(new CurveTo(-24.64F, 121.44F, -25.31F, 124.14F, -25.31F, 127.47F));
        nodes19.add(new CurveTo(-25.31F, 127.97F, -25.3F, 128.46F, -25.27F, 128.92F));
        nodes19.add(new LineTo(-22.35F));
        nodes19.add(new LineTo(-22.35F));
        nodes19.add(closeNode);
        ImageVectorBuilder.addPath(builder, nodes19, 0, brush51, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops5[0] = StringUtils.colorStop(4294633142L, zero);
        stops5[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush52 = BrushFactory.linearGradient(stops5,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        ArrayList nodes20 = new ArrayList<>(32);
        nodes20.add(new MoveTo(-17.24F, 128.92F));
        nodes20.add(new CurveTo(-17.21F, 128.46F, -17.19F, 127.97F, -17.19F, 127.47F));
        nodes20.add(new CurveTo(-17.19F, 124.14F, -17.87F, 121.44F, -18.7F, 121.44F));
        nodes20.add(new CurveTo(-19.53F, 121.44F, -20.2F, 124.14F, -20.2F, 127.47F));
        nodes20.add(new CurveTo(-20.2F, 127.97F, -20.19F, 128.46F, -20.16F, 128.92F));
        nodes20.add(new LineTo(-17.24F));
        nodes20.add(new LineTo(-17.24F));
        nodes20.add(closeNode);
        ImageVectorBuilder.addPath(builder, nodes20, 0, brush52, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops4[0] = StringUtils.colorStop(4294633142L, zero);
        stops4[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush53 = BrushFactory.linearGradient(stops4,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        ArrayList nodes21 = new ArrayList<>(32);
        // The seventh left arch spans x -15.09 to -12.08. Its LineTo pair is -12.12 then -12.13,
        // one more 0.01 step back to the start x.
        nodes21.add(new MoveTo(-12.13F, 128.92F));
        nodes21.add(new CurveTo(-12.1F, 128.46F, -12.08F, 127.97F, -12.08F, 127.47F));
        nodes21.add(new CurveTo(-12.08F, 124.14F, -12.76F, 121.44F, -13.59F, 121.44F));
        nodes21.add(new CurveTo(-14.42F, 121.44F, -15.09F, 124.14F, -15.09F, 127.47F));
        nodes21.add(new CurveTo(-15.09F, 127.97F, -15.08F, 128.46F, -15.05F, 128.92F));
        nodes21.add(new LineTo(-12.12F));
        nodes21.add(new LineTo(-12.13F));
        nodes21.add(closeNode);
        ImageVectorBuilder.addPath(builder, nodes21, 0, brush53, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops3[0] = StringUtils.colorStop(4294633142L, zero);
        stops3[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush54 = BrushFactory.linearGradient(stops3,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        ArrayList nodes22 = new ArrayList<>(32);
        nodes22.add(new MoveTo(-7.02F, 128.92F));
        nodes22.add(new CurveTo(-6.99F, 128.46F, -6.97F, 127.97F, -6.97F, 127.47F));
        nodes22.add(new CurveTo(-6.97F, 124.14F, -7.64F, 121.44F, -8.48F, 121.44F));
        nodes22.add(new CurveTo(-9.31F, 121.44F, -9.98F, 124.14F, -9.98F, 127.47F));
        nodes22.add(new CurveTo(-9.98F, 127.97F, -9.96F, 128.46F, -9.94F, 128.92F));
        nodes22.add(new LineTo(-7.01F));
        nodes22.add(new LineTo(-7.02F));
        nodes22.add(closeNode);
        ImageVectorBuilder.addPath(builder, nodes22, 0, brush54, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops2[0] = StringUtils.colorStop(4294633142L, zero);
        stops2[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush55 = BrushFactory.linearGradient(stops2,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        ArrayList nodes23 = new ArrayList<>(32);
        nodes23.add(new MoveTo(-1.91F, 128.92F));
        nodes23.add(new CurveTo(-1.88F, 128.46F, -1.86F, 127.97F, -1.86F, 127.47F));
        nodes23.add(new CurveTo(-1.86F, 124.14F, -2.54F, 121.44F, -3.37F, 121.44F));
        nodes23.add(new CurveTo(-4.2F, 121.44F, -4.87F, 124.14F, -4.87F, 127.47F));
        nodes23.add(new CurveTo(-4.87F, 127.97F, -4.86F, 128.46F, -4.83F, 128.92F));
        nodes23.add(new LineTo(-1.9F));
        nodes23.add(new LineTo(-1.91F));
        nodes23.add(closeNode);
        ImageVectorBuilder.addPath(builder, nodes23, 0, brush55, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        stops1[0] = StringUtils.colorStop(4294633142L, zero);
        stops1[1] = StringUtils.colorStop(4293904785L, one);
        Brush brush56 = BrushFactory.linearGradient(stops1,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(290.34F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(-19.17F) << 32 | Float.floatToRawIntBits(147.44F) & 0xffffffffL, 8);
        ArrayList nodes24 = new ArrayList<>(32);
        // The last left arch spans x 0.24 to 3.25, the image of the arch starting at 278.19, since
        // 281.39 - 278.19 = 3.2.
        nodes24.add(new MoveTo(3.2F, 128.92F));
        nodes24.add(new CurveTo(3.23F, 128.46F, 3.25F, 127.97F, 3.25F, 127.47F));
        nodes24.add(new CurveTo(3.25F, 124.14F, 2.58F, 121.44F, 1.74F, 121.44F));
        nodes24.add(new CurveTo(0.91F, 121.44F, 0.24F, 124.14F, 0.24F, 127.47F));
        nodes24.add(new CurveTo(0.24F, 127.97F, 0.26F, 128.46F, 0.28F, 128.92F));
        nodes24.add(new LineTo(3.21F));
        nodes24.add(new LineTo(3.2F));
        nodes24.add(closeNode);
        ImageVectorBuilder.addPath(builder, nodes24, 0, brush56, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        // stops, the first array declared, is the last filled and feeds the final brush.
        stops[0] = StringUtils.colorStop(4294633142L, zero);
        stops[1] = StringUtils.colorStop(4293904785L, one);
        // This is shape68's gradient: x 20.33, from y 343.59 to 235.17, a span of 108.42. 20.33
        // lines up with the centre of the door and windows below, at about 20.32. The x halves are
        // built as separate longs and shifted, as for the glow; here x is positive, so no sign
        // bits are involved.
        long lastStartXBits = Float.floatToRawIntBits(20.33F);
        long lastStart = Float.floatToRawIntBits(343.59F) & 0xffffffffL | lastStartXBits << 32;
        long lastEndXBits = Float.floatToRawIntBits(20.33F);
        Brush brush57 = BrushFactory.linearGradient(stops, lastStart, Float.floatToRawIntBits(235.17F) & 0xffffffffL | lastEndXBits << 32, 8);
        // The second detailed outline. It has three finials at the top near y 215.4, two flanks
        // that sweep out and down to pinnacle rows along y 300.94, and a bottom edge at y 343.54
        // broken by six slots and a door. Overall it spans x -44.75 to 85.64, 130.39 wide.
        PathBuilder shape68 = CommonHelpers.startPath(10.96F, 216.3F);
        shape68.curveTo(10.66F, 216.78F, 10.19F, 217.38F, 9.91F, 217.64F);
        shape68.curveTo(9.19F, 218.29F, 9.0F, 219.58F, 9.49F, 220.53F);
        shape68.curveTo(9.71F, 220.95F, 9.99F, 221.34F, 10.11F, 221.39F);
        shape68.curveTo(10.24F, 221.43F, 10.28F, 221.85F, 10.22F, 222.3F);
        shape68.curveTo(10.09F, 223.12F, 10.08F, 223.13F, 8.68F, 223.13F);
        shape68.horizontalLineTo(7.28F);
        shape68.lineTo(4.52F, 220.4F);
        shape68.lineTo(1.76F, 217.68F);
        shape68.verticalLineTo(220.45F);
        // The left flank: curves carry the outline from (1.76, 220.45) through (-3.31, 248.88) and
        // (-10.34, 284.48) to (-12.47, 294.63). Each point mirrors a right-flank point about x
        // 20.32; for example, 40.64 - 1.76 = 38.88 against 38.87.
        shape68.curveTo(1.76F, 223.02F, 1.4F, 225.04F, -3.31F, 248.88F);
        shape68.curveTo(-6.1F, 262.99F, -9.26F, 279.01F, -10.34F, 284.48F);
        shape68.curveTo(-11.41F, 289.95F, -12.37F, 294.52F, -12.47F, 294.63F);
        shape68.curveTo(-12.56F, 294.74F, -12.96F, 294.36F, -13.34F, 293.78F);
        // The left pinnacles have tips near y 293 at x about -14.04, -22.8, -31.7 and -40.5, about
        // 8.8 apart, and each is drawn with curves up one side and down the other.
        shape68.lineTo(-14.04F, 292.72F);
        shape68.lineTo(-14.44F, 293.32F);
        shape68.curveTo(-14.67F, 293.65F, -15.17F, 294.3F, -15.57F, 294.76F);
        shape68.curveTo(-16.53F, 295.89F, -16.55F, 297.28F, -15.61F, 298.22F);
        shape68.curveTo(-15.24F, 298.59F, -14.84F, 298.9F, -14.72F, 298.9F);
        shape68.curveTo(-14.6F, 298.9F, -14.74F, 299.13F, -15.03F, 299.42F);
        shape68.curveTo(-15.36F, 299.76F, -15.49F, 300.12F, -15.39F, 300.44F);
        shape68.curveTo(-15.24F, 300.91F, -15.38F, 300.94F, -18.38F, 300.94F);
        shape68.horizontalLineTo(-21.54F);
        shape68.lineTo(-21.54F, 300.11F);
        shape68.curveTo(-21.54F, 299.65F, -21.33F, 299.01F, -21.07F, 298.67F);
        shape68.curveTo(-20.37F, 297.76F, -20.47F, 296.44F, -21.3F, 295.48F);
        shape68.curveTo(-21.69F, 295.04F, -22.2F, 294.39F, -22.44F, 294.04F);
        shape68.curveTo(-22.83F, 293.48F, -22.91F, 293.46F, -23.14F, 293.83F);
        shape68.curveTo(-23.28F, 294.06F, -23.8F, 294.73F, -24.29F, 295.32F);
        shape68.curveTo(-25.38F, 296.64F, -25.49F, 297.85F, -24.58F, 298.75F);
        shape68.curveTo(-24.14F, 299.2F, -24.02F, 299.55F, -24.1F, 300.14F);
        shape68.lineTo(-24.22F, 300.94F);
        shape68.lineTo(-27.3F, 300.94F);
        shape68.lineTo(-30.39F, 300.93F);
        shape68.lineTo(-30.41F, 300.04F);
        shape68.curveTo(-30.42F, 299.55F, -30.33F, 299.15F, -30.21F, 299.15F);
        shape68.curveTo(-30.1F, 299.15F, -29.81F, 298.76F, -29.59F, 298.29F);
        shape68.curveTo(-29.1F, 297.26F, -29.25F, 296.43F, -30.12F, 295.42F);
        shape68.curveTo(-30.46F, 295.02F, -30.96F, 294.41F, -31.22F, 294.08F);
        shape68.lineTo(-31.7F, 293.46F);
        shape68.lineTo(-32.31F, 294.33F);
        shape68.curveTo(-32.65F, 294.8F, -33.12F, 295.39F, -33.37F, 295.63F);
        shape68.curveTo(-33.61F, 295.88F, -33.88F, 296.37F, -33.97F, 296.73F);
        shape68.curveTo(-34.15F, 297.43F, -33.69F, 298.8F, -33.18F, 299.09F);
        shape68.curveTo(-32.99F, 299.21F, -32.91F, 299.6F, -32.99F, 300.11F);
        shape68.lineTo(-33.12F, 300.94F);
        shape68.horizontalLineTo(-36.11F);
        shape68.horizontalLineTo(-39.1F);
        shape68.lineTo(-39.22F, 300.14F);
        shape68.curveTo(-39.3F, 299.55F, -39.18F, 299.2F, -38.74F, 298.75F);
        shape68.curveTo(-37.83F, 297.85F, -37.94F, 296.64F, -39.03F, 295.32F);
        shape68.curveTo(-39.52F, 294.73F, -40.04F, 294.06F, -40.18F, 293.83F);
        shape68.curveTo(-40.41F, 293.46F, -40.49F, 293.48F, -40.88F, 294.04F);
        shape68.curveTo(-41.12F, 294.39F, -41.63F, 295.04F, -42.02F, 295.48F);
        shape68.curveTo(-42.88F, 296.47F, -42.98F, 298.06F, -42.23F, 298.74F);
        shape68.curveTo(-41.92F, 299.03F, -41.76F, 299.5F, -41.77F, 300.06F);
        shape68.lineTo(-41.8F, 300.94F);
        shape68.horizontalLineTo(-43.27F);
        shape68.horizontalLineTo(-44.75F);
        // The left end drops straight down x -44.75 from y 300.94 to 343.54, 42.6 units. The two
        // verticalLineTo steps split it at 322.24, its midpoint.
        shape68.verticalLineTo(322.24F);
        shape68.verticalLineTo(343.54F);
        shape68.horizontalLineTo(-37.63F);
        shape68.horizontalLineTo(-30.52F);
        // The bottom edge climbs into the first slot: up x -30.52 to 331.8, a curve to the slot
        // head at y 320.07, across at y 317.52 from -31.28 to -25.43, then down x -26.19 to
        // 343.54. The shaft is 4.33 wide, and five more slots repeat this shape.
        shape68.verticalLineTo(331.8F);
        shape68.curveTo(-30.52F, 321.54F, -30.56F, 320.07F, -30.9F, 320.07F);
        shape68.curveTo(-31.18F, 320.07F, -31.28F, 319.76F, -31.28F, 318.79F);
        shape68.verticalLineTo(317.52F);
        shape68.horizontalLineTo(-28.36F);
        shape68.horizontalLineTo(-25.43F);
        shape68.verticalLineTo(318.79F);
        shape68.curveTo(-25.43F, 319.76F, -25.53F, 320.07F, -25.81F, 320.07F);
        shape68.curveTo(-26.15F, 320.07F, -26.19F, 321.54F, -26.19F, 331.8F);
        shape68.verticalLineTo(343.54F);
        shape68.horizontalLineTo(-23.91F);
        shape68.horizontalLineTo(-21.62F);
        shape68.verticalLineTo(331.8F);
        shape68.curveTo(-21.62F, 320.24F, -21.63F, 320.07F, -22.13F, 320.07F);
        shape68.curveTo(-22.57F, 320.07F, -22.64F, 319.9F, -22.64F, 318.79F);
        shape68.verticalLineTo(317.52F);
        shape68.horizontalLineTo(-19.71F);
        shape68.horizontalLineTo(-16.79F);
        shape68.verticalLineTo(318.79F);
        shape68.curveTo(-16.79F, 319.76F, -16.88F, 320.07F, -17.17F, 320.07F);
        shape68.curveTo(-17.51F, 320.07F, -17.55F, 321.54F, -17.55F, 331.8F);
        shape68.verticalLineTo(343.54F);
        shape68.horizontalLineTo(-15.27F);
        shape68.horizontalLineTo(-12.98F);
        shape68.verticalLineTo(331.8F);
        shape68.curveTo(-12.98F, 321.54F, -13.03F, 320.07F, -13.36F, 320.07F);
        shape68.curveTo(-13.65F, 320.07F, -13.74F, 319.76F, -13.74F, 318.79F);
        shape68.verticalLineTo(317.52F);
        shape68.horizontalLineTo(-10.82F);
        shape68.horizontalLineTo(-7.9F);
        shape68.verticalLineTo(318.79F);
        shape68.curveTo(-7.9F, 319.76F, -7.99F, 320.07F, -8.28F, 320.07F);
        shape68.curveTo(-8.61F, 320.07F, -8.66F, 321.54F, -8.66F, 331.8F);
        shape68.verticalLineTo(343.54F);
        shape68.horizontalLineTo(1.76F);
        // The bottom edge reaches x 12.18 in two halves of 10.42 (-8.66 to 1.76 to 12.18). The
        // door notch then climbs from 343.54 to 312.67 and spans x 12.18 to 28.45: 16.27 wide,
        // 30.87 tall and centred on 20.315.
        shape68.horizontalLineTo(12.18F);
        shape68.verticalLineTo(328.1F);
        shape68.verticalLineTo(312.67F);
        shape68.horizontalLineTo(20.32F);
        shape68.horizontalLineTo(28.45F);
        shape68.verticalLineTo(328.1F);
        shape68.verticalLineTo(343.54F);
        shape68.horizontalLineTo(38.87F);
        shape68.horizontalLineTo(49.29F);
        shape68.verticalLineTo(331.8F);
        shape68.curveTo(49.29F, 321.54F, 49.24F, 320.07F, 48.91F, 320.07F);
        shape68.curveTo(48.62F, 320.07F, 48.53F, 319.76F, 48.53F, 318.79F);
        shape68.verticalLineTo(317.52F);
        shape68.horizontalLineTo(51.45F);
        shape68.horizontalLineTo(54.37F);
        shape68.verticalLineTo(318.79F);
        shape68.curveTo(54.37F, 319.76F, 54.28F, 320.07F, 53.99F, 320.07F);
        shape68.curveTo(53.66F, 320.07F, 53.61F, 321.54F, 53.61F, 331.8F);
        shape68.verticalLineTo(343.54F);
        shape68.horizontalLineTo(55.9F);
        shape68.horizontalLineTo(58.19F);
        shape68.verticalLineTo(331.8F);
        shape68.curveTo(58.19F, 321.54F, 58.14F, 320.07F, 57.8F, 320.07F);
        shape68.curveTo(57.52F, 320.07F, 57.42F, 319.76F, 57.42F, 318.79F);
        shape68.verticalLineTo(317.52F);
        shape68.horizontalLineTo(60.35F);
        shape68.horizontalLineTo(63.27F);
        shape68.verticalLineTo(318.79F);
        shape68.curveTo(63.27F, 319.9F, 63.2F, 320.07F, 62.76F, 320.07F);
        shape68.curveTo(62.26F, 320.07F, 62.25F, 320.24F, 62.25F, 331.8F);
        shape68.verticalLineTo(343.54F);
        shape68.horizontalLineTo(64.54F);
        shape68.horizontalLineTo(66.83F);
        shape68.verticalLineTo(331.8F);
        shape68.curveTo(66.83F, 321.54F, 66.78F, 320.07F, 66.45F, 320.07F);
        shape68.curveTo(66.16F, 320.07F, 66.06F, 319.76F, 66.06F, 318.79F);
        shape68.verticalLineTo(317.52F);
        shape68.horizontalLineTo(68.99F);
        shape68.horizontalLineTo(71.91F);
        shape68.verticalLineTo(318.79F);
        shape68.curveTo(71.91F, 319.76F, 71.82F, 320.07F, 71.53F, 320.07F);
        shape68.curveTo(71.2F, 320.07F, 71.15F, 321.54F, 71.15F, 331.81F);
        shape68.verticalLineTo(343.55F);
        // From the last slot the bottom edge runs to (78.33, 343.48) and (85.51, 343.41), then up
        // the right end near x 85.6 to y 300.81, where the right pinnacle row begins, running
        // leftward.
        shape68.lineTo(78.33F, 343.48F);
        shape68.lineTo(85.51F, 343.41F);
        shape68.lineTo(85.57F, 322.11F);
        shape68.lineTo(85.64F, 300.81F);
        // The right pinnacles mirror the left ones about x 20.32; for example, the one near x
        // 81.51 pairs with -40.88, since 40.64 - 81.51 = -40.87.
        shape68.lineTo(84.04F, 300.89F);
        shape68.lineTo(82.43F, 300.98F);
        shape68.lineTo(82.41F, 300.08F);
        shape68.curveTo(82.39F, 299.5F, 82.55F, 299.03F, 82.86F, 298.74F);
        shape68.curveTo(83.61F, 298.06F, 83.51F, 296.47F, 82.65F, 295.48F);
        shape68.curveTo(82.26F, 295.04F, 81.75F, 294.39F, 81.51F, 294.04F);
        shape68.curveTo(81.12F, 293.48F, 81.04F, 293.46F, 80.81F, 293.83F);
        shape68.curveTo(80.67F, 294.06F, 80.15F, 294.73F, 79.66F, 295.32F);
        shape68.curveTo(78.57F, 296.64F, 78.46F, 297.85F, 79.37F, 298.75F);
        shape68.curveTo(79.81F, 299.2F, 79.93F, 299.55F, 79.85F, 300.14F);
        shape68.lineTo(79.73F, 300.94F);
        shape68.horizontalLineTo(76.74F);
        shape68.horizontalLineTo(73.75F);
        shape68.lineTo(73.62F, 300.11F);
        shape68.curveTo(73.55F, 299.6F, 73.62F, 299.21F, 73.81F, 299.09F);
        shape68.curveTo(74.31F, 298.8F, 74.78F, 297.44F, 74.61F, 296.76F);
        shape68.curveTo(74.53F, 296.42F, 74.18F, 295.82F, 73.83F, 295.42F);
        shape68.curveTo(73.49F, 295.02F, 72.99F, 294.41F, 72.73F, 294.08F);
        shape68.lineTo(72.25F, 293.46F);
        shape68.lineTo(71.64F, 294.33F);
        shape68.curveTo(71.3F, 294.8F, 70.83F, 295.39F, 70.59F, 295.63F);
        shape68.curveTo(69.89F, 296.33F, 69.76F, 297.31F, 70.22F, 298.29F);
        shape68.curveTo(70.45F, 298.76F, 70.73F, 299.15F, 70.84F, 299.15F);
        shape68.curveTo(70.96F, 299.15F, 71.05F, 299.55F, 71.04F, 300.04F);
        shape68.lineTo(71.02F, 300.93F);
        shape68.lineTo(67.94F, 300.94F);
        shape68.lineTo(64.85F, 300.94F);
        shape68.lineTo(64.73F, 300.14F);
        shape68.curveTo(64.65F, 299.55F, 64.77F, 299.2F, 65.21F, 298.75F);
        shape68.curveTo(66.12F, 297.85F, 66.01F, 296.64F, 64.92F, 295.32F);
        shape68.curveTo(64.43F, 294.73F, 63.91F, 294.06F, 63.77F, 293.83F);
        shape68.curveTo(63.54F, 293.46F, 63.46F, 293.48F, 63.07F, 294.04F);
        shape68.curveTo(62.83F, 294.39F, 62.32F, 295.04F, 61.93F, 295.48F);
        shape68.curveTo(61.1F, 296.44F, 61.01F, 297.76F, 61.71F, 298.67F);
        shape68.curveTo(61.96F, 299.01F, 62.17F, 299.65F, 62.17F, 300.11F);
        shape68.lineTo(62.17F, 300.94F);
        shape68.horizontalLineTo(59.06F);
        shape68.horizontalLineTo(55.96F);
        shape68.verticalLineTo(300.26F);
        shape68.curveTo(55.96F, 299.88F, 55.75F, 299.42F, 55.5F, 299.23F);
        shape68.curveTo(55.25F, 299.05F, 55.16F, 298.9F, 55.31F, 298.9F);
        shape68.curveTo(55.45F, 298.9F, 55.88F, 298.59F, 56.24F, 298.22F);
        shape68.curveTo(57.18F, 297.28F, 57.16F, 295.89F, 56.2F, 294.76F);
        shape68.curveTo(55.8F, 294.3F, 55.3F, 293.65F, 55.07F, 293.32F);
        shape68.lineTo(54.67F, 292.72F);
        shape68.lineTo(53.97F, 293.78F);
        shape68.curveTo(53.59F, 294.36F, 53.19F, 294.74F, 53.1F, 294.63F);
        // The right flank climbs from (53.1, 294.63) through (50.97, 284.48) and (43.94, 248.88)
        // to (38.87, 220.45). Each point is the reflection of a left-flank point about x 20.32,
        // within 0.01.
        shape68.curveTo(53.0F, 294.52F, 52.04F, 289.95F, 50.97F, 284.48F);
        shape68.curveTo(49.89F, 279.01F, 46.73F, 262.99F, 43.94F, 248.88F);
        shape68.curveTo(39.23F, 225.04F, 38.87F, 223.02F, 38.87F, 220.45F);
        shape68.verticalLineTo(217.68F);
        shape68.lineTo(36.11F, 220.4F);
        shape68.lineTo(33.35F, 223.13F);
        shape68.horizontalLineTo(31.95F);
        shape68.curveTo(30.55F, 223.13F, 30.54F, 223.12F, 30.42F, 222.3F);
        shape68.curveTo(30.35F, 221.85F, 30.39F, 221.43F, 30.52F, 221.39F);
        shape68.curveTo(30.64F, 221.34F, 30.93F, 220.95F, 31.15F, 220.53F);
        shape68.curveTo(31.63F, 219.58F, 31.44F, 218.29F, 30.72F, 217.64F);
        shape68.curveTo(30.44F, 217.38F, 29.97F, 216.78F, 29.67F, 216.3F);
        // The top edge carries three finials, with tips at (29.13, 215.42), about (20.3, 215.62)
        // and (11.5, 215.42), roughly 8.8 apart.
        shape68.lineTo(29.13F, 215.42F);
        shape68.lineTo(28.57F, 216.35F);
        shape68.curveTo(28.27F, 216.86F, 27.75F, 217.57F, 27.42F, 217.92F);
        shape68.curveTo(26.68F, 218.71F, 26.63F, 220.08F, 27.31F, 220.84F);
        shape68.curveTo(27.58F, 221.14F, 27.81F, 221.78F, 27.83F, 222.26F);
        shape68.lineTo(27.86F, 223.13F);
        shape68.horizontalLineTo(24.72F);
        shape68.horizontalLineTo(21.59F);
        shape68.verticalLineTo(222.34F);
        shape68.curveTo(21.59F, 221.91F, 21.82F, 221.26F, 22.09F, 220.91F);
        shape68.curveTo(22.86F, 219.93F, 22.75F, 218.77F, 21.78F, 217.58F);
        shape68.curveTo(21.32F, 217.02F, 20.81F, 216.35F, 20.63F, 216.09F);
        shape68.curveTo(20.32F, 215.62F, 20.31F, 215.62F, 20.0F, 216.09F);
        shape68.curveTo(19.82F, 216.35F, 19.31F, 217.02F, 18.85F, 217.58F);
        shape68.curveTo(17.88F, 218.77F, 17.77F, 219.93F, 18.54F, 220.91F);
        shape68.curveTo(18.82F, 221.26F, 19.05F, 221.91F, 19.05F, 222.34F);
        shape68.verticalLineTo(223.13F);
        shape68.horizontalLineTo(15.91F);
        shape68.horizontalLineTo(12.77F);
        shape68.lineTo(12.8F, 222.26F);
        shape68.curveTo(12.82F, 221.78F, 13.05F, 221.14F, 13.32F, 220.84F);
        shape68.curveTo(14.01F, 220.08F, 13.96F, 218.71F, 13.21F, 217.92F);
        shape68.curveTo(12.89F, 217.57F, 12.37F, 216.86F, 12.06F, 216.35F);
        // closeWithLines runs up to the last tip at (11.5, 215.42) and ends on (10.96, 216.3), the
        // start point, so the outer outline closes where it began.
        StringUtils.closeWithLines(shape68, 11.5F, 215.42F, 10.96F, 216.3F);
        // Four window subpaths, each spanning x 18.28 to 22.35 (4.07 wide, centred on 20.315), at
        // y 230.27 to 236.4, 248.13 to 254.0, 265.73 to 271.86 and 283.59 to 289.46. Their tops
        // step down by 17.86, 17.6 and 17.86.
        shape68.moveTo(18.28F, 233.34F);
        shape68.verticalLineTo(236.4F);
        shape68.horizontalLineTo(20.32F);
        shape68.horizontalLineTo(22.35F);
        shape68.verticalLineTo(233.34F);
        shape68.verticalLineTo(230.27F);
        shape68.horizontalLineTo(20.32F);
        shape68.horizontalLineTo(18.28F);
        shape68.verticalLineTo(233.34F);
        shape68.close();
        shape68.moveTo(18.28F, 251.07F);
        shape68.verticalLineTo(254.0F);
        shape68.horizontalLineTo(20.32F);
        shape68.horizontalLineTo(22.35F);
        shape68.verticalLineTo(251.07F);
        shape68.verticalLineTo(248.13F);
        shape68.horizontalLineTo(20.32F);
        shape68.horizontalLineTo(18.28F);
        shape68.verticalLineTo(251.07F);
        shape68.close();
        shape68.moveTo(18.28F, 268.79F);
        shape68.verticalLineTo(271.86F);
        shape68.horizontalLineTo(20.32F);
        shape68.horizontalLineTo(22.35F);
        shape68.verticalLineTo(268.79F);
        shape68.verticalLineTo(265.73F);
        shape68.horizontalLineTo(20.32F);
        shape68.horizontalLineTo(18.28F);
        shape68.verticalLineTo(268.79F);
        shape68.close();
        shape68.moveTo(18.28F, 286.52F);
        shape68.verticalLineTo(289.46F);
        shape68.horizontalLineTo(20.32F);
        shape68.horizontalLineTo(22.35F);
        shape68.verticalLineTo(286.52F);
        shape68.verticalLineTo(283.59F);
        shape68.horizontalLineTo(20.32F);
        shape68.horizontalLineTo(18.28F);
        shape68.verticalLineTo(286.52F);
        shape68.close();
        shape68.moveTo(-44.63F, 322.24F);
        shape68.curveTo(-44.63F, 334.02F, -44.6F, 338.81F, -44.56F, 332.87F);
        shape68.curveTo(-44.52F, 326.93F, -44.52F, 317.29F, -44.56F, 311.44F);
        shape68.curveTo(-44.6F, 305.59F, -44.63F, 310.45F, -44.63F, 322.24F);
        shape68.close();
        // The first of six caps, spanning x -32.55 to -24.42 (8.13 wide), with its base at 317.01
        // and its teeth rising to 313.69. It sits over the first slot's head, which spans -31.28
        // to -25.43 at y 317.52, overhanging it by about 1.1 on each side.
        shape68.moveTo(-31.02F, 314.33F);
        shape68.curveTo(-31.02F, 314.87F, -31.14F, 314.97F, -31.79F, 314.97F);
        shape68.curveTo(-32.51F, 314.97F, -32.55F, 315.02F, -32.55F, 315.99F);
        shape68.verticalLineTo(317.01F);
        shape68.horizontalLineTo(-28.48F);
        shape68.horizontalLineTo(-24.42F);
        shape68.verticalLineTo(315.99F);
        shape68.curveTo(-24.42F, 315.07F, -24.48F, 314.97F, -25.05F, 314.97F);
        shape68.curveTo(-25.56F, 314.97F, -25.69F, 314.84F, -25.69F, 314.33F);
        shape68.curveTo(-25.69F, 313.77F, -25.8F, 313.69F, -26.58F, 313.69F);
        shape68.curveTo(-27.36F, 313.69F, -27.47F, 313.77F, -27.47F, 314.33F);
        shape68.curveTo(-27.47F, 314.89F, -27.58F, 314.97F, -28.36F, 314.97F);
        shape68.curveTo(-29.13F, 314.97F, -29.24F, 314.89F, -29.24F, 314.33F);
        shape68.curveTo(-29.24F, 313.77F, -29.35F, 313.69F, -30.13F, 313.69F);
        shape68.curveTo(-30.91F, 313.69F, -31.02F, 313.77F, -31.02F, 314.33F);
        shape68.close();
        // The second left cap spans x -23.65 to -15.52 and sits over the slot head from -22.64 to
        // -16.79.
        shape68.moveTo(-22.38F, 314.33F);
        shape68.curveTo(-22.38F, 314.84F, -22.51F, 314.97F, -23.02F, 314.97F);
        shape68.curveTo(-23.59F, 314.97F, -23.65F, 315.07F, -23.65F, 315.99F);
        shape68.verticalLineTo(317.01F);
        shape68.horizontalLineTo(-19.59F);
        shape68.horizontalLineTo(-15.52F);
        shape68.verticalLineTo(316.0F);
        shape68.curveTo(-15.52F, 315.1F, -15.59F, 314.99F, -16.22F, 314.92F);
        shape68.curveTo(-16.72F, 314.86F, -16.94F, 314.68F, -17.0F, 314.27F);
        shape68.curveTo(-17.07F, 313.8F, -17.24F, 313.69F, -17.95F, 313.69F);
        shape68.curveTo(-18.72F, 313.69F, -18.82F, 313.77F, -18.82F, 314.35F);
        shape68.curveTo(-18.82F, 314.93F, -18.91F, 314.99F, -19.65F, 314.92F);
        shape68.curveTo(-20.28F, 314.86F, -20.5F, 314.7F, -20.56F, 314.27F);
        shape68.curveTo(-20.62F, 313.8F, -20.8F, 313.69F, -21.51F, 313.69F);
        shape68.curveTo(-22.27F, 313.69F, -22.38F, 313.77F, -22.38F, 314.33F);
        shape68.close();
        // The third left cap spans x -14.76 to -6.75 and sits over the slot head from -13.74 to
        // -7.9.
        shape68.moveTo(-13.49F, 314.33F);
        shape68.curveTo(-13.49F, 314.84F, -13.61F, 314.97F, -14.12F, 314.97F);
        shape68.curveTo(-14.7F, 314.97F, -14.76F, 315.07F, -14.76F, 315.99F);
        shape68.verticalLineTo(317.02F);
        shape68.lineTo(-10.76F, 316.95F);
        shape68.lineTo(-6.75F, 316.88F);
        shape68.verticalLineTo(315.99F);
        shape68.curveTo(-6.75F, 315.2F, -6.84F, 315.08F, -7.45F, 315.01F);
        shape68.curveTo(-8.0F, 314.95F, -8.15F, 314.8F, -8.15F, 314.31F);
        shape68.curveTo(-8.15F, 313.77F, -8.27F, 313.69F, -9.04F, 313.69F);
        shape68.curveTo(-9.82F, 313.69F, -9.93F, 313.77F, -9.93F, 314.33F);
        shape68.curveTo(-9.93F, 314.89F, -10.04F, 314.97F, -10.82F, 314.97F);
        shape68.curveTo(-11.6F, 314.97F, -11.71F, 314.89F, -11.71F, 314.33F);
        shape68.curveTo(-11.71F, 313.77F, -11.82F, 313.69F, -12.6F, 313.69F);
        shape68.curveTo(-13.38F, 313.69F, -13.49F, 313.77F, -13.49F, 314.33F);
        shape68.close();
        // The right caps, at x 47.38 to 55.39, 56.15 to 64.29 and 65.05 to 73.18, mirror the left
        // ones about x 20.32; for example, 40.64 - 55.39 = -14.75 against the left cap edge at
        // -14.76.
        shape68.moveTo(48.78F, 314.31F);
        shape68.curveTo(48.78F, 314.8F, 48.63F, 314.95F, 48.08F, 315.01F);
        shape68.curveTo(47.47F, 315.08F, 47.38F, 315.2F, 47.38F, 315.99F);
        shape68.verticalLineTo(316.88F);
        shape68.lineTo(51.39F, 316.95F);
        shape68.lineTo(55.39F, 317.02F);
        shape68.verticalLineTo(315.99F);
        shape68.curveTo(55.39F, 315.07F, 55.33F, 314.97F, 54.75F, 314.97F);
        shape68.curveTo(54.25F, 314.97F, 54.12F, 314.84F, 54.12F, 314.33F);
        shape68.curveTo(54.12F, 313.77F, 54.01F, 313.69F, 53.23F, 313.69F);
        shape68.curveTo(52.45F, 313.69F, 52.34F, 313.77F, 52.34F, 314.33F);
        shape68.curveTo(52.34F, 314.89F, 52.23F, 314.97F, 51.45F, 314.97F);
        shape68.curveTo(50.67F, 314.97F, 50.56F, 314.89F, 50.56F, 314.33F);
        shape68.curveTo(50.56F, 313.77F, 50.45F, 313.69F, 49.67F, 313.69F);
        shape68.curveTo(48.9F, 313.69F, 48.78F, 313.77F, 48.78F, 314.31F);
        shape68.close();
        shape68.moveTo(57.63F, 314.27F);
        shape68.curveTo(57.57F, 314.68F, 57.35F, 314.86F, 56.85F, 314.92F);
        shape68.curveTo(56.22F, 314.99F, 56.15F, 315.1F, 56.15F, 316.0F);
        shape68.verticalLineTo(317.01F);
        shape68.horizontalLineTo(60.22F);
        shape68.horizontalLineTo(64.29F);
        shape68.verticalLineTo(315.99F);
        shape68.curveTo(64.29F, 315.07F, 64.22F, 314.97F, 63.65F, 314.97F);
        shape68.curveTo(63.14F, 314.97F, 63.01F, 314.84F, 63.01F, 314.33F);
        shape68.curveTo(63.01F, 313.77F, 62.9F, 313.69F, 62.14F, 313.69F);
        shape68.curveTo(61.43F, 313.69F, 61.26F, 313.8F, 61.19F, 314.27F);
        shape68.curveTo(61.13F, 314.7F, 60.92F, 314.86F, 60.28F, 314.92F);
        shape68.curveTo(59.54F, 314.99F, 59.46F, 314.93F, 59.46F, 314.35F);
        shape68.curveTo(59.46F, 313.77F, 59.35F, 313.69F, 58.58F, 313.69F);
        shape68.curveTo(57.87F, 313.69F, 57.7F, 313.8F, 57.63F, 314.27F);
        shape68.close();
        shape68.moveTo(66.32F, 314.33F);
        shape68.curveTo(66.32F, 314.84F, 66.19F, 314.97F, 65.68F, 314.97F);
        shape68.curveTo(65.11F, 314.97F, 65.05F, 315.07F, 65.05F, 315.99F);
        shape68.verticalLineTo(317.01F);
        shape68.horizontalLineTo(69.11F);
        shape68.horizontalLineTo(73.18F);
        shape68.verticalLineTo(315.99F);
        shape68.curveTo(73.18F, 315.02F, 73.14F, 314.97F, 72.42F, 314.97F);
        shape68.curveTo(71.77F, 314.97F, 71.66F, 314.87F, 71.66F, 314.33F);
        shape68.curveTo(71.66F, 313.77F, 71.55F, 313.69F, 70.77F, 313.69F);
        shape68.curveTo(69.99F, 313.69F, 69.88F, 313.77F, 69.88F, 314.33F);
        shape68.curveTo(69.88F, 314.89F, 69.77F, 314.97F, 68.99F, 314.97F);
        shape68.curveTo(68.21F, 314.97F, 68.1F, 314.89F, 68.1F, 314.33F);
        shape68.curveTo(68.1F, 313.77F, 67.99F, 313.69F, 67.21F, 313.69F);
        shape68.curveTo(66.43F, 313.69F, 66.32F, 313.77F, 66.32F, 314.33F);
        shape68.close();
        // shape68 is the last path added, so it is drawn over everything before it. Like shape25,
        // it passes 1 as the third argument.
        ImageVectorBuilder.addPath(builder, shape68.getNodes(), 1, brush57, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F, 14336);
        // Pairs with the addGroup call at the top, so all 60 paths above belong to that one group.
        builder.clearGroup();
        // build turns everything appended to the local builder into the returned IconPainter. Each
        // call to buildStoryShare produces a fresh result and rebuilds all 58 gradients and 60
        // paths.
        return builder.build();
    }
}
