/*
 * Carries an upload result: status codes, message texts and timestamp, a localPath, and a nested
 * DataBean with the stored file's name and paths.
 */
package com.telneria.lib.common.module_base.bean.response;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

import java.io.Serializable;

public class XszUploadResponseBean implements IBaseResponseBean, Serializable {


    public String title;
    public String msg;
    public String message;
    public Long timestamp;
    public Integer statusCode;
    public Integer httpCode;
    public DataBean data;
    public String localPath;

    /**
     * Also Serializable, because serializing the outer bean with a non-null data field would
     * otherwise throw NotSerializableException.
     */
    public static class DataBean  implements Serializable{
        public String fileName;
        public String filePath;
        public String relativePath;
    }
}
