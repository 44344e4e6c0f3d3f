/*
 * Holds the data for one refund request: the official and client order numbers, the
 * client-currency order total, the refund amount and the reason.
 */
package com.bravalor.model.dto;

import com.bravalor.model.base.BaseDto;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Lombok generates the accessors, and each setter returns this so calls can be chained.
 */
@Deprecated
@Setter
@Getter
@Accessors(chain = true)
public class RefundDto extends BaseDto {
    /** 官方订单号 */
    private String orderNo;
    /** 业务方订单号 */
    private String clientOrderNo;
    /** 业务方币种总费用 */
    private Integer total;

    /** 退款金额 */
    private Integer refund;
    /** 退款原因 */
    private String reason;

    private String excludeNotifyUrl;

    private String excludeOldClientOrderNo;
}
