/*
 * Status of a submitted merchant request: submit and review times, status 0 pending, 1 approved or
 * 2 rejected, and a detail description.
 */
package com.bravalor.model.vo;

import com.bravalor.model.base.BaseVo;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Getter
@Setter
public class GetReqBusVo extends BaseVo {

    private String requestTime;//提交申请时间
    private String reviewTime;//审核时间
    private Integer requestStatus;//申请状态:0=待审核1=审核通过2=审核拒绝
    private String requestDesc;//申请详情描述

}
