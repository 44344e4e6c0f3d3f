/*
 * Holds order numbers and page payment parameters as strings, plus an excludeSharePay value of
 * type SharePayVo.
 */
package com.bravalor.model.vo;

import com.bravalor.model.base.BaseVo;
import com.bravalor.model.share.SharePayVo;

import lombok.Getter;
import lombok.Setter;

@Getter@Setter
public class WxJsapiVo extends BaseVo{
    private String clientOrderNo;
    private String orderNo;
    private String appId;
    private String timeStamp;
    private String nonceStr;
    /**
     * The prefix is needed because package is a reserved word in Java.
     */
    private String wxPackage;
    private String signType;
    private String paySign;
    private SharePayVo excludeSharePay;
}
