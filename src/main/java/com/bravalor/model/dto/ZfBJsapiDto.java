package com.bravalor.model.dto;

import com.bravalor.model.base.BaseDto;
import com.bravalor.model.share.SharePayDto;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Setters chain. appId here is limited to 32 bytes, against 128 in the WeChat DTOs. Only buyerId
 * of the four buyer identifiers has a field.
 */
@Getter
@Setter
@Accessors(chain = true)
public class ZfBJsapiDto extends BaseDto {

    //客户端请求的唯一订单号
    private String clientOrderNo;

    //服务商模式下所需 字符串最大长度32字节 设置了该字段 子商户号可不传
    private String appId;

    //总金额 单位：分
    private Integer total;

    //小程序 openid buyerId buyerUserId buyerLogonId 四个之一 最好传
    private String buyerId;

    //通知地址 可自定义 权限大于项目配置通知地址
    private String notifyUrl;

    //订单说明 非分账通道生效
    private String orderDesc;

    //过期时间 单位分钟
    private Integer expireMinutes;

    //排除支付方式 当状态为分账时 可传 仅分账接收方结算
    private Integer excludePayType;

    //指定分账支付 该订单支付时的分账接收方列表 普通模式下无效
    private SharePayDto excludeSharePay;

}
