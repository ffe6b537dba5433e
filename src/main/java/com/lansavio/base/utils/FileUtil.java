/*
 * Static helpers for files on an Android device: finding and creating app folders on external
 * storage, measuring, deleting and copying file trees, splitting paths into names and extensions,
 * copying bundled assets to disk, reading a text file, and turning a media URI into a file path.
 * The folder helpers all start from Environment.getExternalStorageDirectory(). The ones that check
 * the mount state return null or an empty string when storage is not mounted, so callers must
 * check the result. The recursive walkers (getFolderSize, deleteFolderFile, copyAssets, copy) go
 * one level down per call and catch their own exceptions, so failure shows only as a return value
 * or a printed stack trace.
 */
package com.lansavio.base.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * File 工具类
 */
public class FileUtil {

    /**
     * Folder name created directly under the external storage root; getAppRootDir and getRootDir
     * both resolve to this same folder.
     */
    public static final String APP_PATH = "FL_H5";
    /**
     * 图片缓存的路径
     */
    public static final String IMAGE_CACHE_PATH = "imageCache";

    /**
     * Extensions matched by isImageFile with List.contains, so the match is exact and
     * case-sensitive: "jpg" matches but "JPG" does not.
     */
    private static final String[] IMAGE_MEDIA_TYPE = new String[]{"png", "jpg", "jpeg", "webp", "gif", "bmp"};

    /**
     * 判断 SDCard 是否存在
     *
     * @return true: 存在 false:不存在
     */
    public static boolean hasSDCard() {
        // TextUtils.equals tolerates a null state string, so an unknown state counts as not
        // mounted.
        return TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED);
    }

    /**
     * Returns null when storage is not mounted, so callers must null-check before building paths
     * on it.
     */
    public static File getExternalStorageDir() {
        if (hasSDCard()) {
            return Environment.getExternalStorageDirectory();
        }
        return null;
    }

    /**
     * Unlike getExternalStorageDir, an unmounted card yields "" rather than null, so concatenated
     * paths silently become relative.
     */
    public static String getExternalStoragePath() {
        if (hasSDCard()) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return "";
    }

    /**
     * App 的根目录
     */
    public static File getAppRootDir() {
        // The mkdirs result is ignored, so the returned File may name a folder that could not be
        // created.
        if (hasSDCard()) {
            File rootDir = new File(Environment.getExternalStorageDirectory(), APP_PATH);
            if (!rootDir.exists()) {
                rootDir.mkdirs();
            }
            return rootDir;
        }
        return null;
    }

    /**
     * 获取 App 的文件夹
     */
    public static File getAppDir(String dir) {
        // getAppRootDir is called twice, and each call may run mkdirs; for example,
        // getAppDir(IMAGE_CACHE_PATH) gives <storage>/FL_H5/imageCache.
        if (getAppRootDir() != null) {
            File cacheDir = new File(getAppRootDir(), dir);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            return cacheDir;
        }
        return null;
    }

    /**
     * 获取 App 在 sdcard 上的根目录
     */
    public static File getRootDir() {
        // Yields the same folder as getAppRootDir but compares the state string directly instead
        // of going through hasSDCard.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(Environment.getExternalStorageDirectory(), APP_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            return file;
        } else {
            return null;
        }
    }

    /**
     * 取得文件夹大小，递归调用。
     */
    public static long getFolderSize(File f) throws Exception {
        // Sums file lengths in bytes, recursing into subfolders; an exception inside a nested call
        // is caught there, so the outer sum keeps what that call returned.
        long size = 0;
        try {
            // listFiles returns null for a non-directory or on an I/O error; iterating it then
            // throws, which the catch turns into a result of 0 for that level.
            File flist[] = f.listFiles();
            for (File flist1 : flist) {
                if (flist1.isDirectory()) {
                    size = size + getFolderSize(flist1);
                } else {
                    size = size + flist1.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 删除文件包括文件夹
     *
     * @param filePath
     * @param delSuffixName 是否删除该路径本身
     */
    public static void deleteFolderFile(String filePath, boolean delSuffixName) {
        // A null or empty path is a no-op.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        try {
            File file = new File(filePath);
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // Children are always deleted with true, so each subtree is emptied depth-first
                // before its parent is considered.
                for (File file1 : files) {
                    deleteFolderFile(file1.getAbsolutePath(), true);
                }
            }
            // With false, only the contents are removed and the folder at filePath itself is kept.
            if (delSuffixName) {
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    // A folder is removed only once it is empty; any child that failed to delete
                    // keeps its parent folder in place.
                    if (file.listFiles().length == 0) { // file.listFiles()是一个文件数组
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 转换文件大小
    public static String getFormatSize(double size) {
        // Input is a byte count divided by 1024 twice to get megabytes; for example, 1572864 bytes
        // gives 1.5 and "1.50MB". Anything under 1 GB, even 512 bytes, is shown in MB as "0.00MB".
        double megaByte = size / 1024 / 1024;
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            // Double.toString gives BigDecimal the short decimal form of the double, so the
            // HALF_UP rounding to two places works on the printed digits.
            BigDecimal result1 = new BigDecimal(Double.toString(megaByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(gigaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result3 = new BigDecimal(teraBytes);
        return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * 获取文件名称 包含后缀
     *
     * @param filePath
     * @param defaultVal 默认名称
     */
    public static String getFileName(String filePath, String defaultVal) {
        if (filePath == null || filePath.length() <= 0) {
            return defaultVal;
        }
        // Only '/' counts as a separator: "a/b.txt" gives "b.txt", "b.txt" with no slash gives
        // defaultVal, and "dir/" gives an empty string.
        int index = filePath.lastIndexOf('/');
        if (index > -1 && index < filePath.length()) {
            return filePath.substring(index + 1, filePath.length());
        } else {
            return defaultVal;
        }
    }

    /**
     * 获取文件名称（去除后缀）
     *
     * @param filePath
     * @param default_val 默认名称
     */
    public static String getFileNameNoExtension(String filePath, String default_val) {
        if (filePath == null || filePath.length() <= 0) {
            return default_val;

        }
        // Cuts at the last dot anywhere in the path, keeping the folder part: "a/b.txt" gives
        // "a/b", and "a.b/c" gives "a". A path with no dot returns the default.
        int index = filePath.lastIndexOf('.');
        if (index > -1 && index < filePath.length()) {
            return filePath.substring(0, index);
        } else {
            return default_val;
        }
    }

    /**
     * 获得文件扩展名，不包含点
     *
     * @param filePath
     * @param default_val
     */
    public static String getFileExtensionName(String filePath, String default_val) {
        if (filePath != null && filePath.length() > 0) {
            int dot = filePath.lastIndexOf('.');
            // The dot must not be the last character, so "file." returns the default and
            // "x.tar.gz" gives "gz".
            if (dot > -1 && dot < filePath.length() - 1) {
                return filePath.substring(dot + 1, filePath.length());
            }
        }
        return default_val;
    }

    /**
     * 复制asset文件,默认父目录存在
     *
     * @param context
     * @param assetPath asset下的路径
     * @param outFile   输出文件
     * @return true 文件拷贝成功, 否则返回 false
     */
    public static boolean copyAssets(Context context, String assetPath,
                                     File outFile) {
        // The parent of outFile is expected to exist already; only folder assets create their own
        // target folder.
        if (outFile == null) {
            return false;
        }
        try {
            AssetManager assetManager = context.getAssets();
            // A non-empty listing marks assetPath as an asset folder; a plain file lists as empty
            // and goes to the copy branch, where open throws if the path does not exist.
            String[] files = assetManager.list(assetPath);
            if (!CheckEmptyUtil.isEmpty(files)) { // 如果是目录
                outFile.mkdirs();
                boolean allCopied = true;
                // Every child is tried even after one fails, and the result is false if any child
                // failed.
                for (String fileName : files) {
                    // A folder copy returns true only when every child was copied.
                    if (!copyAssets(context, assetPath + File.separator + fileName,
                            new File(outFile + File.separator + fileName))) {
                        allCopied = false;
                    }
                }
                return allCopied;
            } else {
                // Streams are closed in nested finally blocks, output before input, even when the
                // copy throws.
                BufferedInputStream bis = new BufferedInputStream(assetManager.open(assetPath));
                try {
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outFile));
                    try {
                        int count = -1;
                        byte[] buffer = new byte[1024];
                        while ((count = bis.read(buffer)) != -1) {
                            bos.write(buffer, 0, count);
                        }
                        bos.flush();
                    } finally {
                        bos.close();
                    }
                } finally {
                    bis.close();
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the output is removed through deleteFile, which removes only a file or an
            // empty folder.
            deleteFile(outFile.getPath());
        }
        return false;
    }

    /**
     * @param srcFile 源文件
     * @param tarFile 新的文件
     */
    public static boolean copy(final File srcFile, final File tarFile) {
        // tarFile is the destination folder: the source is copied into it under its own name, so
        // copy(/a/x.txt, /b) writes /b/x.txt and copy(/a/d, /b) builds /b/d.
        if (null == srcFile || !srcFile.exists()) {
            return false;
        }
        if (null == tarFile) {
            return false;
        }
        if (!tarFile.exists()) {
            // The destination folder is created up front if absent; the mkdirs result is ignored.
            tarFile.mkdirs();
        }
        try {
            // TODO 找一个 最佳的方法判断目录还是文件的方法
            File[] inFiles = srcFile.listFiles();
            // A source with at least one entry is treated as a folder; anything else goes through
            // the single-file branch.
            if (inFiles != null && inFiles.length > 0) {
                // 目录
                File f = new File(tarFile + File.separator + srcFile.getName());
                f.mkdir();
                if (!CheckEmptyUtil.isEmpty(inFiles)) {
                    for (final File inFile : inFiles) {
                        copy(inFile, f);
                    }
                } else {
                    return true;
                }
            } else {
                FileInputStream fosfrom = null;
                FileOutputStream fosto = null;
                try {
                    fosfrom = new FileInputStream(srcFile);
                    // An existing file of the same name in tarFile is overwritten.
                    fosto = new FileOutputStream(new File(tarFile, srcFile.getName()));
                    byte bt[] = new byte[1024];
                    int len;
                    while ((len = fosfrom.read(bt)) > 0) {
                        fosto.write(bt, 0, len);
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (fosfrom != null) {
                            fosfrom.close();
                        }
                        if (fosto != null) {
                            fosto.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /***
     * 读取文件
     */
    public static String readFile(String filename) {
        // Returns null both for a missing file and for any read error.
        if (!exists(filename)) {
            return null;
        }
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            fis = new FileInputStream(filename);
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);
            String line = null;
            StringBuffer buffer = new StringBuffer();
            // readLine strips line terminators and nothing is added back, so a file containing
            // "a\nb" reads as "ab"; decoding uses the platform default charset.
            while ((line = br.readLine()) != null) {
                buffer.append(line);
            }
            return buffer.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (isr != null) {
                    isr.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Any text that passes the empty check goes to File.exists, so both files and folders count.
     */
    public static boolean exists(String dest) {
        if (CheckEmptyUtil.isEmpty(dest)) {
            return false;
        }
        return new File(dest).exists();
    }

    /**
     * 获取保存 Header头的路径
     */
    public static String getHeaderFilePath() {
        // Fixed folder under the storage root with a trailing slash, so callers can append a file
        // name directly; the mount state is not checked here.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.lansavio.base/images/";
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.mkdirs();// 创建文件夹
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return path;
    }

    /**
     * 获取文件路径的目录
     */
    public static String getFilePath() {
        // Same scheme as getHeaderFilePath, for a sibling "file" folder.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.lansavio.base/file/";
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.mkdirs();// 创建文件夹
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return path;
    }

    /**
     * 判断当前文件是否为图片
     */
    public static boolean isImageFile(String fileName) {
        try {
            // Extension comes back without its dot, so "pic.jpg" checks "jpg" and returns true,
            // while a name with no extension yields "" and returns false.
            String type = FileUtil.getFileExtensionName(fileName, "");
            type = type.replace(".", "");
            List<String> imageTypes = Arrays.asList(IMAGE_MEDIA_TYPE);
            if (!CheckEmptyUtil.isEmpty(type) && imageTypes.contains(type)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 从 photo URI获取真实地址
     */
    public static String getPhotoPathByUri(Context context, Uri originalUri) {
        try {
            // Asks the media provider for the DATA column of the URI's row; an empty result or an
            // absent column ends in the catch and returns null.
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(originalUri,
                    proj, null, null, null);
            if (cursor != null) {

                try {
                    int column_index = cursor.getColumnIndex(proj[0]);
                    cursor.moveToFirst();

                    String path = cursor.getString(column_index);
                    // A path that does not exist on disk is returned as null rather than passed
                    // on.
                    if (!exists(path)) {
                        return null;
                    }
                    return path;
                } finally {
                    cursor.close();
                }
            } else {
                // With no cursor, the URI's own path part is returned without any check that it
                // exists.
                return originalUri.getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 删除文件
     */
    public static void deleteFile(String path) {
        // File.delete removes only a file or an empty folder, and its result is ignored.
        if (!exists(path)) {
            return;
        }
        File file = new File(path);
        file.delete();
    }

}
