/*
 * Uses one Resources object in two roles. buildLoader wraps the registry's Uri-to-InputStream
 * loader in a StreamLoader, and transform wraps a resource in a ResourceWrapper.
 */
package image.loader;

import android.content.res.Resources;
import android.net.Uri;

import java.io.InputStream;

import model.LoaderRegistry;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import model.StreamLoader;

import options.Options;

import network.Resource;

import wrapper.ResourceWrapper;

public final class ResourceLoaderFactory implements ResourceTransformer, ModelLoaderFactory {

    public final Resources resources;

    public ResourceLoaderFactory(Resources resources) {
        this.resources = resources;
    }

    @Override
    public ModelLoader buildLoader(LoaderRegistry multiFactory) {
        return new StreamLoader(resources, multiFactory.getModelLoader(Uri.class, InputStream.class));
    }

    @Override
    public Resource transform(Resource toConvert, Options options) {
        // A null input returns null instead of a wrapper around nothing.
        if (toConvert == null) {
            return null;
        }
        return new ResourceWrapper(resources, toConvert);
    }
}
