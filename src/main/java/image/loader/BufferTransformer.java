/*
 * The mode selects the conversion. Mode 0, shared as IDENTITY, returns its input. Other modes read
 * the byte data behind a GIF drawable and return it as a ByteArrayResource.
 */
package image.loader;

import bytes.ByteArrayResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import app.ui.ByteArrayView;

import gif.GifFrameSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import options.Options;

import pending.PendingResults;

import network.Resource;

/**
 * Passes a resource through unchanged, or converts a GIF drawable resource to a byte array resource.
 */
@SuppressWarnings("rawtypes")
public final class BufferTransformer implements ResourceTransformer {

    public static final BufferTransformer IDENTITY = new BufferTransformer(0);

    public final int mode;

    public BufferTransformer(int mode) {
        this.mode = mode;
    }

    @Override
    public final Resource transform(Resource toConvert, Options options) {
        switch (mode) {
            case 0:
                return toConvert;
            default: {
                // The casts require toConvert.get() to be a GifDrawable whose a.b is a
                // GifFrameSource; anything else throws ClassCastException. The read-only view
                // keeps the source data from being changed through this buffer.
                final ByteBuffer buffer = ((GifFrameSource) ((GifDrawable) toConvert.get()).a.b).reader.data.asReadOnlyBuffer();
                AtomicReference reference = PendingResults.reference;
                ByteArrayView view;
                if (!buffer.isReadOnly() && buffer.hasArray()) {
                    view = new ByteArrayView(buffer.array(), buffer.arrayOffset(), buffer.limit(), 7);
                } else {
                    view = null;
                }
                byte[] bytes;
                // The backing array is used directly only when it covers the whole buffer.
                if (view != null && view.offset == 0 && view.length == ((byte[]) view.array).length) {
                    bytes = buffer.array();
                } else {
                    ByteBuffer copy = buffer.asReadOnlyBuffer();
                    // The copy covers index 0 up to the limit, whatever the buffer's current
                    // position. For example, a limit of 4096 yields a 4096-byte array.
                    bytes = new byte[copy.limit()];
                    ((Buffer) copy).position(0);
                    copy.get(bytes);
                }
                return new ByteArrayResource(bytes);
            }
        }
    }
}
