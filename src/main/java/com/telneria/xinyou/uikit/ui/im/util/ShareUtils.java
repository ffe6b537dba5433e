/*
 * Maps file extensions to MIME types through a lookup table, and uses that type to send a file to
 * WeChat's share screen through a FileProvider content URI.
 */
package com.telneria.xinyou.uikit.ui.im.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * Files handed to other apps: the MIME type of each extension, and a file sent to a WeChat friend.
 */
public class ShareUtils {

    /**
     * Pairs of dotted lower-case extension and MIME type, searched in order by mimeTypeOf.
     */
    public static final String[][] MATCH_ARRAY = {
            {".3gp", "video/3gpp"}, {".apk", "application/vnd.android.package-archive"},
            {".avi", "video/x-msvideo"}, {".bmp", "image/bmp"}, {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".gif", "image/gif"}, {".htm", "text/html"}, {".html", "text/html"}, {".jpeg", "image/jpeg"},
            {".jpg", "image/jpeg"}, {".m4a", "audio/mp4a-latm"}, {".mp3", "audio/x-mpeg"},
            {".mp4", "video/mp4"}, {".mpeg", "video/mpeg"}, {".pdf", "application/pdf"}, {".png", "image/png"},
            {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {".rar", "application/x-rar-compressed"}, {".txt", "text/plain"}, {".wav", "audio/x-wav"},
            {".xml", "text/plain"}, {".zip", "application/zip"}, {"", "*/*"}
    };

    /**
     * The MIME type of the file name's extension, or the match-all type when no row matches.
     */
    public static String mimeTypeOf(String fileName) {
        String key = "." + FileUtils.getFileExtension(fileName);
        for (String[] row : MATCH_ARRAY) {
            if (row[0].equals(key)) return row[1];
        }
        return "*/*";
    }

    public static void shareWechatFriend(Context context, File file) {
        String type = mimeTypeOf(file.getPath());
        // The authority is the package name plus .provider, which must equal the provider declared
        // in the app's manifest, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // An explicit component sends the intent straight to WeChat's share activity; when WeChat
        // is not installed, startActivity throws ActivityNotFoundException.
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the receiving app open the content URI; NEW_TASK allows starting
        // from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
