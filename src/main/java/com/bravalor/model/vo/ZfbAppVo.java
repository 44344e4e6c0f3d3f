/*
 * Carries the app id, both order numbers and an order string for an app payment.
 */
package com.bravalor.model.vo;

import com.bravalor.model.base.BaseVo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ZfbAppVo extends BaseVo {
    private String appId;
    private String clientOrderNo;
    private String orderNo;
    private String orderStr;
}
