/*
 * Copies bundled asset trees onto the filesystem and exposes the public Pictures directory path.
 * copyAssets and copyFromAssets treat a path with a non-empty asset listing as a directory. They
 * create that directory and recurse into each child through copyAssets, joining names with
 * obtainSeparator. An empty listing is treated as a file and streamed through copyStream. Errors
 * are printed and swallowed, so callers get no failure signal.
 */
package com.obrenex.slSdk.utils;

import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * sdk 文件操作类
 */
public class SlFileUtil {
    public static final String TAG = "SlFileUtil --> ";
    /**
     * Chunk size used for each read and write in copyStream.
     */
    public static final int BUFFER_SIZE = 8192;

    /**
     * 拷贝assets 资源到 指定 dir
     */
    public static void copyAssets(AssetManager am, String srcPath, String targetPath) {
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(targetPath)) {
            return;
        }
        try {
            String fileNames[] = am.list(srcPath);
            // A missing asset also lists as empty, so it reaches am.open, throws, and ends in the
            // catch below.
            if (fileNames.length > 0) { // 如果是目录
                File file = new File(targetPath);
                file.mkdirs();
                for (String fileName : fileNames) {
                    // For srcPath "fonts" and child "a.ttf", this copies "fonts/a.ttf" to
                    // targetPath + "/a.ttf".
                    copyAssets(am, srcPath + obtainSeparator(fileName), targetPath + obtainSeparator(fileName));
                }
            } else {
                // 如果是文件
                copyStream(am.open(srcPath), targetPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 把输入流写到 targetPath，读完后两端都关闭
     */
    public static void copyStream(InputStream in, String targetPath) throws IOException {
        // Try-with-resources closes both streams even when a read or write throws; closing the
        // buffered input also closes the passed-in stream.
        try (BufferedInputStream bis = new BufferedInputStream(in);
             BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(new File(targetPath)))) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int byteCount;
            while ((byteCount = bis.read(buffer)) != -1) { // 循环从输入流读取
                bos.write(buffer, 0, byteCount); // 将读取的输入流写入到输出流
            }
            bos.flush(); // 刷新缓冲区
        }
    }

    /**
     * 拷贝assets 资源 到指定 路劲
     */
    public static void copyFromAssets(AssetManager am, String srcPath, String targetPath, boolean overrideFile) {
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(targetPath)) {
            return;
        }

        try {
            File file = new File(targetPath); // 保存目标文件
            // Only the top-level target is deleted here; files copied during recursion are
            // overwritten because FileOutputStream truncates them, but nothing else is removed.
            if (overrideFile) { // 要进行覆盖操作
                if (file.exists()) {
                    file.delete();
                }
            }

            String fileNames[] = am.list(srcPath); // 先列出属于此目录中的文件
            if (fileNames.length > 0) { // 处理的是目录
                file.mkdirs();
                for (String fileName : fileNames) {
                    copyAssets(am, srcPath + obtainSeparator(fileName), targetPath + obtainSeparator(fileName));
                }
            } else { // 处理的是文件，表示递归的出口
                copyStream(am.open(srcPath), targetPath); // 是文件就直接取得输入流
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取图片文件夹路径
     *
     * @return 返回路劲
     */
    public static String getPicturesFilePath() {
        // Only returns the path string; it neither creates the directory nor checks storage
        // access.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
    }

    /**
     * @param str 需要添加前缀的 字符
     * @return 返回字符前缀
     */
    public static String obtainSeparator(String str) {
        // A null name yields just the separator, so the joined path ends in a separator.
        return null == str ? File.separator : File.separator + str;
    }
}
