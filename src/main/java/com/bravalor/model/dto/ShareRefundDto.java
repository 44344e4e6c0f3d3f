package com.bravalor.model.dto;

import com.bravalor.model.base.BaseDto;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Setters chain. Refunding by a total order uses oldOrderNo or oldClientOrderNo. Refunding by a
 * share order takes exactly one share order number plus shareTotal.
 */
@Getter
@Setter
@Accessors(chain = true)
public class ShareRefundDto extends BaseDto {

    //本次订单编号
    private String clientOrderNo;

    //最近的一笔总订单号
    private String oldOrderNo;

    //最近的一笔总客户端订单号
    private String oldClientOrderNo;

    //最近的一笔微信分账订单号 退款总金额 必须小于等于该分账订单的分账接收金额
    private String oldShareOrderNo;

    //最近的一笔客户端分账微信订单号 注意 oldShareOrderNo与oldShareClientOrderNo只能传递其中一个
    private String oldShareClientOrderNo;

    //如果选择根据分账订单数据退款（oldShareOrderNo、oldShareClientOrderNo），本字段必需上送当前交易请求的分账总金额
    private Integer shareTotal;

    //退款的金额 不得大于总金额/分账接收金额 单位:分
    private Integer refund;

    //退款的原因
    private String reason;

    //退款异步通知地址 优先级大于微信通道配置的退款异步地址
    private String notifyUrl;
}
