/*
 * Response to a merchant percentage change, holding only the WeChat review request number.
 */
package com.bravalor.model.vo;

import com.bravalor.model.base.BaseVo;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class EditBusPercentVo extends BaseVo {

    private String requestNo;//微信提交审核号

}
