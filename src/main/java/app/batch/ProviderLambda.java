/*
 * Returns a value chosen by the int kind given at construction: kinds 0 to 2 give Unit, kinds 3 to
 * 8 each draw and build a new vector image from path commands, and the remaining kinds hand back
 * helper results, static defaults or newly made state objects, with any kind above 28 creating a
 * list entry around a fresh HttpClientConfig. Nothing is cached between calls, so the icon
 * branches rebuild their path nodes and builder every time invoke runs. Callers must pick kind to
 * match the type they expect, since invoke returns a plain Object.
 */
package app.batch;

import io.ktor.client.HttpClientConfig;
import listing.ListEntry;

import com.moengage.campaigns.personalize.internal.UtilsKt;
import com.moengage.core.internal.integrations.MoEIntegrationHelper;
import com.moengage.core.internal.integrations.PartnerUtilsKt;

import kotlin.Unit;
import kotlin.collections.m0_2;
import kotlin.jvm.functions.Function0;

import app.coroutine.state.ScrollState;
import holders.SnapshotState;
import holders.StateDefaults;
import holders.StateLocals;

import features.FeatureConfig;
import features.FeatureRegistry;

import graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

import pathutil.StringUtils;

import app.compose4.NullableType;

import vectors.ImageVectorBuilder;
import vectors.PathParser;

import async.DefaultDispatchers;

import app.inapp.support.CommonHelpers;
import dispatch.DispatcherHolder;
import dispatch.DispatcherType;
import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Parameterless lambdas selected by {@code kind}: the search icons, integration lookups
 * and a few default values.
 */
public final class ProviderLambda implements Function0 {

    /**
     * Selects the branch of invoke and is fixed for the object's life, so one instance yields the
     * same kind of value on every call; values outside 0 to 28, including negatives, fall to the
     * default branch.
     */
    public final int kind;

    public ProviderLambda(int kind) {
        this.kind = kind;
    }

    /**
     * Dispatches on kind with a single switch; every branch returns, so no kind falls through into
     * another.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            // Kinds 0, 1 and 2 do no work and return Unit.INSTANCE, so they act as no-op actions.
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3: {
                // Builder for the vector named searchIcArrowRight: the int pair and the float pair
                // are both 20, and the coordinates below stay between 3.417 and 16.584 on x and
                // between 5.0102 and 14.9895 on y, inside that 20 by 20 range.
                ImageVectorBuilder b = new ImageVectorBuilder(

                    "searchIcArrowRight",
                    20,
                    20,
                    20.0f,
                    20.0f,
                    0,
                    0,
                    false,
                    224
                );

                // One brush for this icon's single path; it is passed in the fill position when
                // the path is added.
                SolidColor brush = new SolidColor(

                    ColorKt.color(4294967295L)
                );

                m0_2 companion = PathParser.defaultPath;

                // The outline starts at the upper end of the arrowhead, (11.1367, 5.303); the
                // commands that follow are appended in order to the builder's node list, so
                // reordering them changes the shape.
                PathBuilder paper = CommonHelpers.startPath(
                    11.1367f,
                    5.303f
                );
                paper.curveTo(
                    11.4296f,
                    5.0104f,
                    11.9045f,
                    5.0102f,
                    12.1973f,
                    5.303f
                );
                // Edge from the top of the head down to the tip near (16.58, 10.0); the head is
                // mirrored about y 10.0003, for example 9.47 and 10.5306 are each 0.5303 away from
                // it.
                paper.lineTo(
                    16.3643f,
                    9.47f
                );
                paper.curveTo(
                    16.5046f,
                    9.6106f,
                    16.5839f,
                    9.8016f,
                    16.584f,
                    10.0003f
                );
                paper.curveTo(
                    16.5839f,
                    10.1989f,
                    16.5046f,
                    10.39f,
                    16.3643f,
                    10.5306f
                );
                paper.lineTo(
                    12.1973f,
                    14.6966f
                );
                paper.curveTo(
                    11.9044f,
                    14.9895f,
                    11.4296f,
                    14.9894f,
                    11.1367f,
                    14.6966f
                );
                paper.curveTo(
                    10.844f,
                    14.4037f,
                    10.8439f,
                    13.9289f,
                    11.1367f,
                    13.636f
                );
                paper.lineTo(
                    14.0234f,
                    10.7503f
                );
                // The lower edge of the shaft runs left at y 10.7503 to x 4.167, and the later
                // horizontal line comes back at y 9.2503, making the shaft 1.5 units thick.
                paper.horizontalLineTo(
                    4.167f
                );
                paper.curveTo(
                    3.7529f,
                    10.7503f,
                    3.4172f,
                    10.4143f,
                    3.417f,
                    10.0003f
                );
                paper.curveTo(
                    3.4171f,
                    9.5862f,
                    3.7529f,
                    9.2503f,
                    4.167f,
                    9.2503f
                );
                paper.horizontalLineTo(
                    14.0234f
                );
                paper.lineTo(
                    11.1367f,
                    6.3636f
                );
                paper.curveTo(
                    10.8438f,
                    6.0707f,
                    10.8438f,
                    5.5959f,
                    11.1367f,
                    5.303f
                );
                // close() ends the single subpath after the last curve returns to the start point
                // (11.1367, 5.303), giving one closed outline for the fill.
                paper.close();
                // Adds the nodes with the brush in the fill slot and null where case 4 passes its
                // stroke brush, so this arrow is a filled shape with no outline; the remaining
                // numbers match those of the other filled icons.
                ImageVectorBuilder.addPath(b, paper.nodes, 0, brush, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                // build() turns the accumulated path into the returned image; since the builder is
                // local, each call returns a newly built object.
                return b.build();
            }
            case 4: {
                // Builder for searchIcCalendar, the one icon whose int pair (16) differs from its
                // float pair (12.875); 12.875 equals the frame's far edge 12.438 plus 0.4375, half
                // of the 0.875 passed with the stroke brush below, and the near edge 0.438 sits
                // that same 0.4375 from zero.
                ImageVectorBuilder b = new ImageVectorBuilder(

                    "searchIcCalendar",
                    16,
                    16,
                    12.875f,
                    12.875f,
                    0,
                    0,
                    false,
                    224
                );

                SolidColor brush = new SolidColor(

                    ColorKt.color(4278190080L)
                );

                m0_2 companion = PathParser.defaultPath;

                // This path starts from a new PathBuilder and an explicit moveTo, rather than the
                // startPath helper that cases 3, 5, 6 and 8 use.
                PathBuilder path = new PathBuilder(6);

                // Three short vertical strokes at x 9.104, 6.438 and 3.771, each from y 0.438 to
                // 2.438, form separate open subpaths; each moveTo begins a new one without
                // drawing.
                path.moveTo(
                    9.104f,
                    0.438f
                );
                path.verticalLineTo(
                    2.438f
                );
                path.moveTo(
                    6.438f,
                    0.438f
                );
                path.verticalLineTo(
                    2.438f
                );
                path.moveTo(
                    3.771f,
                    0.438f
                );
                path.verticalLineTo(
                    2.438f
                );
                // Two horizontal strokes from x 6.438 to 9.771, at y 9.104 and 5.771; they have no
                // area, so they show only because this icon strokes rather than fills.
                path.moveTo(
                    6.438f,
                    9.104f
                );
                path.horizontalLineTo(
                    9.771f
                );
                path.moveTo(
                    6.438f,
                    5.771f
                );
                path.horizontalLineTo(
                    9.771f
                );
                // The frame: a rectangle from 0.438 to 12.438 on both axes with corners rounded by
                // curves of radius 1.333 (for example 1.771 minus 0.438), traced from the top
                // right leftwards and closed by the next close().
                path.moveTo(
                    11.104f,
                    1.104f
                );
                path.horizontalLineTo(
                    1.771f
                );
                path.curveTo(
                    1.034f,
                    1.104f,
                    0.438f,
                    1.701f,
                    0.438f,
                    2.438f
                );
                path.verticalLineTo(
                    11.104f
                );
                path.curveTo(
                    0.438f,
                    11.841f,
                    1.034f,
                    12.438f,
                    1.771f,
                    12.438f
                );
                path.horizontalLineTo(
                    11.104f
                );
                path.curveTo(
                    11.841f,
                    12.438f,
                    12.438f,
                    11.841f,
                    12.438f,
                    11.104f
                );
                path.verticalLineTo(
                    2.438f
                );
                path.curveTo(
                    12.438f,
                    1.701f,
                    11.841f,
                    1.104f,
                    11.104f,
                    1.104f
                );
                path.close();
                // Two small closed loops of four curves each, centred at about (3.604, 9.104) and
                // (3.604, 5.771), level with the two horizontal strokes; this one spans y 8.189 to
                // 10.019, the next 4.856 to 6.686.
                path.moveTo(
                    4.193f,
                    8.515f
                );
                path.curveTo(
                    4.519f,
                    8.84f,
                    4.519f,
                    9.368f,
                    4.193f,
                    9.693f
                );
                path.curveTo(
                    3.868f,
                    10.019f,
                    3.34f,
                    10.019f,
                    3.015f,
                    9.693f
                );
                path.curveTo(
                    2.689f,
                    9.368f,
                    2.689f,
                    8.84f,
                    3.015f,
                    8.515f
                );
                path.curveTo(
                    3.34f,
                    8.189f,
                    3.868f,
                    8.189f,
                    4.193f,
                    8.515f
                );
                path.close();
                path.moveTo(
                    4.193f,
                    5.182f
                );
                path.curveTo(
                    4.519f,
                    5.507f,
                    4.519f,
                    6.035f,
                    4.193f,
                    6.36f
                );
                path.curveTo(
                    3.868f,
                    6.686f,
                    3.34f,
                    6.686f,
                    3.015f,
                    6.36f
                );
                path.curveTo(
                    2.689f,
                    6.035f,
                    2.689f,
                    5.507f,
                    3.015f,
                    5.182f
                );
                path.curveTo(
                    3.34f,
                    4.856f,
                    3.868f,
                    4.856f,
                    4.193f,
                    5.182f
                );
                // Frame, strokes and loops all end up in this one path and go in through a single
                // addPath call.
                path.close();
                // Outlined icon: the brush is used for the stroke, not the fill.
                ImageVectorBuilder.addPath(b, path.nodes, 0, null, 1.0f, brush, 1.0f, 0.875f, 1, 1, 4.0f, 14336);
                return b.build();
            }
            case 5: {
                // Builder for searchIcChevronRight on the same 20 by 20 int and float values as
                // the arrow, with one filled outline.
                ImageVectorBuilder b = new ImageVectorBuilder(

                    "searchIcChevronRight",
                    20,
                    20,
                    20.0f,
                    20.0f,
                    0,
                    0,
                    false,
                    224
                );

                SolidColor brush = new SolidColor(

                    ColorKt.color(4294967295L)
                );

                m0_2 companion = PathParser.defaultPath;

                PathBuilder paper = CommonHelpers.startPath(
                    6.9697f,
                    4.4697f
                );
                paper.curveTo(
                    7.2626f,
                    4.1768f,
                    7.7373f,
                    4.1768f,
                    8.0302f,
                    4.4697f
                );
                // The outer edge runs from (8.0302, 4.4697) toward the point at x 13.0302; the
                // chevron is mirrored about y 10, for example 4.4697 and 15.5302 each lie about
                // 5.530 from it.
                paper.lineTo(
                    13.0302f,
                    9.4697f
                );
                paper.curveTo(
                    13.3231f,
                    9.7626f,
                    13.3231f,
                    10.2373f,
                    13.0302f,
                    10.5302f
                );
                paper.lineTo(
                    8.0302f,
                    15.5302f
                );
                paper.curveTo(
                    7.7373f,
                    15.8231f,
                    7.2626f,
                    15.8231f,
                    6.9697f,
                    15.5302f
                );
                paper.curveTo(
                    6.6768f,
                    15.2373f,
                    6.6768f,
                    14.7626f,
                    6.9697f,
                    14.4697f
                );
                // Inner corner of the chevron at (11.4394, 9.9999); from here the line returns to
                // (6.9697, 5.5302) and the last curve rounds the top end back to the start.
                paper.lineTo(
                    11.4394f,
                    9.9999f
                );
                paper.lineTo(
                    6.9697f,
                    5.5302f
                );
                paper.curveTo(
                    6.6768f,
                    5.2373f,
                    6.6768f,
                    4.7626f,
                    6.9697f,
                    4.4697f
                );
                paper.close();
                // Filled with the brush and no stroke, using the same trailing values as the
                // arrow.
                ImageVectorBuilder.addPath(b, paper.nodes, 0, brush, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                return b.build();
            }
            case 6: {
                // Builder for searchIcHistory: int and float pairs are both 12, and the outline
                // below reaches 0 and 12 on both axes, so it fills that range edge to edge.
                ImageVectorBuilder b = new ImageVectorBuilder(

                    "searchIcHistory",
                    12,
                    12,
                    12.0f,
                    12.0f,
                    0,
                    0,
                    false,
                    224
                );

                SolidColor brush = new SolidColor(

                    ColorKt.color(4278190080L)
                );

                m0_2 companion = PathParser.defaultPath;

                // The outer shape is a ring around (6, 6) with outer radius 6 and inner radius
                // 4.6667, for example the inner arc passes (6, 10.6667) and (10.6667, 6), starting
                // here at the bottom point (6, 12).
                PathBuilder paper = CommonHelpers.startPath(
                    6.0f,
                    12.0f
                );
                paper.curveTo(
                    4.4667f,
                    12.0f,
                    3.1306f,
                    11.4917f,
                    1.9917f,
                    10.475f
                );
                paper.curveTo(
                    0.8528f,
                    9.4583f,
                    0.2f,
                    8.1889f,
                    0.0333f,
                    6.6667f
                );
                paper.horizontalLineTo(
                    1.4f
                );
                paper.curveTo(
                    1.5556f,
                    7.8222f,
                    2.0694f,
                    8.7778f,
                    2.9417f,
                    9.5333f
                );
                paper.curveTo(
                    3.8139f,
                    10.2889f,
                    4.8333f,
                    10.6667f,
                    6.0f,
                    10.6667f
                );
                paper.curveTo(
                    7.3f,
                    10.6667f,
                    8.4028f,
                    10.2139f,
                    9.3083f,
                    9.3083f
                );
                paper.curveTo(
                    10.2139f,
                    8.4028f,
                    10.6667f,
                    7.3f,
                    10.6667f,
                    6.0f
                );
                paper.curveTo(
                    10.6667f,
                    4.7f,
                    10.2139f,
                    3.5972f,
                    9.3083f,
                    2.6917f
                );
                paper.curveTo(
                    8.4028f,
                    1.7861f,
                    7.3f,
                    1.3333f,
                    6.0f,
                    1.3333f
                );
                paper.curveTo(
                    5.2333f,
                    1.3333f,
                    4.5167f,
                    1.5111f,
                    3.85f,
                    1.8667f
                );
                paper.curveTo(
                    3.1833f,
                    2.2222f,
                    2.6222f,
                    2.7111f,
                    2.1667f,
                    3.3333f
                );
                // At (2.1667, 3.3333) the ring breaks into the arrowhead: lines go to x 4.0, to y
                // 4.6667, left to x 0, up to y 0.6667 and across to x 1.3333 before the outer arc
                // resumes.
                paper.horizontalLineTo(
                    4.0f
                );
                paper.verticalLineTo(
                    4.6667f
                );
                paper.horizontalLineTo(
                    0.0f
                );
                paper.verticalLineTo(
                    0.6667f
                );
                paper.horizontalLineTo(
                    1.3333f
                );
                paper.verticalLineTo(
                    2.2333f
                );
                paper.curveTo(
                    1.9f,
                    1.5222f,
                    2.5917f,
                    0.9722f,
                    3.4083f,
                    0.5833f
                );
                paper.curveTo(
                    4.225f,
                    0.1944f,
                    5.0889f,
                    0.0f,
                    6.0f,
                    0.0f
                );
                paper.curveTo(
                    6.8333f,
                    0.0f,
                    7.6139f,
                    0.1583f,
                    8.3417f,
                    0.475f
                );
                paper.curveTo(
                    9.0694f,
                    0.7917f,
                    9.7028f,
                    1.2194f,
                    10.2417f,
                    1.7583f
                );
                paper.curveTo(
                    10.7806f,
                    2.2972f,
                    11.2083f,
                    2.9306f,
                    11.525f,
                    3.6583f
                );
                paper.curveTo(
                    11.8417f,
                    4.3861f,
                    12.0f,
                    5.1667f,
                    12.0f,
                    6.0f
                );
                paper.curveTo(
                    12.0f,
                    6.8333f,
                    11.8417f,
                    7.6139f,
                    11.525f,
                    8.3417f
                );
                paper.curveTo(
                    11.2083f,
                    9.0694f,
                    10.7806f,
                    9.7028f,
                    10.2417f,
                    10.2417f
                );
                paper.curveTo(
                    9.7028f,
                    10.7806f,
                    9.0694f,
                    11.2083f,
                    8.3417f,
                    11.525f
                );
                paper.curveTo(
                    7.6139f,
                    11.8417f,
                    6.8333f,
                    12.0f,
                    6.0f,
                    12.0f
                );
                // close() ends the ring and arrowhead as one outline before the next subpath
                // begins.
                paper.close();
                // Second subpath within the same path, beginning at (7.8667, 8.8) inside the ring.
                paper.moveTo(
                    7.8667f,
                    8.8f
                );
                paper.lineTo(
                    5.3333f,
                    6.2667f
                );
                CommonHelpers.applyFloats3(
                    paper,
                    2.6667f,
                    6.6667f,
                    5.7333f
                );
                StringUtils.linesToAndClose(
                    paper,
                    8.8f,
                    7.8667f,
                    7.8667f,
                    8.8f
                );
                // Both subpaths go in with one addPath call and the same fill brush.
                ImageVectorBuilder.addPath(b, paper.nodes, 0, brush, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                return b.build();
            }
            case 7: {
                // Builder for searchIcSearchOff on 32 by 32 int and float values; unlike the other
                // icons it adds two paths, each with its own brush.
                ImageVectorBuilder b = new ImageVectorBuilder(

                    "searchIcSearchOff",
                    32,
                    32,
                    32.0f,
                    32.0f,
                    0,
                    0,
                    false,
                    224
                );

                SolidColor brush = new SolidColor(

                    ColorKt.color(4278190080L)
                );

                m0_2 companion = PathParser.defaultPath;

                // First path: an open ring around (12.6667, 12.6667) with outer radius 8.6667 (it
                // passes (12.6667, 4.0)) and inner radius 6 (it passes (18.6667, 12.6667)), plus a
                // handle.
                PathBuilder path = new PathBuilder(6);

                path.moveTo(
                    20.6667f,
                    18.6667f
                );
                path.horizontalLineTo(
                    19.6134f
                );
                path.lineTo(
                    19.24f,
                    18.3067f
                );
                path.curveTo(
                    20.592f,
                    16.7388f,
                    21.335f,
                    14.7369f,
                    21.3334f,
                    12.6667f
                );
                path.curveTo(
                    21.3334f,
                    10.3681f,
                    20.4203f,
                    8.1637f,
                    18.795f,
                    6.5384f
                );
                path.curveTo(
                    17.1697f,
                    4.9131f,
                    14.9652f,
                    4.0f,
                    12.6667f,
                    4.0f
                );
                path.curveTo(
                    8.1067f,
                    4.0f,
                    4.3734f,
                    7.52f,
                    4.04f,
                    12.0f
                );
                // The ring is open on its lower left: it stops at (4.04, 12), steps across to x
                // 6.7334 and runs the inner arc, ending near (12, 18.6) before the vertical step
                // at x 12.
                path.horizontalLineTo(
                    6.7334f
                );
                path.curveTo(
                    7.0667f,
                    9.0f,
                    9.5734f,
                    6.6667f,
                    12.6667f,
                    6.6667f
                );
                path.curveTo(
                    15.9867f,
                    6.6667f,
                    18.6667f,
                    9.3467f,
                    18.6667f,
                    12.6667f
                );
                path.curveTo(
                    18.6667f,
                    15.9867f,
                    15.9867f,
                    18.6667f,
                    12.6667f,
                    18.6667f
                );
                path.curveTo(
                    12.44f,
                    18.6667f,
                    12.2267f,
                    18.6267f,
                    12.0f,
                    18.6f
                );
                path.verticalLineTo(
                    21.2933f
                );
                path.curveTo(
                    12.2267f,
                    21.32f,
                    12.44f,
                    21.3333f,
                    12.6667f,
                    21.3333f
                );
                path.curveTo(
                    14.8134f,
                    21.3333f,
                    16.7867f,
                    20.5467f,
                    18.3067f,
                    19.24f
                );
                path.lineTo(
                    18.6667f,
                    19.6133f
                );
                path.verticalLineTo(
                    20.6667f
                );
                // The handle runs diagonally from (18.6667, 20.6667) to about (25.33, 27.32); the
                // helper call after it is passed the remaining corner coordinates.
                path.lineTo(
                    25.3334f,
                    27.32f
                );
                StringUtils.linesToAndClose(
                    path,
                    27.32f,
                    25.3333f,
                    20.6667f,
                    18.6667f
                );
                // The first path is added before path7 is built, so the two are layered in that
                // order within b.
                ImageVectorBuilder.addPath(b, path.nodes, 0, brush, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                // A second brush from the same color value, used only for path7.
                SolidColor brush7 = new SolidColor(

                    ColorKt.color(4278190080L)
                );

                PathBuilder path7 = new PathBuilder(6);

                // path7 is a cross of straight lines centred at (5.3333, 18.6668); the ends of
                // each arm, such as (8.6266, 14.4268) and (9.5733, 15.3734), lie about 0.9467
                // apart on each axis, which sets the bar width.
                path7.moveTo(
                    8.6266f,
                    14.4268f
                );
                path7.lineTo(
                    5.3333f,
                    17.7201f
                );
                path7.lineTo(
                    2.0399f,
                    14.4268f
                );
                path7.lineTo(
                    1.0933f,
                    15.3734f
                );
                path7.lineTo(
                    4.3866f,
                    18.6668f
                );
                path7.lineTo(
                    1.0933f,
                    21.9601f
                );
                path7.lineTo(
                    2.0399f,
                    22.9068f
                );
                path7.lineTo(
                    5.3333f,
                    19.6134f
                );
                path7.lineTo(
                    8.6266f,
                    22.9068f
                );
                path7.lineTo(
                    9.5733f,
                    21.9601f
                );
                path7.lineTo(
                    6.2799f,
                    18.6668f
                );
                StringUtils.linesToAndClose(
                    path7,
                    9.5733f,
                    15.3734f,
                    8.6266f,
                    14.4268f
                );
                ImageVectorBuilder.addPath(b, path7.nodes, 0, brush7, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                return b.build();
            }
            case 8: {
                // Builder for searchIcTemple: int pair 14 by 16 but float pair 10.168 by 15.749,
                // which are exactly the largest x and y the path reaches, while the smallest are
                // 0, so the outline fills the float range with no margin.
                ImageVectorBuilder b = new ImageVectorBuilder(

                    "searchIcTemple",
                    14,
                    16,
                    10.168f,
                    15.749f,
                    0,
                    0,
                    false,
                    224
                );

                SolidColor brush = new SolidColor(

                    ColorKt.color(4278190080L)
                );

                m0_2 companion = PathParser.defaultPath;

                // Outer outline starts at its top point (5.084, 0) and runs down the right side
                // first.
                PathBuilder paper = CommonHelpers.startPath(
                    5.084f,
                    0.0f
                );
                paper.curveTo(
                    5.243f,
                    0.0f,
                    5.372f,
                    0.125f,
                    5.381f,
                    0.282f
                );
                // A narrow tab: the edge goes out to x 7.884 and back to x 5.383 between y 0.282
                // and 2.329 before the right side continues down from y 3.352.
                paper.lineTo(
                    7.884f,
                    1.331f
                );
                paper.curveTo(
                    7.982f,
                    1.372f,
                    7.976f,
                    1.515f,
                    7.874f,
                    1.547f
                );
                paper.lineTo(
                    5.383f,
                    2.329f
                );
                paper.verticalLineTo(
                    3.352f
                );
                // Right side of the dome curves from (5.383, 3.352) out to (9.457, 9.171); the
                // left side mirrors it about x 5.084, for example 9.457 and 0.71 each lie about
                // 4.373 from it.
                paper.curveTo(
                    7.565f,
                    4.584f,
                    9.051f,
                    6.734f,
                    9.457f,
                    9.171f
                );
                paper.horizontalLineTo(
                    9.594f
                );
                paper.lineTo(
                    9.71f,
                    9.183f
                );
                paper.curveTo(
                    9.971f,
                    9.236f,
                    10.168f,
                    9.468f,
                    10.168f,
                    9.745f
                );
                paper.verticalLineTo(
                    10.168f
                );
                paper.horizontalLineTo(
                    9.561f
                );
                paper.curveTo(
                    9.566f,
                    10.286f,
                    9.569f,
                    10.405f,
                    9.569f,
                    10.524f
                );
                // 15.749 passed here matches the float height given to the builder, the lowest
                // point of the outline.
                CommonHelpers.applyFloats3(
                    paper,
                    15.749f,
                    0.598f,
                    10.524f
                );
                paper.curveTo(
                    0.598f,
                    10.405f,
                    0.601f,
                    10.286f,
                    0.606f,
                    10.168f
                );
                paper.horizontalLineTo(
                    0.0f
                );
                paper.verticalLineTo(
                    9.745f
                );
                paper.curveTo(
                    0.0f,
                    9.468f,
                    0.197f,
                    9.236f,
                    0.459f,
                    9.183f
                );
                paper.lineTo(
                    0.574f,
                    9.171f
                );
                paper.horizontalLineTo(
                    0.71f
                );
                // Left dome curve ends at (4.784, 3.352), after which the outline rises to y 0.299
                // and curves back to the start point.
                paper.curveTo(
                    1.116f,
                    6.734f,
                    2.602f,
                    4.584f,
                    4.784f,
                    3.352f
                );
                paper.verticalLineTo(
                    0.299f
                );
                paper.curveTo(
                    4.784f,
                    0.134f,
                    4.919f,
                    0.0f,
                    5.084f,
                    0.0f
                );
                paper.close();
                // Second subpath: the lower band from y 10.168 down to 14.952, with an arch of
                // radius 1.723 around (5.085, 12.934), for example 5.085 minus 3.362 and 12.934
                // minus 11.211.
                paper.moveTo(
                    1.405f,
                    10.168f
                );
                paper.curveTo(
                    1.4f,
                    10.286f,
                    1.396f,
                    10.405f,
                    1.396f,
                    10.524f
                );
                CommonHelpers.applyFloats3(
                    paper,
                    14.952f,
                    3.362f,
                    12.934f
                );
                paper.curveTo(
                    3.362f,
                    11.982f,
                    4.134f,
                    11.211f,
                    5.085f,
                    11.211f
                );
                paper.curveTo(
                    6.036f,
                    11.211f,
                    6.808f,
                    11.983f,
                    6.808f,
                    12.934f
                );
                CommonHelpers.applyFloats3(
                    paper,
                    14.952f,
                    8.771f,
                    10.524f
                );
                paper.curveTo(
                    8.771f,
                    10.405f,
                    8.767f,
                    10.286f,
                    8.762f,
                    10.168f
                );
                paper.horizontalLineTo(
                    1.405f
                );
                paper.close();
                // Third subpath: a smaller arch of radius 0.925 around the same centre (5.085,
                // 12.934), spanning x 4.16 to 6.01.
                paper.moveTo(
                    5.085f,
                    12.009f
                );
                paper.curveTo(
                    4.574f,
                    12.009f,
                    4.16f,
                    12.423f,
                    4.16f,
                    12.934f
                );
                CommonHelpers.applyFloats3(
                    paper,
                    14.952f,
                    6.01f,
                    12.934f
                );
                paper.curveTo(
                    6.01f,
                    12.423f,
                    5.596f,
                    12.009f,
                    5.085f,
                    12.009f
                );
                paper.close();
                // Fourth subpath: an inner dome from (5.083, 4.099) down to the line y 9.171
                // between x 1.521 and 8.646, lying inside the outer dome.
                paper.moveTo(
                    5.083f,
                    4.099f
                );
                paper.curveTo(
                    3.202f,
                    5.197f,
                    1.911f,
                    7.058f,
                    1.521f,
                    9.171f
                );
                paper.horizontalLineTo(
                    8.646f
                );
                paper.curveTo(
                    8.256f,
                    7.058f,
                    6.965f,
                    5.197f,
                    5.083f,
                    4.099f
                );
                paper.close();
                // All four subpaths share one addPath call and one fill brush.
                ImageVectorBuilder.addPath(b, paper.nodes, 0, brush, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
                return b.build();
            }
            // Kinds 9 to 11 return the results of three helper calls unchanged.
            case 9: return UtilsKt.c();
            case 10: return UtilsKt.h();
            case 11: return UtilsKt.d();
            // Kind 12 returns whatever StateDefaults.DEFAULT_STATE holds, rather than making a new
            // object as kinds 13 and 14 do.
            case 12: { NullableType stateLocal = StateLocals.LOCAL_STATE; return StateDefaults.DEFAULT_STATE; }
            // Kinds 13 and 14 create a new object on every call; ScrollState is built with the
            // argument 0.
            case 13: return new SnapshotState();
            case 14: return new ScrollState(0);
            // Kinds 15 to 24 forward to helper calls on MoEIntegrationHelper and its Companion,
            // and kind 25 to PartnerUtilsKt; this switch alone fixes which kind reaches which
            // call, so renumbering cases changes what a caller gets.
            case 15: return MoEIntegrationHelper.f();
            case 16: return MoEIntegrationHelper.g();
            case 17: return MoEIntegrationHelper.i();
            case 18: return MoEIntegrationHelper.d();
            case 19: return MoEIntegrationHelper.e();
            case 20: return MoEIntegrationHelper.h();
            case 21: return MoEIntegrationHelper.Companion.e();
            case 22: return MoEIntegrationHelper.Companion.c();
            case 23: return MoEIntegrationHelper.Companion.a();
            case 24: return MoEIntegrationHelper.Companion.b();
            case 25: return PartnerUtilsKt.a();
            // Kinds 26 and 28 return static defaults from DispatcherHolder and FeatureConfig,
            // while kind 27 returns null, so a caller using kind 27 must handle a missing value.
            case 26: {
                DispatcherType dispatcherType = DefaultDispatchers.DISPATCHER_TYPE;
                return DispatcherHolder.DEFAULT_DISPATCHER;
            }
            case 27: {
                NullableType registryLocal = FeatureRegistry.LOCAL_REGISTRY;
                return null;
            }
            case 28: return FeatureConfig.DEFAULT_CONFIG;
            // Default branch, reached for kinds 29 and up and for negatives: wraps a newly made
            // HttpClientConfig in a ListEntry, so callers get a separate config object per call.
            default: {
                HttpClientConfig config = new HttpClientConfig();
                return new ListEntry(config);
            }
        }
    }
}
