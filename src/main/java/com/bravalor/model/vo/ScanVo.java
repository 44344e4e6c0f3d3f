/*
 * Result of a scanned payment: both order numbers, a status code using the order query's scale,
 * success time and any split result.
 */
package com.bravalor.model.vo;

import com.bravalor.model.base.BaseVo;
import com.bravalor.model.share.SharePayVo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ScanVo extends BaseVo {

    //业务方订单编号
    private String clientOrderNo;
    //商户订单号
    private String orderNo;
    //订单状态:1=待支付2=支付成功3=订单关闭4=退款成功5=转入退款9=已撤销
    private Integer orderStatus;
    //订单支付成功时间:yyyy-MM-ddTHH:mm:ss
    private String successTime;
    //分账返回
    private SharePayVo excludeSharePay;
}
