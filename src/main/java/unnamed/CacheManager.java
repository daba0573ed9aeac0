/*
 * Measures and wipes the app's cache folders: the internal one always, and the external one only
 * while external storage is mounted. showClearDialog asks the user to confirm, clearCache then
 * deletes both folders recursively, and the registered MessageCallback is told that clearing
 * succeeded. getTotalCacheSize walks the same folders with getFileSize and turns the byte total
 * into readable text with formatSize. The holder is a lazily built singleton, so a callback set on
 * it is shared by every caller.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {
    private static CacheManager instance;

    private CacheManager() {

    }

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }

        }

        return instance;
    }

    /**
     * Stored on the shared instance. It must be set before the user confirms the dialog, because
     * the confirm handler calls it without a null check.
     */
    private MessageCallback callback;

    public void setCallback(MessageCallback callback) {
        this.callback = callback;
    }

    /**
     * The confirm button clears the cache first and then reports the fixed success text. The
     * cancel button has no listener, so it only closes the dialog.
     */
    public void showClearDialog(Context mContext, String message) {

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mContext);
        builder.setMessage(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clearCache(mContext);
                callback.onResult("清除成功");

            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();


    }

    public interface MessageCallback {
        public void onResult(String message);
    }


    //获取缓存大小
    public static String getTotalCacheSize(Context context) throws Exception {
        // External size is added only while external storage is mounted, which matches the folders
        // clearCache deletes.
        long cacheSize = getFileSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFileSize(context.getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }

    //清空缓存
    public void clearCache(Context context) {
        // The delete results are not checked, so a partial failure still counts as done for the
        // dialog's success message.
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    // 删除文件夹和文件夹里面的文件
    private boolean deleteDir(File dir) {
        // Works depth-first: children are deleted before their folder, and the first failing child
        // stops the walk and returns false without deleting the rest. A plain file skips the loop
        // and is deleted directly; null counts as success.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        return dir == null ? true : dir.delete();
    }

    /**
     * 获取文件夹大小
     */
    public static long getFileSize(File dir) throws Exception {
        // Sums file lengths recursively. Any exception, including a null dir when there is no
        // external cache, is printed and the total so far is returned, so a null dir yields 0.
        long size = 0;
        try {
            File flist[] = dir.listFiles();
            if (flist != null) {
                for (int i = 0; i < flist.length; i++) {
                    if (flist[i].isDirectory()) {
                        size = size + getFileSize(flist[i]);
                    } else {
                        size = size + flist[i].length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     */
    public static String formatSize(double size) {
        // Divides by 1024 at each step and uses the first unit that stays under 1024, rounding
        // half up to two decimals. Example: 1536 bytes is 1.5 kilobytes, under one megabyte, so
        // the result is "1.50KB"; 3145728 bytes is 3 megabytes, giving "3.00MB". Anything under
        // 1024 bytes, including 0, prints "0K".
        double kiloByte = size / 1024;
        String result;
        if (kiloByte < 1) {
            result = "0K";
        } else {
            double megaByte = kiloByte / 1024;
            if (megaByte < 1) {
                // 保留两位小数。四舍五入
                BigDecimal decimal = new BigDecimal(Double.toString(kiloByte));
                result = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            } else {
                double gigaByte = megaByte / 1024;
                if (gigaByte < 1) {
                    // 保留两位小数。四舍五入
                    BigDecimal decimal = new BigDecimal(Double.toString(megaByte));
                    result = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
                } else {
                    double teraByte = gigaByte / 1024;
                    if (teraByte < 1) {
                        // 保留两位小数。四舍五入
                        BigDecimal decimal = new BigDecimal(Double.toString(gigaByte));
                        result = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
                    } else {
                        // 保留两位小数。四舍五入
                        BigDecimal decimal = new BigDecimal(teraByte);
                        result = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
                    }
                }
            }
        }
        return result;
    }
}
