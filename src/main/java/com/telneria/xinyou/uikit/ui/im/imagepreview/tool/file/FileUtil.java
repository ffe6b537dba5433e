package com.telneria.xinyou.uikit.ui.im.imagepreview.tool.file;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public class FileUtil {
    /**
     * 把 source 复制为 dir 下名为 name 的文件，成功返回 true
     */
    public static boolean copyFile(File source, String dir, String name) {
        return FileUtils.copy(source, new File(dir, name));
    }
}
