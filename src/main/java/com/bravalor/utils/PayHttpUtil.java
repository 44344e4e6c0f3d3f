/*
 * Posts a request to a remote service, either as a JSON body or as a multipart form carrying a
 * file, and unwraps the JSON envelope it returns. A 200 code leads to parsing the "data" field,
 * whose "sign" is verified with the server public key through PaySignUtil. Each result is either
 * the verified data map or an OrderException whose code tells which step failed. Both methods are
 * static and share no state.
 */
package com.bravalor.utils;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.TypeReference;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.hutool.json.JSONUtil;

import com.bravalor.exception.OrderException;

import java.io.File;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.util.Map;

public class PayHttpUtil {


    /**
     * Sends reqMap as a JSON body. A reply such as {"code":200,"data":{...,"sign":"s"}} yields the
     * data map, with "apiKey" added as "" if absent.
     */
    public static Map<String, Object> request(String requestUrl, Map<String, Object> reqMap, String servePublicKey) {
        HttpRequest httpRequest = HttpRequest.post(requestUrl)
                .header("Content-Type", "application/json")
                .body(JSONUtil.toJsonStr(reqMap));
        // Try-with-resources closes the response whatever branch returns or throws.
        try (HttpResponse httpResponse = httpRequest.execute()) {
            if (httpResponse.isOk()) {
                // Any non-empty 2xx body is parsed into a map. An empty map drops to HTP0002
                // rather than returning.
                Map<String, Object> resultMap = JSONUtil.toBean(httpResponse.body(),
                        new TypeReference<Map<String, Object>>() {}, true);
                if (CollUtil.isNotEmpty(resultMap)) {
                    // equals compares against the Integer 200, so a code sent as the string "200"
                    // takes the failure branch.
                    if (resultMap.get("code").equals(200)) { //结果为成功
                        // A nested data object is turned back into JSON text here so it can be
                        // reparsed as a plain map.
                        String dataStr = String.valueOf(resultMap.get("data"));
                        Map<String, Object> dataMap = JSONUtil.toBean(dataStr, new TypeReference<Map<String, Object>>() {}, true);
                        if (CollUtil.isNotEmpty(dataMap)) {
                            String sign = String.valueOf(dataMap.get("sign")); //取出验签
                            Map<String, Object> signMap = PaySignUtil.buildSignMap(dataMap);
                            // The signed bytes are the JSON of buildSignMap's result, encoded with
                            // the platform default charset. The server must have signed the same
                            // text for verify to succeed.
                            String signMapStr = JSONUtil.toJsonStr(signMap);
                            boolean verify = PaySignUtil.verify(signMapStr.getBytes(), servePublicKey, sign);
                            if (verify) {
                                // Callers can rely on an "apiKey" key being present, and an
                                // existing value is kept.
                                dataMap.putIfAbsent("apiKey", "");
                                return dataMap;
                            } else {
                                throw new OrderException("99996", "返回结果验签失败");
                            }
                        } else {
                            throw new OrderException("500", "结果为空");
                        }
                    } else {   //结果为失败
                        // The server's own code and msg are passed through so callers see its
                        // error as sent.
                        throw new OrderException(String.valueOf(resultMap.get("code")), String.valueOf(resultMap.get("msg")));
                    }
                } else {
                    throw new OrderException("HTP0002", "请求结果为空");
                }
            } else {
                // A non-2xx status carries the raw body as the message.
                throw new OrderException("HTP0001", httpResponse.body());
            }
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | SignatureException | InvalidKeyException e) {
            throw new OrderException("HTP0003", e.getMessage());
        }
    }

    /**
     * Sends the file under the form field "file" with each reqMap entry as another form field. The
     * response is then handled step for step as in request.
     */
    public static Map<String, Object> requestUpload(String requestUrl, Map<String, Object> reqMap, File file, String servePublicKey) {
        HttpRequest httpRequest = HttpRequest.post(requestUrl)
                .form("file", file)
                .form(reqMap);
        try (HttpResponse httpResponse = httpRequest.execute()) {
            if (httpResponse.isOk()) {
                Map<String, Object> resultMap = JSONUtil.toBean(httpResponse.body(),
                        new TypeReference<Map<String, Object>>() {}, true);
                if (CollUtil.isNotEmpty(resultMap)) {
                    if (resultMap.get("code").equals(200)) { //结果为成功
                        String dataStr = String.valueOf(resultMap.get("data"));
                        Map<String, Object> dataMap = JSONUtil.toBean(dataStr, new TypeReference<Map<String, Object>>() {}, true);
                        if (CollUtil.isNotEmpty(dataMap)) {
                            String sign = String.valueOf(dataMap.get("sign")); //取出验签
                            Map<String, Object> signMap = PaySignUtil.buildSignMap(dataMap);
                            String signMapStr = JSONUtil.toJsonStr(signMap);
                            boolean verify = PaySignUtil.verify(signMapStr.getBytes(), servePublicKey, sign);
                            if (verify) {
                                dataMap.putIfAbsent("apiKey", "");
                                return dataMap;
                            } else {
                                throw new OrderException("99996", "返回结果验签失败");
                            }
                        } else {
                            throw new OrderException("500", "结果为空");
                        }
                    } else {   //结果为失败
                        throw new OrderException(String.valueOf(resultMap.get("code")), String.valueOf(resultMap.get("msg")));
                    }
                } else {
                    throw new OrderException("HTP0002", "请求结果为空");
                }
            } else {
                throw new OrderException("HTP0001", httpResponse.body());
            }
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | SignatureException | InvalidKeyException e) {
            throw new OrderException("HTP0003", e.getMessage());
        }
    }
}
