package com.bravalor.model.dto;

import com.bravalor.model.base.BaseDto;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Setters chain. Same fields as WxJsapiDto without payerOpenid and excludeSharePay. Amounts are
 * Integer fen and stay null when unset.
 */
@Accessors(chain = true)
@Getter
@Setter
public class WxAppDto extends BaseDto {

    //客户端请求的唯一订单号
    private String clientOrderNo;

    //服务商模式下所需 字符串最大长度128字节 设置了该字段 二级商户号可不传
    private String appId;

    //总金额 单位：分
    private Integer total;

    //通知地址 可自定义 权限大于项目配置通知地址
    private String notifyUrl;

    //订单说明
    private String orderDesc;

    //过期时间 单位分钟
    private Integer expireMinutes;

    //排除支付方式 当状态为分账时 可传 仅分账接收方结算
    private Integer excludePayType;
}
