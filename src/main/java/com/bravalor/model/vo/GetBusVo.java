/*
 * Merchant details as queried: name, authorized pay types, and per-channel QR media IDs,
 * verification states, rejection reasons, default channels and percentages.
 */
package com.bravalor.model.vo;

import com.bravalor.model.base.BaseVo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class GetBusVo extends BaseVo {

    private String shortname;//名称
    private List<Integer> reportPayType;//认证支付类型
    private String wxQrCode;//微信支付图片临时mediaId
    private String wxAuthState;//微信认证状态:VERIFY=待认证VERIFY_SUCCESS=认证通过VERIFY_REJECT=拒绝
    /**
     * Reasons arrive as one comma-separated string, as do aliRejectMsgs, so split on commas for
     * single messages.
     */
    private String wxRejectMsgs;//微信拒绝原因逗号分隔
    private String zfbQrCode;//支付宝二维码临时mediaId
    private String aliAuthState;//支付宝认证状态:VERIFY=待认证VERIFY_SUCCESS=认证通过VERIFY_REJECT=拒绝
    private String aliRejectMsgs;//支付宝拒绝原因逗号分隔
    /**
     * Code 2 names a different channel here than in zfbDefaultChannelType, so the two fields'
     * codes are not interchangeable.
     */
    private Integer wxDefaultChannelType;//微信默认支付通道:0=支付宝/微信1=微信2=间连天地合2.0
    private Integer zfbDefaultChannelType;//支付宝默认支付通道:0=支付宝/微信1=支付宝2=间连天地合1.0
    private Integer wxPercent;//微信百分比
    private Integer zfbPercent;//支付宝百分比
    private String settleTp;//结算类型:D=D0des=加密商户号sou=SDKM=米表
    private String statusDesc;//状态描述

}
