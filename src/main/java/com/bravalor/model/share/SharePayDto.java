/*
 * Request for splitting one payment among merchants: the caller's order number, a description and
 * one entry per receiving merchant.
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
public class SharePayDto implements Serializable {
    //分账业务方订单编号
    private String shareClientOrderNo;
    //分账描述
    private String shareDesc;
    //分账的商户及金额信息
    private List<SharePaySonDto> shareList;

}
