/*
 * Holds the outcome of a refund on an old order: the numbers of the old order, its share order and
 * the refund order, the success time as text, the amount and prior balances.
 */
package com.bravalor.model.vo;

import com.bravalor.model.base.BaseVo;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Setters return this, so a caller can fill all fields in one chain.
 */
@Getter
@Setter
@Accessors(chain = true)
public class ShareRefundVo extends BaseVo {

    /**
     * 老订单id
     */
    private String oldOrderNo;
    /**
     * 老订单运营商订单号
     */
    private String oldClientOrderNo;
    /**
     * 老分享订单id
     */
    private String oldShareOrderNo;
    /**
     * 老分享运营商订单号
     */
    private String oldShareClientOrderNo;

    /**
     * 退款的运营商订单号
     */
    private String clientOrderNo;
    /**
     * 退款订单id
     */
    private String orderNo;
    /**
     * 申请退款成功的时间
     */
    private String successTime;

    private String refundGdcxMchId;
    /**
     * 退款金额
     */
    private Integer refund;
    /**
     * 申请退款- 老订单原来的正常余额
     */
    private Integer oldOrderSurplus;
    /**
     * 申请退款- 老订单原来的可分享余额
     */
    private Integer oldOrderAllowShareSurplus;
    /**
     * 申请退款老订单 -产生的分享单的余额
     */
    private Integer oldShareSurplus;
}
