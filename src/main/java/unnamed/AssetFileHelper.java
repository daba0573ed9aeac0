package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads text assets (the address list) and keeps the last one read until clearCache.
 */
public final class AssetFileHelper {
    private static String cachedName;
    private static String cachedText;

    private AssetFileHelper() {
    }

    /** The whole UTF-8 text of assets/fileName, or null when it cannot be read. */
    public static String readAsset(Context context, String fileName) {
        if (fileName.equals(cachedName)) {
            return cachedText;
        }
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            cachedName = fileName;
            cachedText = out.toString("UTF-8");
            return cachedText;
        } catch (IOException e) {
            return null;
        }
    }

    /** Drops the text kept by readAsset. */
    public static void clearCache(Context context) {
        cachedName = null;
        cachedText = null;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
