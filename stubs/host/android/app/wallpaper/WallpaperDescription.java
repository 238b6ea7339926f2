/*
 * Stand-in for an Android 16 (SDK 36) class that Robolectric 4.18.1's WallpaperManager shadow names
 * in a method signature. The tests run on SDK 35, whose android-all lacks it, and without it the
 * shadow can't be loaded, so no WallpaperManager call runs. Nothing uses it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
