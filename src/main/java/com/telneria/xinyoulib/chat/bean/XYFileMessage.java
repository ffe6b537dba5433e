/*
 * Holds a file message's names, remote and local URLs, size and upload progress. The size is kept
 * as an untyped value because it may be a Double, a String or a boxed Long, and getFilesize turns
 * it into a whole number. The progress getters turn unset values into 0 or false.
 */
package com.telneria.xinyoulib.chat.bean;

import android.text.TextUtils;

public class XYFileMessage {

    private String filename;
    private String fileRemoteName;
    /**
     * Both setFilesize overloads write here; a long argument is boxed to Long.
     */
    private Object filesize;
    private String url;
    private String localUrl;
    private Long currentSize;
    private Long totalSize;
    private Boolean isUploading;

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFileRemoteName() {
        return fileRemoteName;
    }

    public void setFileRemoteName(String fileRemoteName) {
        this.fileRemoteName = fileRemoteName;
    }

    /**
     * A Double is truncated, and a String is first parsed as a long; when that leaves 0, the
     * value's text is parsed as a double. Example: a Long 2048 skips both branches and becomes
     * "2048", then (204800 + 0.5) / 100 is 2048.005, cast to 2048. A String "12.7" fails parseLong
     * and ends as 12. A string that is neither numeric form throws NumberFormatException from
     * here.
     */
    public long getFilesize() {
        long value = 0;
        if (filesize != null) {
            if (filesize instanceof Double) {
                value = ((Double) filesize).longValue();
            } else if (filesize instanceof String) {
                if (!TextUtils.isEmpty((String) filesize)) {
                    try {
                        value = Long.parseLong((String) filesize);
                    } catch (NumberFormatException ignored) {
                        // Values with a fractional part fall through to the double parsing below.
                    }
                }
            }
            // 其他类型按数值字符串解析并四舍五入
            if (value == 0 && !TextUtils.isEmpty(filesize.toString())) {
                Double fileSize = Double.parseDouble(filesize.toString());
                value = (long) ((fileSize * 100 + 0.5) / 100.0);
            }
        }
        return value;
    }

    @Override
    public String toString() {
        return "XYFileMessage{" +
                "filename='" + filename + '\'' +
                ", fileRemoteName='" + fileRemoteName + '\'' +
                ", filesize=" + filesize +
                ", url='" + url + '\'' +
                ", localUrl='" + localUrl + '\'' +
                ", currentSize=" + currentSize +
                ", totalSize=" + totalSize +
                ", isUploading=" + isUploading +
                '}';
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFilesize(Object filesize) {
        this.filesize = filesize;
    }

    /**
     * Null reads as 0, so callers never unbox a null; getTotalSize works the same way, and
     * isUploading gives false for null.
     */
    public Long getCurrentSize() {
        return currentSize == null
                ? 0
                : currentSize;
    }

    public void setCurrentSize(Long currentSize) {
        this.currentSize = currentSize;
    }

    public Long getTotalSize() {
        return totalSize == null
                ? 0
                : totalSize;
    }

    public void setTotalSize(Long totalSize) {
        this.totalSize = totalSize;
    }

    public Boolean isUploading() {
        return isUploading == null
                ? false
                : isUploading;
    }

    public void setUploading(Boolean uploading) {
        isUploading = uploading;
    }

}
