/*
 * One entry of a split result, which adds surplus, the amount of this entry still remaining, to
 * the requested total.
 */
package com.bravalor.model.share;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class SharePaySonVo implements Serializable {
    //分账商户的米表商户号
    private String shareGdcxMchId;
    //分账金额
    private Integer total;
    //分账剩余金额
    private Integer surplus;
    //分账描述
    private String shareDesc;

}
