/*
 * Runs one of two blocking jobs on a file for WallpaperVideoSharer, chosen by state. State 0 reads
 * the video's dimensions and returns them as a Pair of width and height. Any other value copies
 * the file into the device's shared video collection and returns a Boolean. invoke builds a fresh
 * instance through create with the same owner, file and state, then runs it with Unit as input, so
 * one instance can be launched many times. Errors leave invokeSuspend unchanged through rethrow,
 * except that the copy mode catches Exception itself and reports false.
 */
package app.wallpaper;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import app.work2.x_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class VideoWallpaperCoroutine extends a80.h implements Function2 {

    /**
     * 0 selects the dimension read; every other value selects the copy, and create turns it into
     * 1.
     */
    public final int state;
    public final WallpaperVideoSharer owner;
    public final File file;

    public VideoWallpaperCoroutine(WallpaperVideoSharer wallpaperVideoSharer, File file, Continuation continuation, int i) {
        super(2, continuation);
        this.state = i;
        this.owner = wallpaperVideoSharer;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.state) {
            case 0:
                return new VideoWallpaperCoroutine(this.owner, this.file, continuation, 0);
            default:
                return new VideoWallpaperCoroutine(this.owner, this.file, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.state;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                VideoWallpaperCoroutine videoWallpaperCoroutine = (VideoWallpaperCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                return videoWallpaperCoroutine.invokeSuspend(unit);
            default:
                VideoWallpaperCoroutine videoWallpaperCoroutine2 = (VideoWallpaperCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                return videoWallpaperCoroutine2.invokeSuspend(unit2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i = this.state;
            WallpaperVideoSharer wallpaperVideoSharer = this.owner;
            File file = this.file;
            switch (i) {
                case 0:
                    gb0.c_2.N(obj);
                    wallpaperVideoSharer.getClass();
                    // Reads the video's width and height, falling back to 1080x1920
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    try {
                        mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
                        String extractMetadata = mediaMetadataRetriever.extractMetadata(18);
                        // A missing or non-numeric value, such as null or "abc", becomes null here
                        // and then 1080.
                        Integer intOrNull = extractMetadata != null ? StringsKt.toIntOrNull(extractMetadata) : null;
                        if (intOrNull == null) {
                            intOrNull = 1080;
                        }
                        String extractMetadata2 = mediaMetadataRetriever.extractMetadata(19);
                        Integer intOrNull2 = extractMetadata2 != null ? StringsKt.toIntOrNull(extractMetadata2) : null;
                        if (intOrNull2 == null) {
                            intOrNull2 = 1920;
                        }
                        // A video whose metadata lacks only the height yields, e.g., Pair(720,
                        // 1920).
                        return new Pair(intOrNull, intOrNull2);
                    } finally {
                        // Runs on both the return and any exception, so the retriever is released
                        // before the Pair or the error leaves this block.
                        mediaMetadataRetriever.release();
                    }
                default:
                    // The context is read before gb0.c_2.N here, unlike mode 0; every
                    // content-resolver call below needs it.
                    Context context = wallpaperVideoSharer.context;
                    gb0.c_2.N(obj);
                    Uri insert = null;
                    // Copies the file into the shared Movies folder, then deletes the original
                    try {
                        // The name embeds the current time in milliseconds, e.g. 12345 gives the
                        // prefix followed by 12345.mp4, so saves made at different milliseconds
                        // get different names.
                        String str = "templeapp_wallpaper_" + System.currentTimeMillis() + ".mp4";
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_display_name", str);
                        contentValues.put("mime_type", "video/mp4");
                        // Places the entry in a subfolder of the shared Movies directory, given as
                        // a relative path for the MediaStore video collection.
                        contentValues.put("relative_path", Environment.DIRECTORY_MOVIES + "/TempleApp");
                        // insert stays null if the resolver returns no Uri. It is declared outside
                        // the try so that the catch can remove a partly written entry.
                        insert = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                        if (insert != null) {
                            OutputStream openOutputStream = context.getContentResolver().openOutputStream(insert);
                            if (openOutputStream != null) {
                                try {
                                    FileInputStream fileInputStream = new FileInputStream(file);
                                    try {
                                        Long l = new Long(com.bumptech.glide.e_2.u(fileInputStream, openOutputStream));
                                    } catch (Throwable inputError) {
                                        // On a copy failure, the input stream goes through x_2.C
                                        // with the error and the same error is rethrown, so the
                                        // outer handlers still see it.
                                        x_2.C(fileInputStream, inputError);
                                        throw inputError;
                                    }
                                    // On success each stream is closed directly after the copy:
                                    // the input first, then the output.
                                    fileInputStream.close();
                                } catch (Throwable outputError) {
                                    x_2.C(openOutputStream, outputError);
                                    throw outputError;
                                }
                                openOutputStream.close();
                            }
                        }
                        // The source file is deleted whether or not an entry was created, so
                        // callers must not rely on it afterwards.
                        file.delete();
                        // True exactly when MediaStore returned a Uri for the new entry.
                        return Boolean.valueOf(insert != null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (insert != null) {
                            // Removes the half-created entry, so a failed copy leaves no partial
                            // video in the collection.
                            context.getContentResolver().delete(insert, null, null);
                        }
                        // The source is deleted on this failure path too.
                        file.delete();
                        return Boolean.FALSE;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, including checked exceptions and the retriever's
            // exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to the generic T becomes a no-op after erasure, so the original throwable
     * propagates without wrapping and without a throws clause on invokeSuspend.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
