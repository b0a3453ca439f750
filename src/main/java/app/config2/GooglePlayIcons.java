/*
 * Builds one graphic labelled "Googleplay" from hard-coded coordinates and keeps a lazily created
 * value beside it as a static field. A single local builder, sized 105 by 30, is fed one path
 * after another. Some paths come from an ee.d_2 builder via h(); others are ArrayLists of t3 node
 * objects. Both kinds go into the same argument slot of t3.e_2.d, together with a paint object: a
 * plain z0_2 colour or a k0_2 returned by lk.d_2.x from colour stops and two packed points. Every
 * path must be passed before the final e() call, whose result is returned.
 */
package app.config2;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.m0_2;

import m3.g0_2;
import m3.k0_2;
import m3.w_2;
import m3.z0_2;

import util.StringUtils;

import puja.form.IconProvider;

import app.inapp.support.CommonHelpers;

import t3.a0_2;
import t3.h0_2;
import t3.j_2;
import t3.k_2;
import t3.l_2;
import t3.m_2;

import kotlin.LazyKt;
import lazyinit.LazyValue;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly and is
 * used only through its static field and method.
 */
public abstract class GooglePlayIcons {

    /**
     * Kotlin's lazy runs the IconProvider(4) initializer on the first read of the value and then
     * keeps that one result. With the default synchronized mode, concurrent first reads still run
     * the initializer only once.
     */
    public static final LazyValue pool = LazyKt.lazy(new IconProvider(4));

    /**
     * A new builder and new paint and path objects are created on every call; nothing here is
     * cached between calls. Three parts are handed to the builder in this order: the rounded
     * frame, the four gradient pieces at the left, and the two rows of glyph paths to the right.
     */
    public static final t3.f_2 buildGooglePlayIcon() {
        // The 105 and 30 match the coordinate extents used below. The first path runs from x 0 to
        // 105 and from y 0 to 30, so changing the size means rescaling every literal.
        t3.e_2 imageVectorBuilder = new t3.e_2("Googleplay", 105, 30, 105.0f, 30.0f, 0L, 0, false, 224);
        int i = w_2.i;
        long backgroundColor = g0_2.q();
        z0_2 backgroundFill = new z0_2(backgroundColor);
        m0_2 defaultNodes = h0_2.a;
        // The outline keeps equal margins on both sides. The x values 3.89 and 101.11 add up to
        // 105, and the y values 3.75 and 26.25 add up to 30, so each corner region is 3.89 wide
        // and 3.75 tall.
        ee.d_2 pathBuilder = CommonHelpers.newPathWithCurve(101.11f, 30.0f, 3.89f);
        pathBuilder.e(1.75f, 30.0f, 0.0f, 28.31f, 0.0f, 26.25f);
        pathBuilder.p(3.75f);
        pathBuilder.e(0.0f, 1.69f, 1.75f, 0.0f, 3.89f, 0.0f);
        pathBuilder.j(101.11f);
        pathBuilder.e(103.25f, 0.0f, 105.0f, 1.69f, 105.0f, 3.75f);
        pathBuilder.p(26.25f);
        pathBuilder.e(105.0f, 28.31f, 103.25f, 30.0f, 101.11f, 30.0f);
        pathBuilder.d();
        Unit unit = Unit.INSTANCE;
        // Here the slot that the glyph paths below fill with a second z0_2 gets null, and the slot
        // where they pass 0.0366795f gets 0.0f. The wordmark at the end uses the same null and
        // 0.0f pattern.
        t3.e_2.d(imageVectorBuilder, pathBuilder.h(), 0, backgroundFill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
        long borderColor = g0_2.e(4289111718L);
        z0_2 borderFill = new z0_2(borderColor);
        ee.d_2 pathBuilder2 = CommonHelpers.newPathAt(101.11f, 0.6f);
        pathBuilder2.e(102.91f, 0.6f, 104.38f, 2.01f, 104.38f, 3.75f);
        pathBuilder2.p(26.25f);
        pathBuilder2.e(104.38f, 27.99f, 102.91f, 29.4f, 101.11f, 29.4f);
        pathBuilder2.j(3.89f);
        pathBuilder2.e(2.09f, 29.4f, 0.62f, 27.99f, 0.62f, 26.25f);
        pathBuilder2.p(3.75f);
        pathBuilder2.e(0.62f, 2.01f, 2.09f, 0.6f, 3.89f, 0.6f);
        pathBuilder2.j(101.11f);
        pathBuilder2.d();
        // Each array's length must equal the number of colorStop assignments made to it below: 5,
        // 2, 4 and 6. An extra assignment would throw ArrayIndexOutOfBoundsException, and a
        // missing one would leave a null slot.
        Pair[] greenStops = new Pair[5];
        Pair[] redStops = new Pair[2];
        Pair[] yellowStops = new Pair[4];
        Pair[] blueStops = new Pair[6];
        Float stopStart = 0.0f;
        pathBuilder2.n(101.11f, 0.0f);
        pathBuilder2.j(3.89f);
        pathBuilder2.e(1.75f, 0.0f, 0.0f, 1.69f, 0.0f, 3.75f);
        pathBuilder2.p(26.25f);
        pathBuilder2.e(0.0f, 28.31f, 1.75f, 30.0f, 3.89f, 30.0f);
        pathBuilder2.j(101.11f);
        pathBuilder2.e(103.25f, 30.0f, 105.0f, 28.31f, 105.0f, 26.25f);
        pathBuilder2.p(3.75f);
        pathBuilder2.e(105.0f, 1.69f, 103.25f, 0.0f, 101.11f, 0.0f);
        pathBuilder2.d();
        t3.e_2.d(imageVectorBuilder, pathBuilder2.h(), 0, borderFill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
        // The offsets must rise from 0 to 1. Here they are 0, 0.01, 0.26, 0.51, 0.76 and 1, each
        // paired with a colour literal through StringUtils.colorStop.
        blueStops[0] = StringUtils.colorStop(4278231295L, stopStart);
        blueStops[1] = StringUtils.colorStop(4278231551L, 0.01f);
        blueStops[2] = StringUtils.colorStop(4278238975L, 0.26f);
        blueStops[3] = StringUtils.colorStop(4278244095L, 0.51f);
        blueStops[4] = StringUtils.colorStop(4278247423L, 0.76f);
        Float stopEnd = 1.0f;
        blueStops[5] = StringUtils.colorStop(4278248447L, stopEnd);
        // Offsets are packed with x in the high and y in the low 32 bits
        k0_2 blueGradient = lk.d_2.x(blueStops,
                (long) Float.floatToRawIntBits(16.96f) << 32 | Float.floatToRawIntBits(23.47f) & 0xffffffffL,
                (long) Float.floatToRawIntBits(4.38f) << 32 | Float.floatToRawIntBits(10.42f) & 0xffffffffL, 8);
        // This piece spans x 7.76 to 17.81 and y 5.6 to 24.4. Its right tip, (17.81, 15.11) to
        // (17.81, 14.89), uses exactly the same coordinates as the next path, so moving one means
        // moving its copy too.
        ee.d_2 pathBuilder3 = CommonHelpers.newPathAt(8.12f, 5.65f);
        pathBuilder3.e(7.89f, 5.88f, 7.76f, 6.24f, 7.76f, 6.71f);
        pathBuilder3.p(23.3f);
        pathBuilder3.e(7.76f, 23.76f, 7.89f, 24.12f, 8.12f, 24.35f);
        pathBuilder3.l(8.17f, 24.4f);
        pathBuilder3.l(17.81f, 15.11f);
        pathBuilder3.p(14.89f);
        pathBuilder3.l(8.17f, 5.6f);
        pathBuilder3.l(8.12f, 5.65f);
        pathBuilder3.d();
        // The same argument slot that took z0_2 fills above now takes the k0_2 gradient. The other
        // arguments are unchanged from the frame calls.
        t3.e_2.d(imageVectorBuilder, pathBuilder3.h(), 0, blueGradient, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
        yellowStops[0] = StringUtils.colorStop(4294959104L, stopStart);
        yellowStops[1] = StringUtils.colorStop(4294950144L, 0.41f);
        yellowStops[2] = StringUtils.colorStop(4294944000L, 0.78f);
        yellowStops[3] = StringUtils.colorStop(4294941696L, stopEnd);
        // The x bits are stored in a long before being shifted by 32. Shifting an int by 32 in
        // Java shifts by 0, because the distance is masked to five bits, which would leave x
        // overlapping y.
        long yellowStartXBits = Float.floatToRawIntBits(26.32f);
        long yellowStart = Float.floatToRawIntBits(15.0f) & 0xffffffffL | yellowStartXBits << 32;
        long yellowEndXBits = Float.floatToRawIntBits(7.5f);
        // Worked example: floatToRawIntBits(15.0f) is 0x41700000 and floatToRawIntBits(7.5f) is
        // 0x40F00000, so the end point packs to 0x40F0000041700000. Start and end share y 15.0, so
        // this gradient runs horizontally from x 26.32 to 7.5.
        k0_2 yellowGradient = lk.d_2.x(yellowStops, yellowStart, Float.floatToRawIntBits(15.0f) & 0xffffffffL | yellowEndXBits << 32, 8);
        // This builder starts with the constructor and n() instead of a CommonHelpers call. Its
        // points are balanced around y 15: 11.79 and 18.21, 13.92 and 16.08, and 14.51 and 15.49
        // each add up to 30.
        ee.d_2 pathBuilder4 = new ee.d_2(6);
        pathBuilder4.n(21.02f, 18.21f);
        pathBuilder4.l(17.81f, 15.11f);
        pathBuilder4.p(14.89f);
        pathBuilder4.l(21.02f, 11.79f);
        pathBuilder4.l(21.1f, 11.83f);
        pathBuilder4.l(24.9f, 13.92f);
        // The two control values 25.99 lie beyond the end x 24.9, giving the rightmost edge of
        // this piece. The pairs (24.9, 13.92) and (24.9, 16.08) sit equally far from y 15.
        pathBuilder4.e(25.99f, 14.51f, 25.99f, 15.49f, 24.9f, 16.08f);
        pathBuilder4.l(21.1f, 18.17f);
        pathBuilder4.l(21.02f, 18.21f);
        pathBuilder4.d();
        t3.e_2.d(imageVectorBuilder, pathBuilder4.h(), 0, yellowGradient, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
        redStops[0] = StringUtils.colorStop(4294916676L, stopStart);
        redStops[1] = StringUtils.colorStop(4290974050L, stopEnd);
        // The red end point has a negative y, −4.41, so the & 0xffffffffL mask matters there.
        // Without it, the negative int bits would be sign-extended and fill the upper 32 bits with
        // ones, overwriting the x value 2.25.
        long redStartXBits = Float.floatToRawIntBits(19.31f);
        long redStart = Float.floatToRawIntBits(13.28f) & 0xffffffffL | redStartXBits << 32;
        long redEndXBits = Float.floatToRawIntBits(2.25f);
        k0_2 redGradient = lk.d_2.x(redStops, redStart, Float.floatToRawIntBits(-4.41f) & 0xffffffffL | redEndXBits << 32, 8);
        // The 32 is only the initial capacity of the ArrayList. The list holds six nodes and would
        // grow if more were added.
        ArrayList redPath = new ArrayList<>(32);
        redPath.add(new t3.n_2(21.1f, 18.17f));
        redPath.add(new m_2(17.81f, 15.0f));
        redPath.add(new m_2(8.12f, 24.35f));
        redPath.add(new k_2(8.48f, 24.72f, 9.07f, 24.76f, 9.73f, 24.39f));
        redPath.add(new m_2(21.1f, 18.17f));
        // The single j_2.c instance ends the red, green and letterIPath lists. The same object is
        // added to each list, not a copy.
        j_2 close = j_2.c;
        redPath.add(close);
        t3.e_2.d(imageVectorBuilder, redPath, 0, redGradient, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
        // Offsets 0, 0.07, 0.48, 0.8 and 1 rise strictly, as the gradient's stop order requires
        // throughout this method.
        greenStops[0] = StringUtils.colorStop(4281507953L, stopStart);
        greenStops[1] = StringUtils.colorStop(4281182065L, 0.07f);
        greenStops[2] = StringUtils.colorStop(4279619444L, 0.48f);
        greenStops[3] = StringUtils.colorStop(4278642549L, 0.8f);
        greenStops[4] = StringUtils.colorStop(4278251638L, stopEnd);
        k0_2 greenGradient = lk.d_2.x(greenStops,
                (long) Float.floatToRawIntBits(5.68f) << 32 | Float.floatToRawIntBits(29.87f) & 0xffffffffL,
                (long) Float.floatToRawIntBits(13.29f) << 32 | Float.floatToRawIntBits(21.97f) & 0xffffffffL, 8);
        // This list mirrors the red one about y 15, in reverse order. For example, 11.83 pairs
        // with 18.17 and 5.65 with 24.35, each adding up to 30. Both lists meet at (17.81, 15.0)
        // and at x 21.1, the same x used by the yellow piece.
        ArrayList greenPath = new ArrayList<>(32);
        greenPath.add(new t3.n_2(21.1f, 11.83f));
        greenPath.add(new m_2(9.73f, 5.61f));
        greenPath.add(new k_2(9.07f, 5.24f, 8.48f, 5.29f, 8.12f, 5.65f));
        greenPath.add(new m_2(17.81f, 15.0f));
        greenPath.add(new m_2(21.1f, 11.83f));
        greenPath.add(close);
        t3.e_2.d(imageVectorBuilder, greenPath, 0, greenGradient, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
        // From here, each of the six small-row paths gets two new z0_2 objects, each from its own
        // g0_2.t() call, plus 0.0366795f. This row lies between y 5.15 and 9.85.
        long gFillColor = g0_2.t();
        z0_2 gFill = new z0_2(gFillColor);
        long gStrokeColor = g0_2.t();
        z0_2 gStroke = new z0_2(gStrokeColor);
        // This path starts at (36.88, 7.68) and its final call returns to that same point. Its x
        // values stay between 32.16 and 36.88.
        ee.d_2 pathBuilder5 = CommonHelpers.newPathAt(36.88f, 7.68f);
        pathBuilder5.e(36.88f, 8.31f, 36.69f, 8.81f, 36.3f, 9.18f);
        pathBuilder5.e(35.86f, 9.63f, 35.29f, 9.85f, 34.59f, 9.85f);
        pathBuilder5.e(33.91f, 9.85f, 33.34f, 9.62f, 32.87f, 9.18f);
        pathBuilder5.e(32.4f, 8.72f, 32.16f, 8.17f, 32.16f, 7.5f);
        pathBuilder5.e(32.16f, 6.83f, 32.4f, 6.28f, 32.87f, 5.83f);
        pathBuilder5.e(33.34f, 5.38f, 33.91f, 5.15f, 34.59f, 5.15f);
        pathBuilder5.e(34.92f, 5.15f, 35.24f, 5.22f, 35.54f, 5.34f);
        pathBuilder5.e(35.85f, 5.46f, 36.09f, 5.63f, 36.27f, 5.84f);
        pathBuilder5.l(35.87f, 6.24f);
        pathBuilder5.e(35.55f, 5.88f, 35.13f, 5.71f, 34.59f, 5.71f);
        pathBuilder5.e(34.1f, 5.71f, 33.67f, 5.87f, 33.31f, 6.2f);
        pathBuilder5.e(32.95f, 6.54f, 32.77f, 6.97f, 32.77f, 7.5f);
        pathBuilder5.e(32.77f, 8.03f, 32.95f, 8.47f, 33.31f, 8.8f);
        pathBuilder5.e(33.67f, 9.13f, 34.1f, 9.3f, 34.59f, 9.3f);
        pathBuilder5.e(35.11f, 9.3f, 35.54f, 9.13f, 35.89f, 8.8f);
        pathBuilder5.e(36.12f, 8.58f, 36.25f, 8.27f, 36.28f, 7.88f);
        // The single-value calls here take 34.59 and 36.85, which are x values of nearby points,
        // and 7.34, which lies between the row's y values.
        pathBuilder5.j(34.59f);
        pathBuilder5.p(7.34f);
        pathBuilder5.j(36.85f);
        pathBuilder5.e(36.87f, 7.46f, 36.88f, 7.57f, 36.88f, 7.68f);
        pathBuilder5.d();
        t3.e_2.d(imageVectorBuilder, pathBuilder5.h(), 0, gFill, 1.0f, gStroke, 1.0f, 0.0366795f, 0, 0, 4.0f, 14336);
        long eFillColor = g0_2.t();
        z0_2 eFill = new z0_2(eFillColor);
        long eStrokeColor = g0_2.t();
        z0_2 eStroke = new z0_2(eStrokeColor);
        // Single values alternate between x positions (40.46, 38.34, 40.26, 37.74) and y positions
        // (5.8, 7.23, 7.77, 9.2, 9.75, 5.25), and the path ends back at (40.46, 5.8).
        ee.d_2 pathBuilder6 = new ee.d_2(6);
        pathBuilder6.n(40.46f, 5.8f);
        pathBuilder6.j(38.34f);
        pathBuilder6.p(7.23f);
        pathBuilder6.j(40.26f);
        pathBuilder6.p(7.77f);
        pathBuilder6.j(38.34f);
        pathBuilder6.p(9.2f);
        pathBuilder6.j(40.46f);
        pathBuilder6.p(9.75f);
        pathBuilder6.j(37.74f);
        pathBuilder6.p(5.25f);
        pathBuilder6.j(40.46f);
        pathBuilder6.p(5.8f);
        pathBuilder6.d();
        t3.e_2.d(imageVectorBuilder, pathBuilder6.h(), 0, eFill, 1.0f, eStroke, 1.0f, 0.0366795f, 0, 0, 4.0f, 14336);
        long firstTFillColor = g0_2.t();
        z0_2 firstTFill = new z0_2(firstTFillColor);
        long firstTStrokeColor = g0_2.t();
        z0_2 firstTStroke = new z0_2(firstTStrokeColor);
        // The vertical part here runs from 42.39 to 42.99, which is 0.6 wide. The shape reaches
        // from 41.09 to 44.3 along the top, between y 5.25 and 5.8.
        ee.d_2 pathBuilder7 = new ee.d_2(6);
        pathBuilder7.n(42.99f, 9.75f);
        pathBuilder7.j(42.39f);
        pathBuilder7.p(5.8f);
        pathBuilder7.j(41.09f);
        pathBuilder7.p(5.25f);
        pathBuilder7.j(44.3f);
        pathBuilder7.p(5.8f);
        pathBuilder7.j(42.99f);
        pathBuilder7.p(9.75f);
        pathBuilder7.d();
        t3.e_2.d(imageVectorBuilder, pathBuilder7.h(), 0, firstTFill, 1.0f, firstTStroke, 1.0f, 0.0366795f, 0, 0, 4.0f, 14336);
        long iFillColor = g0_2.t();
        z0_2 iFill = new z0_2(iFillColor);
        long iStrokeColor = g0_2.t();
        z0_2 iStroke = new z0_2(iStrokeColor);
        // The values switch between 5.25 and 9.75, the row's top and bottom, and between 46.62 and
        // 47.22, which are 0.6 apart. The same 0.6 width appears in the neighbouring paths.
        ArrayList letterIPath = new ArrayList<>(32);
        letterIPath.add(new t3.n_2(46.62f, 9.75f));
        letterIPath.add(new a0_2(5.25f));
        letterIPath.add(new l_2(47.22f));
        letterIPath.add(new a0_2(9.75f));
        letterIPath.add(new l_2(46.62f));
        letterIPath.add(close);
        t3.e_2.d(imageVectorBuilder, letterIPath, 0, iFill, 1.0f, iStroke, 1.0f, 0.0366795f, 0, 0, 4.0f, 14336);
        long secondTFillColor = g0_2.t();
        z0_2 secondTFill = new z0_2(secondTFillColor);
        long secondTStrokeColor = g0_2.t();
        z0_2 secondTStroke = new z0_2(secondTStrokeColor);
        // The coordinates are those of pathBuilder7 shifted right by 6.89: 42.99 + 6.89 = 49.88
        // and 41.09 + 6.89 = 47.98, about 47.97.
        ee.d_2 pathBuilder8 = new ee.d_2(6);
        pathBuilder8.n(49.88f, 9.75f);
        pathBuilder8.j(49.28f);
        pathBuilder8.p(5.8f);
        pathBuilder8.j(47.97f);
        pathBuilder8.p(5.25f);
        pathBuilder8.j(51.18f);
        pathBuilder8.p(5.8f);
        pathBuilder8.j(49.88f);
        pathBuilder8.p(9.75f);
        pathBuilder8.d();
        t3.e_2.d(imageVectorBuilder, pathBuilder8.h(), 0, secondTFill, 1.0f, secondTStroke, 1.0f, 0.0366795f, 0, 0, 4.0f, 14336);
        long oFillColor = g0_2.t();
        z0_2 oFill = new z0_2(oFillColor);
        long oStrokeColor = g0_2.t();
        z0_2 oStroke = new z0_2(oStrokeColor);
        // Two closed subpaths share the centre (55.54, 7.5). The outer one spans 53.14 to 57.94
        // and the inner one 53.75 to 57.33, with a d() call closing each before the next n().
        ee.d_2 pathBuilder9 = CommonHelpers.newPathAt(57.25f, 9.17f);
        pathBuilder9.e(56.79f, 9.62f, 56.22f, 9.85f, 55.54f, 9.85f);
        pathBuilder9.e(54.86f, 9.85f, 54.29f, 9.62f, 53.83f, 9.17f);
        pathBuilder9.e(53.37f, 8.72f, 53.14f, 8.16f, 53.14f, 7.5f);
        pathBuilder9.e(53.14f, 6.84f, 53.37f, 6.28f, 53.83f, 5.83f);
        pathBuilder9.e(54.29f, 5.38f, 54.86f, 5.15f, 55.54f, 5.15f);
        pathBuilder9.e(56.22f, 5.15f, 56.79f, 5.38f, 57.25f, 5.83f);
        pathBuilder9.e(57.71f, 6.29f, 57.94f, 6.84f, 57.94f, 7.5f);
        pathBuilder9.e(57.94f, 8.16f, 57.71f, 8.72f, 57.25f, 9.17f);
        pathBuilder9.d();
        pathBuilder9.n(54.27f, 8.79f);
        pathBuilder9.e(54.62f, 9.13f, 55.04f, 9.3f, 55.54f, 9.3f);
        pathBuilder9.e(56.04f, 9.3f, 56.46f, 9.13f, 56.81f, 8.79f);
        pathBuilder9.e(57.15f, 8.46f, 57.33f, 8.02f, 57.33f, 7.5f);
        pathBuilder9.e(57.33f, 6.98f, 57.15f, 6.54f, 56.81f, 6.21f);
        pathBuilder9.e(56.46f, 5.87f, 56.04f, 5.7f, 55.54f, 5.7f);
        pathBuilder9.e(55.04f, 5.7f, 54.62f, 5.87f, 54.27f, 6.21f);
        pathBuilder9.e(53.93f, 6.54f, 53.75f, 6.98f, 53.75f, 7.5f);
        pathBuilder9.e(53.75f, 8.02f, 53.93f, 8.46f, 54.27f, 8.79f);
        pathBuilder9.d();
        t3.e_2.d(imageVectorBuilder, pathBuilder9.h(), 0, oFill, 1.0f, oStroke, 1.0f, 0.0366795f, 0, 0, 4.0f, 14336);
        long nFillColor = g0_2.t();
        z0_2 nFill = new z0_2(nFillColor);
        long nStrokeColor = g0_2.t();
        z0_2 nStroke = new z0_2(nStrokeColor);
        // This path runs from x 58.78 to 62.38 and covers the full row height, from 5.25 to 9.75.
        // It returns to 58.78 before d().
        ee.d_2 pathBuilder10 = new ee.d_2(6);
        pathBuilder10.n(58.78f, 9.75f);
        pathBuilder10.p(5.25f);
        pathBuilder10.j(59.51f);
        pathBuilder10.l(61.78f, 8.75f);
        pathBuilder10.j(61.8f);
        pathBuilder10.l(61.78f, 7.88f);
        pathBuilder10.p(5.25f);
        pathBuilder10.j(62.38f);
        pathBuilder10.p(9.75f);
        pathBuilder10.j(61.75f);
        pathBuilder10.l(59.38f, 6.08f);
        pathBuilder10.j(59.35f);
        pathBuilder10.l(59.38f, 6.95f);
        pathBuilder10.p(9.75f);
        pathBuilder10.j(58.78f);
        pathBuilder10.d();
        t3.e_2.d(imageVectorBuilder, pathBuilder10.h(), 0, nFill, 1.0f, nStroke, 1.0f, 0.0366795f, 0, 0, 4.0f, 14336);
        // One builder collects every subpath of the lower row, which spans y 12.78 to 25.56. They
        // are passed in a single call with one fill, like the frame at the top.
        long wordmarkColor = g0_2.t();
        z0_2 wordmarkFill = new z0_2(wordmarkColor);
        ee.d_2 pathBuilder11 = CommonHelpers.newPathAt(52.99f, 16.31f);
        pathBuilder11.e(51.17f, 16.31f, 49.67f, 17.66f, 49.67f, 19.5f);
        pathBuilder11.e(49.67f, 21.34f, 51.17f, 22.69f, 52.99f, 22.69f);
        pathBuilder11.e(54.82f, 22.69f, 56.32f, 21.34f, 56.32f, 19.5f);
        pathBuilder11.e(56.32f, 17.66f, 54.82f, 16.31f, 52.99f, 16.31f);
        pathBuilder11.d();
        // Each inner ring that follows an outer ring shares its centre: (52.99, 19.5) here and
        // (45.75, 19.5) for the next pair. The inner radius on x is 1.86 against 3.32 for the
        // outer one.
        pathBuilder11.n(52.99f, 21.44f);
        pathBuilder11.e(51.99f, 21.44f, 51.13f, 20.64f, 51.13f, 19.5f);
        pathBuilder11.e(51.13f, 18.35f, 51.99f, 17.57f, 52.99f, 17.57f);
        pathBuilder11.e(54.0f, 17.57f, 54.86f, 18.35f, 54.86f, 19.5f);
        pathBuilder11.e(54.86f, 20.64f, 54.0f, 21.44f, 52.99f, 21.44f);
        pathBuilder11.d();
        pathBuilder11.n(45.75f, 16.31f);
        pathBuilder11.e(43.92f, 16.31f, 42.43f, 17.66f, 42.43f, 19.5f);
        pathBuilder11.e(42.43f, 21.34f, 43.92f, 22.69f, 45.75f, 22.69f);
        pathBuilder11.e(47.58f, 22.69f, 49.07f, 21.34f, 49.07f, 19.5f);
        pathBuilder11.e(49.07f, 17.66f, 47.58f, 16.31f, 45.75f, 16.31f);
        pathBuilder11.d();
        pathBuilder11.n(45.75f, 21.44f);
        pathBuilder11.e(44.75f, 21.44f, 43.88f, 20.64f, 43.88f, 19.5f);
        pathBuilder11.e(43.88f, 18.35f, 44.75f, 17.57f, 45.75f, 17.57f);
        pathBuilder11.e(46.75f, 17.57f, 47.62f, 18.35f, 47.62f, 19.5f);
        pathBuilder11.e(47.62f, 20.64f, 46.75f, 21.44f, 45.75f, 21.44f);
        pathBuilder11.d();
        pathBuilder11.n(37.13f, 17.29f);
        pathBuilder11.p(18.65f);
        pathBuilder11.j(40.49f);
        pathBuilder11.e(40.39f, 19.41f, 40.13f, 19.96f, 39.73f, 20.35f);
        pathBuilder11.e(39.24f, 20.82f, 38.47f, 21.34f, 37.13f, 21.34f);
        pathBuilder11.e(35.07f, 21.34f, 33.45f, 19.73f, 33.45f, 17.74f);
        pathBuilder11.e(33.45f, 15.75f, 35.07f, 14.14f, 37.13f, 14.14f);
        pathBuilder11.e(38.25f, 14.14f, 39.06f, 14.56f, 39.66f, 15.11f);
        pathBuilder11.l(40.65f, 14.15f);
        pathBuilder11.e(39.82f, 13.38f, 38.7f, 12.78f, 37.13f, 12.78f);
        pathBuilder11.e(34.3f, 12.78f, 31.92f, 15.01f, 31.92f, 17.74f);
        pathBuilder11.e(31.92f, 20.47f, 34.3f, 22.69f, 37.13f, 22.69f);
        pathBuilder11.e(38.67f, 22.69f, 39.82f, 22.21f, 40.72f, 21.3f);
        pathBuilder11.e(41.65f, 20.41f, 41.94f, 19.15f, 41.94f, 18.14f);
        pathBuilder11.e(41.94f, 17.82f, 41.91f, 17.53f, 41.86f, 17.29f);
        pathBuilder11.j(37.13f);
        pathBuilder11.d();
        pathBuilder11.n(72.37f, 18.34f);
        pathBuilder11.e(72.1f, 17.63f, 71.26f, 16.31f, 69.54f, 16.31f);
        pathBuilder11.e(67.84f, 16.31f, 66.42f, 17.61f, 66.42f, 19.5f);
        pathBuilder11.e(66.42f, 21.29f, 67.82f, 22.69f, 69.7f, 22.69f);
        pathBuilder11.e(71.22f, 22.69f, 72.1f, 21.8f, 72.46f, 21.28f);
        pathBuilder11.l(71.33f, 20.56f);
        pathBuilder11.e(70.96f, 21.09f, 70.44f, 21.44f, 69.7f, 21.44f);
        pathBuilder11.e(68.97f, 21.44f, 68.44f, 21.11f, 68.1f, 20.47f);
        StringUtils.finishSubpath(pathBuilder11, 72.53f, 18.71f, 72.37f, 18.34f);
        pathBuilder11.n(67.86f, 19.41f);
        pathBuilder11.e(67.82f, 18.18f, 68.85f, 17.55f, 69.59f, 17.55f);
        pathBuilder11.e(70.17f, 17.55f, 70.66f, 17.82f, 70.82f, 18.22f);
        pathBuilder11.l(67.86f, 19.41f);
        pathBuilder11.d();
        // This is an upright bar 1.45 wide (65.72 − 64.27), from y 13.13 to 22.5, closed back at
        // its start.
        pathBuilder11.n(64.27f, 22.5f);
        pathBuilder11.j(65.72f);
        pathBuilder11.p(13.13f);
        pathBuilder11.j(64.27f);
        pathBuilder11.p(22.5f);
        pathBuilder11.d();
        pathBuilder11.n(61.88f, 17.02f);
        pathBuilder11.j(61.84f);
        pathBuilder11.e(61.51f, 16.65f, 60.89f, 16.31f, 60.1f, 16.31f);
        pathBuilder11.e(58.44f, 16.31f, 56.92f, 17.72f, 56.92f, 19.51f);
        pathBuilder11.e(56.92f, 21.3f, 58.44f, 22.69f, 60.1f, 22.69f);
        pathBuilder11.e(60.89f, 22.69f, 61.51f, 22.35f, 61.84f, 21.97f);
        pathBuilder11.j(61.88f);
        pathBuilder11.p(22.43f);
        pathBuilder11.e(61.88f, 23.65f, 61.21f, 24.3f, 60.12f, 24.3f);
        pathBuilder11.e(59.23f, 24.3f, 58.68f, 23.68f, 58.45f, 23.16f);
        pathBuilder11.l(57.19f, 23.67f);
        pathBuilder11.e(57.55f, 24.52f, 58.52f, 25.56f, 60.12f, 25.56f);
        pathBuilder11.e(61.82f, 25.56f, 63.26f, 24.59f, 63.26f, 22.24f);
        pathBuilder11.p(16.51f);
        pathBuilder11.j(61.88f);
        pathBuilder11.p(17.02f);
        pathBuilder11.d();
        pathBuilder11.n(60.22f, 21.44f);
        pathBuilder11.e(59.22f, 21.44f, 58.38f, 20.63f, 58.38f, 19.51f);
        pathBuilder11.e(58.38f, 18.39f, 59.22f, 17.57f, 60.22f, 17.57f);
        pathBuilder11.e(61.21f, 17.57f, 61.99f, 18.39f, 61.99f, 19.51f);
        pathBuilder11.e(61.99f, 20.63f, 61.21f, 21.44f, 60.22f, 21.44f);
        pathBuilder11.d();
        // The outer subpath and the inner one after it share the left edge, 77.15, and the points
        // near x 79.2. The inner one spans y 14.43 to 17.64, inside the outer one's 13.13 to
        // 18.95.
        pathBuilder11.n(79.18f, 13.13f);
        pathBuilder11.j(75.7f);
        pathBuilder11.p(22.5f);
        pathBuilder11.j(77.15f);
        pathBuilder11.p(18.95f);
        pathBuilder11.j(79.18f);
        pathBuilder11.e(80.79f, 18.95f, 82.37f, 17.82f, 82.37f, 16.04f);
        pathBuilder11.e(82.37f, 14.25f, 80.79f, 13.13f, 79.18f, 13.13f);
        pathBuilder11.d();
        pathBuilder11.n(79.22f, 17.64f);
        pathBuilder11.j(77.15f);
        pathBuilder11.p(14.43f);
        pathBuilder11.j(79.22f);
        pathBuilder11.e(80.3f, 14.43f, 80.92f, 15.3f, 80.92f, 16.04f);
        pathBuilder11.e(80.92f, 16.76f, 80.3f, 17.64f, 79.22f, 17.64f);
        pathBuilder11.d();
        pathBuilder11.n(88.19f, 16.3f);
        pathBuilder11.e(87.14f, 16.3f, 86.05f, 16.74f, 85.6f, 17.73f);
        pathBuilder11.l(86.89f, 18.25f);
        pathBuilder11.e(87.17f, 17.73f, 87.68f, 17.56f, 88.21f, 17.56f);
        pathBuilder11.e(88.97f, 17.56f, 89.73f, 18.0f, 89.74f, 18.77f);
        pathBuilder11.p(18.87f);
        pathBuilder11.e(89.48f, 18.72f, 88.92f, 18.5f, 88.23f, 18.5f);
        pathBuilder11.e(86.84f, 18.5f, 85.43f, 19.24f, 85.43f, 20.61f);
        pathBuilder11.e(85.43f, 21.87f, 86.56f, 22.68f, 87.84f, 22.68f);
        pathBuilder11.e(88.81f, 22.68f, 89.35f, 22.25f, 89.69f, 21.76f);
        pathBuilder11.j(89.74f);
        pathBuilder11.p(22.49f);
        pathBuilder11.j(91.14f);
        pathBuilder11.p(18.89f);
        pathBuilder11.e(91.14f, 17.23f, 89.85f, 16.3f, 88.19f, 16.3f);
        pathBuilder11.d();
        pathBuilder11.n(88.01f, 21.43f);
        pathBuilder11.e(87.54f, 21.43f, 86.88f, 21.21f, 86.88f, 20.64f);
        pathBuilder11.e(86.88f, 19.91f, 87.7f, 19.64f, 88.42f, 19.64f);
        pathBuilder11.e(89.05f, 19.64f, 89.35f, 19.77f, 89.74f, 19.95f);
        pathBuilder11.e(89.63f, 20.82f, 88.85f, 21.43f, 88.01f, 21.43f);
        pathBuilder11.d();
        // The points run from x 91.24 to 97.86 and down to y 25.34. The path returns to (96.25,
        // 16.5) before d().
        pathBuilder11.n(96.25f, 16.5f);
        pathBuilder11.l(94.58f, 20.57f);
        pathBuilder11.j(94.53f);
        pathBuilder11.l(92.81f, 16.5f);
        pathBuilder11.j(91.24f);
        pathBuilder11.l(93.83f, 22.18f);
        pathBuilder11.l(92.35f, 25.34f);
        pathBuilder11.j(93.87f);
        pathBuilder11.l(97.86f, 16.5f);
        pathBuilder11.j(96.25f);
        pathBuilder11.d();
        // This bar spans x 83.17 to 84.63 and y 13.13 to 22.5. The following j(83.17) and p(22.5)
        // return to the first pair passed to applyFloats4.
        CommonHelpers.applyFloats4(pathBuilder11, 83.17f, 22.5f, 84.63f, 13.13f);
        pathBuilder11.j(83.17f);
        pathBuilder11.p(22.5f);
        pathBuilder11.d();
        // This is the last path handed to the builder. Like the frame calls, it passes null and
        // 0.0f where the small-row glyphs pass a second paint and 0.0366795f.
        t3.e_2.d(imageVectorBuilder, pathBuilder11.h(), 0, wordmarkFill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);
        // The builder is a local variable, so nothing can add to it once it is returned. Any new
        // path must be passed before this e() call.
        return imageVectorBuilder.e();
    }
}
