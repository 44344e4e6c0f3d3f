/*
 * Carries the one input of a settlement request: the date to settle, as a yyyyMMdd string.
 */
package com.bravalor.model.dto;

import com.bravalor.model.base.BaseDto;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Setters return this, allowing chained building.
 */
@Accessors(chain = true)
@Getter
@Setter
public class RenderSettleDto extends BaseDto {

    //清算的日期 格式 yyyyMMdd
    private String settleDate;
}
