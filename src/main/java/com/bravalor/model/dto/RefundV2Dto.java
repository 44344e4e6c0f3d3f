/*
 * Describes a refund request: the order number to refund, the total and refunded amounts in fen,
 * the reason, the latest earlier order numbers and a notify URL.
 */
package com.bravalor.model.dto;

import com.bravalor.model.base.BaseDto;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Setters return this, so a refund request can be built in one chained expression.
 */
@Accessors(chain = true)
@Getter
@Setter
public class RefundV2Dto extends BaseDto {

    //退款订单号
    private String clientOrderNo;

    //总订单的金额 单位：分
    private Integer total;

    //退款的费用 单位：分
    private Integer refund;

    //退款的原因
    private String reason;

    //最近的一笔订单号
    private String oldOrderNo;

    //最近的一笔客户端订单号
    private String oldClientOrderNo;

    //退款通知的url
    private String notifyUrl;

}
