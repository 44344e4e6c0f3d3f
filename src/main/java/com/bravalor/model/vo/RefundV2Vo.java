/*
 * Refund result linking the original order's two numbers to the refund's own two numbers, with
 * order total, this refund, remaining refundable amount, reason and success time.
 */
package com.bravalor.model.vo;

import com.bravalor.model.base.BaseVo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RefundV2Vo extends BaseVo {

    //布丁米表订单编号
    private String oldOrderNo;
    //业务方订单编号
    private String oldClientOrderNo;
    //布丁米表退款编号
    private String orderNo;
    //业务方退款编号
    private String clientOrderNo;
    //订单金额
    private Integer total;
    //现在退款金额
    private Integer refund;
    //本订单剩余可退金额
    private Integer surplus;
    //退款原因描述
    private String reason;
    //订单退款成功时间:yyyy-MM-ddTHH:mm:ss
    private String successTime;

}
