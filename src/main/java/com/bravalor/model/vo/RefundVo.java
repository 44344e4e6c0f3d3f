/*
 * Holds refund result fields: the order and refund numbers, the order total, this refund's amount,
 * the remaining amount and the reason.
 */
package com.bravalor.model.vo;

import com.bravalor.model.base.BaseVo;

import lombok.Getter;
import lombok.Setter;

@Deprecated
@Setter
@Getter
public class RefundVo extends BaseVo {
    private String orderNo;

    private String refundOrderNo;
    /** 业务方退款单号 */
    private String clientRefundNo;
    /** 业务方订单币种费用 */
    private Integer total;
    /** 本次退款金额 */
    private Integer refund;
    /** 退款后剩余金额 */
    private Integer surplus;
    /** 退款原因 */
    private String reason;
}
