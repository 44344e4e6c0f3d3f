/*
 * Enumerates the two QR-code kinds, each with an integer code (1 or 2) and a display description.
 */
package com.bravalor.constant;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 微信二维码 支付宝二维码
 */
@Getter
@AllArgsConstructor
public enum CodeType {

    WX_CODE(1,"微信二维码"),
    ZFB_CODE(2,"支付宝二维码");

    private final Integer codeType;
    private final String desc;

}
