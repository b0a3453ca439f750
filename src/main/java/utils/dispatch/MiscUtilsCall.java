/*
 * Gathers unrelated no-argument factories and helper calls behind one Kotlin Function0, chosen by
 * kind. Most branches forward to a static method and return its result. A few build objects
 * directly, such as a serializer-backed ConfigHolder or a disk cache store sized from the volume
 * that holds its directory at call time.
 */
package utils.dispatch;

import android.os.StatFs;

import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.moengage.core.internal.location.GeofenceManager;
import com.moengage.core.internal.utils.CoreUtils;
import com.moengage.core.internal.utils.DeviceUtilsKt;
import com.moengage.core.model.data.UserAttributeLevel;
import com.moengage.pushbase.internal.fragments.DatePickerFragment;
import com.moengage.pushbase.internal.fragments.LaterDialogFragment;
import com.moengage.pushbase.internal.fragments.TimePickerFragment;

import java.io.File;

import kotlin.Unit;
import kotlin.collections.b0_2;
import kotlin.collections.m0_2;
import kotlin.coroutines.g;
import kotlin.jvm.functions.Function0;

import app.music.model.MusicSongSerializer;

import gesture.GestureDefaults;

import math.MathUtils;

import payload.GenericMediaWidgetV0;
import payload.CountdownPayload;
import payload.ActionPayload;
import payload.ElapsedTimeProvider;

import puja.form.LorviRelFieldOptionSerializer;

import app.compose4.NullableType;

import storage.ClickCallback;
import storage.ChoiceTextPayload;
import storage.FailureLambda;

import types.NullableTypeHolder;

import config.ConfigHolder;

import cache.DiskCacheStore;

/**
 * Zero-argument Function0 that forwards to one of several static helpers or factories, selected by kind.
 */
public final class MiscUtilsCall implements Function0 {
    /**
     * Each kind from 0 to 28 has its own branch; any other value builds a ConfigHolder with
     * LorviRelFieldOptionSerializer.
     */
    public final int kind;

    public MiscUtilsCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return CoreUtils.N();
            case 1: return CoreUtils.c();
            case 2: return CoreUtils.x();
            case 3: return CoreUtils.q();
            case 4: return DeviceUtilsKt.a();
            case 5:
                {
                    NullableType value = NullableTypeHolder.value;
                    // Always yields null, whatever the holder field holds.
                    return null;
                }
            // Same constructor shape as the default branch, but with MusicSongSerializer.
            case 6: return new ConfigHolder(MusicSongSerializer.INSTANCE, 0);
            case 7: return MoEAnalyticsHelper.k();
            case 8: return MoEAnalyticsHelper.g();
            case 9: return MoEAnalyticsHelper.d();
            case 10: return MoEAnalyticsHelper.j();
            case 11: return MoEAnalyticsHelper.f();
            case 12: return MoEAnalyticsHelper.i();
            case 13: return MoEAnalyticsHelper.h();
            case 14: return MoEAnalyticsHelper.c();
            case 15:
                {
                    float defaultValue = GestureDefaults.defaultValue;
                    // Always yields Boolean.TRUE.
                    return Boolean.TRUE;
                }
            case 16: return GeofenceManager.a();
            case 17: return UserAttributeLevel.a();
            case 18: return DatePickerFragment.k();
            case 19: return DatePickerFragment.i();
            case 20: return DatePickerFragment.j();
            case 21: return LaterDialogFragment.j();
            case 22: return LaterDialogFragment.i();
            case 23: return TimePickerFragment.k();
            case 24: return TimePickerFragment.j();
            case 25: return TimePickerFragment.i();
            case 26:
                {
                    CountdownPayload defaultPayload = CountdownPayload.DEFAULT;
                    // A new ActionPayload is constructed on each invoke of this kind.
                    return ElapsedTimeProvider.create(b0_2.c(new ActionPayload(0, m0_2.a)), 0, 0, GenericMediaWidgetV0.DEFAULT, null);
                }
            case 27:
                {
                    ChoiceTextPayload system = ClickCallback.system;
                    g context = g.a;
                    FailureLambda directory = ClickCallback.baseDirectory.resolve("coil3_disk_cache");
                    // A fallback of 10 MiB, kept when any step in the try block throws.
                    long maxSize = 10485760L;
                    // Size the cache at 2% of the volume, clamped between 10 MiB and 250 MiB.
                    try {
                        File file = directory.toFile();
                        // Creates the directory first so StatFs has a real path to measure. Only
                        // the last path component is made, and the boolean result is ignored, so a
                        // directory that already exists is fine.
                        file.mkdir();
                        String absolutePath = file.getAbsolutePath();
                        StatFs fs = new StatFs(absolutePath);
                        long blockCountLong = fs.getBlockCountLong();
                        // The block product is a long before scaling. With 4096-byte blocks and
                        // 1,000,000 blocks the volume is 4,096,000,000 bytes, and 2% is
                        // 81,920,000, which stays as is. A 100,000,000-byte volume gives
                        // 2,000,000, which rises to 10,485,760. A 64 GiB volume gives about
                        // 1,374,389,534, which drops to 262,144,000. The cast truncates the double
                        // toward zero.
                        maxSize = MathUtils.clamp((long) (0.02 * (fs.getBlockSizeLong() * blockCountLong)), 10485760L, 262144000L);
                    } catch (Exception e) {}
                    // The resolved directory is passed even when measuring it failed.
                    return new DiskCacheStore(maxSize, directory, system, context);
                }
            // Returns Kotlin's singleton Unit value.
            case 28: return Unit.INSTANCE;
            default: return new ConfigHolder(LorviRelFieldOptionSerializer.INSTANCE, 0);
        }
    }
}
