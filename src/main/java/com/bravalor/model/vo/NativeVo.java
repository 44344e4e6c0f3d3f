/*
 * Result of creating a native QR payment: both order numbers, the code URL to show the payer, and
 * any split result.
 */
package com.bravalor.model.vo;

import com.bravalor.model.base.BaseVo;
import com.bravalor.model.share.SharePayVo;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class NativeVo extends BaseVo {

    //业务方订单编号
    private String clientOrderNo;
    //商户订单号
    private String orderNo;
    //二维码链接
    private String codeUrl;
    //分账返回
    private SharePayVo excludeSharePay;
}
