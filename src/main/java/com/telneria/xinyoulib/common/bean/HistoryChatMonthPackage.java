/*
 * Names one monthly package of offline messages by its file name and the path where that file is
 * stored.
 */
package com.telneria.xinyoulib.common.bean;

/**
 * 离线消息包（按月）
 */
public class HistoryChatMonthPackage {
    private String fileName;
    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
