package com.bravalor.model.dto;

import com.bravalor.model.base.BaseDto;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * 获取订单信息
 */
@Accessors(chain = true)
@Setter
@Getter
public class GetDto extends BaseDto {

	/**
	 * 官方订单号
	 */
	private String orderNo;

	/**
	 * 商户订单号
	 */
	private String clientOrderNo;
}
