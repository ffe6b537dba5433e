/*
 * Resolves the app's on-device storage folders and builds file paths and names inside them. Every
 * directory getter first calls getAppDir, which picks external storage when it is mounted and
 * otherwise the app's internal files directory, and creates the app root if needed. Each getter
 * then creates its own single subfolder. The path builders join those folders with random UUID
 * names or caller-supplied names without creating the files. The naming helpers use OSS_FILE_SPLIT
 * as a separator that getSplitFileName later splits on, and getFileType supplies extensions.
 */
package com.telneria.xinyoulib.common.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.XinFriend;

import java.io.File;
import java.util.UUID;

public class XYFileUtils {

    public static final String ROOT_PATH = "xinyou/";
    public static final String IMG_DIR = "image/";
    public static final String VOICE_DIR = "voice/";
    public static final String CHAT_PACKAGE_DIR = "chatpackage/";
    public static final String CHAT_PACKAGE_UNZIP_DIR = "unzipchatpackage/";
    public static final String FILE_DIR = "file/";
    public static final String DOODLE_DIR = "doodle/";
    public static final String VIDEO_DIR = "video/";
    public static final String DISK_CACHE_DIR = "diskcache/";
    public static final String SIGN_DIR = "sign/";
    public static final String RESUMABLE_UPLOAD_DIR = "resumableupload/";

    /**
     * The storage choice is made again on every call, so the root follows the current mount state.
     * The format leaves a doubled slash and a trailing slash, which File normalizes.
     */
    private static File getAppDir() {
        String appRootPath;
        boolean sdcardEnable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (sdcardEnable && Environment.getExternalStorageDirectory().exists()) {
            appRootPath = String.format("%s/%s/", Environment.getExternalStorageDirectory().getAbsolutePath(), ROOT_PATH);
        } else {
            appRootPath = String.format("%s/%s/", XinFriend.getApplicationContext().getFilesDir().getAbsolutePath(), ROOT_PATH);
        }
        File appDir = new File(appRootPath);
        if (!appDir.exists()) {
            // mkdirs creates every missing level, which lets the subfolder getters below use
            // single-level mkdir.
            appDir.mkdirs();
        }
        return appDir;
    }

    /**
     * 获取chat package（存放的zip文件目录）
     */
    public static File getAppChatPackageDir() {
        File chatPackageDir = new File(getAppDir().getAbsolutePath(), CHAT_PACKAGE_DIR);
        if (!chatPackageDir.exists()) {
            chatPackageDir.mkdir();
        }
        return chatPackageDir;
    }

    /**
     * 获取chat unZipPackage（存放的解压zip中的文件目录）
     */
    public static File getAppUnZipChatPackageDir() {
        File chatPackageDir = new File(getAppDir().getAbsolutePath(), CHAT_PACKAGE_UNZIP_DIR);
        if (!chatPackageDir.exists()) {
            chatPackageDir.mkdir();
        }
        return chatPackageDir;
    }

    public static File getAppVoiceDir() {
        File voiceDir = new File(getAppDir().getAbsolutePath(), VOICE_DIR);
        if (!voiceDir.exists()) {
            voiceDir.mkdir();
        }
        return voiceDir;
    }

    public static File getAppFileDir() {
        File fileDir = new File(getAppDir().getAbsolutePath(), FILE_DIR);
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        return fileDir;
    }

    private static File getAppDoodleDir() {
        File doodleDir = new File(getAppDir().getAbsolutePath(), DOODLE_DIR);
        if (!doodleDir.exists()) {
            doodleDir.mkdir();
        }
        return doodleDir;
    }


    public static File getAppImgDir() {
        File imgDir = new File(getAppDir().getAbsolutePath(), IMG_DIR);
        if (!imgDir.exists()) {
            imgDir.mkdir();
        }
        return imgDir;
    }

    public static File getAppVideoDir() {
        File videoDir = new File(getAppDir().getAbsolutePath(), VIDEO_DIR);
        if (!videoDir.exists()) {
            videoDir.mkdir();
        }
        return videoDir;
    }

    /**
     * 磁盘缓存目录
     */
    public static File getDiskCacheDir() {
        File diskCacheDir = new File(getAppDir().getAbsolutePath(), DISK_CACHE_DIR);
        if (!diskCacheDir.exists()) {
            diskCacheDir.mkdir();
        }
        return diskCacheDir;
    }


    /**
     * 签名图片目录
     */
    public static File getSignDir() {
        File doodleDir = new File(getAppDir().getAbsolutePath(), SIGN_DIR);
        if (!doodleDir.exists()) {
            doodleDir.mkdir();
        }
        return doodleDir;
    }

    /**
     * 文件断点上传使用的缓存文件
     */
    public static File getResumableUploadDir(){
        File fileDir = new File(getAppDir().getAbsolutePath(), RESUMABLE_UPLOAD_DIR);
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        return fileDir;
    }

    public static String getDoodleImgPath() {
        // Only the folder is created. The returned .jpg path names a file that does not exist yet,
        // and the random UUID keeps repeated calls from colliding.
        String fullName = getAppDoodleDir().getPath() + "/" + UUID.randomUUID().toString() + ".jpg";
        return fullName;
    }

    public static String getImgPath() {
        String fullName = getAppImgDir().getPath() + "/" + UUID.randomUUID().toString() + ".jpg";
        return fullName;
    }

    public static String getRecordVoicePath() {
        String fullName = getAppVoiceDir().getPath() + "/" + UUID.randomUUID().toString() + ".aac";
        return fullName;
    }

    public static String getChatPackagePath(String fileName) {
        // fileName is appended as given, with no check.
        String localUrl = getAppChatPackageDir().getPath() + "/" + fileName;
        return localUrl;
    }

    public static String getUnZipChatPackagePath(String filePath) {
        // Concatenating the File object uses its path string.
        return getAppUnZipChatPackageDir() + "/" + filePath;
    }

    /**
     * 生成签名图片地址
     */
    public static String getSignPath() {
        String signPath = XYFileUtils.getSignDir().getPath() + "/" + UUID.randomUUID().toString() + ".png";
        return signPath;
    }

    /**
     * Separator between a generated prefix and the original name. None of its characters are regex
     * metacharacters, so String.split in getSplitFileName matches it literally.
     */
    public static final String OSS_FILE_SPLIT = "_@#!";

    /**
     * 文件名为URL“本地路径”时使用
     */
    public static String getFileName(String fileUrl) {
        return getFileName("", fileUrl);
    }

    /**
     * 文件名为URL“本地路径”时使用
     */
    public static String getFileName(String suffix, String fileUrl) {

        // Example: with suffix "" and fileUrl "/x/b.png", the result is the hash key of the URL +
        // "_@#!" + ".png". With suffix "doc.pdf", the suffix already has an extension, so the
        // result is key + "_@#!doc.pdf". A fileUrl with no dot leaves a trailing ".".
        String fileName = Md5Tool.hashKey(fileUrl) + OSS_FILE_SPLIT + suffix;
        boolean hasSplit = !TextUtils.isEmpty(getFileType(suffix));
        if (!hasSplit) {
            fileName += "." + getFileType(fileUrl);
        }
        return fileName;
    }

    /**
     * 上传文件到OSS的路径
     */
    public static String getUploadFile2OssName(String filePath) {
        // The name is the OSS prefix, then the current time in milliseconds, then the separator,
        // then filePath. For example, prefix "p/" at 123 ms with "a.jpg" gives "p/123_@#!a.jpg".
        String fileName = XYGlobalVariables.share().obtainOssFilePrefix()
                + System.currentTimeMillis() + OSS_FILE_SPLIT + filePath;
        return fileName;
    }

    /**
     * 处理获取的 文件名称 oss 路径
     */
    public static String getSplitFileName(String filePath) {

        if (TextUtils.isEmpty(filePath)) {
            return "";
        }

        // "p/123_@#!a.jpg" splits into ["p/123", "a.jpg"] and gives "a.jpg". A string without the
        // separator is returned whole. If the name itself contains the separator, only the part
        // between its first and second occurrence is returned.
        String[] split = filePath.split(OSS_FILE_SPLIT);
        String fileName;
        if (split.length > 1) {
            fileName = split[1];
        } else {
            fileName = filePath;
        }
        return fileName;
    }

    /**
     * 从文件路径拿文件后缀
     */
    public static String getFileType(String fileUrl) {
        String fileType = "";
        if (TextUtils.isEmpty(fileUrl)) {
            return fileType;
        }
        // The last dot anywhere in the string is used. So "a.tar.gz" gives "gz", "a." gives "",
        // and "dir.v2/file" gives "v2/file".
        int index = fileUrl.lastIndexOf('.');
        if (index > -1) {
            fileType = fileUrl.substring(index + 1);
        }
        return fileType;
    }

    /**
     * 从文件全路径去掉后缀名
     */
    public static String getFilePathRemoveSuffix4FullPath(String fileUrl) {
        String filePathRemoveSuffix = "";
        if (TextUtils.isEmpty(fileUrl)) {
            return filePathRemoveSuffix;
        }
        // "a/b.txt" gives "a/b". Input whose last name has no dot is returned unchanged.
        int index = fileUrl.lastIndexOf('.');
        // The dot must fall after the last slash. "/a/.hidden" gives "/a/", while "dir.v2/file" is
        // returned unchanged.
        if (index > fileUrl.lastIndexOf('/')) {
            filePathRemoveSuffix = fileUrl.substring(0, index);
        } else {
            filePathRemoveSuffix = fileUrl;
        }
        return filePathRemoveSuffix;
    }

    /**
     * 从文件全路径截取 去掉文件路径和文件后缀名 的文件名
     */
    public static String getFilePathFileName(String fileUrl) {
        String filePathFileName = "";
        if (TextUtils.isEmpty(fileUrl)) {
            return filePathFileName;
        }
        // With no slash, lastIndexOf gives -1 and the whole string is kept. For example,
        // "a/b/c.txt" becomes "c.txt" and then "c".
        filePathFileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
        filePathFileName = getFilePathRemoveSuffix4FullPath(filePathFileName);
        return filePathFileName;
    }

}
