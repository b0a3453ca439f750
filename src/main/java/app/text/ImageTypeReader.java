/*
 * Adapts a buffered image input for header parsing and bitmap decoding. The main constructor keeps
 * the parser list and array pool, and wraps the input with the pool in a
 * com.bumptech.glide.load.data.g. Every stream method first rewinds the shared DeeplinkSource, so
 * the calls can be made in any order and each one reads from the marked start. Orientation and
 * image type are delegated to MediaUtils along with the parsers and pool, while alpha detection
 * walks the parsers here. The no-argument constructor instead fills all three fields with empty
 * WeakHashMaps.
 */
package app.text;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.faq.FaqPujaPayload;
import app.imageheader.HeaderParser;
import app.imagetype.DeeplinkSource;
import app.imagetype.FailureLambda;
import app.imagetype.ImageDecoder;
import app.ui7.MediaUtils;
import app.util.InputSource;
import app.util.Preconditions;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class ImageTypeReader implements FailureLambda {

    /**
     * Typed as Object so both constructors can fill it. The main constructor stores a
     * FaqPujaPayload here, which is cast back at each use.
     */
    public final Object arrayPool;

    /**
     * List of HeaderParser stored as passed, not copied, so later changes to the caller's list are
     * seen here.
     */
    public final Object parsers;

    /**
     * Its b field is read as the DeeplinkSource that each stream method rewinds and reads.
     */
    public final Object source;

    @Override
    public int getOrientation() throws IOException {
        final List defaultImageHeaderParser = (List) parsers;
        final com.bumptech.glide.load.data.g defaultImageHeaderParser2 = ((com.bumptech.glide.load.data.g) source);
        DeeplinkSource defaultImageHeaderParser3 = ((DeeplinkSource) defaultImageHeaderParser2.b);
        // Rewinding first means an earlier read, such as a decode or another query, doesn't leave
        // the parsers partway into the stream.
        defaultImageHeaderParser3.reset();
        return MediaUtils.getOrientation(defaultImageHeaderParser, defaultImageHeaderParser3, (FaqPujaPayload) arrayPool);
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        final com.bumptech.glide.load.data.g defaultImageHeaderParser = ((com.bumptech.glide.load.data.g) source);
        DeeplinkSource defaultImageHeaderParser2 = ((DeeplinkSource) defaultImageHeaderParser.b);
        defaultImageHeaderParser2.reset();
        // This reader is passed along as the FailureLambda callback.
        return ImageDecoder.decodeBitmap(defaultImageHeaderParser2, options, this);
    }

    /**
     * Returns true as soon as one parser matches; the stream is reset after every parser.
     */
    @Override
    public boolean hasAlpha() throws IOException {
        final List defaultImageHeaderParser = (List) parsers;
        final com.bumptech.glide.load.data.g defaultImageHeaderParser2 = ((com.bumptech.glide.load.data.g) source);
        DeeplinkSource defaultImageHeaderParser3 = ((DeeplinkSource) defaultImageHeaderParser2.b);
        defaultImageHeaderParser3.reset();
        FaqPujaPayload defaultArrayPool = ((FaqPujaPayload) arrayPool);
        // The mark allows 5 × 1024 × 1024 = 5,242,880 bytes of read-ahead, so each parser can read
        // that far and still be reset to this point.
        defaultImageHeaderParser3.mark(/* readAheadLimit= */5 * (1024 * 1024));
        int index$iv = 0;
        int size = defaultImageHeaderParser.size();
        while (index$iv < size) {
            int index = index$iv++;
            HeaderParser parser = ((HeaderParser) defaultImageHeaderParser.get(index));
            boolean hasAlpha;
            try {
                hasAlpha = parser.matches(defaultImageHeaderParser3, defaultArrayPool);
            } finally {
                defaultImageHeaderParser3.reset();
            }
            if (hasAlpha) {
                return true;
            }
        }
        // An empty parser list reaches this line without any parser reading the stream.
        return false;
    }

    @Override
    public void stopGrowingBuffer() {
        final com.bumptech.glide.load.data.g defaultImageHeaderParser = ((com.bumptech.glide.load.data.g) source);
        DeeplinkSource defaultImageHeaderParser2 = ((DeeplinkSource) defaultImageHeaderParser.b);
        // The limit is set while holding the stream's own monitor, so it is written together with
        // the buffer length read.
        synchronized (defaultImageHeaderParser2) {
            defaultImageHeaderParser2.limit = defaultImageHeaderParser2.buffer.length;
        }
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        final List defaultImageHeaderParser = (List) parsers;
        final com.bumptech.glide.load.data.g defaultImageHeaderParser2 = ((com.bumptech.glide.load.data.g) source);
        DeeplinkSource defaultImageHeaderParser3 = ((DeeplinkSource) defaultImageHeaderParser2.b);
        defaultImageHeaderParser3.reset();
        return MediaUtils.getImageType(defaultImageHeaderParser, defaultImageHeaderParser3, ((FaqPujaPayload) arrayPool));
    }

    public ImageTypeReader(final InputSource defaultImageHeaderParser, final ArrayList defaultImageHeaderParser2, final FaqPujaPayload defaultImageHeaderParser3) {
        super();
        Preconditions.checkNotNull(defaultImageHeaderParser3, /* message= */"Argument must not be null");
        this.arrayPool = defaultImageHeaderParser3;
        Preconditions.checkNotNull(defaultImageHeaderParser2, /* message= */"Argument must not be null");
        this.parsers = defaultImageHeaderParser2;
        // The wrapper shares the same pool instance that arrayPool holds.
        this.source = new com.bumptech.glide.load.data.g(defaultImageHeaderParser, defaultImageHeaderParser3);
    }

    public ImageTypeReader() {
        super();
        this.source = new WeakHashMap();
        this.arrayPool = new WeakHashMap();
        this.parsers = new WeakHashMap();
    }
}
