/*
 * Multipart OSS upload request that carries a list of file strings and the name of the form part
 * they are sent under.
 */
package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.annotation.RequestrAnnotation;
import com.telneria.lib.common.module_base.base.BaseBean;
import com.telneria.lib.common.module_base.enums.RequestMethodEnum;
import com.telneria.lib.common.module_base.enums.RequestTypeEnum;

import java.util.List;

/**
 * @Description: 用户上传文件到OSS
 */
@RequestrAnnotation(method = RequestMethodEnum.UPLOAD,type = RequestTypeEnum.MUL_FORM)
public class XszOSSUploadRequestBean extends BaseBean {
    public List<String> fileList;
    /**
     * The part name defaults to "ossFile", while XszUploadRequestBean defaults it to "file". This
     * default is the only difference between the two beans.
     */
    public String MultipartName = "ossFile";
}
