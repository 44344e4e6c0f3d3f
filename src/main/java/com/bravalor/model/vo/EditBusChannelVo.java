/*
 * Response to a merchant channel change, holding only the WeChat submission request number.
 */
package com.bravalor.model.vo;

import com.bravalor.model.base.BaseVo;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class EditBusChannelVo extends BaseVo {

    private String requestNo;//微信提交申请号

}
