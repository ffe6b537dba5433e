/*
 * Lists the four speaker voice types a caller can choose from.
 */
package com.obrenex.slSdk.enmu;

/**
 * 发音人类型
 */
public enum SLVoiceEnum {

    VOICE_TYPE_FEMALE,
    VOICE_TYPE_MALE,
    VOICE_TYPE_DUYY,
    VOICE_TYPE_DUXY

}
