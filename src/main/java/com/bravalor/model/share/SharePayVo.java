/*
 * Split result attached to an order, pairing the caller's order number with the platform
 * settlement number, the actual split total and the per-merchant entries.
 */
package com.bravalor.model.share;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class SharePayVo implements Serializable {
    //分账业务方订单编号
    private String shareClientOrderNo;
    //米表分账平台结算单号
    private String shareOrderNo;
    //分账实际金额
    private Integer shareTotal;
    //分账明细列表
    private List<SharePaySonVo> shareList;

}
