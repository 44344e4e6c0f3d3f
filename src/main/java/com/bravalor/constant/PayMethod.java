/*
 * Enumerates payment methods with integer codes whose tens digit gives the mode (1 JSAPI, 2 scan,
 * 3 APP, 4 native) and whose units digit gives the provider (1 WeChat, 2 Alipay).
 */
package com.bravalor.constant;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 支付方式
 */
@Getter
@AllArgsConstructor
public enum PayMethod {

    WX_JSAPI(11,"微信JSAPI支付"),
    ZFB_JSAPI(12,"支付宝JSAPI支付"),
    WX_SCAN(21,"微信扫码支付"),
    ZFB_SCAN(22,"支付宝扫码支付"),
    WX_APP(31,"微信APP支付"),
    ZFB_APP(32,"支付宝APP支付"),
    WX_NATIVE(41,"微信native支付"),
    ZFB_NATIVE(42,"支付宝native支付"),
    /**
     * Settlement uses code 5, which falls outside the two-digit scheme.
     */
    SETTLE_AMOUNT(5,"结算");


    private final Integer payMethod;
    private final String desc;


}
