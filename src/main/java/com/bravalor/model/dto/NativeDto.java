/*
 * Describes a QR-code payment order: appid, codeType, total amount, description, expiry in minutes
 * and notifyUrl. It also carries exclude options, including a nested SharePayDto, on top of the
 * inherited BaseDto fields.
 */
package com.bravalor.model.dto;

import com.bravalor.model.base.BaseDto;
import com.bravalor.model.share.SharePayDto;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Setter
@Getter
public class NativeDto extends BaseDto {

	/**
	 * 商户订单号
	 */
	private String clientOrderNo;

	/**
	 * 支付appid
	 */
	private String appid;

	/**
	 * 二维码类型
	 */
	private Integer codeType;

	/**
	 * 订单总金额
	 */
	private Integer total;

	/**
	 * 商品描述
	 */
	private String orderDesc;

	/**
	 * 过期时间
	 */
	private Integer expireMinutes;
	/**
	 * 通知地址
	 */
	private String notifyUrl;

	/**
	 * 排除支付方式
	 */
	private Integer excludePayType;

	/**
	 * 排除分账信息
	 */
	private SharePayDto excludeSharePay;


 }
