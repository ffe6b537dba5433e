/*
 * Multipart upload request that carries a list of file strings under the form part "file".
 */
package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.annotation.RequestrAnnotation;
import com.telneria.lib.common.module_base.base.BaseBean;
import com.telneria.lib.common.module_base.enums.RequestMethodEnum;
import com.telneria.lib.common.module_base.enums.RequestTypeEnum;

import java.util.List;

@RequestrAnnotation(method = RequestMethodEnum.UPLOAD,type = RequestTypeEnum.MUL_FORM)
public class XszUploadRequestBean extends BaseBean {
    public List<String> fileList;
    /**
     * Same fields and annotation as the OSS upload bean. Only this default part name differs.
     */
    public String MultipartName = "file";
}
