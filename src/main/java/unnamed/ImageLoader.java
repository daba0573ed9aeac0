/*
 * Every public method ends in a Picasso request. The string methods go through load, which picks a
 * file request or a URL request, and the avatar methods add the default head as both placeholder
 * and error image. loadHeadImage and displayAvatar only forward to loadAvatar, and loadUrlPlain
 * does the same as the string loadUrl.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.velsanix.fenlavex.R;

import java.io.File;

/**
 * Loads images into views with Picasso. Avatars take a URL or a local file path and show the
 * default head while loading or when there is none.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    private static RequestCreator load(Context context, String urlOrPath) {
        Picasso picasso = Picasso.with(context);
        if (TextUtils.isEmpty(urlOrPath)) {
            // A null or empty source becomes a null-path request; Picasso then starts no load and
            // shows the placeholder, if one is set.
            return picasso.load((String) null);
        }
        // A leading slash marks a local path, so "/sdcard/a.jpg" loads as a File; anything else,
        // such as an http URL, loads as a URL string.
        return urlOrPath.startsWith("/") ? picasso.load(new File(urlOrPath)) : picasso.load(urlOrPath);
    }

    public static void loadAvatar(Context context, String urlOrPath, ImageView view) {
        load(context, urlOrPath).placeholder(R.drawable.default_myhead).error(R.drawable.default_myhead).into(view);
    }

    public static void loadHeadImage(Context context, String url, ImageView view) {
        loadAvatar(context, url, view);
    }

    public static void displayAvatar(Context context, String url, ImageView view) {
        loadAvatar(context, url, view);
    }

    public static void loadUrlPlain(Context context, String url, ImageView view) {
        load(context, url).into(view);
    }

    public static void loadUrl(Context context, String url, ImageView view) {
        load(context, url).into(view);
    }

    public static void loadUrl(Context context, int resId, ImageView view) {
        // Loads a drawable resource id directly, without going through load's path check.
        Picasso.with(context).load(resId).into(view);
    }
}
