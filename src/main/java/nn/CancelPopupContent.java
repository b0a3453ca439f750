/*
 * Produces one value on demand, chosen by an int fixed when the instance is made: a vector icon
 * traced node by node, an object from another class, or the result of one call into an imported
 * SDK helper class. The selector is final and the switch has no other input, so one instance
 * always runs the same branch, and each invoke runs that branch again from the start. Each icon
 * branch follows the same order: it makes an ImageVectorBuilder from a name and four dimensions
 * and makes a SolidBrush. It then traces outlines with a PathBuilder or a list of node objects,
 * passes the nodes to ImageVectorBuilder.addPath, and returns builder.build(). Selectors outside 0
 * to 28 reach the default branch.
 */
package nn;

import com.moengage.core.internal.ComplianceHelper;
import com.moengage.core.internal.CoreEvaluator;
import com.moengage.core.internal.CoreInternalHelper;
import com.moengage.core.internal.CouponCodeHandlerKt;
import com.moengage.core.internal.SdkInstanceManager;
import com.moengage.core.internal.logger.LogUtilKt;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.logger.RemoteLogManager;

import java.util.ArrayList;

import kotlin.collections.m0_2;
import kotlin.jvm.functions.Function0;

import m3.SolidBrush;

import n1.StringUtils;

import t3.PathParser;

/**
 * Implements Kotlin's zero-argument Function0, so callers get the value only through invoke() as
 * an untyped Object; the caller must know from the selector it passed what the result is and cast
 * it, because the branches return unrelated types.
 */
public final class CancelPopupContent implements Function0 {

    /**
     * Public and final, with no range check; any int is accepted here, and a value no case lists,
     * negatives included, falls to the default branch at call time instead of failing at
     * construction.
     */
    public final int selector;
    /**
     * Only stores the branch choice; no icon is built and no helper is called until invoke runs,
     * and each later invoke builds its result again.
     */
    public CancelPopupContent(int selector) {
        this.selector = selector;
    }

    // The selector picks one of several icon builders or MoEngage internal providers.
    @Override
    public final Object invoke() {
        // A switch expression must produce a value from every branch, so block cases end in yield
        // builder.build() and arrow cases return their call's result directly as the Object from
        // invoke.
        return switch (selector) {
            // Wraps the static CancelPopupLambdas.lambda field together with the int 0; a new
            // ConfigHolder is made on every invoke, so two calls on one instance return two
            // distinct objects.
            case 0 -> new y90.ConfigHolder(CancelPopupLambdas.lambda, 0);
            // Delegates to an icon class elsewhere and returns its result unchanged; nothing is
            // stored in this class, so each invoke asks for it again.
            case 1 -> app.config2.StoryShareIcons.buildStoryShare();
            case 2 -> {
                // size is passed for both of the first two dimensions; the next pair, 32 by 32,
                // encloses the traced points, which stay between x 5.569 and 26.334 and y 8.236
                // and 23.764.
                float size = 32;
                t3.ImageVectorBuilder builder = new
                        t3.ImageVectorBuilder(
                        "ArrowBack",
                        size,
                        size,
                        32.0F,
                        32.0F,
                        0L,
                        0,
                        false,
                        224
                );
                // Unlike most icon cases here, the colour comes from a literal long passed through
                // ColorKt.argb rather than from m3.Color.primary, so this arrow does not follow
                // the shared palette value.
                SolidBrush brush = new
                        SolidBrush(
                        m3.ColorKt.argb(4280099109L)
                );
                m0_2 defaultNodes = PathParser.defaultNodes;
                // The outline starts at the upper barb's outer corner; the first two curves round
                // it, going over y 8.236 from (12.627, 8.626) to (14.041, 8.626) and then down to
                // (14.041, 10.04).
                ee.PathBuilder path = app.inapp.support.Paths.startAt(12.627F, 8.626F);
                path.curveTo(13.017F, 8.236F, 13.65F, 8.236F,
                        14.041F, 8.626F
                );
                path.curveTo(14.431F, 9.017F, 14.431F, 9.65F,
                        14.041F, 10.04F
                );
                // The inner edge of the upper barb runs diagonally down and left to (9.081, 15.0),
                // where the shaft's top edge begins.
                path.lineTo(9.081F, 15.0F);
                // The shaft's top edge is at y 15 and its bottom edge at y 17, so it is 2 units
                // thick and centred on y 16; it runs from x 9.081 to 25.334, a length of 16.253.
                path.horizontalLineTo(25.334F);
                // These two curves form the shaft's rounded right end, reaching out to (26.334,
                // 16) and returning to (25.334, 17), which is a radius of 1 about (25.334, 16).
                path.curveTo(25.886F, 15.0F, 26.334F, 15.448F,
                        26.334F, 16.0F
                );
                path.curveTo(26.333F, 16.552F, 25.886F, 17.0F,
                        25.334F, 17.0F
                );
                // The lower half mirrors the upper half about y 16; for example, the barb corners
                // at y 10.04 and 21.959 sum to about 32, that is 2 × 16.
                path.horizontalLineTo(9.081F);
                path.lineTo(14.041F, 21.959F);
                path.curveTo(14.431F, 22.35F, 14.431F, 22.983F,
                        14.041F, 23.373F
                );
                path.curveTo(13.65F, 23.764F, 13.017F, 23.764F,
                        12.627F, 23.373F
                );
                // This is the arrow tip: a straight edge to (5.96, 16.707), then a short curve
                // whose controls reach x 5.569, ending at (5.96, 15.293).
                path.lineTo(5.96F, 16.707F);
                path.curveTo(5.569F, 16.317F, 5.569F, 15.684F,
                        5.96F, 15.293F
                );
                // The outline returns explicitly to the start point (12.627, 8.626) before close,
                // so the closing segment that close adds has zero length.
                path.lineTo(12.627F, 8.626F);
                path.close();
                // Here the brush takes the slot right after the 0 and null the slot after the
                // first 1.0F, followed by 0.0F; cases 5 and 7 swap this, putting null first and
                // the brush later with a non-zero number.
                t3.ImageVectorBuilder.addPath(builder, path.nodes,
                        0, brush,
                        1.0F, null, 1.0F, 0.0F, 0,
                        0, 4.0F, 14336
                );
                // The builder is a local made in this branch, so it is built exactly once and
                // never reused; the next invoke creates a fresh one.
                yield builder.build();
            }
            case 3 -> {
                // A 20 by 20 icon; the outer circle below spans 1.75 to 18.25 on both axes, inside
                // the 20 by 20 box given by the next pair of numbers.
                float size = 20;
                t3.ImageVectorBuilder builder = new
                        t3.ImageVectorBuilder(
                        "ArrowRightCircle",
                        size,
                        size,
                        20.0F,
                        20.0F,
                        0L,
                        0,
                        false,
                        224
                );
                SolidBrush brush = new
                        SolidBrush(
                        m3.Color.primary
                );
                m0_2 defaultNodes = PathParser.defaultNodes;
                // The outer circle is centred at (10, 10) with radius 8.25, drawn as four cubic
                // curves; each control sits 4.5567 from its end point, which is 0.5523 × 8.25, the
                // usual factor for making one cubic approximate a quarter circle.
                ee.PathBuilder path = app.inapp.support.Paths.startAt(10.0F, 1.75F);
                path.curveTo(14.5567F, 1.75F, 18.25F,
                        5.44329F, 18.25F, 10.0F
                );
                path.curveTo(18.25F, 14.5567F, 14.5567F,
                        18.25F, 10.0F, 18.25F
                );
                path.curveTo(5.44329F, 18.25F, 1.75F,
                        14.5567F, 1.75F, 10.0F
                );
                path.curveTo(1.75F, 5.44329F, 5.44329F,
                        1.75F, 10.0F, 1.75F
                );
                path.close();
                // The second subpath is a circle of radius 6.75 (10 − 3.25) with control offset
                // 3.7283 (0.5523 × 6.75). It runs top, left, bottom, right, against the outer
                // circle's top, right, bottom, left, so under both the non-zero and even-odd rules
                // the disc inside stays unpainted and a ring 1.5 wide remains.
                path.moveTo(10.0F, 3.25F);
                path.curveTo(6.27171F, 3.25F, 3.25F,
                        6.27171F, 3.25F, 10.0F
                );
                path.curveTo(3.25F, 13.7283F, 6.27171F,
                        16.75F, 10.0F, 16.75F
                );
                path.curveTo(13.7283F, 16.75F, 16.75F,
                        13.7283F, 16.75F, 10.0F
                );
                path.curveTo(16.75F, 6.27171F, 13.7283F,
                        3.25F, 10.0F, 3.25F
                );
                path.close();
                // The third subpath is the arrow, lying inside the hollow. It runs clockwise like
                // the outer circle, so the winding sum there is 1 and three outlines enclose it,
                // an odd count, which means it is painted under either fill rule.
                path.moveTo(10.3027F, 6.96973F);
                path.curveTo(10.5956F, 6.67689F, 11.0704F,
                        6.677F, 11.3633F, 6.96973F
                );
                // The arrow head's right tip lies between (13.8633, 9.46973) and (13.8633,
                // 10.5303), with its controls reaching x 14.1562.
                path.lineTo(13.8633F, 9.46973F);
                path.curveTo(14.1562F, 9.76262F, 14.1562F,
                        10.2374F, 13.8633F, 10.5303F
                );
                path.lineTo(11.3633F, 13.0303F);
                path.curveTo(11.0704F, 13.323F, 10.5956F,
                        13.3231F, 10.3027F, 13.0303F
                );
                path.curveTo(10.0101F, 12.7374F, 10.0101F,
                        12.2626F, 10.3027F, 11.9697F
                );
                // The shaft leaves the head at (11.5225, 10.75). Its left end is a half circle of
                // radius 0.75 (6.66699 − 5.91699) around (6.66699, 10), matching the shaft's 1.5
                // thickness between y 9.25 and 10.75.
                path.lineTo(11.5225F, 10.75F);
                path.horizontalLineTo(6.66699F);
                path.curveTo(6.25278F, 10.75F, 5.91699F,
                        10.4142F, 5.91699F, 10.0F
                );
                path.curveTo(5.91699F, 9.58579F, 6.25278F,
                        9.25F, 6.66699F, 9.25F
                );
                path.horizontalLineTo(11.5225F);
                path.lineTo(10.3027F, 8.03027F);
                path.curveTo(10.0101F, 7.73742F, 10.0101F,
                        7.26258F, 10.3027F, 6.96973F
                );
                path.close();
                // Uses the same argument pattern as case 2, with the brush after the 0 and null
                // after the first 1.0F; one path holds all three subpaths, so they are added in a
                // single call.
                t3.ImageVectorBuilder.addPath(builder, path.nodes,
                        0, brush,
                        1.0F, null, 1.0F, 0.0F, 0,
                        0, 4.0F, 14336
                );
                yield builder.build();
            }
            // Like case 1, the value comes from a builder in another class and is returned
            // unchanged, made again on every invoke.
            case 4 -> app.config2.GooglePlayIcons.buildGooglePlayIcon();
            case 5 -> {
                // A 14 by 14 icon; the traced points fit within x 1.79882 to 11.5182 and y 2.4784
                // to 12.2.
                float size = 14;
                t3.ImageVectorBuilder builder = new
                        t3.ImageVectorBuilder(
                        "LocationArrow",
                        size,
                        size,
                        14.0F,
                        14.0F,
                        0L,
                        0,
                        false,
                        224
                );
                SolidBrush brush = new
                        SolidBrush(
                        m3.Color.primary
                );
                m0_2 defaultNodes = PathParser.defaultNodes;
                // Starts at the upper-right tip (11.0961, 2.52061); after a small rounded corner,
                // the long right edge runs from (11.4789, 2.90537) to (7.97891, 12.004), dropping
                // about 9.1 units while moving 3.5 to the left.
                ee.PathBuilder path = app.inapp.support.Paths.startAt(11.0961F, 2.52061F);
                path.curveTo(11.2046F, 2.4784F, 11.3299F,
                        2.5046F, 11.4135F, 2.58799F
                );
                path.curveTo(11.4919F, 2.66636F, 11.5182F,
                        2.78481F, 11.4828F, 2.89365F
                );
                path.lineTo(11.4789F, 2.90537F);
                path.lineTo(7.97891F, 12.004F);
                path.curveTo(7.93231F, 12.1238F, 7.81758F,
                        12.2F, 7.69181F, 12.1974F
                );
                path.curveTo(7.59837F, 12.1953F, 7.512F,
                        12.1491F, 7.45743F, 12.0743F
                );
                path.lineTo(7.41446F, 11.9913F);
                // This is the inner corner of the arrow: a line down and left to (6.12638,
                // 8.1251), then two short steps through (6.0629, 7.93467) to (5.87345, 7.87119)
                // before the left wing's lower edge.
                path.lineTo(6.12638F, 8.1251F);
                path.lineTo(6.0629F, 7.93467F);
                path.lineTo(5.87345F, 7.87119F);
                path.lineTo(2.00528F, 6.58311F);
                path.lineTo(2.00333F, 6.58213F);
                path.curveTo(1.88557F, 6.54324F, 1.80321F,
                        6.4328F, 1.8002F, 6.30674F
                );
                // A vertical step of only 0.00098, from y 6.30674 to 6.30576, between two curves
                // at the left tip near x 1.8.
                path.verticalLineTo(6.30576F);
                path.curveTo(1.79882F, 6.24468F, 1.8159F,
                        6.18456F, 1.85001F, 6.13389F
                );
                path.curveTo(1.88432F, 6.08309F, 1.93423F,
                        6.04413F, 1.99161F, 6.02256F
                );
                path.lineTo(1.99454F, 6.02158F);
                // The last coordinate pair passed here, (11.0961, 2.52061), equals the start point
                // given to startAt, so the outline ends where it began.
                StringUtils.finishPath(path, 11.0941F, 2.52158F,
                        11.0961F, 2.52061F
                );
                // Unlike cases 2 and 3, null goes right after the 0 and the brush after the first
                // 1.0F, followed by 0.8F instead of 0.0F; case 7 uses the same placement with
                // 1.5F.
                t3.ImageVectorBuilder.addPath(builder, path.nodes,
                        0, null,
                        1.0F, brush, 1.0F, 0.8F, 0,
                        0, 4.0F, 14336
                );
                yield builder.build();
            }
            case 6 -> {
                // size is 12, but the next pair, 11.2504 by 11.9998, matches how far the crescent
                // reaches: its right edge ends at x 11.2501 and its bottom at y 11.9998.
                float size = 12;
                t3.ImageVectorBuilder builder = new
                        t3.ImageVectorBuilder(
                        "MoonStars",
                        size,
                        size,
                        11.2504F,
                        11.9998F,
                        0L,
                        0,
                        false,
                        224
                );
                SolidBrush brush = new
                        SolidBrush(
                        m3.Color.primary
                );
                m0_2 defaultNodes = PathParser.defaultNodes;
                // Starts at the top of the inner horn, (4.5, 0.208313), and follows the crescent's
                // inner edge down to (10.5398, 8.78456) before turning back along the outer edge.
                ee.PathBuilder path = app.inapp.support.Paths.startAt(4.5F, 0.208313F);
                path.curveTo(4.57302F, 0.297365F,
                        4.61776F, 0.406217F, 4.62845F, 0.520884F
                );
                path.curveTo(4.63914F, 0.63555F, 4.6153F,
                        0.750795F, 4.56F, 0.851813F);
                path.curveTo(4.12615F, 1.64782F, 3.89969F,
                        2.54025F, 3.9015F, 3.44681F);
                // This curve, from (3.9015, 3.44681) to (9.39, 8.90456), is the hollow side of the
                // crescent, bulging toward the lower left.
                path.curveTo(3.9015F, 6.46256F, 6.36F, 8.90456F,
                        9.39F, 8.90456F
                );
                path.curveTo(9.786F, 8.90406F, 10.1693F,
                        8.86406F, 10.5398F, 8.78456F
                );
                path.curveTo(10.6531F, 8.76032F, 10.7711F,
                        8.76985F, 10.879F, 8.81197F
                );
                path.curveTo(10.987F, 8.8541F, 11.0803F,
                        8.92697F, 11.1473F, 9.02156F
                );
                path.curveTo(11.2181F, 9.12F, 11.2543F,
                        9.23919F, 11.2501F, 9.36041F);
                path.curveTo(11.2459F, 9.48163F, 11.2015F,
                        9.59802F, 11.124F, 9.69131F
                );
                path.curveTo(10.5357F, 10.4138F, 9.79364F,
                        10.996F, 8.95184F, 11.3954F);
                path.curveTo(8.11004F, 11.7947F, 7.18973F,
                        12.0012F, 6.258F, 11.9998F
                );
                // The outer edge passes through (0, 5.78231), the leftmost point, and rises to
                // (3.843, 0.0448127).
                path.curveTo(2.8005F, 11.9998F, 0.0F,
                        9.21431F, 0.0F, 5.78231F
                );
                path.curveTo(0.0F, 3.19931F, 1.5855F, 0.983813F,
                        3.843F, 0.0448127F
                );
                // One control here sits at y −0.00296, slightly above the top edge; it is only a
                // control point, and the curve ends at (4.19885, 0.0166488).
                path.curveTo(3.95541F, -0.00296227F,
                        4.08032F, -0.0128482F, 4.19885F, 0.0166488F
                );
                path.curveTo(4.31738F, 0.0461458F, 4.42309F,
                        0.113423F, 4.5F, 0.208313F
                );
                path.close();
                t3.ImageVectorBuilder.addPath(builder, path.nodes,
                        0, brush,
                        1.0F, null, 1.0F, 0.0F, 0,
                        0, 4.0F, 14336
                );
                yield builder.build();
            }
            case 7 -> {
                // A 24 by 24 icon built from three paths. None of them is closed, and all three
                // share one colour through separate brush objects.
                float size = 24;
                t3.ImageVectorBuilder builder = new
                        t3.ImageVectorBuilder(
                        "Music",
                        size,
                        size,
                        24.0F,
                        24.0F,
                        0L,
                        0,
                        false,
                        224
                );
                // Read once and reused for brush, brush2 and brush3, so the three paths always
                // share one colour value.
                long color = m3.Color.secondary;
                SolidBrush brush = new
                        SolidBrush(
                        color
                );
                m0_2 defaultNodes = PathParser.defaultNodes;
                // Node objects go straight into an ArrayList here instead of through a
                // PathBuilder; 32 is only the list's initial capacity, and this list ends up with
                // six nodes.
                ArrayList list = new ArrayList<>(
                        32);
                // The path runs up the left stem at x 8.5 from y 17.781 to 7.964, curves into the
                // beam that climbs to (17.644, 3.792), curves to (19, 4.726), then runs down the
                // right stem to y 15.775.
                list.add(new
                        t3.MoveTo(8.5F,
                        17.781F
                ));
                list.add(new
                        t3.LineTo2(8.5F,
                        7.964F
                ));
                list.add(new
                        t3.CurveTo(8.5F,
                        7.549F,
                        8.756F,
                        7.177F,
                        9.144F,
                        7.03F
                ));
                list.add(new
                        t3.LineTo2(17.644F,
                        3.792F
                ));
                list.add(new
                        t3.CurveTo(18.299F,
                        3.542F,
                        19.0F,
                        4.026F,
                        19.0F,
                        4.726F
                ));
                list.add(new
                        t3.LineTo2(19.0F,
                        15.775F
                ));
                // The brush sits in the later slot with 1.5F after it and the two ints set to 1,
                // where the filled icons pass 0 and 0.
                t3.ImageVectorBuilder.addPath(builder, list,
                        0,
                        null,
                        1.0F,
                        brush,
                        1.0F,
                        1.5F,
                        1,
                        1,
                        4.0F,
                        14336
                );
                SolidBrush brush2 = new
                        SolidBrush(
                        color
                );
                ArrayList list2 = new ArrayList<>(
                        32);
                // This is a circle centred at (16.5, 15.775) with radius 2.5, since 18.268 − 16.5
                // = 1.768 on each axis and √(2 × 1.768²) ≈ 2.5; its right edge at 16.5 + 2.5 = 19
                // meets the right stem, which ends at the centre's y of 15.775.
                list2.add(new
                        t3.MoveTo(18.268F,
                        14.007F
                ));
                list2.add(new
                        t3.CurveTo(19.244F,
                        14.983F,
                        19.244F,
                        16.566F,
                        18.268F,
                        17.543F
                ));
                list2.add(new
                        t3.CurveTo(17.292F,
                        18.519F,
                        15.709F,
                        18.519F,
                        14.732F,
                        17.543F
                ));
                list2.add(new
                        t3.CurveTo(13.756F,
                        16.566F,
                        13.756F,
                        14.983F,
                        14.732F,
                        14.007F
                ));
                list2.add(new
                        t3.CurveTo(15.709F,
                        13.031F,
                        17.292F,
                        13.031F,
                        18.268F,
                        14.007F
                ));
                t3.ImageVectorBuilder.addPath(builder, list2,
                        0,
                        null,
                        1.0F,
                        brush2,
                        1.0F,
                        1.5F,
                        1,
                        1,
                        4.0F,
                        14336
                );
                SolidBrush brush3 = new
                        SolidBrush(
                        color
                );
                ArrayList list3 = new ArrayList<>(
                        32);
                // This is a circle centred at (6, 17.775) with radius 2.5; its right edge at 6 +
                // 2.5 = 8.5 is the left stem's x, and the stem starts at y 17.781, within 0.006 of
                // the centre's y.
                list3.add(new
                        t3.MoveTo(7.768F,
                        16.007F
                ));
                list3.add(new
                        t3.CurveTo(8.744F,
                        16.983F,
                        8.744F,
                        18.566F,
                        7.768F,
                        19.543F
                ));
                list3.add(new
                        t3.CurveTo(6.791F,
                        20.519F,
                        5.209F,
                        20.519F,
                        4.232F,
                        19.543F
                ));
                list3.add(new
                        t3.CurveTo(3.256F,
                        18.566F,
                        3.256F,
                        16.983F,
                        4.232F,
                        16.007F
                ));
                list3.add(new
                        t3.CurveTo(5.209F,
                        15.031F,
                        6.791F,
                        15.031F,
                        7.768F,
                        16.007F
                ));
                t3.ImageVectorBuilder.addPath(builder, list3,
                        0,
                        null,
                        1.0F,
                        brush3,
                        1.0F,
                        1.5F,
                        1,
                        1,
                        4.0F,
                        14336
                );
                yield builder.build();
            }
            case 8 -> {
                // size is 16, while the next pair is 14 by 14, the span of the outline, which runs
                // from 0 to 14 on both axes.
                float size = 16;
                t3.ImageVectorBuilder builder = new
                        t3.ImageVectorBuilder(
                        "Sun",
                        size,
                        size,
                        14.0F,
                        14.0F,
                        0L,
                        0,
                        false,
                        224
                );
                long color = m3.Color.primary;
                SolidBrush brush = new
                        SolidBrush(
                        color
                );
                m0_2 defaultNodes = PathParser.defaultNodes;
                // A disc centred at (7, 7) with radius 4, drawn as eight 45-degree curves. The
                // points at 9.82843 are 7 + 4 × 0.70711, and each control offset of 1.06087 is 4 ×
                // 0.26522, where 0.26522 is 4/3 × tan(11.25°), the factor for a 45-degree arc.
                ee.PathBuilder path = app.inapp.support.Paths.startAt(7.0F, 3.0F);
                path.curveTo(8.06087F, 3.0F, 9.07828F,
                        3.42143F, 9.82843F, 4.17157F
                );
                path.curveTo(10.5786F, 4.92172F, 11.0F,
                        5.93913F, 11.0F, 7.0F
                );
                path.curveTo(11.0F, 8.06087F, 10.5786F,
                        9.07828F, 9.82843F, 9.82843F
                );
                path.curveTo(9.07828F, 10.5786F, 8.06087F,
                        11.0F, 7.0F, 11.0F
                );
                path.curveTo(5.93913F, 11.0F, 4.92172F,
                        10.5786F, 4.17157F, 9.82843F
                );
                path.curveTo(3.42143F, 9.07828F, 3.0F,
                        8.06087F, 3.0F, 7.0F
                );
                path.curveTo(3.0F, 5.93913F, 3.42143F,
                        4.92172F, 4.17157F, 4.17157F
                );
                path.curveTo(4.92172F, 3.42143F, 5.93913F,
                        3.0F, 7.0F, 3.0F
                );
                path.close();
                t3.ImageVectorBuilder.addPath(builder, path.nodes,
                        0, brush,
                        1.0F, null, 1.0F, 0.0F, 0,
                        0, 4.0F, 14336
                );
                SolidBrush brush2 = new
                        SolidBrush(
                        color
                );
                // This path is made with the PathBuilder constructor rather than Paths.startAt, so
                // it needs the explicit moveTo that follows before its first line.
                ee.PathBuilder path2 = new
                        ee.PathBuilder(6);
                // The outer outline has sixteen corners around (7, 7). Four lie on the axes, 7
                // away, at (14, 7), (7, 14), (0, 7) and (7, 0); the others pair off at the
                // diagonal square corners (2, 2) to (12, 12), five units from the centre on each
                // axis.
                path2.moveTo(9.0F, 2.0F);
                path2.horizontalLineTo(12.0F);
                path2.verticalLineTo(5.0F);
                path2.lineTo(14.0F, 7.0F);
                path2.lineTo(12.0F, 9.0F);
                path2.verticalLineTo(12.0F);
                path2.horizontalLineTo(9.0F);
                path2.lineTo(7.0F, 14.0F);
                path2.lineTo(5.0F, 12.0F);
                path2.horizontalLineTo(2.0F);
                path2.verticalLineTo(9.0F);
                path2.lineTo(0.0F, 7.0F);
                path2.lineTo(2.0F, 5.0F);
                path2.verticalLineTo(2.0F);
                path2.horizontalLineTo(5.0F);
                // The top point (7, 0) appears only here, and the last pair, (9, 2), equals the
                // moveTo start, so the outer outline ends where it began before the next subpath
                // starts.
                StringUtils.finishPath(path2, 7.0F, 0.0F, 9.0F, 2.0F);
                // This inner circle has radius 5 about (7, 7), with control offset 1.32608 =
                // 0.26522 × 5. It runs top, left, bottom, right, against the outline's clockwise
                // run, so the inside is left unpainted, leaving a 1-unit gap between the radius-4
                // disc and the rays.
                path2.moveTo(7.0F, 2.0F);
                path2.curveTo(5.67392F, 2.0F, 4.40215F,
                        2.52678F, 3.46447F, 3.46447F
                );
                path2.curveTo(2.52678F, 4.40215F, 2.0F,
                        5.67392F, 2.0F, 7.0F
                );
                path2.curveTo(2.0F, 8.32608F, 2.52678F,
                        9.59785F, 3.46447F, 10.5355F
                );
                path2.curveTo(4.40215F, 11.4732F, 5.67392F,
                        12.0F, 7.0F, 12.0F
                );
                path2.curveTo(8.32608F, 12.0F, 9.59785F,
                        11.4732F, 10.5355F, 10.5355F
                );
                path2.curveTo(11.4732F, 9.59785F, 12.0F,
                        8.32608F, 12.0F, 7.0F
                );
                path2.curveTo(12.0F, 5.67392F, 11.4732F,
                        4.40215F, 10.5355F, 3.46447F
                );
                path2.curveTo(9.59785F, 2.52678F, 8.32608F,
                        2.0F, 7.0F, 2.0F
                );
                path2.close();
                // Passes 1 in the slot right after the node list where this icon's first path
                // passes 0; among all addPath calls in this switch, only this one and the last
                // path of case 9 pass 1 there.
                t3.ImageVectorBuilder.addPath(builder, path2.nodes,
                        1, brush2,
                        1.0F, null, 1.0F, 0.0F, 0,
                        0, 4.0F, 14336
                );
                yield builder.build();
            }
            case 9 -> {
                // A 24 by 24 icon made of three paths added in order: one outline in
                // m3.Color.primary, the same outline in a literal argb colour, then a three-part
                // path in m3.Color.secondary.
                float size = 24;
                t3.ImageVectorBuilder builder = new
                        t3.ImageVectorBuilder(
                        "WhatsappFilled",
                        size,
                        size,
                        24.0F,
                        24.0F,
                        0L,
                        0,
                        false,
                        224
                );
                SolidBrush brush = new
                        SolidBrush(
                        m3.Color.primary
                );
                m0_2 defaultNodes = PathParser.defaultNodes;
                // This outline is not closed: it ends at (8.673, 3.382), about 0.024 from its
                // start at (8.687, 3.401).
                ee.PathBuilder path = app.inapp.support.Paths.startAt(8.687F, 3.401F);
                path.curveTo(10.083F, 2.77F, 11.659F,
                        2.554F, 13.183F, 2.756F
                );
                path.curveTo(14.73F, 2.958F, 16.211F,
                        3.618F, 17.395F, 4.63F
                );
                path.curveTo(18.53F, 5.581F, 19.396F,
                        6.843F, 19.874F, 8.236F
                );
                path.curveTo(20.423F, 9.823F, 20.466F,
                        11.579F, 19.997F, 13.18F
                );
                path.curveTo(19.476F, 14.958F, 18.372F,
                        16.511F, 16.86F, 17.591F
                );
                path.curveTo(15.891F, 18.281F, 14.783F,
                        18.755F, 13.613F, 18.98F
                );
                path.curveTo(11.626F, 19.357F, 9.515F,
                        18.99F, 7.792F, 17.944F
                );
                path.curveTo(7.683F, 17.897F, 7.579F,
                        17.78F, 7.452F, 17.831F
                );
                // These lines form the pointed tail of the bubble, running from (7.452, 17.831)
                // down to (4.428, 18.608) and back up to (5.232, 15.67).
                path.lineTo(4.428F, 18.608F);
                path.lineTo(5.232F, 15.67F);
                path.curveTo(5.279F, 15.567F, 5.185F,
                        15.482F, 5.137F, 15.388F
                );
                path.curveTo(4.224F, 14.004F, 3.751F,
                        12.337F, 3.798F, 10.68F
                );
                path.curveTo(3.845F, 7.29F, 6.022F, 4.606F,
                        8.673F, 3.382F
                );
                t3.ImageVectorBuilder.addPath(builder, path.nodes,
                        0,
                        brush,
                        1.0F,
                        null,
                        1.0F,
                        0.0F,
                        0,
                        0,
                        4.0F,
                        14336
                );
                SolidBrush brush2 = new
                        SolidBrush(
                        m3.ColorKt.argb(4282434385L)
                );
                // path2 repeats path's coordinates exactly, so the two node lists describe the
                // same shape; only the brush passed with each differs.
                ee.PathBuilder path2 = app.inapp.support.Paths.startAt(8.687F, 3.401F);
                path2.curveTo(10.083F, 2.77F, 11.659F,
                        2.554F, 13.183F, 2.756F
                );
                path2.curveTo(14.73F, 2.958F, 16.211F,
                        3.618F, 17.395F, 4.63F
                );
                path2.curveTo(18.53F, 5.581F, 19.396F,
                        6.843F, 19.874F, 8.236F
                );
                path2.curveTo(20.423F, 9.823F, 20.466F,
                        11.579F, 19.997F, 13.18F
                );
                path2.curveTo(19.476F, 14.958F, 18.372F,
                        16.511F, 16.86F, 17.591F
                );
                path2.curveTo(15.891F, 18.281F, 14.783F,
                        18.755F, 13.613F, 18.98F
                );
                path2.curveTo(11.626F, 19.357F, 9.515F,
                        18.99F, 7.792F, 17.944F
                );
                path2.curveTo(7.683F, 17.897F, 7.579F,
                        17.78F, 7.452F, 17.831F
                );
                path2.lineTo(4.428F, 18.608F);
                path2.lineTo(5.232F, 15.67F);
                path2.curveTo(5.279F, 15.567F, 5.185F,
                        15.482F, 5.137F, 15.388F
                );
                path2.curveTo(4.224F, 14.004F, 3.751F,
                        12.337F, 3.798F, 10.68F
                );
                path2.curveTo(3.845F, 7.29F, 6.022F, 4.606F,
                        8.673F, 3.382F
                );
                t3.ImageVectorBuilder.addPath(builder, path2.nodes,
                        0,
                        brush2,
                        1.0F,
                        null,
                        1.0F,
                        0.0F,
                        0,
                        0,
                        4.0F,
                        14336
                );
                SolidBrush brush3 = new
                        SolidBrush(
                        m3.Color.secondary
                );
                // path3 holds three subpaths: the outer bubble from (6.321, 2.808), the handset
                // from (9.113, 6.32), and an inner bubble from (4.863, 6.824) whose points lie
                // within about 0.02 of those in path and path2.
                ee.PathBuilder path3 = app.inapp.support.Paths.startAt(6.321F, 2.808F);
                path3.curveTo(8.507F, 1.254F, 11.337F,
                        0.661F, 13.987F, 1.188F
                );
                path3.curveTo(15.704F, 1.526F, 17.299F,
                        2.311F, 18.611F, 3.462F
                );
                path3.curveTo(20.468F, 5.082F, 21.652F,
                        7.331F, 21.933F, 9.771F
                );
                path3.curveTo(22.121F, 11.382F, 21.91F,
                        13.015F, 21.318F, 14.526F
                );
                path3.curveTo(20.618F, 16.315F, 19.378F,
                        17.888F, 17.806F, 18.999F
                );
                path3.curveTo(16.292F, 20.074F, 14.505F,
                        20.702F, 12.648F, 20.812F
                );
                path3.curveTo(10.79F, 20.925F, 8.937F,
                        20.518F, 7.3F, 19.635F
                );
                // The tail's tip reaches (2, 21), the lowest-left point of the icon, inside the 24
                // by 24 box.
                path3.lineTo(2.0F, 21.0F);
                path3.lineTo(3.396F, 15.915F);
                path3.curveTo(3.422F, 15.858F, 3.388F,
                        15.81F, 3.356F, 15.766F
                );
                path3.lineTo(3.349F, 15.755F);
                path3.curveTo(2.301F, 13.895F, 1.886F,
                        11.748F, 2.166F, 9.635F
                );
                path3.curveTo(2.538F, 6.887F, 4.037F, 4.416F,
                        6.306F, 2.808F
                );
                // Steps from x 6.306 back to 6.321, the start's x at the same y 2.808, so the
                // outer bubble closes at its own start point.
                path3.horizontalLineTo(6.321F);
                path3.close();
                path3.moveTo(9.113F, 6.32F);
                path3.curveTo(9.335F, 6.325F, 9.482F,
                        6.523F, 9.567F, 6.697F
                );
                path3.curveTo(9.73F, 7.046F, 9.873F, 7.402F,
                        10.017F, 7.758F
                );
                path3.curveTo(10.125F, 8.025F, 10.233F,
                        8.292F, 10.348F, 8.556F
                );
                path3.curveTo(10.405F, 8.684F, 10.443F,
                        8.825F, 10.396F, 8.961F
                );
                path3.curveTo(10.289F, 9.262F, 10.075F,
                        9.499F, 9.863F, 9.735F
                );
                path3.curveTo(9.793F, 9.812F, 9.723F,
                        9.89F, 9.657F, 9.969F
                );
                path3.curveTo(9.563F, 10.077F, 9.572F,
                        10.233F, 9.648F, 10.345F
                );
                path3.curveTo(10.375F, 11.752F, 11.622F,
                        12.823F, 13.126F, 13.335F
                );
                path3.curveTo(13.268F, 13.396F, 13.439F,
                        13.382F, 13.538F, 13.26F
                );
                path3.curveTo(13.822F, 12.945F, 14.09F,
                        12.616F, 14.342F, 12.276F
                );
                path3.curveTo(14.559F, 11.995F, 14.748F,
                        12.073F, 15.03F, 12.19F
                );
                path3.lineTo(15.033F, 12.191F);
                path3.lineTo(16.851F, 13.062F);
                path3.curveTo(16.993F, 13.123F, 17.135F,
                        13.227F, 17.12F, 13.392F
                );
                path3.curveTo(17.215F, 14.616F, 16.112F,
                        15.567F, 14.958F, 15.604F
                );
                path3.curveTo(11.976F, 15.388F, 9.941F,
                        13.74F, 8.474F, 11.838F
                );
                path3.lineTo(8.373F, 11.699F);
                path3.curveTo(7.922F, 11.075F, 7.462F,
                        10.441F, 7.215F, 9.701F
                );
                path3.curveTo(6.965F, 9.004F, 6.955F,
                        8.208F, 7.253F, 7.521F
                );
                path3.curveTo(7.712F, 6.603F, 8.115F,
                        6.249F, 9.127F, 6.306F
                );
                path3.lineTo(9.113F, 6.32F);
                path3.close();
                path3.moveTo(4.863F, 6.824F);
                path3.curveTo(5.724F, 5.322F, 7.073F,
                        4.107F, 8.659F, 3.401F
                );
                path3.lineTo(8.663F, 3.42F);
                path3.curveTo(10.064F, 2.789F, 11.645F,
                        2.572F, 13.159F, 2.775F
                );
                path3.curveTo(14.716F, 2.987F, 16.179F,
                        3.637F, 17.376F, 4.649F
                );
                path3.curveTo(18.514F, 5.607F, 19.37F,
                        6.853F, 19.856F, 8.255F
                );
                path3.curveTo(20.404F, 9.852F, 20.447F,
                        11.577F, 19.979F, 13.199F
                );
                path3.curveTo(19.458F, 14.977F, 18.353F,
                        16.53F, 16.841F, 17.61F
                );
                path3.curveTo(15.873F, 18.303F, 14.766F,
                        18.777F, 13.595F, 18.999F
                );
                path3.curveTo(11.592F, 19.377F, 9.519F,
                        19.006F, 7.774F, 17.959F
                );
                path3.curveTo(7.751F, 17.947F, 7.729F,
                        17.932F, 7.706F, 17.918F
                );
                path3.curveTo(7.622F, 17.865F, 7.533F,
                        17.809F, 7.433F, 17.846F
                );
                path3.curveTo(6.91F, 17.977F, 6.389F,
                        18.113F, 5.869F, 18.249F
                );
                path3.curveTo(5.38F, 18.376F, 4.892F,
                        18.504F, 4.404F, 18.627F
                );
                path3.lineTo(5.209F, 15.689F);
                path3.curveTo(5.239F, 15.603F, 5.191F,
                        15.529F, 5.146F, 15.46F
                );
                path3.curveTo(5.135F, 15.442F, 5.124F,
                        15.424F, 5.114F, 15.407F
                );
                path3.curveTo(4.201F, 14.018F, 3.727F,
                        12.356F, 3.775F, 10.699F
                );
                path3.curveTo(3.803F, 9.343F, 4.182F, 8.001F,
                        4.863F, 6.824F
                );
                path3.close();
                // Together with the sun's ring, this is the only addPath call that passes 1 right
                // after the node list; the other icon paths pass 0.
                t3.ImageVectorBuilder.addPath(builder, path3.nodes,
                        1, brush3,
                        1.0F, null, 1.0F, 0.0F, 0,
                        0, 4.0F, 14336
                );
                yield builder.build();
            }
            // From here, each case returns the value of a single call into an imported class
            // unchanged; there is no check, conversion or caching in this class.
            case 10 -> ComplianceHelper.m();
            case 11 -> CoreEvaluator.b();
            // Selectors 12 to 18 map to seven different CoreInternalHelper methods in the order f,
            // g, b, c, i, h, e, not alphabetical, so each mapping must be checked one by one
            // before it is changed.
            case 12 -> CoreInternalHelper.f();
            case 13 -> CoreInternalHelper.g();
            case 14 -> CoreInternalHelper.b();
            case 15 -> CoreInternalHelper.c();
            case 16 -> CoreInternalHelper.i();
            case 17 -> CoreInternalHelper.h();
            case 18 -> CoreInternalHelper.e();
            case 19 -> CouponCodeHandlerKt.b();
            // Selectors 20 to 23 call four SdkInstanceManager methods in the order g, c, f, a.
            case 20 -> SdkInstanceManager.g();
            case 21 -> SdkInstanceManager.c();
            case 22 -> SdkInstanceManager.f();
            case 23 -> SdkInstanceManager.a();
            case 24 -> LogUtilKt.b();
            case 25 -> Logger.a();
            case 26 -> ((Logger.Companion) null).a();
            // Selectors 27 and 28 and the default branch all call RemoteLogManager, using f, g and
            // k.
            case 27 -> RemoteLogManager.f();
            case 28 -> RemoteLogManager.g();
            // Any selector outside 0 to 28, including negatives, lands here instead of raising an
            // error, so an unexpected selector still returns this call's result.
            default -> RemoteLogManager.k();
        };
    }
}
