/*
 * Adapts DataModule.provideImageCache to the Factory interface, so each get() yields a
 * GalleryImageSource that has been checked for null.
 */
package gavin.sensual.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gavin.sensual.source.GalleryImageSource;

public final class ImageCacheFactory  implements Factory<GalleryImageSource> {
    private final DataModule module;

    public ImageCacheFactory(DataModule module) {
        assert (module != null);
        this.module = module;
    }

    public static Factory<GalleryImageSource> create(DataModule module) {
        return new ImageCacheFactory(module);
    }

    @Override
    public GalleryImageSource get() {
        return provideImageCache();
    }

    public GalleryImageSource provideImageCache() {
        // DataModule constructs a new GalleryImageSource on every call, so separate get() calls
        // return separate objects.
        return Preconditions.checkNotNull(this.module.provideImageCache(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
