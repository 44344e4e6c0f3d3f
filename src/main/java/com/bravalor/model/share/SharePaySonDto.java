/*
 * One entry of a split request: the receiving merchant by shareGdcxMchId, its amount as an
 * Integer, and a description.
 */
package com.bravalor.model.share;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class SharePaySonDto implements Serializable {
    //分账商户的米表商户号
    private String shareGdcxMchId;
    //分账金额
    private Integer total;
    //分账描述
    private String shareDesc;

}
