/*
 * Holds the relative request paths of the remote pay service, each with a description, grouped by
 * prefix: /pay for placing, querying, closing and refreshing orders, /refund for refunds, /settle
 * for statements, /open for the WeChat openid, and /bus for merchant onboarding and settings.
 */
package com.bravalor.constant;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 *  业务接口地址
 */
@Getter
@AllArgsConstructor
public enum PayUrl {

    GET_URL("/pay/get","查询订单"),
    WX_JSAPI_URL("/pay/wxPrePay","微信JSAPI下单"),
    ZFB_JSAPI_URL("/pay/zfbPrePay","支付宝JSAPI下单"),
    NATIVE_URL("/pay/nativePay","native支付"),
    SCAN_URL("/pay/scanPay","扫码支付"),
    WX_APP_URL("/pay/wxAppPay","微信APP支付"),
    ZFB_APP_URL("/pay/zfbAppPay","支付宝APP支付"),
    PAY_REFUND_V2_URL("/refund/refundV2","退款V2"),
    PAY_SHARE_REFUND_URL("/refund/shareRefund","分账退款"),
    CLOSE_URL("/pay/close","关闭订单"),
    REFRESH_URL("/pay/refresh","刷新订单"),
    DOWN_SETTLE_URL("/settle/downSettle","下载对账单"),
    RENDER_SETTLE_URL("/settle/renderSettle","重新生成结算单"),
    WX_OPEN_ID_URL("/open/getWxOpenid","获取微信openid"),
    UPLOAD_URL("/bus/uploadImage","上传图片"),
    ADD_BUS_URL("/bus/addBus","新增商户"),
    GET_BUS_URL("/bus/getBus","查询商户"),
    GET_BUS_REQ_URL("/bus/getBusReq","根据申请单号查询"),
    EDIT_BUS_PERCENT_URL("/bus/editBusPercent","修改商家费率"),
    EDIT_BUS_CHANNEL_URL("/bus/editBusChannel","修改商家默认渠道");

    /**
     * Starts with a slash and carries no host, so a base address must precede it.
     */
    private final String payUrl;
    private final String desc;

}
