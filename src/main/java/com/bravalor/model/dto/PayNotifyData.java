/*
 * Holds the fields of a payment notification: the official and merchant order numbers, the
 * WeChat/Alipay transaction id, an orderStatus code, successTime, total, the description and its
 * own sign. Unlike the request DTOs, it does not extend BaseDto.
 */
package com.bravalor.model.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Setter
@Getter
public class PayNotifyData implements Serializable {
    /**
     * 官方订单号
     */
    private String orderNo;

    /**
     * 商户订单号
     */
    private String clientOrderNo;

    /**
     * 微信/支付宝交易订单号
     */
    private String transactionId;

    /**
     * 订单状态
     */
    private Integer orderStatus;


    /**
     * 支付成功时间
     */
    private String successTime;

    /**
     * 订单总金额
     */
    private Integer total;


    /**
     * 商品描述
     */
    private String orderDesc;

    /**
     * 参数签名
     */
    private String sign;

}
