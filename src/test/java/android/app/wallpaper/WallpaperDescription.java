package android.app.wallpaper;

/**
 * Robolectric's wallpaper shadow names this class (new in SDK 36) in methods it never calls on SDK
 * 35; without it WallpaperManager cannot load in the tests' SDK.
 */
public final class WallpaperDescription {
}
