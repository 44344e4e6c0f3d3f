package com.bravalor.constant;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 支付渠道 2 富友 3 通联 4 易宝 5 微信原生 6 农商 7 汇付 8 支付宝原生
 */
@Getter
@AllArgsConstructor
public enum PayType {

	FY(2, "富友服务商支付"),
	TL(3, "通联服务商支付"),
	YB(4, "易宝服务商支付"),
	WX(5, "微信原生支付"),
	NS(6, "农商服务商支付"),
	HF(7, "汇付服务商支付"),
	ZFB(8, "支付宝原生支付");

	/**
	 * Codes start at 2 and no constant uses 1, so they are not ordinals.
	 */
	private final Integer channelType;

	private final String description;

}
