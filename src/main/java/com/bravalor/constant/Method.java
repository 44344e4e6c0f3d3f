/*
 * Names the two payment providers, pairing each with its integer code and a description.
 */
package com.bravalor.constant;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 1 微信 2 支付宝
 */
@Getter
@AllArgsConstructor
public enum Method {

    WX(1,"微信"),
    ZFB(2,"支付宝");

    private final Integer method;
    private final String desc;

}
