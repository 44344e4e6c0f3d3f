/*
 * Adds orderNo, clientOrderNo and an excludeSucNotifyFlag string to the inherited BaseDto fields;
 * the flag's accepted values are not checked here.
 */
package com.bravalor.model.dto;

import com.bravalor.model.base.BaseDto;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Setter
@Getter
public class RefreshDto extends BaseDto {

	/**
	 * 官方订单号
	 */
	private String orderNo;

	/**
	 * 商户订单号
	 */
	private String clientOrderNo;

	/**
	 * 排除推送订单状态通知
	 */
	private String excludeSucNotifyFlag;

}
