/*
 * Adds the official orderNo and the merchant clientOrderNo to the inherited BaseDto fields; both
 * are plain strings and may be null.
 */
package com.bravalor.model.dto;

import com.bravalor.model.base.BaseDto;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Setter
@Getter
public class CloseDto extends BaseDto {

	/**
	 * 官方订单号
	 */
	private String orderNo;

	/**
	 * 商户订单号
	 */
	private String clientOrderNo;
}
