/*
 * Response for adding a merchant: the WeChat Pay authorized-directory request number and the new
 * sub-merchant number used for API calls.
 */
package com.bravalor.model.vo;

import com.bravalor.model.base.BaseVo;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
@NoArgsConstructor
public class AddBusVo extends BaseVo {

    private String requestNo;//微信支付授权目录申请单号
    private String newGdcxMchId;//米表子商户号(API用)
}
