/*
 * Holds order numbers and app payment parameters, all as strings.
 */
package com.bravalor.model.vo;

import com.bravalor.model.base.BaseVo;

import lombok.Getter;
import lombok.Setter;

@Getter@Setter
public class WxAppVo extends BaseVo {
    private String clientOrderNo;
    private String orderNo;
    private String appId;
    private String partnerid;
    private String prepayid;
    /**
     * Named with a prefix because package is a Java keyword and cannot be a field name.
     */
    private String wxPackage;
    private String nonceStr;
    private String timestamp;
    private String paySign;
    private String orderStr;
}
