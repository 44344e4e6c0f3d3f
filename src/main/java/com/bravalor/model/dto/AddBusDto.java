/*
 * Carries merchant details on top of the inherited apiKey, version, gdcxMchId, randomStr and sign
 * fields: the business licence, the legal person's ID card, the settlement bank account and the
 * store. The licence, both ID card sides, the bank card and the store photos are referenced only
 * by srcKey strings. Numeric choices such as account type, default WeChat and Alipay channels,
 * split percentages and settle type are Integer, so an unset value stays null rather than 0. Dates
 * and amounts such as establishDate and registerAmount are plain strings and are not parsed here.
 */
package com.bravalor.model.dto;

import com.bravalor.model.base.BaseDto;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Setters return this, for example new AddBusDto().setPhone(p).setEmail(e); inherited setters
 * return BaseDto, so set subclass fields before calling them in a chain.
 */
@Accessors(chain = true)
@Setter
@Getter
public class AddBusDto extends BaseDto {
	/**
	 * Has no doc comment here; in CloseDto, NativeDto and GetReqBusDto the same field is
	 * documented as the merchant order number.
	 */
	private String clientOrderNo;

	/**
	 * 简称
	 */
	private String shortname;

	/**
	 * 联系人手机号
	 */
	private String phone;

	/**
	 * 客服电话
	 */
	private String serverPhone;

	/**
	 * 邮箱
	 */
	private String email;

	/**
	 * 营业执照srcKey
	 */
	private String licenseCopySrcKey;

	/**
	 * 商户证件类型
	 */
	private String merchantType;

	/**
	 * 注册号
	 */
	private String licenseNumber;

	/**
	 * 经营者/法人
	 */
	private String businessMaster;

	/**
	 * 商户名称
	 */
	private String merchantName;

	/**
	 * 成立日期
	 */
	private String establishDate;

	/**
	 * 注册资金
	 */
	private String registerAmount;

	/**
	 * 有效期限
	 */
	private String businessTerm;

	/**
	 * 经营地址
	 */
	private String businessAddress;

	/**
	 * 经营范围
	 */
	private String businessRange;

	/**
	 * 身份证正面srcKey
	 */
	private String idCardCopySrcKey;

	/**
	 * 身份证背面srcKey
	 */
	private String idCardNationalSrcKey;

	/**
	 * 姓名
	 */
	private String idCardName;

	/**
	 * 民族
	 */
	private String idCardNation;

	/**
	 * 出生日期
	 */
	private String idCardBirthday;

	/**
	 * 性别
	 */
	private String idCardSex;

	/**
	 * 身份证号
	 */
	private String idCardNumber;

	/**
	 * 身份证地址
	 */
	private String idCardAddress;

	/**
	 * 有效期开始
	 */
	private String cardPeriodBegin;

	/**
	 * 有效期结束
	 */
	private String cardPeriodEnd;

	/**
	 * 签发机关
	 */
	private String issuingAuthority;

	/**
	 * 银行卡srcKey
	 */
	private String bankCardSrcKey;

	/**
	 * 结算账户类型
	 */
	private Integer accountType;

	/**
	 * 开户人账号名称
	 */
	private String accountPersonName;

	/**
	 * 开户银行
	 */
	private String accountBank;

	/**
	 * 开户银行名称
	 */
	private String bankName;

	/**
	 * 账号
	 */
	private String accountNumber;

	/**
	 * 开户许可证证号
	 */
	private String openLicenceNo;

	/**
	 * 门店srcKey
	 */
	private String storeSrcKey;

	/**
	 * 门店内部srcKey
	 */
	private String storeInnerSrcKey;

	/**
	 * 微信默认收款通道
	 */
	private Integer wxDefaultChannelType;

	/**
	 * 支付宝默认收款通道
	 */
	private Integer zfbDefaultChannelType;

	/**
	 * 微信分账比例
	 */
	private Integer wxPercent;

	/**
	 * 支付宝分账比例
	 */
	private Integer zfbPercent;

	/**
	 * 结算类型
	 */
	private Integer settleTp;
}
