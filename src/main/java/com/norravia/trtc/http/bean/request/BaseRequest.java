package com.norravia.trtc.http.bean.request;

import java.io.Serializable;

/**
 * Base of every request body sent to the meeting backend.
 */
public class BaseRequest implements Serializable {
    private static final long serialVersionUID = 1L;
}
