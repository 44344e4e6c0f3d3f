/*
 * Checks the rules under every helper call against the stub: a reused DTO gets a new randomStr and
 * sign, and each kind of failure reaches the caller as an OrderException with its own code. Tests
 * break the setup by changing the shared property beans, which these tests rely on the helpers
 * reading per call, and restoreProperties puts them back afterwards.
 */
package com.bravalor;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import cn.hutool.core.lang.TypeReference;
import cn.hutool.json.JSONUtil;

import com.bravalor.exception.OrderException;
import com.bravalor.model.dto.GetDto;
import com.bravalor.model.dto.NativeDto;
import com.bravalor.model.dto.WxJsapiDto;
import com.bravalor.model.vo.NativeVo;
import com.bravalor.properties.BusPayProperties;
import com.bravalor.properties.KeyPayProperties;
import com.bravalor.utils.PaySignUtil;

import java.net.ServerSocket;
import java.util.Map;

import org.assertj.core.api.ThrowableAssert.ThrowingCallable;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The rules the calls rest on: signing afresh, and how each failure reaches the caller.
 */
class PayRulesTest extends PayTestBase {

    @Autowired
    KeyPayProperties keyPayProperties;

    @Autowired
    BusPayProperties busPayProperties;

    /**
     * The property beans live in a Spring context that other test classes on PayTestBase may
     * share, so a change left in place would break later tests.
     */
    @AfterEach
    void restoreProperties() {
        keyPayProperties.setBaseUrl(BASE_URL);
        keyPayProperties.setPrivateKey(encode(MERCHANT.getPrivate()));
        keyPayProperties.setServePublicKey(encode(GATEWAY.getPublic()));
        busPayProperties.setBaseUrl(BASE_URL);
    }

    private static void assertCode(String code, ThrowingCallable call) {
        assertThatThrownBy(call).isInstanceOfSatisfying(OrderException.class, e -> assertThat(e.getCode()).isEqualTo(code));
    }

    @Test
    void reusedDtoIsStampedAndSignedAfresh() {
        NativeDto dto = new NativeDto().setClientOrderNo("AGAIN-1");
        keyPayHelper.nativePay(dto);
        String firstRandomStr = dto.getRandomStr();
        String firstSign = dto.getSign();
        NativeVo vo = keyPayHelper.nativePay(dto);
        // A second call on the same DTO restamps randomStr and so signs different bytes; the reply
        // echoes the second randomStr.
        assertThat(dto.getRandomStr()).isNotEqualTo(firstRandomStr);
        assertThat(dto.getSign()).isNotEqualTo(firstSign);
        assertThat(vo.getRandomStr()).isEqualTo(dto.getRandomStr());
    }

    @Test
    void gatewayRefusalKeepsTheGatewaysCodeAndMsg() {
        // Signing with the gateway's key makes the stub's check against the merchant public key
        // fail, so it answers 401, and its code and msg reach the exception unchanged.
        keyPayProperties.setPrivateKey(encode(GATEWAY.getPrivate()));
        assertThatThrownBy(() -> keyPayHelper.get(new GetDto().setOrderNo("ORDER-1")))
                .isInstanceOfSatisfying(OrderException.class, e -> {
                    assertThat(e.getCode()).isEqualTo("401");
                    assertThat(e.getErrMsg()).isEqualTo("sign does not check out");
                });
    }

    @Test
    void replyThatDoesNotCheckOut() {
        keyPayProperties.setServePublicKey(encode(MERCHANT.getPublic()));
        // The request is signed correctly and the stub answers 200, but the reply is checked
        // against the merchant key instead of the gateway's, giving 99996; a value that cannot be
        // made into a public key gives HTP0003.
        assertCode("99996", () -> keyPayHelper.nativePay(new NativeDto().setClientOrderNo("WRONG-KEY")));
        keyPayProperties.setServePublicKey("not a key");
        assertCode("HTP0003", () -> keyPayHelper.nativePay(new NativeDto().setClientOrderNo("BAD-KEY")));
    }

    @Test
    void pathTheGatewayDoesNotServeGivesHtp0001() {
        keyPayProperties.setBaseUrl(BASE_URL + "/elsewhere");
        // The stub answers 404 to any path outside PayUrl, and that surfaces as HTP0001.
        assertCode("HTP0001", () -> keyPayHelper.get(new GetDto().setOrderNo("ORDER-2")));
    }

    @Test
    void unreachableGatewayGives500FromBothHelpers() throws Exception {
        // Binding port 0 takes a free port; closing the socket before the calls leaves nothing
        // listening there, so both helpers fail to connect and report 500.
        try (ServerSocket socket = new ServerSocket(0)) {
            keyPayProperties.setBaseUrl("http://127.0.0.1:" + socket.getLocalPort());
            busPayProperties.setBaseUrl("http://127.0.0.1:" + socket.getLocalPort());
        }
        assertCode("500", () -> keyPayHelper.wxJsapiPay(new WxJsapiDto().setClientOrderNo("CLOSED-1")));
        assertCode("500", () -> busPayHelper.wxJsapiPay(new WxJsapiDto().setClientOrderNo("CLOSED-2")));
    }

    @Test
    void signedMapChangedAfterSigningFailsVerify() throws Exception {
        GetDto dto = new GetDto().setOrderNo("ORDER-3");
        String sign = PaySignUtil.renderSign(dto, encode(MERCHANT.getPrivate()));
        Map<String, Object> sentMap = JSONUtil.toBean(JSONUtil.toJsonStr(dto), new TypeReference<Map<String, Object>>() {}, true);
        String publicKey = encode(MERCHANT.getPublic());
        // Rebuilds the map the way the stub does from the request JSON: the sign checks out, then
        // fails once orderNo changes after signing.
        assertThat(PaySignUtil.verify(JSONUtil.toJsonStr(PaySignUtil.buildSignMap(sentMap)).getBytes(), publicKey, sign)).isTrue();
        sentMap.put("orderNo", "ORDER-4");
        assertThat(PaySignUtil.verify(JSONUtil.toJsonStr(PaySignUtil.buildSignMap(sentMap)).getBytes(), publicKey, sign)).isFalse();
    }
}
