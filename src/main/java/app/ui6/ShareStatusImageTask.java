/*
 * Runs as a coroutine body. invoke copies the task through create and starts the copy.
 * invokeSuspend renders the bitmap, writes it as PNG to a stream, and gets the Context from
 * ContextProvider's lazy. Exceptions are printed and turned into a null or false result instead of
 * propagating.
 */
package app.ui6;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import capture.BitmapProvider;
import capture.BitmapUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.work2.CloseableUtils;
import app.puja.common.PujaUiUtils;

/**
 * Renders the status widget to a PNG. Variant 0 writes it to the cache directory and
 * returns its file URI (or null); any other variant saves it to the public pictures
 * folder and returns whether it was written.
 */
public final class ShareStatusImageTask extends SuspendLambda implements Function2 {
    public final int variant;
    public final BitmapProvider $bitmapProvider;
    public final ContextProvider this$0;

    public ShareStatusImageTask(BitmapProvider $bitmapProvider, ContextProvider $receiver, Continuation $completion, int variant) {
        // An arity of 2 matches invoke(scope, continuation).
        super(2, $completion);
        this.variant = variant;
        this.$bitmapProvider = $bitmapProvider;
        this.this$0 = $receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored. The copy takes the captured provider, receiver and
        // variant, so each run keeps its own coroutine state.
        return new ShareStatusImageTask(this.$bitmapProvider, this.this$0, continuation, this.variant);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        // Always starts a new copy, with Unit as the first resume value.
        return ((ShareStatusImageTask) create(scope, continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        BitmapProvider bitmapProvider = this.$bitmapProvider;
        ContextProvider provider = this.this$0;
        switch (variant) {
            case 0: {
                PujaUiUtils.throwIfFailed(paramObject);
                Bitmap renderBitmap;
                File file;
                FileOutputStream stream;
                // Rendering, resolving the cache directory and opening the file share one catch,
                // so if any of them throws the result is null.
                try {
                    renderBitmap = BitmapUtils.renderBitmap(bitmapProvider);
                    file = new File(((Context) ((Lazy) provider.contextLazy).getValue()).getCacheDir(),
                            "status_widget_" + System.currentTimeMillis() + ".png");
                    stream = new FileOutputStream(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                try {
                    try {
                        // PNG is lossless, so the quality value of 100 does not change the bytes
                        // written.
                        renderBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    } catch (Throwable t) {
                        // If compress fails, the stream is closed with that failure attached and
                        // the failure is rethrown. The outer catch then returns null if the
                        // failure is an Exception.
                        CloseableUtils.closeFinally(stream, t);
                        throw t;
                    }
                    // The stream is closed before the URI is returned, so the file is complete by
                    // the time a caller reads it.
                    stream.close();
                    return "file://" + file.getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
            default: {
                Object contextLazy = provider.contextLazy;
                PujaUiUtils.throwIfFailed(paramObject);
                boolean saved = false;
                try {
                    Bitmap renderBitmap = BitmapUtils.renderBitmap(bitmapProvider);
                    String fileName = "exampleapp_status_" + System.currentTimeMillis() + ".png";
                    OutputStream stream = null;
                    // From API 29 the image is inserted through MediaStore into
                    // Pictures/ExampleApp. Older versions write the file directly into the public
                    // pictures directory.
                    if (Build.VERSION.SDK_INT >= 29) {
                        ContentValues values = new ContentValues();
                        values.put("_display_name", fileName);
                        values.put("mime_type", "image/png");
                        values.put("relative_path", Environment.DIRECTORY_PICTURES + "/ExampleApp");
                        Uri uri = ((Context) ((Lazy) contextLazy).getValue()).getContentResolver()
                                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        // If insert returns null, no stream is opened and the result stays false.
                        if (uri != null) {
                            stream = ((Context) ((Lazy) contextLazy).getValue()).getContentResolver()
                                    .openOutputStream(uri);
                        }
                    } else {
                        File picturesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        File folder = new File(picturesDirectory, "ExampleApp");
                        // The result of mkdirs is not checked. If the folder is missing, opening
                        // the file throws and the catch leaves saved false.
                        folder.mkdirs();
                        stream = new FileOutputStream(new File(folder, fileName));
                    }
                    if (stream != null) {
                        try {
                            renderBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        } catch (Throwable t) {
                            CloseableUtils.closeFinally(stream, t);
                            throw t;
                        }
                        stream.close();
                    }
                    // saved becomes true only when a stream was opened and both writing and
                    // closing finished without throwing.
                    if (stream != null) {
                        saved = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return saved;
            }
        }
    }
}
