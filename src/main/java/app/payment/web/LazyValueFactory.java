/*
 * Produces one value on demand as a zero-argument supplier, with the variant choosing what to
 * build. Depending on the case, the result is Unit, a ListCodec or PairMapSerializer, a chevron
 * vector icon, reflectively found SQLiteDatabase methods, an object pool, the current time, or a
 * random UUID string. Most cases build a new object on every call. Case 14 reads the Method held
 * by the Lazy in SqliteReflection.threadSessionMethod and looks up beginTransaction on that
 * method's return type.
 */
package app.payment.web;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import clock.ClockTables;

import codec.EmptyMarker;
import codec.ListCodec;
import codec.PairMapSerializer;

import com.moengage.core.internal.inbox.InboxManager;

import db.SqliteReflection;

import graphics.Color;
import androidx.compose.ui.graphics.SolidColor;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import landing.BannerDtoSerializer;
import landing.ChipDtoSerializer;
import app.search.network.FeatureTabDtoSerializer;
import app.search.network.LandingCardDtoSerializer;
import app.search.network.SearchCardDtoSerializer;
import app.search.network.SearchChipTagDtoSerializer;
import landing.SectionDtoSerializer;
import landing.TileDtoSerializer;
import landing.WidgetDtoSerializer;

import pools.Pools;

import vector.ImageVectorBuilder;
import vector.LineTo2;
import vector.MoveTo;

import wire.ValueSerializer;

import work.WorkScheduler;

public final class LazyValueFactory implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 through 28 have explicit cases, and any other value
     * falls to the default.
     */
    public final int variant;

    public LazyValueFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        Class returnType;
        switch (this.variant) {
            case 0:
                // Cases 0, 1, 19 to 22 and 26 to 28 only return Unit.
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                // Cases 2 to 10 each wrap a different element serializer in a ListCodec with 0 as
                // the second argument. Cases 23 and 24 do the same with ValueSerializer.
                return new ListCodec(SectionDtoSerializer.INSTANCE, 0);
            case 3:
                return new ListCodec(BannerDtoSerializer.INSTANCE, 0);
            case 4:
                return new ListCodec(TileDtoSerializer.INSTANCE, 0);
            case 5:
                return new ListCodec(LandingCardDtoSerializer.INSTANCE, 0);
            case 6:
                return new ListCodec(SearchChipTagDtoSerializer.INSTANCE, 0);
            case 7:
                return new ListCodec(ChipDtoSerializer.INSTANCE, 0);
            case 8:
                return new ListCodec(SearchCardDtoSerializer.INSTANCE, 0);
            case 9:
                return new ListCodec(FeatureTabDtoSerializer.INSTANCE, 0);
            case 10:
                return new ListCodec(WidgetDtoSerializer.INSTANCE, 0);
            case 11:
                {
                    // Size and viewport are both 24, so path coordinates map one to one onto the
                    // icon's units.
                    float size = 24;
                    ImageVectorBuilder builder = new ImageVectorBuilder("icStoriesChevronRight", size, size, 24.0F, 24.0F, 0L, 0, false, 224);
                    SolidColor brush = new SolidColor(Color.BLACK);
                    ArrayList list = new ArrayList<>(32);
                    // The path moves to (9,6), runs to (15,12), then back to (9,18), giving a
                    // chevron that points right.
                    list.add(new MoveTo(9.0F, 6.0F));
                    list.add(new LineTo2(15.0F, 12.0F));
                    list.add(new LineTo2(9.0F, 18.0F));
                    ImageVectorBuilder.addPath$default(builder, list, 0, null, 1.0F, brush, 1.0F, 2.0F, 1, 1, 4.0F, 14336);
                    return builder.build();
                }
            case 12:
                return InboxManager.a();
            case 13:
                try {
                    // Any reflective failure, including the method not existing on the running
                    // platform, returns null instead of throwing.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable unused) {
                    return null;
                }
            case 14:
                try {
                    Method method = (Method) ((Lazy) SqliteReflection.threadSessionMethod).getValue();
                    // A null Method or a null return type yields null, so callers must handle null
                    // as the lookup being unavailable.
                    if (method == null || (returnType = method.getReturnType()) == null) {
                        return null;
                    }
                    // Searches the session class for beginTransaction(int,
                    // SQLiteTransactionListener, int, CancellationSignal). Any exception in the
                    // lookup returns null.
                    return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                } catch (Throwable unused2) {
                    return null;
                }
            case 15:
                return Pools.create(100);
            case 16:
                {
                    int[] table = ClockTables.TABLE;
                    // Returns wall-clock time in milliseconds, boxed as a Long.
                    return Long.valueOf(System.currentTimeMillis());
                }
            case 17:
                // Cases 17, 18 and 25 build the same PairMapSerializer with EmptyMarker on both
                // sides.
                return new PairMapSerializer(EmptyMarker.INSTANCE, EmptyMarker.INSTANCE, 1);
            case 18:
                return new PairMapSerializer(EmptyMarker.INSTANCE, EmptyMarker.INSTANCE, 1);
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return new ListCodec(ValueSerializer.INSTANCE, 0);
            case 24:
                return new ListCodec(ValueSerializer.INSTANCE, 0);
            case 25:
                return new PairMapSerializer(EmptyMarker.INSTANCE, EmptyMarker.INSTANCE, 1);
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                // Each call returns a different random UUID string.
                return UUID.randomUUID().toString();
        }
    }

    /**
     * The scheduler is ignored, and the variant is fixed at 15, so invoke returns
     * Pools.create(100).
     */
    public LazyValueFactory(WorkScheduler scheduler) {
        this.variant = 15;
    }
}
