/*
 * Result holding the settlement date that is to be generated.
 */
package com.bravalor.model.vo;

import com.bravalor.model.base.BaseVo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RenderSettleVo extends BaseVo {

    //需要生成的结算日期
    private String settleDate;

}
