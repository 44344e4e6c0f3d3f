/*
 * Lists payment order states, each with an integer code and a description, with codes grouped by
 * range: 0–2 for the pay flow, 2x for pay failures, 4x for refunds, 5x for settlement, 6x for
 * withdrawal and 7x for profit sharing.
 */
package com.bravalor.constant;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 支付订单状态
 */
@Getter
@AllArgsConstructor
public enum OrderStatus {

    NO_PAY(0, "未发起支付，微信native生成链接未调用"),
    PAYING(1,"支付中"),
    PAY_SUCCESS(2, "支付成功"),
    PAY_ERROR(21,"支付异常"),
    PAY_EXPIRE(22, "订单过期"),
    PAY_CLOSE(23, "订单关闭"),
    PAY_REFUNDING(41,"退款中"),
    PAY_REFUND(42,"订单退款"),
    PAY_REFUND_ERROR(43,"退款异常"),
    PAY_REFUND_SUCCESS(44,"订单退款成功"),
    PAY_SETTING(51,"结算中"),
    PAY_SETTLE(53, "已结算"),
    SETTING(61,"提现中"),
    SETTING_SUCCESS(62,"提现成功"),
    SETTING_ERROR(63,"提现失败"),
    SHARING(71,"分账中"),
    SHARING_SUCCESS(72,"分账成功"),
    SHARING_ERROR(73,"分账失败"),
    SHARING_DELETING(74,"分账撤销中"),
    SHARING_DELETE_SUCCESS(75,"分账撤销成功"),
    SHARING_DELETE_ERROR(76,"分账撤销失败");

    private final Integer orderStatus;

    private final String description;

}
