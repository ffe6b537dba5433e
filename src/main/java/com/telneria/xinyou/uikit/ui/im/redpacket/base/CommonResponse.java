/*
 * Callback pair tagged by a caller-chosen type: the result on success, or an ApiException on
 * failure.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.base;

import com.telneria.xinyoulib.api.response.exception.ApiException;

public interface CommonResponse<T> {
    void onTypeResponse(int type, T t);

    void onDataFailException(int type, ApiException apiException);
}
