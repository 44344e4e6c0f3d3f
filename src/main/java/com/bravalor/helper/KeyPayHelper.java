/*
 * Wraps each remote payment-gateway operation (payments, queries, refunds, settlement, file upload
 * and the Bus records) in one synchronous call that fills in credentials, signs and posts a
 * request DTO and maps the reply onto a typed result. Every public method runs the same fixed
 * order: stamp the apiKey, a fresh snowflake random string and version "2.0" onto the caller's
 * DTO, sign it with the configured private key, store the signature, flatten the DTO to a map
 * through JSON, send it with PayHttpUtil to baseUrl plus that operation's PayUrl path together
 * with the server public key, and rebuild the response map as the result object. The only state
 * shared across calls is the injected KeyPayProperties, which is read here and never written.
 * Every failure leaves a method as OrderException, so callers handle one checked type.
 */
package com.bravalor.helper;

import cn.hutool.core.lang.TypeReference;
import cn.hutool.core.util.IdUtil;
import cn.hutool.json.JSONUtil;

import com.bravalor.constant.PayUrl;
import com.bravalor.exception.ConfigException;
import com.bravalor.exception.OrderException;
import com.bravalor.model.dto.AddBusDto;
import com.bravalor.model.dto.CloseDto;
import com.bravalor.model.dto.DownSettleDto;
import com.bravalor.model.dto.EditBusChannelDto;
import com.bravalor.model.dto.EditBusPercentDto;
import com.bravalor.model.dto.GetBusDto;
import com.bravalor.model.dto.GetDto;
import com.bravalor.model.dto.GetReqBusDto;
import com.bravalor.model.dto.NativeDto;
import com.bravalor.model.dto.RefreshDto;
import com.bravalor.model.dto.RefundV2Dto;
import com.bravalor.model.dto.RenderSettleDto;
import com.bravalor.model.dto.ScanDto;
import com.bravalor.model.dto.ShareRefundDto;
import com.bravalor.model.dto.UploadDto;
import com.bravalor.model.dto.WxAppDto;
import com.bravalor.model.dto.WxJsapiDto;
import com.bravalor.model.dto.ZfBJsapiDto;
import com.bravalor.model.dto.ZfbAppDto;
import com.bravalor.model.vo.AddBusVo;
import com.bravalor.model.vo.CloseVo;
import com.bravalor.model.vo.DownSettleVo;
import com.bravalor.model.vo.EditBusChannelVo;
import com.bravalor.model.vo.EditBusPercentVo;
import com.bravalor.model.vo.GetBusVo;
import com.bravalor.model.vo.GetReqBusVo;
import com.bravalor.model.vo.GetVo;
import com.bravalor.model.vo.NativeVo;
import com.bravalor.model.vo.RefreshVo;
import com.bravalor.model.vo.RefundV2Vo;
import com.bravalor.model.vo.RenderSettleVo;
import com.bravalor.model.vo.ScanVo;
import com.bravalor.model.vo.ShareRefundVo;
import com.bravalor.model.vo.UploadVo;
import com.bravalor.model.vo.WxAppVo;
import com.bravalor.model.vo.WxJsapiVo;
import com.bravalor.model.vo.ZfbAppVo;
import com.bravalor.model.vo.ZfbJsapiVo;
import com.bravalor.properties.KeyPayProperties;
import com.bravalor.utils.PayHttpUtil;
import com.bravalor.utils.PaySignUtil;

import java.io.File;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * As a Spring component this is normally one shared instance; the methods keep nothing per call in
 * fields, but they write into the DTO passed in, so one DTO should not be used by two calls at the
 * same time.
 */
@Component
public class KeyPayHelper {

    /**
     * Supplies the apiKey, privateKey, servePublicKey and baseUrl read by every request method; it
     * is filled by field injection rather than through the constructor.
     */
    @Autowired
    private KeyPayProperties keyPayProperties;

    /**
     * Validates the four required settings and throws ConfigException whose message names the
     * setting that is not configured; the whole block sits behind a null check on
     * keyPayProperties, so with no properties object nothing is validated.
     */
    public KeyPayHelper() throws ConfigException {
        if (keyPayProperties != null) {
            // isBlank treats null, empty and whitespace-only values alike, so a key of "  " fails
            // just like a missing one; the checks run in order and the first blank setting wins,
            // so with both apiKey and baseUrl blank only the apiKey message is thrown.
            if (StringUtils.isBlank(keyPayProperties.getApiKey())) {
                throw new ConfigException("未配置apiKey");
            }
            if (StringUtils.isBlank(keyPayProperties.getPrivateKey())) {
                throw new ConfigException("未配置privateKey");
            }
            if (StringUtils.isBlank(keyPayProperties.getServePublicKey())) {
                throw new ConfigException("未配置servePublicKey");
            }
            if (StringUtils.isBlank(keyPayProperties.getBaseUrl())) {
                throw new ConfigException("未配置baseUrl");
            }
        }
    }

    /**
     * 微信JSAPI支付
     *
     * @param wxJsapiDto WxJsapiDto
     * @return WxJsapiVo
     * @throws OrderException OrderException
     */
    public WxJsapiVo wxJsapiPay(WxJsapiDto wxJsapiDto) throws OrderException {

        // Same sequence as get: OrderException codes are kept and other failures become "500".
        try {
            // The configured apiKey overwrites whatever the caller put in the DTO, so callers do
            // not supply their own.
            wxJsapiDto.setApiKey(keyPayProperties.getApiKey());
            // A new snowflake id string per call makes each signed request differ even when every
            // business field repeats; calling again with the same DTO replaces the earlier value.
            wxJsapiDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            // The version is fixed at "2.0" for every request this class sends.
            wxJsapiDto.setVersion("2.0");
            // Signing comes after apiKey, randomStr and version are set so the signature is
            // computed over a DTO that already carries them; moving those setters below this line
            // would sign different contents than are sent.
            String sign = PaySignUtil.renderSign(wxJsapiDto, keyPayProperties.getPrivateKey());
            wxJsapiDto.setSign(sign);
            // The DTO becomes a plain Map by a JSON round trip, so the map keys are the JSON
            // property names hutool produces for the DTO, including the sign just stored.
            String wxJsapiDtoStr = JSONUtil.toJsonStr(wxJsapiDto);
            // The trailing true is hutool's ignoreError flag, so a value that cannot be converted
            // does not abort building the request map.
            Map<String, Object> reqMap = JSONUtil.toBean(wxJsapiDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);
            // The endpoint is plain string concatenation of baseUrl and the PayUrl path, so any
            // separator between them must already be in one of the two values; the server public
            // key goes along with the map to the transport.
            Map<String, Object> respMap = PayHttpUtil.request(keyPayProperties.getBaseUrl() + PayUrl.WX_JSAPI_URL.getPayUrl(), reqMap, keyPayProperties.getServePublicKey());
            String jsapiVoStr = JSONUtil.toJsonStr(respMap);
            // The response map is bound to WxJsapiVo through JSON, again with ignoreError, so a
            // returned value of the wrong type does not fail the call.
            return JSONUtil.toBean(jsapiVoStr, new TypeReference<WxJsapiVo>() {
            }, true);
        } catch (OrderException e) {
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 订单查询
     *
     * @param getDto GetDto
     * @return GetVo
     * @throws OrderException 异常
     */
    public GetVo get(GetDto getDto) throws OrderException {
        // Any failure in this block, from signing, JSON conversion or the HTTP call, ends up in
        // one of the two handlers below, so callers only ever see OrderException.
        try {
            getDto.setApiKey(keyPayProperties.getApiKey());
            getDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            getDto.setVersion("2.0");
            // renderSign receives the DTO itself, so every field already set on it at this point,
            // the caller's order fields plus the three stamped above, is available to the
            // signature.
            String sign = PaySignUtil.renderSign(getDto, keyPayProperties.getPrivateKey());
            getDto.setSign(sign);
            String getDtoStr = JSONUtil.toJsonStr(getDto);
            Map<String, Object> reqMap = JSONUtil.toBean(getDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);
            // The order query posts to the GET_URL path; the response map may carry whatever
            // fields the gateway returns, and only those matching GetVo survive the binding below.
            Map<String, Object> respMap = PayHttpUtil.request(keyPayProperties.getBaseUrl() + PayUrl.GET_URL.getPayUrl(), reqMap, keyPayProperties.getServePublicKey());
            String getVoStr = JSONUtil.toJsonStr(respMap);
            return JSONUtil.toBean(getVoStr, new TypeReference<GetVo>() {
            }, true);
        } catch (OrderException e) {
            // Rethrowing with the same code and errMsg keeps the gateway's own code visible to
            // callers; Java requires this handler ahead of the broader Exception handler.
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            // Anything else, such as a runtime exception from JSON binding, becomes code "500"
            // carrying the original message, which is null when the exception had none.
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 刷新接口
     *
     * @param refreshDto RefreshDto
     * @return RefreshVo
     * @throws OrderException 异常
     */
    public RefreshVo refresh(RefreshDto refreshDto) throws OrderException {
        // Refresh follows the same sign-and-post sequence; nothing here checks the refreshDto
        // fields before sending, so validation of the business fields is left to the caller or the
        // gateway.
        try {
            refreshDto.setApiKey(keyPayProperties.getApiKey());
            refreshDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            // Setting the version before signing matters here too: the signature must cover the
            // same version value that is posted.
            refreshDto.setVersion("2.0");
            String sign = PaySignUtil.renderSign(refreshDto, keyPayProperties.getPrivateKey());
            refreshDto.setSign(sign);
            String refreshDtoStr = JSONUtil.toJsonStr(refreshDto);
            Map<String, Object> reqMap = JSONUtil.toBean(refreshDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);
            // Posts to the REFRESH_URL path under the configured baseUrl.
            Map<String, Object> respMap = PayHttpUtil.request(keyPayProperties.getBaseUrl() + PayUrl.REFRESH_URL.getPayUrl(), reqMap, keyPayProperties.getServePublicKey());
            String refreshVoStr = JSONUtil.toJsonStr(respMap);
            // A response with no fields matching RefreshVo still yields a RefreshVo object, with
            // those fields left at their defaults.
            return JSONUtil.toBean(refreshVoStr, new TypeReference<RefreshVo>() {
            }, true);
        } catch (OrderException e) {
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 微信APP支付
     *
     * @param wxAppDto WxAppDto
     * @return WxAppVo
     * @throws OrderException OrderException
     */
    public WxAppVo wxAppPay(WxAppDto wxAppDto) throws OrderException {
        // The caller's wxAppDto is modified in place: after this method returns it holds the
        // apiKey, random string, version and signature used for the request.
        try {
            wxAppDto.setApiKey(keyPayProperties.getApiKey());
            wxAppDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            wxAppDto.setVersion("2.0");
            // The private key is read from the properties on each call, so a changed configuration
            // value takes effect on the next request.
            String sign = PaySignUtil.renderSign(wxAppDto, keyPayProperties.getPrivateKey());
            wxAppDto.setSign(sign);
            String wxAppDtoStr = JSONUtil.toJsonStr(wxAppDto);
            Map<String, Object> reqMap = JSONUtil.toBean(wxAppDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);
            // Posts to the WX_APP_URL path; the same server public key is passed for every
            // operation in this class.
            Map<String, Object> respMap = PayHttpUtil.request(keyPayProperties.getBaseUrl() + PayUrl.WX_APP_URL.getPayUrl(), reqMap, keyPayProperties.getServePublicKey());
            String appVoStr = JSONUtil.toJsonStr(respMap);
            return JSONUtil.toBean(appVoStr, new TypeReference<WxAppVo>() {
            }, true);
        } catch (OrderException e) {
            // The gateway's error code is passed through unchanged, distinguishing it from the
            // local "500" code used for other failures.
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 支付宝APP支付
     *
     * @param zfbAppDto ZfbAppDto
     * @return ZfbAppVo
     * @throws OrderException OrderException
     */
    public ZfbAppVo zfbAppPay(ZfbAppDto zfbAppDto) throws OrderException {
        // Alipay app payment uses the identical sequence; only the DTO type, the PayUrl constant
        // and the result type differ.
        try {
            zfbAppDto.setApiKey(keyPayProperties.getApiKey());
            zfbAppDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            zfbAppDto.setVersion("2.0");
            // Signing must precede setSign below, since the signature value is only known after
            // renderSign returns.
            String sign = PaySignUtil.renderSign(zfbAppDto, keyPayProperties.getPrivateKey());
            zfbAppDto.setSign(sign);

            // From here the signed DTO is only converted and sent; changing a DTO field after this
            // point would send data the signature was not computed over.
            String zfbAppDtoStr = JSONUtil.toJsonStr(zfbAppDto);
            Map<String, Object> reqMap = JSONUtil.toBean(zfbAppDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);
            // Posts to the ZFB_APP_URL path under baseUrl.
            Map<String, Object> respMap = PayHttpUtil.request(keyPayProperties.getBaseUrl() + PayUrl.ZFB_APP_URL.getPayUrl(), reqMap, keyPayProperties.getServePublicKey());
            String appVoStr = JSONUtil.toJsonStr(respMap);
            return JSONUtil.toBean(appVoStr, new TypeReference<ZfbAppVo>() {
            }, true);
        } catch (OrderException e) {
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            // Wrapping here means a network or parsing error surfaces as OrderException with code
            // "500", not as its original type.
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 支付宝JSAPI支付
     *
     * @param zfbJsapiDto ZfBJsapiDto
     * @return ZfbJsapiVo
     * @throws OrderException OrderException
     */
    public ZfbJsapiVo zfbJsapiPay(ZfBJsapiDto zfbJsapiDto) throws OrderException {
        // Alipay JSAPI payment; the DTO type ZfBJsapiDto is used as declared.
        try {
            zfbJsapiDto.setApiKey(keyPayProperties.getApiKey());
            // Each call draws a fresh id, so retrying with the same DTO sends a new random string
            // and needs a new signature, which this method produces.
            zfbJsapiDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            zfbJsapiDto.setVersion("2.0");
            String sign = PaySignUtil.renderSign(zfbJsapiDto, keyPayProperties.getPrivateKey());
            zfbJsapiDto.setSign(sign);
            String zfbJsapiDtoStr = JSONUtil.toJsonStr(zfbJsapiDto);
            Map<String, Object> reqMap = JSONUtil.toBean(zfbJsapiDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);
            // Posts to the ZFB_JSAPI_URL path with the server public key.
            Map<String, Object> respMap = PayHttpUtil.request(keyPayProperties.getBaseUrl() + PayUrl.ZFB_JSAPI_URL.getPayUrl(), reqMap, keyPayProperties.getServePublicKey());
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
     * native扫码支付
     *
     * @param nativeDto NativeDto
     * @return NativeVo
     * @throws OrderException OrderException
     */
    public NativeVo nativePay(NativeDto nativeDto) throws OrderException {
        // Native QR payment follows the same order of steps as the other methods.
        try {
            nativeDto.setApiKey(keyPayProperties.getApiKey());
            nativeDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            nativeDto.setVersion("2.0");
            // The signature covers the DTO as it stands, including the apiKey, random string and
            // version set just above.
            String sign = PaySignUtil.renderSign(nativeDto, keyPayProperties.getPrivateKey());
            nativeDto.setSign(sign);
            String nativeDtoStr = JSONUtil.toJsonStr(nativeDto);
            Map<String, Object> reqMap = JSONUtil.toBean(nativeDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);
            // Posts to the NATIVE_URL path under baseUrl.
            Map<String, Object> respMap = PayHttpUtil.request(keyPayProperties.getBaseUrl() + PayUrl.NATIVE_URL.getPayUrl(), reqMap, keyPayProperties.getServePublicKey());
            String nativeVoStr = JSONUtil.toJsonStr(respMap);
            // The result is rebuilt from the response map, so NativeVo holds only fields whose
            // names match the returned keys.
            return JSONUtil.toBean(nativeVoStr, new TypeReference<NativeVo>() {
            }, true);
        } catch (OrderException e) {
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 退款接口
     *
     * @param refundDto RefundV2Dto
     * @return RefundV2Vo
     * @throws OrderException OrderException
     */
    public RefundV2Vo refundV2(RefundV2Dto refundDto) throws OrderException {
        // Refund requests share the same flow; the method adds nothing specific to refunds beyond
        // its endpoint and types.
        try {
            refundDto.setApiKey(keyPayProperties.getApiKey());
            refundDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            refundDto.setVersion("2.0");
            // The refund DTO is signed only after the three stamped fields are set.
            String sign = PaySignUtil.renderSign(refundDto, keyPayProperties.getPrivateKey());
            refundDto.setSign(sign);
            String refundDtoStr = JSONUtil.toJsonStr(refundDto);
            Map<String, Object> reqMap = JSONUtil.toBean(refundDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);
            // Posts to the PAY_REFUND_V2_URL path.
            Map<String, Object> respMap = PayHttpUtil.request(keyPayProperties.getBaseUrl() + PayUrl.PAY_REFUND_V2_URL.getPayUrl(), reqMap, keyPayProperties.getServePublicKey());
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
     * 分账退款接口
     *
     * @param shareRefundDto ShareRefundDto
     * @return ShareRefundVo
     * @throws OrderException OrderException
     */
    public ShareRefundVo shareRefund(ShareRefundDto shareRefundDto) throws OrderException {
        // Split-payment refund; the flow is the same as refundV2, but it posts to a different path
        // and binds ShareRefundVo.
        try {
            shareRefundDto.setApiKey(keyPayProperties.getApiKey());
            shareRefundDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            shareRefundDto.setVersion("2.0");
            String sign = PaySignUtil.renderSign(shareRefundDto, keyPayProperties.getPrivateKey());
            shareRefundDto.setSign(sign);
            String refundDtoStr = JSONUtil.toJsonStr(shareRefundDto);
            Map<String, Object> reqMap = JSONUtil.toBean(refundDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);
            // Posts to the PAY_SHARE_REFUND_URL path with the server public key.
            Map<String, Object> respMap = PayHttpUtil.request(keyPayProperties.getBaseUrl() + PayUrl.PAY_SHARE_REFUND_URL.getPayUrl(), reqMap, keyPayProperties.getServePublicKey());
            String refundVoStr = JSONUtil.toJsonStr(respMap);
            return JSONUtil.toBean(refundVoStr, new TypeReference<ShareRefundVo>() {
            }, true);
        } catch (OrderException e) {
            // A gateway OrderException from this call keeps its code and errMsg.
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 关闭订单接口
     *
     * @param closeDto CloseDto
     * @return CloseVo
     * @throws OrderException OrderException
     */
    public CloseVo close(CloseDto closeDto) throws OrderException {
        // Closing an order uses the shared sequence with the CLOSE_URL path.
        try {
            closeDto.setApiKey(keyPayProperties.getApiKey());
            closeDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            closeDto.setVersion("2.0");
            // The signature is computed over the close request after the apiKey, random string and
            // version are in place.
            String sign = PaySignUtil.renderSign(closeDto, keyPayProperties.getPrivateKey());
            closeDto.setSign(sign);
            String closeDtoStr = JSONUtil.toJsonStr(closeDto);
            Map<String, Object> reqMap = JSONUtil.toBean(closeDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);
            // Posts to the CLOSE_URL path under baseUrl.
            Map<String, Object> respMap = PayHttpUtil.request(keyPayProperties.getBaseUrl() + PayUrl.CLOSE_URL.getPayUrl(), reqMap, keyPayProperties.getServePublicKey());
            String closeVoStr = JSONUtil.toJsonStr(respMap);
            return JSONUtil.toBean(closeVoStr, new TypeReference<CloseVo>() {
            }, true);
        } catch (OrderException e) {
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 扫码支付
     *
     * @param scanDto ScanDto
     * @return ScanVo
     * @throws OrderException OrderException
     */
    public ScanVo scanPay(ScanDto scanDto) throws OrderException {
        // Scan payment follows the same sign-and-post sequence as the other payment methods.
        try {
            scanDto.setApiKey(keyPayProperties.getApiKey());
            scanDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            scanDto.setVersion("2.0");
            String sign = PaySignUtil.renderSign(scanDto, keyPayProperties.getPrivateKey());
            scanDto.setSign(sign);
            String scanDtoStr = JSONUtil.toJsonStr(scanDto);
            Map<String, Object> reqMap = JSONUtil.toBean(scanDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);
            // Posts to the SCAN_URL path under baseUrl.
            Map<String, Object> respMap = PayHttpUtil.request(keyPayProperties.getBaseUrl() + PayUrl.SCAN_URL.getPayUrl(), reqMap, keyPayProperties.getServePublicKey());
            String scanVoStr = JSONUtil.toJsonStr(respMap);
            return JSONUtil.toBean(scanVoStr, new TypeReference<ScanVo>() {
            }, true);
        } catch (OrderException e) {
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 下载结算单
     *
     * @param downSettleDto DownSettleDto
     * @return DownSettleVo
     * @throws OrderException OrderException
     */
    public DownSettleVo downSettle(DownSettleDto downSettleDto) throws OrderException {
        // Settlement statement download returns its data through the mapped DownSettleVo, like
        // every other call here.
        try {
            downSettleDto.setApiKey(keyPayProperties.getApiKey());
            downSettleDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            downSettleDto.setVersion("2.0");
            String sign = PaySignUtil.renderSign(downSettleDto, keyPayProperties.getPrivateKey());
            downSettleDto.setSign(sign);
            String downSettleDtoStr = JSONUtil.toJsonStr(downSettleDto);
            Map<String, Object> reqMap = JSONUtil.toBean(downSettleDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);
            // Posts to the DOWN_SETTLE_URL path.
            Map<String, Object> respMap = PayHttpUtil.request(keyPayProperties.getBaseUrl() + PayUrl.DOWN_SETTLE_URL.getPayUrl(), reqMap, keyPayProperties.getServePublicKey());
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
     * 提交结算请求
     *
     * @param renderSettleDto RenderSettleDto
     * @return RenderSettleVo
     * @throws OrderException OrderException
     */
    public RenderSettleVo renderSettle(RenderSettleDto renderSettleDto) throws OrderException {
        // Submitting a settlement request follows the same steps, posting to RENDER_SETTLE_URL.
        try {
            renderSettleDto.setApiKey(keyPayProperties.getApiKey());
            renderSettleDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            renderSettleDto.setVersion("2.0");
            String sign = PaySignUtil.renderSign(renderSettleDto, keyPayProperties.getPrivateKey());
            renderSettleDto.setSign(sign);
            String renderSettleStr = JSONUtil.toJsonStr(renderSettleDto);
            Map<String, Object> reqMap = JSONUtil.toBean(renderSettleStr, new TypeReference<Map<String, Object>>() {
            }, true);
            // The request map and the server public key go to PayHttpUtil.request exactly as in
            // the other methods.
            Map<String, Object> respMap = PayHttpUtil.request(keyPayProperties.getBaseUrl() + PayUrl.RENDER_SETTLE_URL.getPayUrl(), reqMap, keyPayProperties.getServePublicKey());
            String renderSettleVoStr = JSONUtil.toJsonStr(respMap);
            return JSONUtil.toBean(renderSettleVoStr, new TypeReference<RenderSettleVo>() {
            }, true);
        } catch (OrderException e) {
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 上传文件
     *
     * @param uploadDto UploadDto
     * @param file      File
     * @return UploadVo
     * @throws OrderException OrderException
     */
    public UploadVo upload(UploadDto uploadDto, File file) throws OrderException {
        // Upload differs from the other methods in two ways: it fixes gdcxMchId and sends a file
        // through a separate transport call.
        try {
            uploadDto.setApiKey(keyPayProperties.getApiKey());
            // gdcxMchId is forced to "ALL" before signing, so that value is covered by the
            // signature and any value the caller set is replaced.
            uploadDto.setGdcxMchId("ALL");
            uploadDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            uploadDto.setVersion("2.0");
            // Only the DTO is signed; the file is not passed to renderSign.
            String sign = PaySignUtil.renderSign(uploadDto, keyPayProperties.getPrivateKey());
            uploadDto.setSign(sign);
            String uploadDtoStr = JSONUtil.toJsonStr(uploadDto);
            Map<String, Object> reqMap = JSONUtil.toBean(uploadDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);
            // requestUpload takes the file alongside the signed map, so the file reaches the
            // transport directly and never passes through the JSON round trip.
            Map<String, Object> respMap = PayHttpUtil.requestUpload(keyPayProperties.getBaseUrl() + PayUrl.UPLOAD_URL.getPayUrl(), reqMap, file, keyPayProperties.getServePublicKey());
            String uploadVoStr = JSONUtil.toJsonStr(respMap);
            return JSONUtil.toBean(uploadVoStr, new TypeReference<UploadVo>() {
            }, true);
        } catch (OrderException e) {
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 添加Bus
     *
     * @param addBusDto AddBusDto
     * @return AddBusVo
     * @throws OrderException OrderException
     */
    public AddBusVo addBus(AddBusDto addBusDto) throws OrderException {
        // The Bus methods from here on also force gdcxMchId to "ALL" before signing, like upload.
        try {
            addBusDto.setApiKey(keyPayProperties.getApiKey());
            // Set ahead of renderSign so the fixed merchant value is part of the signed content.
            addBusDto.setGdcxMchId("ALL");
            addBusDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            addBusDto.setVersion("2.0");
            String sign = PaySignUtil.renderSign(addBusDto, keyPayProperties.getPrivateKey());
            addBusDto.setSign(sign);
            String addBusDtoStr = JSONUtil.toJsonStr(addBusDto);
            Map<String, Object> reqMap = JSONUtil.toBean(addBusDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);
            // Posts to the ADD_BUS_URL path with the server public key.
            Map<String, Object> respMap = PayHttpUtil.request(keyPayProperties.getBaseUrl() + PayUrl.ADD_BUS_URL.getPayUrl(), reqMap, keyPayProperties.getServePublicKey());
            String addBusVoStr = JSONUtil.toJsonStr(respMap);
            return JSONUtil.toBean(addBusVoStr, new TypeReference<AddBusVo>() {
            }, true);
        } catch (OrderException e) {
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 查询Bus
     *
     * @param getBusDto GetBusDto
     * @return GetBusVo
     * @throws OrderException OrderException
     */
    public GetBusVo getBus(GetBusDto getBusDto) throws OrderException {
        // Querying a Bus record uses the same fixed gdcxMchId and signing order as addBus.
        try {
            getBusDto.setApiKey(keyPayProperties.getApiKey());
            getBusDto.setGdcxMchId("ALL");
            getBusDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            getBusDto.setVersion("2.0");
            String sign = PaySignUtil.renderSign(getBusDto, keyPayProperties.getPrivateKey());
            getBusDto.setSign(sign);
            String getBusDtoStr = JSONUtil.toJsonStr(getBusDto);
            Map<String, Object> reqMap = JSONUtil.toBean(getBusDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);
            // Posts to the GET_BUS_URL path.
            Map<String, Object> respMap = PayHttpUtil.request(keyPayProperties.getBaseUrl() + PayUrl.GET_BUS_URL.getPayUrl(), reqMap, keyPayProperties.getServePublicKey());
            String getBusVoStr = JSONUtil.toJsonStr(respMap);
            return JSONUtil.toBean(getBusVoStr, new TypeReference<GetBusVo>() {
            }, true);
        } catch (OrderException e) {
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 查询Bus请求
     *
     * @param getReqBusDto GetReqBusDto
     * @return GetReqBusVo
     * @throws OrderException OrderException
     */
    public GetReqBusVo getBusReq(GetReqBusDto getReqBusDto) throws OrderException {
        // Looks up a Bus request by the fields the caller set on getReqBusDto, with gdcxMchId
        // fixed as in the other Bus calls.
        try {
            getReqBusDto.setApiKey(keyPayProperties.getApiKey());
            getReqBusDto.setGdcxMchId("ALL");
            getReqBusDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            getReqBusDto.setVersion("2.0");
            String sign = PaySignUtil.renderSign(getReqBusDto, keyPayProperties.getPrivateKey());
            getReqBusDto.setSign(sign);
            String getReqBusDtoStr = JSONUtil.toJsonStr(getReqBusDto);
            Map<String, Object> reqMap = JSONUtil.toBean(getReqBusDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);
            // Posts to the GET_BUS_REQ_URL path.
            Map<String, Object> respMap = PayHttpUtil.request(keyPayProperties.getBaseUrl() + PayUrl.GET_BUS_REQ_URL.getPayUrl(), reqMap, keyPayProperties.getServePublicKey());
            String getReqBusVoStr = JSONUtil.toJsonStr(respMap);
            return JSONUtil.toBean(getReqBusVoStr, new TypeReference<GetReqBusVo>() {
            }, true);
        } catch (OrderException e) {
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 修改比例
     *
     * @param editBusPercentDto EditBusPercentDto
     * @return EditBusPercentVo
     * @throws OrderException OrderException
     */
    public EditBusPercentVo editBusPercent(EditBusPercentDto editBusPercentDto) throws OrderException {
        // Changing the Bus percentage follows the same fixed-merchant, sign-then-send order.
        try {
            editBusPercentDto.setApiKey(keyPayProperties.getApiKey());
            editBusPercentDto.setGdcxMchId("ALL");
            editBusPercentDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            editBusPercentDto.setVersion("2.0");
            String sign = PaySignUtil.renderSign(editBusPercentDto, keyPayProperties.getPrivateKey());
            editBusPercentDto.setSign(sign);
            String editBusPercentDtoStr = JSONUtil.toJsonStr(editBusPercentDto);
            Map<String, Object> reqMap = JSONUtil.toBean(editBusPercentDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);
            // Posts to the EDIT_BUS_PERCENT_URL path.
            Map<String, Object> respMap = PayHttpUtil.request(keyPayProperties.getBaseUrl() + PayUrl.EDIT_BUS_PERCENT_URL.getPayUrl(), reqMap, keyPayProperties.getServePublicKey());
            String editBusPercentVoStr = JSONUtil.toJsonStr(respMap);
            return JSONUtil.toBean(editBusPercentVoStr, new TypeReference<EditBusPercentVo>() {
            }, true);
        } catch (OrderException e) {
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            throw new OrderException("500", e.getMessage());
        }
    }

    /**
     * 修改渠道
     *
     * @param editBusChannelDto EditBusChannelDto
     * @return EditBusChannelVo
     * @throws OrderException OrderException
     */
    public EditBusChannelVo editBusChannel(EditBusChannelDto editBusChannelDto) throws OrderException {
        // Changing the Bus channel is the last of the Bus operations and shares their exact
        // sequence.
        try {
            editBusChannelDto.setApiKey(keyPayProperties.getApiKey());
            editBusChannelDto.setGdcxMchId("ALL");
            editBusChannelDto.setRandomStr(IdUtil.getSnowflakeNextIdStr());
            editBusChannelDto.setVersion("2.0");
            String sign = PaySignUtil.renderSign(editBusChannelDto, keyPayProperties.getPrivateKey());
            editBusChannelDto.setSign(sign);
            String editBusChannelDtoStr = JSONUtil.toJsonStr(editBusChannelDto);
            Map<String, Object> reqMap = JSONUtil.toBean(editBusChannelDtoStr, new TypeReference<Map<String, Object>>() {
            }, true);
            // Posts to the EDIT_BUS_CHANNEL_URL path under baseUrl.
            Map<String, Object> respMap = PayHttpUtil.request(keyPayProperties.getBaseUrl() + PayUrl.EDIT_BUS_CHANNEL_URL.getPayUrl(), reqMap, keyPayProperties.getServePublicKey());
            String editBusChannelVoStr = JSONUtil.toJsonStr(respMap);
            return JSONUtil.toBean(editBusChannelVoStr, new TypeReference<EditBusChannelVo>() {
            }, true);
        } catch (OrderException e) {
            throw new OrderException(e.getCode(), e.getErrMsg());
        } catch (Exception e) {
            // Like every method here, an unexpected failure becomes OrderException with code "500"
            // and the original message.
            throw new OrderException("500", e.getMessage());
        }
    }

}
