/*
 * Implements Kotlin's no-argument Function0 so that one class can supply many different values,
 * each made when asked for, with the choice fixed by the integer given to the constructor.
 * invoke() switches on that integer. Kinds 2 to 5 build vector icons. Most of kinds 6 to 28
 * construct y90 objects from a named element serializer. A few kinds return constants such as
 * Boolean.FALSE, null or Unit.INSTANCE, and every other kind falls to CardManager.b(). No state is
 * held besides kind, so invoke() can be called any number of times, and branches that use new give
 * a fresh object on each call.
 */
package app.player2;

import com.moengage.core.internal.cards.CardManager;

import java.util.ArrayList;

import chrome.TabChromeMetrics;

import app.components2.MediaComponentSerializer;

import kotlin.Unit;
import kotlin.collections.m0_2;
import kotlin.jvm.functions.Function0;

import m3.g0_2;
import m3.z0_2;

import app.navigation2.ScreenElement;

import app.compose4.f1_2;

import mandir.network.response.MandirTodaysTaskItemSerializer;
import mandir.network.response.MediaSerializer;
import mandir.network.response.Offer;
import mandir.network.response.Rank;
import mandir.network.response.SyncGodDataSerializer;
import mandir.network.response.Tip;
import mandir.network.response.ToolItemSerializer;

import t3.h0_2;

import wallpapers.WallpaperEntrySerializer;
import app.wallpaper.network.WallpaperFilterSerializer;
import app.wallpaper.network.WallpaperGridSectionSerializer;

import y90.s1_2;

public final class ModuleFactory implements Function0 {

    // Selects which value invoke() produces.
    public final int kind;

    /**
     * Any int is accepted; values 0 to 28 have their own branch, and anything else, negatives
     * included, reaches the default.
     */
    public ModuleFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Several kinds build identical results: 6 and 13; 9, 21 and 22; 8 and 23; 19 and 20.
        // Editing one branch does not change its twin.
        switch (this.kind) {
        case 0:
            return new f1_2(0);
        case 1:
            return r2.i_2.y(Boolean.FALSE);
        case 2:
            float toFloat;
            // Vector icon named "dralaRixIcStoreCalendar", 16x16 dp on a 16x16 viewport, so path
            // coordinates are in dp.
            t3.e_2 imageVectorBuilder = new t3.e_2("dralaRixIcStoreCalendar", toFloat = 16, toFloat, 16.0f, 16.0f, 0L, 0, false, 224);
            // The location icon in kind 3 uses the same colour literal, while kinds 4 and 5 share
            // a different one.
            z0_2 solidBrush = new z0_2(g0_2.e(4294401570L));
            m0_2 defaultNodes = h0_2.a;

            ee.d_2 pathBuilder = new ee.d_2(6);
            // The three x values 5.3333, 8.0 and 10.6667 are evenly spaced 2.6667 apart, and each
            // is paired with 2 and then 4.0.
            pathBuilder.n(10.6667f, 2f);
            pathBuilder.p(4.0f);
            pathBuilder.n(8.0f, 2f);
            pathBuilder.p(4.0f);
            pathBuilder.n(5.3333f, 2f);
            pathBuilder.p(4.0f);
            // The y values 10.6667 and 7.3333 here equal the vertical centres of the two closed
            // four-call groups further down, so each lines up with one of them.
            pathBuilder.n(8.0f, 10.6667f);
            pathBuilder.j(11.3333f);
            pathBuilder.n(8.0f, 7.3333f);
            pathBuilder.j(11.3333f);
            pathBuilder.n(12.6667f, 2.6667f);
            pathBuilder.j(3.3333f);
            pathBuilder.e(2.5967f, 2.6667f, 2.0f, 3.2633f, 2.0f, 4.0f);
            pathBuilder.p(12.6667f);
            pathBuilder.e(2.0f, 13.4033f, 2.5967f, 14.0f, 3.3333f, 14.0f);
            pathBuilder.j(12.6667f);
            pathBuilder.e(13.4033f, 14.0f, 14.0f, 13.4033f, 14.0f, 12.6667f);
            pathBuilder.p(4.0f);
            pathBuilder.e(14.0f, 3.2633f, 13.4033f, 2.6667f, 12.6667f, 2.6667f);
            pathBuilder.d();
            // The four e() calls span x 4.252 to 6.0814 and y 9.752 to 11.5814, which centres them
            // on (5.1667, 10.6667). The next group repeats the same shape at y 7.3333.
            pathBuilder.n(5.7559f, 10.0774f);
            pathBuilder.e(6.0814f, 10.4028f, 6.0814f, 10.9305f, 5.7559f, 11.2559f);
            pathBuilder.e(5.4305f, 11.5814f, 4.9029f, 11.5814f, 4.5774f, 11.2559f);
            pathBuilder.e(4.252f, 10.9305f, 4.252f, 10.4028f, 4.5774f, 10.0774f);
            pathBuilder.e(4.9028f, 9.752f, 5.4305f, 9.752f, 5.7559f, 10.0774f);
            pathBuilder.d();
            pathBuilder.n(5.7559f, 6.7441f);
            pathBuilder.e(6.0814f, 7.0695f, 6.0814f, 7.5971f, 5.7559f, 7.9226f);
            pathBuilder.e(5.4305f, 8.248f, 4.9029f, 8.248f, 4.5774f, 7.9226f);
            pathBuilder.e(4.252f, 7.5971f, 4.252f, 7.0695f, 4.5774f, 6.7441f);
            pathBuilder.e(4.9028f, 6.4186f, 5.4305f, 6.4186f, 5.7559f, 6.7441f);
            pathBuilder.d();

            // Unlike kinds 3 to 5, the brush goes in the later argument slot with null in the
            // earlier one, and 0.875, 1, 1 take the place of 0.0, 0, 0.
            t3.e_2.d(imageVectorBuilder, pathBuilder.b, 0, null, 1.0f, solidBrush, 1.0f, 0.875f, 1, 1, 4.0f, 14336);

            return imageVectorBuilder.e();
        case 3:
            float toFloat2;
            t3.e_2 imageVectorBuilder2 = new t3.e_2("dralaRixIcStoreLocation", toFloat2 = 18, toFloat2, 18.0f, 18.0f, 0L, 0, false, 224);
            z0_2 solidBrush2 = new z0_2(g0_2.e(4294401570L));
            m0_2 defaultNodes2 = h0_2.a;

            // The outline starts at (9.0898, 1.2344), and the last e() call before d() ends on
            // those same coordinates.
            ee.d_2 pathBuilder2 = r20.e_2.c(9.0898f, 1.2344f);
            pathBuilder2.e(9.2492f, 1.2346f, 9.378f, 1.3594f, 9.3867f, 1.5166f);
            pathBuilder2.l(11.8896f, 2.5654f);
            pathBuilder2.e(11.9883f, 2.6068f, 11.9818f, 2.749f, 11.8799f, 2.7813f);
            pathBuilder2.l(9.3887f, 3.5635f);
            pathBuilder2.p(4.5859f);
            pathBuilder2.e(11.5707f, 5.8186f, 13.0571f, 7.9681f, 13.4629f, 10.4053f);
            pathBuilder2.j(13.5996f);
            pathBuilder2.l(13.7158f, 10.417f);
            pathBuilder2.e(13.9772f, 10.4708f, 14.1738f, 10.7022f, 14.1738f, 10.9795f);
            pathBuilder2.p(11.4023f);
            pathBuilder2.j(13.5664f);
            pathBuilder2.e(13.5715f, 11.5207f, 13.5752f, 11.6395f, 13.5752f, 11.7588f);
            r20.e_2.w(pathBuilder2, 16.9834f, 4.6035f, 11.7588f);
            pathBuilder2.e(4.6035f, 11.6395f, 4.6072f, 11.5207f, 4.6123f, 11.4023f);
            pathBuilder2.j(4.0059f);
            pathBuilder2.p(10.9795f);
            pathBuilder2.e(4.0059f, 10.702f, 4.2031f, 10.4705f, 4.4648f, 10.417f);
            pathBuilder2.l(4.5801f, 10.4053f);
            pathBuilder2.j(4.7158f);
            pathBuilder2.e(5.1215f, 7.9679f, 6.6078f, 5.8186f, 8.79f, 4.5859f);
            pathBuilder2.p(1.5332f);
            pathBuilder2.e(8.7902f, 1.3681f, 8.9248f, 1.2344f, 9.0898f, 1.2344f);
            pathBuilder2.d();
            pathBuilder2.n(5.4111f, 11.4023f);
            pathBuilder2.e(5.4055f, 11.5207f, 5.4014f, 11.6395f, 5.4014f, 11.7588f);
            r20.e_2.w(pathBuilder2, 16.1865f, 7.3682f, 14.168f);
            pathBuilder2.e(7.3682f, 13.2167f, 8.1395f, 12.4453f, 9.0908f, 12.4453f);
            pathBuilder2.e(10.0418f, 12.4457f, 10.8134f, 13.2169f, 10.8135f, 14.168f);
            r20.e_2.w(pathBuilder2, 16.1865f, 12.7773f, 11.7588f);
            pathBuilder2.e(12.7773f, 11.6395f, 12.7732f, 11.5207f, 12.7676f, 11.4023f);
            pathBuilder2.j(5.4111f);
            pathBuilder2.d();
            // This group is centred on x 9.0908, within a thousandth of the start point's x, so
            // the icon's parts share one vertical axis near the middle of the 18-unit viewport.
            pathBuilder2.n(9.0908f, 13.2432f);
            pathBuilder2.e(8.58f, 13.2432f, 8.166f, 13.6571f, 8.166f, 14.168f);
            r20.e_2.w(pathBuilder2, 16.1865f, 10.0156f, 14.168f);
            pathBuilder2.e(10.0156f, 13.6573f, 9.6014f, 13.2435f, 9.0908f, 13.2432f);
            pathBuilder2.d();
            pathBuilder2.n(9.0889f, 5.333f);
            pathBuilder2.e(7.2076f, 6.4318f, 5.917f, 8.2928f, 5.5264f, 10.4053f);
            pathBuilder2.j(12.6523f);
            pathBuilder2.e(12.2616f, 8.2927f, 10.9704f, 6.4317f, 9.0889f, 5.333f);
            pathBuilder2.d();

            // The argument order matches kinds 4 and 5: brush in the first slot and null in the
            // later one.
            t3.e_2.d(imageVectorBuilder2, pathBuilder2.b, 0, solidBrush2, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);

            return imageVectorBuilder2.e();
        case 4:
            float toFloat3;
            t3.e_2 imageVectorBuilder3 = new t3.e_2("icMinus", toFloat3 = 20, toFloat3, 20.0f, 20.0f, 0L, 0, false, 224);
            z0_2 solidBrush3 = new z0_2(g0_2.e(4279603561L));
            m0_2 defaultNodes3 = h0_2.a;

            // Unlike the other icons, the path is given as a list of t3 node objects rather than
            // through a builder. The capacity of 32 exceeds the eight nodes actually added.
            ArrayList arrayList = new ArrayList<>(32);
            // x runs from 2.583 to 17.416 and y from 9.25 to 10.75, so the shape is centred near
            // (10, 10) in the 20-unit viewport and is 1.5 units tall.
            arrayList.add(new t3.n_2(16.666f, 9.25f));
            arrayList.add(new t3.k_2(17.0802f, 9.25f, 17.416f, 9.5858f, 17.416f, 10.0f));
            arrayList.add(new t3.k_2(17.416f, 10.4142f, 17.0802f, 10.75f, 16.666f, 10.75f));
            arrayList.add(new t3.l_2(3.333f));
            arrayList.add(new t3.k_2(2.9189f, 10.7498f, 2.583f, 10.4141f, 2.583f, 10.0f));
            arrayList.add(new t3.k_2(2.583f, 9.5859f, 2.9189f, 9.2502f, 3.333f, 9.25f));
            arrayList.add(new t3.l_2(16.666f));
            arrayList.add(t3.j_2.c);

            t3.e_2.d(imageVectorBuilder3, arrayList, 0, solidBrush3, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);

            return imageVectorBuilder3.e();
        case 5:
            float toFloat4;
            t3.e_2 imageVectorBuilder4 = new t3.e_2("icPlus", toFloat4 = 20, toFloat4, 20.0f, 20.0f, 0L, 0, false, 224);
            z0_2 solidBrush4 = new z0_2(g0_2.e(4279603561L));
            m0_2 defaultNodes4 = h0_2.a;

            // Coordinates span 1.75 to 18.25 on both axes, centred on 10, with inner edges at 9.25
            // and 10.75. That gives the same 1.5-unit thickness as the minus icon in kind 4.
            ee.d_2 pathBuilder3 = r20.e_2.c(10.0f, 1.75f);
            pathBuilder3.e(10.4142f, 1.75f, 10.75f, 2.0858f, 10.75f, 2.5f);
            pathBuilder3.p(9.25f);
            pathBuilder3.j(17.5f);
            pathBuilder3.e(17.9142f, 9.25f, 18.25f, 9.5858f, 18.25f, 10.0f);
            pathBuilder3.e(18.25f, 10.4142f, 17.9142f, 10.75f, 17.5f, 10.75f);
            pathBuilder3.j(10.75f);
            pathBuilder3.p(17.5f);
            pathBuilder3.e(10.75f, 17.9142f, 10.4142f, 18.25f, 10.0f, 18.25f);
            pathBuilder3.e(9.5858f, 18.25f, 9.25f, 17.9142f, 9.25f, 17.5f);
            pathBuilder3.p(10.75f);
            pathBuilder3.j(2.5f);
            pathBuilder3.e(2.0858f, 10.75f, 1.75f, 10.4142f, 1.75f, 10.0f);
            pathBuilder3.e(1.75f, 9.5858f, 2.0858f, 9.25f, 2.5f, 9.25f);
            pathBuilder3.j(9.25f);
            pathBuilder3.p(2.5f);
            pathBuilder3.e(9.25f, 2.0858f, 9.5858f, 1.75f, 10.0f, 1.75f);
            pathBuilder3.d();

            t3.e_2.d(imageVectorBuilder4, pathBuilder3.b, 0, solidBrush4, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336);

            return imageVectorBuilder4.e();
        case 6:
            // ScreenElement's serializer is fetched through its companion's serializer() call on
            // every invoke, while the other kinds read static INSTANCE fields.
            return new y90.d_2(ScreenElement.Companion.serializer(), 0);
        case 7:
            return new y90.d_2(Offer.INSTANCE, 0);
        case 8:
            s1_2 emptyMarker = s1_2.a;

            // The same s1_2.a value fills both argument slots, and kind 23 builds an identical
            // object.
            return new y90.g0_2(emptyMarker, emptyMarker, 1);
        case 9:
            return new y90.d_2(s1_2.a, 0);
        case 10:
            return new y90.d_2(SyncGodDataSerializer.INSTANCE, 0);
        case 11:
            return new y90.d_2(Rank.INSTANCE, 0);
        case 12:
            return new y90.d_2(MandirTodaysTaskItemSerializer.INSTANCE, 0);
        case 13:
            return new y90.d_2(ScreenElement.Companion.serializer(), 0);
        case 14:
            return new y90.d_2(ToolItemSerializer.INSTANCE, 0);
        case 15:
            // The second argument is MediaSerializer passed through na0.g.B first, unlike the
            // kinds that pair s1_2.a with itself.
            return new y90.g0_2(s1_2.a, na0.g.B(MediaSerializer.INSTANCE), 1);
        case 16:
            return new y90.d_2(Tip.INSTANCE, 0);
        case 17:
            float baseSize = TabChromeMetrics.baseSize;
            return Boolean.FALSE;
        case 18:
            float baseSize2 = TabChromeMetrics.baseSize;
            return null;
        case 19:
            return Unit.INSTANCE;
        case 20:
            return Unit.INSTANCE;
        case 21:
            return new y90.d_2(s1_2.a, 0);
        case 22:
            return new y90.d_2(s1_2.a, 0);
        case 23:
            s1_2 emptyMarker2 = s1_2.a;

            return new y90.g0_2(emptyMarker2, emptyMarker2, 1);
        case 24:
            return new y90.d_2(MediaComponentSerializer.INSTANCE, 0);
        case 25:
            // Here s1_2.a is paired with z90.q_2.a rather than with itself as in kinds 8 and 23.
            return new y90.g0_2(s1_2.a, z90.q_2.a, 1);
        case 26:
            return new y90.d_2(WallpaperFilterSerializer.INSTANCE, 0);
        case 27:
            return new y90.d_2(WallpaperEntrySerializer.INSTANCE, 0);
        case 28:
            return new y90.d_2(WallpaperGridSectionSerializer.INSTANCE, 0);
        default:
            // Any kind outside 0 to 28 lands here, so an unexpected kind yields CardManager.b()
            // instead of an exception.
            return CardManager.b();
        }
    }

}
