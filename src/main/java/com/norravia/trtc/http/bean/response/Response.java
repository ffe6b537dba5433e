package com.norravia.trtc.http.bean.response;

import java.io.Serializable;

/**
 * 响应体
 */
public interface Response extends Serializable {
}
