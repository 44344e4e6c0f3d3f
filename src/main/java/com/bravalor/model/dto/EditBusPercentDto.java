/*
 * Has the same shape as EditBusChannelDto, but sends an Integer split percent instead of payType;
 * because it is a whole number, a fractional ratio cannot be sent.
 */
package com.bravalor.model.dto;

import com.bravalor.model.base.BaseDto;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Setter
@Getter
public class EditBusPercentDto extends BaseDto {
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
	 * 分账比例
	 */
	private Integer percent;

	/**
	 * 请求理由说明
	 */
	private String requestDesc;
}
