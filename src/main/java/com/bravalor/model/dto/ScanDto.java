/*
 * Describes a scan-to-pay request: the payer's authorization code, an app id, the total, a
 * description, the expiry in minutes, an excluded pay type and split-payment settings.
 */
package com.bravalor.model.dto;

import com.bravalor.model.base.BaseDto;
import com.bravalor.model.share.SharePayDto;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Setters return this, and any field left unset stays null.
 */
@Getter
@Setter
@Accessors(chain = true)
public class ScanDto extends BaseDto {

    //请求的唯一订单号
    private String clientOrderNo;

    //公众号/小程序/的appId
    private String appid;

    //扫码支付的授权码
    private String authCode;

    //总金额
    private Integer total;

    //订单说明(非分账支付必填)
    private String orderDesc;

    //过期时间(分钟)
    private Integer expireMinutes;

    //排除支付方式
    private Integer excludePayType;

    //指定分账支付
    private SharePayDto excludeSharePay;
}
