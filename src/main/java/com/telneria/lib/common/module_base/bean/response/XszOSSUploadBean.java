/*
 * Describes one file stored in OSS after an upload: its original name, encoded name, relative
 * folder and full stored path, plus whether the file was encoded.
 */
package com.telneria.lib.common.module_base.bean.response;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

/**
 * 上传文件到OSS响应实体
 */

public class XszOSSUploadBean implements IBaseResponseBean {

    /**
     * fileName : fileName.jpg
     * encodeFileName : 768F22834DC73AB36ED38D50BC087EBE
     * relativePath : allocation/b2b/favPepledrain/inherit/jpg/201806/
     * wholeFileAddr :
     * allocation/b2b/favPepledrain/inherit/jpg/201806/768F22834DC73AB36ED38D50BC087EBE.jpg
     * encodeFile : false
     */

    private String fileName;
    private String encodeFileName;
    private String relativePath;
    /**
     * Taken as received. Nothing here derives it from relativePath and encodeFileName, so calling
     * those setters does not update it.
     */
    private String wholeFileAddr;
    /**
     * A plain boolean, so it reads false when unset.
     */
    private boolean encodeFile;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getEncodeFileName() {
        return encodeFileName;
    }

    public void setEncodeFileName(String encodeFileName) {
        this.encodeFileName = encodeFileName;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public String getWholeFileAddr() {
        return wholeFileAddr;
    }

    public void setWholeFileAddr(String wholeFileAddr) {
        this.wholeFileAddr = wholeFileAddr;
    }

    public boolean isEncodeFile() {
        return encodeFile;
    }

    public void setEncodeFile(boolean encodeFile) {
        this.encodeFile = encodeFile;
    }
}
