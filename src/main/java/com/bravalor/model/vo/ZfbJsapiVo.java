/*
 * Carries the app id, both order numbers and a trade number as text, plus an excludeSharePay value
 * of type SharePayVo.
 */
package com.bravalor.model.vo;

import com.bravalor.model.base.BaseVo;
import com.bravalor.model.share.SharePayVo;

import lombok.Getter;
import lombok.Setter;

@Getter@Setter
public class ZfbJsapiVo  extends BaseVo{
    private String appId;
    private String clientOrderNo;
    private String orderNo;
    private String tranNo;
    private SharePayVo excludeSharePay;
}
