/*
 * Holds one split entry: a merchant id, an Integer amount and a description, with chained setters.
 */
package com.bravalor.model.share;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Setter
@Getter
@Accessors(chain = true)
public class ShareSon implements Serializable {

    // 分账商户号
    private String shareGdcxMchId;
    // 分账金额
    private Integer total;

    private String shareDesc;

}
