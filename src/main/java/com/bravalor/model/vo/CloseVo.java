/*
 * Result of closing an order, identified by both order numbers; payMethod is 3 for WeChat and 1
 * for Alipay.
 */
package com.bravalor.model.vo;

import com.bravalor.model.base.BaseVo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CloseVo extends BaseVo {

    //布丁米表订单编号
    private String orderNo;
    //业务方订单编号
    private String clientOrderNo;
    //3微信1支付宝
    private Integer payMethod;
}
