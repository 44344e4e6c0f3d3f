/*
 * Turns request DTOs into signed calls to a payment service and maps each reply back into a typed
 * result object, as a Spring component. Every public method runs the same pipeline: stamp the DTO
 * with a fresh Snowflake random string and version "2.0", sign it with the configured private key,
 * and convert it through JSON into a Map. That Map is posted with PayHttpUtil.request to baseUrl
 * plus one PayUrl path, along with the server public key, and the returned Map is converted
 * through JSON into the method's Vo type. The only shared state is the injected BusPayProperties,
 * read on every call for baseUrl and both keys. Each method changes the DTO it is given and
 * reports any failure as an OrderException.
 */
package com.bravalor.helper;

import cn.hutool.core.lang.TypeReference;
import cn.hutool.core.util.IdUtil;
import cn.hutool.json.JSONUtil;

import com.bravalor.constant.PayUrl;
import com.bravalor.exception.ConfigException;
import com.bravalor.exception.OrderException;
import com.bravalor.model.dto.CloseDto;
import com.bravalor.model.dto.DownSettleDto;
import com.bravalor.model.dto.GetDto;
import com.bravalor.model.dto.NativeDto;
import com.bravalor.model.dto.RefreshDto;
import com.bravalor.model.dto.RefundV2Dto;
import com.bravalor.model.dto.RenderSettleDto;
import com.bravalor.model.dto.ScanDto;
import com.bravalor.model.dto.ShareRefundDto;
import com.bravalor.model.dto.WxAppDto;
import com.bravalor.model.dto.WxJsapiDto;
import com.bravalor.model.dto.ZfBJsapiDto;
import com.bravalor.model.dto.ZfbAppDto;
import com.bravalor.model.vo.CloseVo;
import com.bravalor.model.vo.DownSettleVo;
import com.bravalor.model.vo.GetVo;
import com.bravalor.model.vo.NativeVo;
import com.bravalor.model.vo.RefreshVo;
import com.bravalor.model.vo.RefundV2Vo;
import com.bravalor.model.vo.RenderSettleVo;
import com.bravalor.model.vo.ScanVo;
import com.bravalor.model.vo.ShareRefundVo;
import com.bravalor.model.vo.WxAppVo;
import com.bravalor.model.vo.WxJsapiVo;
import com.bravalor.model.vo.ZfbAppVo;
import com.bravalor.model.vo.ZfbJsapiVo;
import com.bravalor.properties.BusPayProperties;
import com.bravalor.utils.PayHttpUtil;
import com.bravalor.utils.PaySignUtil;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean, so busPayProperties is supplied by field injection; an instance
 * created with new has no properties, and its calls fail inside the try blocks as code "500".
 */
@Component
public class BusPayHelper {

    /**
     * Source of baseUrl, privateKey and servePublicKey; each method reads them at call time
     * instead of copying them into fields of this class.
     */
    @Autowired
    private BusPayProperties busPayProperties;

    /**
     * Runs the checks only when busPayProperties is non-null, in the order baseUrl, privateKey,
     * servePublicKey. It throws ConfigException for the first value that StringUtils.isBlank
     * rejects, so null, "" and whitespace-only values all fail.
     */
    public BusPayHelper() throws ConfigException {
        if (busPayProperties != null) {
            if (StringUtils.isBlank(busPayProperties.getBaseUrl())) {
                throw new ConfigException("baseUrl不能为空");
            }
            if (StringUtils.isBlank(busPayProperties.getPrivateKey())) {
                throw new ConfigException("privateKey不能为空");
            }
            if (StringUtils.isBlank(busPayProperties.getServePublicKey())) {
                throw new ConfigException("servePublicKey不能为空");
            }
        }
    }

    /**
     * 订单查询请求
     */
    public GetVo get(GetDto getDto) throws OrderException {
        // Queries an order at PayUrl.GET_URL; the steps below are the sequence every other method
        // in this class repeats, changing only the DTO type, the endpoint constant and the Vo
        // type.
        try {
            // 公共访问参数
            getDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            // The random string set above is a new Hutool Snowflake id on every call, so two calls
            // with the same DTO still send different values; version is fixed at "2.0" and
            // overwrites any value the caller set. Both are set before signing so that renderSign
            // is given the DTO with the values that will be sent.
            getDto.setVersion("2.0");

            // 获取签名(private_key)
            String sign = PaySignUtil.renderSign(getDto, busPayProperties.getPrivateKey());
            // The signature is stored on the DTO only after it is computed, so the JSON built next
            // carries sign together with the fields it was computed from.
            getDto.setSign(sign);
            // Serializing the signed DTO and parsing it back yields a Map keyed by the JSON field
            // names, which is the form PayHttpUtil.request takes.
            String getDtoStr = JSONUtil.toJsonStr(getDto);

            // The trailing true is Hutool's ignoreError flag, so a value that fails conversion is
            // skipped instead of aborting the request.
            Map<String, Object> reqMap = JSONUtil.toBean(getDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);

            // 验签(服务端公钥)
            Map<String, Object> respMap = PayHttpUtil.request(busPayProperties.getBaseUrl() + PayUrl.GET_URL.getPayUrl(), reqMap, busPayProperties.getServePublicKey());
            // The request just above joins baseUrl and the path by plain string concatenation, so
            // any separating slash must come from one of those two strings. The returned Map is
            // then turned back into JSON so Hutool can bind its keys onto GetVo.
            String getVoStr = JSONUtil.toJsonStr(respMap);
            // With ignoreError set to true, a response key that does not convert onto a GetVo
            // field is skipped, so a missing or malformed field shows up as an unset property, not
            // an exception.
            return JSONUtil.toBean(getVoStr, new TypeReference<GetVo>() {
            }, true);
        } catch (OrderException e) {
            // This branch comes before the general Exception branch so that the code and errMsg of
            // an OrderException raised inside the try survive; without it they would be replaced
            // by "500". A new exception is built from those two values only.
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            // Any other failure, for example a NullPointerException from a null DTO or anything
            // thrown by renderSign or PayHttpUtil.request, becomes code "500" with that
            // exception's message, which can itself be null.
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 订单刷新请求
     */
    public RefreshVo refresh(RefreshDto refreshDto) throws OrderException {
        // Refreshes an order through PayUrl.REFRESH_URL with the same stamp, sign, convert and
        // post steps as get; the reply is bound to RefreshVo.
        try {
            // 公共访问参数
            refreshDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            // These setters change the caller's RefreshDto, so after the call it holds the
            // randomStr, version and sign that were actually sent.
            refreshDto.setVersion("2.0");

            // 获取签名(private_key)
            String sign = PaySignUtil.renderSign(refreshDto, busPayProperties.getPrivateKey());
            // Signing has to come after the two setters above; moving it earlier would pass
            // renderSign a DTO whose randomStr and version differ from the ones posted.
            refreshDto.setSign(sign);
            String refreshDtoStr = JSONUtil.toJsonStr(refreshDto);

            Map<String, Object> reqMap = JSONUtil.toBean(refreshDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);

            // 验签(服务端公钥)
            Map<String, Object> respMap = PayHttpUtil.request(busPayProperties.getBaseUrl() + PayUrl.REFRESH_URL.getPayUrl(), reqMap, busPayProperties.getServePublicKey());
            String refreshVoStr = JSONUtil.toJsonStr(respMap);
            return JSONUtil.toBean(refreshVoStr, new TypeReference<RefreshVo>() {
            }, true);
        } catch (OrderException e) {
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 微信公众号支付
     */
    public WxJsapiVo wxJsapiPay(WxJsapiDto wxJsapiDto) throws OrderException {
        // Posts a WxJsapiDto to PayUrl.WX_JSAPI_URL and binds the reply to WxJsapiVo; the Map
        // built below is the form in which the DTO leaves this class.
        try {
            // 公共访问参数
            wxJsapiDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            wxJsapiDto.setVersion("2.0");

            // 获取签名(private_key)
            String sign = PaySignUtil.renderSign(wxJsapiDto, busPayProperties.getPrivateKey());
            wxJsapiDto.setSign(sign);
            String wxJsapiDtoStr = JSONUtil.toJsonStr(wxJsapiDto);

            // Field names in this Map come from Hutool's JSON serialization of WxJsapiDto, so
            // renaming a DTO property changes the key that is sent.
            Map<String, Object> reqMap = JSONUtil.toBean(wxJsapiDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);

            // 验签(服务端公钥)
            Map<String, Object> respMap = PayHttpUtil.request(busPayProperties.getBaseUrl() + PayUrl.WX_JSAPI_URL.getPayUrl(), reqMap, busPayProperties.getServePublicKey());
            String jsapiVoStr = JSONUtil.toJsonStr(respMap);
            // The local name jsapiVoStr is also used in zfbJsapiPay; each is scoped to its own
            // method.
            return JSONUtil.toBean(jsapiVoStr, new TypeReference<WxJsapiVo>() {
            }, true);
        } catch (OrderException e) {
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 支付宝服务窗支付
     */
    public ZfbJsapiVo zfbJsapiPay(ZfBJsapiDto zfBJsapiDto) throws OrderException {
        // Sends a ZfBJsapiDto to PayUrl.ZFB_JSAPI_URL and returns a ZfbJsapiVo built from the
        // reply map.
        try {
            // 公共访问参数
            zfBJsapiDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            zfBJsapiDto.setVersion("2.0");

            // 获取签名(private_key)
            String sign = PaySignUtil.renderSign(zfBJsapiDto, busPayProperties.getPrivateKey());
            // When a caller reuses one DTO for a retry, sign from the previous call is still set
            // when renderSign runs again, and randomStr is replaced by a newly drawn id.
            zfBJsapiDto.setSign(sign);
            String zfbJsapiDtoStr = JSONUtil.toJsonStr(zfBJsapiDto);

            Map<String, Object> reqMap = JSONUtil.toBean(zfbJsapiDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);

            // 验签(服务端公钥)
            Map<String, Object> respMap = PayHttpUtil.request(busPayProperties.getBaseUrl() + PayUrl.ZFB_JSAPI_URL.getPayUrl(), reqMap, busPayProperties.getServePublicKey());
            String jsapiVoStr = JSONUtil.toJsonStr(respMap);
            return JSONUtil.toBean(jsapiVoStr, new TypeReference<ZfbJsapiVo>() {
            }, true);
        } catch (OrderException e) {
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 微信支付宝 - 扫码支付
     */
    public NativeVo nativePay(NativeDto nativeDto) throws OrderException {
        // Sends a NativeDto to PayUrl.NATIVE_URL; the reply map is bound to NativeVo through the
        // same JSON round trip as the other methods.
        try {
            // 公共访问参数
            nativeDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            nativeDto.setVersion("2.0");

            // 获取签名(private_key)
            String sign = PaySignUtil.renderSign(nativeDto, busPayProperties.getPrivateKey());
            nativeDto.setSign(sign);
            String nativeDtoStr = JSONUtil.toJsonStr(nativeDto);

            Map<String, Object> reqMap = JSONUtil.toBean(nativeDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);

            // 验签(服务端公钥)
            Map<String, Object> respMap = PayHttpUtil.request(busPayProperties.getBaseUrl() + PayUrl.NATIVE_URL.getPayUrl(), reqMap, busPayProperties.getServePublicKey());
            String nativeVoStr = JSONUtil.toJsonStr(respMap);
            return JSONUtil.toBean(nativeVoStr, new TypeReference<NativeVo>() {
            }, true);
        } catch (OrderException e) {
            // Re-raised with the same code and message, so callers see an OrderException from
            // PayHttpUtil.request unchanged in content.
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 微信支付宝被扫请求
     */
    public ScanVo scanPay(ScanDto scanDto) throws OrderException {
        // Sends a ScanDto to PayUrl.SCAN_URL and binds the reply to ScanVo.
        try {
            // 公共访问参数
            scanDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            scanDto.setVersion("2.0");

            // 获取签名(private_key)
            String sign = PaySignUtil.renderSign(scanDto, busPayProperties.getPrivateKey());
            scanDto.setSign(sign);
            String scanDtoStr = JSONUtil.toJsonStr(scanDto);

            Map<String, Object> reqMap = JSONUtil.toBean(scanDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);

            // 验签(服务端公钥)
            Map<String, Object> respMap = PayHttpUtil.request(busPayProperties.getBaseUrl() + PayUrl.SCAN_URL.getPayUrl(), reqMap, busPayProperties.getServePublicKey());
            String scanVoStr = JSONUtil.toJsonStr(respMap);
            return JSONUtil.toBean(scanVoStr, new TypeReference<ScanVo>() {
            }, true);
        } catch (OrderException e) {
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            // Code "500" is shared by every unexpected failure in this class, so it does not tell
            // which step failed; only the message can.
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 微信APP支付
     */
    public WxAppVo wxAppPay(WxAppDto wxAppDto) throws OrderException {
        // Sends a WxAppDto to PayUrl.WX_APP_URL and returns WxAppVo.
        try {
            // 公共访问参数
            wxAppDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            wxAppDto.setVersion("2.0");

            // 获取签名(private_key)
            String sign = PaySignUtil.renderSign(wxAppDto, busPayProperties.getPrivateKey());
            wxAppDto.setSign(sign);
            String wxAppDtoStr = JSONUtil.toJsonStr(wxAppDto);

            Map<String, Object> reqMap = JSONUtil.toBean(wxAppDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);

            // 验签(服务端公钥)
            Map<String, Object> respMap = PayHttpUtil.request(busPayProperties.getBaseUrl() + PayUrl.WX_APP_URL.getPayUrl(), reqMap, busPayProperties.getServePublicKey());
            // The local appVoStr is also used in zfbAppPay; the two are independent locals in
            // separate methods.
            String appVoStr = JSONUtil.toJsonStr(respMap);
            return JSONUtil.toBean(appVoStr, new TypeReference<WxAppVo>() {
            }, true);
        } catch (OrderException e) {
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 支付宝APP支付
     */
    public ZfbAppVo zfbAppPay(ZfbAppDto zfbAppDto) throws OrderException {
        // Sends a ZfbAppDto to PayUrl.ZFB_APP_URL and returns ZfbAppVo.
        try {
            // 公共访问参数
            zfbAppDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            zfbAppDto.setVersion("2.0");

            // 获取签名(private_key)
            String sign = PaySignUtil.renderSign(zfbAppDto, busPayProperties.getPrivateKey());
            zfbAppDto.setSign(sign);
            String zfbAppDtoStr = JSONUtil.toJsonStr(zfbAppDto);

            Map<String, Object> reqMap = JSONUtil.toBean(zfbAppDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);

            // 验签(服务端公钥)
            Map<String, Object> respMap = PayHttpUtil.request(busPayProperties.getBaseUrl() + PayUrl.ZFB_APP_URL.getPayUrl(), reqMap, busPayProperties.getServePublicKey());
            String appVoStr = JSONUtil.toJsonStr(respMap);
            return JSONUtil.toBean(appVoStr, new TypeReference<ZfbAppVo>() {
            }, true);
        } catch (OrderException e) {
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 退款请求-V2
     */
    public RefundV2Vo refundV2(RefundV2Dto refundDto) throws OrderException {
        // Sends a RefundV2Dto to PayUrl.PAY_REFUND_V2_URL and returns RefundV2Vo; the parameter is
        // named refundDto although its type is RefundV2Dto.
        try {
            // 公共访问参数
            refundDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            refundDto.setVersion("2.0");

            // 获取签名(private_key)
            String sign = PaySignUtil.renderSign(refundDto, busPayProperties.getPrivateKey());
            refundDto.setSign(sign);
            String refundDtoStr = JSONUtil.toJsonStr(refundDto);

            Map<String, Object> reqMap = JSONUtil.toBean(refundDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);

            // 验签(服务端公钥)
            Map<String, Object> respMap = PayHttpUtil.request(busPayProperties.getBaseUrl() + PayUrl.PAY_REFUND_V2_URL.getPayUrl(), reqMap, busPayProperties.getServePublicKey());
            // The reply map passes through the same JSON round trip, so RefundV2Vo gets only the
            // keys that bind onto its fields.
            String refundVoStr = JSONUtil.toJsonStr(respMap);
            return JSONUtil.toBean(refundVoStr, new TypeReference<RefundV2Vo>() {
            }, true);
        } catch (OrderException e) {
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 退分润请求
     */
    public ShareRefundVo shareRefund(ShareRefundDto shareRefundDto) throws OrderException {
        // Sends a ShareRefundDto to PayUrl.PAY_SHARE_REFUND_URL and returns ShareRefundVo.
        try {
            // 公共访问参数
            shareRefundDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            shareRefundDto.setVersion("2.0");

            // 获取签名(private_key)
            String sign = PaySignUtil.renderSign(shareRefundDto, busPayProperties.getPrivateKey());
            shareRefundDto.setSign(sign);
            // The locals are named refundDtoStr and refundVoStr as in refundV2, but here they hold
            // the ShareRefundDto JSON and the share-refund reply.
            String refundDtoStr = JSONUtil.toJsonStr(shareRefundDto);

            Map<String, Object> reqMap = JSONUtil.toBean(refundDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);

            // 验签(服务端公钥)
            Map<String, Object> respMap = PayHttpUtil.request(busPayProperties.getBaseUrl() + PayUrl.PAY_SHARE_REFUND_URL.getPayUrl(), reqMap, busPayProperties.getServePublicKey());
            String refundVoStr = JSONUtil.toJsonStr(respMap);
            return JSONUtil.toBean(refundVoStr, new TypeReference<ShareRefundVo>() {
            }, true);
        } catch (OrderException e) {
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 关单请求
     */
    public CloseVo close(CloseDto closeDto) throws OrderException {
        // Sends a CloseDto to PayUrl.CLOSE_URL and returns CloseVo, with the same randomStr,
        // version and sign stamping.
        try {
            // 公共访问参数
            closeDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            closeDto.setVersion("2.0");

            // 获取签名(private_key)
            String sign = PaySignUtil.renderSign(closeDto, busPayProperties.getPrivateKey());
            closeDto.setSign(sign);
            String closeDtoStr = JSONUtil.toJsonStr(closeDto);

            Map<String, Object> reqMap = JSONUtil.toBean(closeDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);

            // 验签(服务端公钥)
            Map<String, Object> respMap = PayHttpUtil.request(busPayProperties.getBaseUrl() + PayUrl.CLOSE_URL.getPayUrl(), reqMap, busPayProperties.getServePublicKey());
            String closeVoStr = JSONUtil.toJsonStr(respMap);
            return JSONUtil.toBean(closeVoStr, new TypeReference<CloseVo>() {
            }, true);
        } catch (OrderException e) {
            // An OrderException raised inside the try keeps its code here instead of being
            // reported as "500".
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 单笔下级分账关系请求
     */
    public DownSettleVo downSettle(DownSettleDto downSettleDto) throws OrderException {
        // Sends a DownSettleDto to PayUrl.DOWN_SETTLE_URL and returns DownSettleVo.
        try {
            // 公共访问参数
            downSettleDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            downSettleDto.setVersion("2.0");

            // 获取签名(private_key)
            String sign = PaySignUtil.renderSign(downSettleDto, busPayProperties.getPrivateKey());
            downSettleDto.setSign(sign);
            String downSettleDtoStr = JSONUtil.toJsonStr(downSettleDto);

            // As in every method, the Map is built from the DTO only after sign is set, so the
            // signature is part of the request body.
            Map<String, Object> reqMap = JSONUtil.toBean(downSettleDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);

            // 验签(服务端公钥)
            Map<String, Object> respMap = PayHttpUtil.request(busPayProperties.getBaseUrl() + PayUrl.DOWN_SETTLE_URL.getPayUrl(), reqMap, busPayProperties.getServePublicKey());
            String downSettleVoStr = JSONUtil.toJsonStr(respMap);
            return JSONUtil.toBean(downSettleVoStr, new TypeReference<DownSettleVo>() {
            }, true);
        } catch (OrderException e) {
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 单笔请求分账
     */
    public RenderSettleVo renderSettle(RenderSettleDto renderSettleDto) throws OrderException {
        // Sends a RenderSettleDto to PayUrl.RENDER_SETTLE_URL and returns RenderSettleVo.
        try {
            // 公共访问参数
            renderSettleDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            renderSettleDto.setVersion("2.0");

            // 获取签名(private_key)
            String sign = PaySignUtil.renderSign(renderSettleDto, busPayProperties.getPrivateKey());
            renderSettleDto.setSign(sign);
            String renderSettleStr = JSONUtil.toJsonStr(renderSettleDto);

            Map<String, Object> reqMap = JSONUtil.toBean(renderSettleStr, new TypeReference<Map<String, Object>>() {
            }, true);

            // 验签(服务端公钥)
            Map<String, Object> respMap = PayHttpUtil.request(busPayProperties.getBaseUrl() + PayUrl.RENDER_SETTLE_URL.getPayUrl(), reqMap, busPayProperties.getServePublicKey());
            String renderSettleVoStr = JSONUtil.toJsonStr(respMap);
            // Unknown or unconvertible reply keys are skipped because ignoreError is true, so
            // check RenderSettleVo fields for null before use.
            return JSONUtil.toBean(renderSettleVoStr, new TypeReference<RenderSettleVo>() {
            }, true);
        } catch (OrderException e) {
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            // Every exception other than OrderException ends here as code "500", so callers of
            // this class only need to handle OrderException.
            throw new OrderException("500", e.getMessage());
        }
    }
}
