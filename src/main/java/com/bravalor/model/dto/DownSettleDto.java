/*
 * Adds a single settleDate string to the inherited BaseDto fields; no date format is checked here.
 */
package com.bravalor.model.dto;

import com.bravalor.model.base.BaseDto;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Setter
@Getter
public class DownSettleDto extends BaseDto {
	private String settleDate;
}
