/*
 * Drives each gateway job through the Spring-wired helpers against the stub and checks the round
 * trip. Each test hands a DTO to send, which calls the helper, reads the stub's last printed line
 * from captured stdout to confirm which path answered 200, and checks that the stamped randomStr
 * and the apiKey came back. The stub only verifies the sign and echoes the signed fields, so the
 * per-test assertions check that fields set here return unchanged and that ids the DTO lacked
 * (orderNo, requestNo, uploadKey) were filled in by the stub.
 */
package com.bravalor;

import static org.assertj.core.api.Assertions.assertThat;

import cn.hutool.core.io.FileUtil;
import cn.hutool.crypto.digest.DigestUtil;

import com.bravalor.constant.PayUrl;
import com.bravalor.model.base.BaseDto;
import com.bravalor.model.base.BaseVo;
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
import com.bravalor.model.share.SharePayDto;
import com.bravalor.model.vo.AddBusVo;
import com.bravalor.model.vo.CloseVo;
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

import java.io.File;
import java.nio.file.Path;
import java.util.function.Function;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.test.system.CapturedOutput;

/**
 * One test a job: each call through KeyPayHelper (K) and, where it has it, BusPayHelper (B).
 */
class PayJobsTest extends PayTestBase {

    /**
     * Sends dto, checks that the gateway took it on url's path, and that the reply came back onto
     * the VO with the stamped randomStr and the apiKey (KeyPayHelper's own, or "" from BusPayHelper).
     */
    private static <D extends BaseDto, V extends BaseVo> V send(CapturedOutput output, PayUrl url,
            Function<D, V> call, D dto, String apiKey) {
        // The helper stamps randomStr and sign onto dto itself, so dto.getRandomStr() is only
        // meaningful after this call.
        V vo = call.apply(dto);
        // The stub prints one "POST path -> code" line per request it handles, so the captured
        // output ends with that line for this call, and strip drops the trailing newline; a 401
        // line (bad sign) or a 404 line fails here.
        assertThat(output.getOut().strip()).endsWith("POST " + url.getPayUrl() + " -> 200");
        // randomStr is among the signed fields the stub echoes, so equality ties the VO to this
        // request's reply; isNotBlank first rules out both sides being null.
        assertThat(vo.getRandomStr()).isNotBlank().isEqualTo(dto.getRandomStr());
        assertThat(vo.getApiKey()).isEqualTo(apiKey);
        return vo;
    }

    @Test
    void wxJsapiPay(CapturedOutput output) {
        // The nested SharePayDto goes out as a JSON object inside the signed map and must survive
        // the echo intact.
        WxJsapiDto dto = new WxJsapiDto().setClientOrderNo("WXJ-1").setTotal(100).setPayerOpenid("openid-1")
                .setExcludeSharePay(new SharePayDto().setShareClientOrderNo("SHARE-1"));
        WxJsapiVo keyVo = send(output, PayUrl.WX_JSAPI_URL, keyPayHelper::wxJsapiPay, dto, API_KEY);
        assertThat(keyVo.getClientOrderNo()).isEqualTo("WXJ-1");
        // The DTO carries no orderNo, so the stub's putIfAbsent supplies a generated one, and not
        // blank is all that can be checked.
        assertThat(keyVo.getOrderNo()).isNotBlank();
        assertThat(keyVo.getExcludeSharePay().getShareClientOrderNo()).isEqualTo("SHARE-1");
        // The bus call sends only a clientOrderNo; the stub checks the sign, not which fields are
        // present, so a minimal DTO is enough to exercise the path.
        WxJsapiVo busVo = send(output, PayUrl.WX_JSAPI_URL, busPayHelper::wxJsapiPay,
                new WxJsapiDto().setClientOrderNo("WXJ-2"), "");
        assertThat(busVo.getClientOrderNo()).isEqualTo("WXJ-2");
    }

    @Test
    void zfbJsapiPay(CapturedOutput output) {
        ZfbJsapiVo keyVo = send(output, PayUrl.ZFB_JSAPI_URL, keyPayHelper::zfbJsapiPay,
                new ZfBJsapiDto().setClientOrderNo("ZFBJ-1").setBuyerId("buyer-1"), API_KEY);
        assertThat(keyVo.getClientOrderNo()).isEqualTo("ZFBJ-1");
        assertThat(keyVo.getOrderNo()).isNotBlank();
        ZfbJsapiVo busVo = send(output, PayUrl.ZFB_JSAPI_URL, busPayHelper::zfbJsapiPay,
                new ZfBJsapiDto().setClientOrderNo("ZFBJ-2"), "");
        assertThat(busVo.getClientOrderNo()).isEqualTo("ZFBJ-2");
    }

    @Test
    void nativePay(CapturedOutput output) {
        NativeVo keyVo = send(output, PayUrl.NATIVE_URL, keyPayHelper::nativePay,
                new NativeDto().setClientOrderNo("NAT-1").setTotal(100), API_KEY);
        assertThat(keyVo.getClientOrderNo()).isEqualTo("NAT-1");
        assertThat(keyVo.getOrderNo()).isNotBlank();
        NativeVo busVo = send(output, PayUrl.NATIVE_URL, busPayHelper::nativePay,
                new NativeDto().setClientOrderNo("NAT-2"), "");
        assertThat(busVo.getClientOrderNo()).isEqualTo("NAT-2");
    }

    @Test
    void scanPay(CapturedOutput output) {
        // authCode is only carried and echoed; the stub does not interpret it.
        ScanVo keyVo = send(output, PayUrl.SCAN_URL, keyPayHelper::scanPay,
                new ScanDto().setClientOrderNo("SCAN-1").setAuthCode("134567"), API_KEY);
        assertThat(keyVo.getClientOrderNo()).isEqualTo("SCAN-1");
        assertThat(keyVo.getOrderNo()).isNotBlank();
        ScanVo busVo = send(output, PayUrl.SCAN_URL, busPayHelper::scanPay,
                new ScanDto().setClientOrderNo("SCAN-2"), "");
        assertThat(busVo.getClientOrderNo()).isEqualTo("SCAN-2");
    }

    @Test
    void wxAppPay(CapturedOutput output) {
        WxAppVo keyVo = send(output, PayUrl.WX_APP_URL, keyPayHelper::wxAppPay,
                new WxAppDto().setClientOrderNo("WXA-1").setAppId("wx-app"), API_KEY);
        assertThat(keyVo.getClientOrderNo()).isEqualTo("WXA-1");
        // The appId set on the request is read back from the reply, showing it is among the fields
        // signed and echoed.
        assertThat(keyVo.getAppId()).isEqualTo("wx-app");
        WxAppVo busVo = send(output, PayUrl.WX_APP_URL, busPayHelper::wxAppPay,
                new WxAppDto().setClientOrderNo("WXA-2"), "");
        // The bus VO is checked on orderNo instead of clientOrderNo, showing the stub filled in an
        // id for this path too.
        assertThat(busVo.getOrderNo()).isNotBlank();
    }

    @Test
    void zfbAppPay(CapturedOutput output) {
        ZfbAppVo keyVo = send(output, PayUrl.ZFB_APP_URL, keyPayHelper::zfbAppPay,
                new ZfbAppDto().setClientOrderNo("ZFBA-1").setAppId("zfb-app"), API_KEY);
        assertThat(keyVo.getClientOrderNo()).isEqualTo("ZFBA-1");
        assertThat(keyVo.getAppId()).isEqualTo("zfb-app");
        ZfbAppVo busVo = send(output, PayUrl.ZFB_APP_URL, busPayHelper::zfbAppPay,
                new ZfbAppDto().setClientOrderNo("ZFBA-2"), "");
        assertThat(busVo.getOrderNo()).isNotBlank();
    }

    @Test
    void get(CapturedOutput output) {
        GetVo keyVo = send(output, PayUrl.GET_URL, keyPayHelper::get,
                new GetDto().setOrderNo("ORDER-1").setClientOrderNo("GET-1"), API_KEY);
        // Here orderNo is set on the request, so putIfAbsent keeps it: the reply holds "ORDER-1",
        // not a generated id.
        assertThat(keyVo.getOrderNo()).isEqualTo("ORDER-1");
        assertThat(keyVo.getClientOrderNo()).isEqualTo("GET-1");
        GetVo busVo = send(output, PayUrl.GET_URL, busPayHelper::get, new GetDto().setOrderNo("ORDER-2"), "");
        assertThat(busVo.getOrderNo()).isEqualTo("ORDER-2");
    }

    @Test
    void refresh(CapturedOutput output) {
        // The key call names the order by orderNo and the bus call by clientOrderNo, covering both
        // ways of identifying it.
        RefreshVo keyVo = send(output, PayUrl.REFRESH_URL, keyPayHelper::refresh,
                new RefreshDto().setOrderNo("ORDER-3"), API_KEY);
        assertThat(keyVo.getOrderNo()).isEqualTo("ORDER-3");
        RefreshVo busVo = send(output, PayUrl.REFRESH_URL, busPayHelper::refresh,
                new RefreshDto().setClientOrderNo("REF-2"), "");
        assertThat(busVo.getClientOrderNo()).isEqualTo("REF-2");
    }

    @Test
    void close(CapturedOutput output) {
        CloseVo keyVo = send(output, PayUrl.CLOSE_URL, keyPayHelper::close,
                new CloseDto().setOrderNo("ORDER-4"), API_KEY);
        assertThat(keyVo.getOrderNo()).isEqualTo("ORDER-4");
        CloseVo busVo = send(output, PayUrl.CLOSE_URL, busPayHelper::close,
                new CloseDto().setClientOrderNo("CLOSE-2"), "");
        assertThat(busVo.getClientOrderNo()).isEqualTo("CLOSE-2");
    }

    @Test
    void refundV2(CapturedOutput output) {
        // The request names the refunded order through oldOrderNo, so the reply's orderNo is a new
        // id from the stub, while oldOrderNo and the refund of 50 come back as sent.
        RefundV2Vo keyVo = send(output, PayUrl.PAY_REFUND_V2_URL, keyPayHelper::refundV2,
                new RefundV2Dto().setOldOrderNo("ORDER-5").setRefund(50), API_KEY);
        assertThat(keyVo.getOldOrderNo()).isEqualTo("ORDER-5");
        assertThat(keyVo.getRefund()).isEqualTo(50);
        assertThat(keyVo.getOrderNo()).isNotBlank();
        RefundV2Vo busVo = send(output, PayUrl.PAY_REFUND_V2_URL, busPayHelper::refundV2,
                new RefundV2Dto().setOldClientOrderNo("RV2-2"), "");
        assertThat(busVo.getOldClientOrderNo()).isEqualTo("RV2-2");
    }

    @Test
    void shareRefund(CapturedOutput output) {
        ShareRefundVo keyVo = send(output, PayUrl.PAY_SHARE_REFUND_URL, keyPayHelper::shareRefund,
                new ShareRefundDto().setOldShareOrderNo("SHARE-6").setRefund(30), API_KEY);
        // oldShareOrderNo and the refund of 30 return unchanged from the echo.
        assertThat(keyVo.getOldShareOrderNo()).isEqualTo("SHARE-6");
        assertThat(keyVo.getRefund()).isEqualTo(30);
        ShareRefundVo busVo = send(output, PayUrl.PAY_SHARE_REFUND_URL, busPayHelper::shareRefund,
                new ShareRefundDto().setClientOrderNo("SR-2"), "");
        assertThat(busVo.getClientOrderNo()).isEqualTo("SR-2");
    }

    @Test
    void downSettle(CapturedOutput output) {
        // No VO fields are checked; send alone confirms the 200 on the settle-download path and
        // the randomStr and apiKey round trip, for both helpers.
        send(output, PayUrl.DOWN_SETTLE_URL, keyPayHelper::downSettle, new DownSettleDto().setSettleDate("2026-12-01"), API_KEY);
        send(output, PayUrl.DOWN_SETTLE_URL, busPayHelper::downSettle, new DownSettleDto().setSettleDate("2026-12-02"), "");
    }

    @Test
    void renderSettle(CapturedOutput output) {
        RenderSettleVo keyVo = send(output, PayUrl.RENDER_SETTLE_URL, keyPayHelper::renderSettle,
                new RenderSettleDto().setSettleDate("2026-12-03"), API_KEY);
        // Each helper sends its own settleDate, so each reply is tied to its own request.
        assertThat(keyVo.getSettleDate()).isEqualTo("2026-12-03");
        RenderSettleVo busVo = send(output, PayUrl.RENDER_SETTLE_URL, busPayHelper::renderSettle,
                new RenderSettleDto().setSettleDate("2026-12-04"), "");
        assertThat(busVo.getSettleDate()).isEqualTo("2026-12-04");
    }

    @Test
    void upload(CapturedOutput output, @TempDir Path dir) {
        // A four-byte file in a JUnit temp directory, removed after the test; its content only has
        // to be hashable.
        File image = FileUtil.writeBytes(new byte[] {1, 2, 3, 4}, dir.resolve("image.png").toFile());
        UploadDto dto = new UploadDto().setClientOrderNo("UP-1");
        dto.setGdcxMchId("MCH-1");
        // upload takes the file beside the DTO, so a lambda adapts it to the one-argument Function
        // that send expects; the stub reads the bytes from the multipart part named file.
        UploadVo vo = send(output, PayUrl.UPLOAD_URL, d -> keyPayHelper.upload(d, image), dto, API_KEY);
        // The stub sets uploadKey to the MD5 hex of the received file part, so this matches only
        // if the bytes arrived unchanged.
        assertThat(vo.getUploadKey()).isEqualTo(DigestUtil.md5Hex(image));
        // The DTO was given "MCH-1" yet the reply carries "ALL", so the gdcxMchId the gateway
        // received is not the one set here.
        assertThat(vo.getGdcxMchId()).isEqualTo("ALL");
    }

    @Test
    void addBus(CapturedOutput output) {
        AddBusDto dto = new AddBusDto().setClientOrderNo("BUS-1").setShortname("shop").setWxPercent(38);
        dto.setGdcxMchId("MCH-1");
        AddBusVo vo = send(output, PayUrl.ADD_BUS_URL, keyPayHelper::addBus, dto, API_KEY);
        // The DTO has no requestNo, so this one comes from the stub's putIfAbsent.
        assertThat(vo.getRequestNo()).isNotBlank();
        assertThat(vo.getGdcxMchId()).isEqualTo("ALL");
    }

    @Test
    void getBus(CapturedOutput output) {
        // Only gdcxMchId is asserted; send covers the path and the round trip.
        GetBusVo vo = send(output, PayUrl.GET_BUS_URL, keyPayHelper::getBus, new GetBusDto().setBusMchId("SUB-1"), API_KEY);
        assertThat(vo.getGdcxMchId()).isEqualTo("ALL");
    }

    @Test
    void getBusReq(CapturedOutput output) {
        GetReqBusVo vo = send(output, PayUrl.GET_BUS_REQ_URL, keyPayHelper::getBusReq,
                new GetReqBusDto().setRequestNo("REQ-1"), API_KEY);
        assertThat(vo.getGdcxMchId()).isEqualTo("ALL");
    }

    @Test
    void editBusPercent(CapturedOutput output) {
        EditBusPercentVo vo = send(output, PayUrl.EDIT_BUS_PERCENT_URL, keyPayHelper::editBusPercent,
                new EditBusPercentDto().setEnterGdcxMchId("SUB-2").setPercent(25), API_KEY);
        assertThat(vo.getRequestNo()).isNotBlank();
        assertThat(vo.getGdcxMchId()).isEqualTo("ALL");
    }

    @Test
    void editBusChannel(CapturedOutput output) {
        EditBusChannelVo vo = send(output, PayUrl.EDIT_BUS_CHANNEL_URL, keyPayHelper::editBusChannel,
                new EditBusChannelDto().setEnterGdcxMchId("SUB-3").setPayType(1), API_KEY);
        assertThat(vo.getRequestNo()).isNotBlank();
        assertThat(vo.getGdcxMchId()).isEqualTo("ALL");
    }
}
