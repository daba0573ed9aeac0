/*
 * Stateless static helpers for the screens: a placeholder for empty text, two-decimal formats,
 * package lookups, a call dialog that asks first, QR code bitmaps, an input filter, storage and
 * screen size, and the file path behind a Uri. getFilePathFromUri picks a branch by the Uri's
 * authority or scheme and hands content lookups to queryData, which reads the DATA column of the
 * first row. getProcessName and getScreenSize read through BaseApp's context, so they take no
 * Context argument.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.EditText;

import com.fenlavex.network.BaseApp;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.UUID;

/**
 * Static helpers shared by the screens: text placeholders, number formats, packages, the call
 * dialog, QR codes, storage and screen size.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** null or "" is shown as "-". */
    public static String emptyToDash(String s) {
        return TextUtils.isEmpty(s) ? "-" : s;
    }

    /** null, "" or white space only is shown as "-". */
    public static String blankToDash(String s) {
        return s == null || s.trim().length() == 0 ? "-" : s;
    }

    /** True when a permission request came back with results and every one is a grant. */
    public static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // The loop returns false at the first denial. An empty array gets through the loop, so the
        // length check makes it false too: {} gives false, and {GRANTED, GRANTED} gives true.
        return grantResults.length > 0;
    }

    public static String formatTwoDecimals(double v) {
        // 3.14159 gives "3.14" and 5 gives "5.00"; the default locale chooses the decimal mark.
        return String.format("%.2f", v);
    }

    public static String formatDecimalString(String amount) {
        // The amount is parsed first, so a null or non-numeric amount throws and nothing is
        // returned; "12.5" gives "12.50".
        return String.format("%.2f", Double.parseDouble(amount));
    }

    public static String randomUuid() {
        // The random UUID's 36 characters lose their four hyphens, leaving 32 hex digits.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A 400 x 400 px QR code of content, or null when it cannot be encoded. */
    public static Bitmap createQrCode(String content) {
        try {
            int size = 400;
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Fills the pixels row by row: module (x, y) goes to index y * 400 + x, opaque
                    // black when set and opaque white otherwise.
                    pixels[y * size + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Only whether the lookup succeeds matters; NameNotFoundException, or any other
            // exception, counts as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static Boolean containsPackage(Context context, String packageName) {
        // Gives the same answer, boxed as a Boolean.
        return isPackageInstalled(context, packageName);
    }

    /** Asks before calling phone; the callers hold CALL_PHONE when they call this. */
    public static void showCallDialog(final Activity activity, final String phone) {
        // Nothing is dialled until the positive button is pressed; the negative button only closes
        // the dialog.
        new AlertDialog.Builder(activity).setMessage("拨打电话：" + phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_CALL places the call directly instead of opening the dialer.
                        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                    }
                }).show();
    }

    /** Keeps letters, digits, Chinese characters, white space and common punctuation; drops the rest (emoji, symbols). */
    public static void setNoSpecialCharFilter(EditText editText) {
        // setFilters replaces every filter the EditText already has, such as a length limit, with
        // this one.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Goes through each character of the inserted range, from start up to but not
                // including end, and keeps the allowed ones.
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (Character.isLetterOrDigit(c) || Character.isWhitespace(c) || "，。！？、；：,.!?;:-()（）".indexOf(c) >= 0) {
                        kept.append(c);
                    }
                }
                // Returning null keeps the input as typed when nothing was dropped. Otherwise the
                // kept characters replace it: typing "a" and an emoji keeps "a", because each half
                // of the emoji's surrogate pair fails every test.
                return kept.length() == end - start ? null : kept;
            }
        }});
    }

    /** Free bytes on the external storage. */
    public static long getAvailableStorageSize() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Multiplies the number of available blocks by the block size, both as long values.
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    /** The file path behind a gallery or document Uri. */
    public static String getFilePathFromUri(Context context, Uri uri) {
        // Document Uris are handled by their provider authority and other Uris by their scheme;
        // anything that matches no branch gives null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids have the form "image:42"; the part after the colon is the _ID
                // looked up in the external images table.
                return queryData(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{docId.split(":")[1]});
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A "raw:" id already holds the path after its four-character prefix.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                try {
                    // Any other download id is taken as a number and appended to the public
                    // downloads Uri; an id that is not a number gives null.
                    return queryData(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(docId)), null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // Ids have the form "primary:DCIM/a.jpg"; the part after the colon is joined to
                // the primary external storage directory, and the part before it is not used.
                return Environment.getExternalStorageDirectory() + "/" + docId.split(":")[1];
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryData(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        // Asks only for the DATA column, with an optional selection and its arguments.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                selection, args, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row is read, and finally closes the cursor whether or not it has any
            // rows.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public static String getProcessName(int pid) {
        ActivityManager am = (ActivityManager) BaseApp.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Gives null when the process list is null or when no entry has this pid.
        if (am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /** {width, height} of the screen in px. */
    public static int[] getScreenSize() {
        DisplayMetrics dm = BaseApp.getContext().getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
