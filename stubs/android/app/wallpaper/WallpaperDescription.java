// Host stand-in, not app code: Robolectric 4.18.1's WallpaperManager shadow names this Android 16
// class, which android-all 15 lacks, so Context.getWallpaper() fails without it. Present and empty,
// it lets getWallpaper() answer null (no wallpaper set). Only the tests' class path holds it.
package android.app.wallpaper;

public class WallpaperDescription {
}
