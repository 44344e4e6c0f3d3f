/*
 * Adds to BaseDto the target merchant number enterGdcxMchId, Integer method and payType codes, and
 * a free-text requestDesc; the codes stay null when unset.
 */
package com.bravalor.model.dto;

import com.bravalor.model.base.BaseDto;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Setter
@Getter
public class EditBusChannelDto extends BaseDto {
	private String clientOrderNo;

	/**
	 * 商户号
	 */
	private String enterGdcxMchId;

	/**
	 * 操作类型
	 */
	private Integer method;

	/**
	 * 支付方式
	 */
	private Integer payType;

	/**
	 * 请求理由说明
	 */
	private String requestDesc;
}
