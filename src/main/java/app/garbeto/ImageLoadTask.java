/*
 * Exposes one of three ImageManager calls as a Kotlin Function0, picked by the mode fixed at
 * construction.
 */
package app.garbeto;

import com.moengage.richnotification.internal.repository.ImageManager;

import kotlin.jvm.functions.Function0;

public final class ImageLoadTask implements Function0 {
    public final int mode;
    public final ImageManager manager;

    public ImageLoadTask(ImageManager imageManager, int mode) {
        this.mode = mode;
        this.manager = imageManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mode 0 goes to b and mode 1 goes to a; anything else goes to c.
        switch (this.mode) {
            case 0:
                return ImageManager.b(this.manager);
            case 1:
                return ImageManager.a(this.manager);
            default:
                return ImageManager.c(this.manager);
        }
    }
}
