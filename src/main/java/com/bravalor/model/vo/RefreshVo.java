/*
 * Order state after a refresh, with the same fields as the order query result: numbers, pay
 * method, status, amounts, payer, links, times and split data.
 */
package com.bravalor.model.vo;

import com.bravalor.model.base.BaseVo;
import com.bravalor.model.share.SharePayVo;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Chained setters return this object; total and surplus are Integer amounts, surplus being what
 * remains refundable out of total.
 */
@Getter
@Setter
@Accessors(chain = true)
public class RefreshVo extends BaseVo {

    //布丁米表订单编号
    private String orderNo;
    //业务方订单编号
    private String clientOrderNo;
    //3微信1支付宝
    private Integer payMethod;
    //订单状态:1=待支付2=支付成功3=订单关闭4=退款成功5=转入退款9=已撤销
    private Integer orderStatus;
    //订单金额
    private Integer total;
    //订单剩余可退款金额
    private Integer surplus;
    //付款码authCode
    private String authCode;
    //payMethod=1时支付宝买家账号
    private String payerOpenid;
    //二维码链接
    private String codeUrl;
    //第三方支付交易订单号
    private String transactionId;
    //订单支付成功时间:yyyy-MM-ddTHH:mm:ss
    private String successTime;
    //支付结果描述
    private String orderDesc;
    //分账返回
    private SharePayVo excludeSharePay;

}
