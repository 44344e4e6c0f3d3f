package com.bravalor.stub;

import cn.hutool.core.lang.TypeReference;
import cn.hutool.core.net.multipart.MultipartFormData;
import cn.hutool.core.util.IdUtil;
import cn.hutool.crypto.digest.DigestUtil;
import cn.hutool.http.server.HttpServerRequest;
import cn.hutool.http.server.HttpServerResponse;
import cn.hutool.http.server.SimpleServer;
import cn.hutool.json.JSONUtil;

import com.bravalor.constant.PayUrl;
import com.bravalor.utils.PaySignUtil;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Stand-in for the payment gateway, which cannot be had here: a plain HTTP server on 127.0.0.1 for
 * the tests and the example, not the real service. It checks each request's sign with the
 * merchant's public key and echoes the signed fields back as data, with a new orderNo and
 * requestNo where the request has none (and an uploadKey for an upload), signed with its own
 * private key. It stores no orders and never marks one paid.
 */
public class GatewayStub {

    private static final Set<String> PATHS = Arrays.stream(PayUrl.values())
            .filter(url -> url != PayUrl.WX_OPEN_ID_URL)
            .map(PayUrl::getPayUrl)
            .collect(Collectors.toSet());

    private final SimpleServer server;
    private final String merchantPublicKey;
    private final String privateKey;

    public GatewayStub(int port, String merchantPublicKey, String privateKey) {
        this.server = new SimpleServer(new InetSocketAddress("127.0.0.1", port));
        this.merchantPublicKey = merchantPublicKey;
        this.privateKey = privateKey;
        server.addAction("/", this::handle);
    }

    /**
     * Starts listening and returns the port, the one chosen by the system where 0 was given.
     */
    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    /**
     * Runs on its own from a settings file (default stubs/gateway.properties): port,
     * merchant-public-key and private-key.
     */
    public static void main(String[] args) throws IOException {
        Properties settings = new Properties();
        try (Reader reader = new FileReader(args.length > 0 ? args[0] : "stubs/gateway.properties")) {
            settings.load(reader);
        }
        int port = new GatewayStub(Integer.parseInt(settings.getProperty("port")),
                settings.getProperty("merchant-public-key"), settings.getProperty("private-key")).start();
        System.out.println("Gateway stand-in listening on http://127.0.0.1:" + port);
    }

    private void handle(HttpServerRequest request, HttpServerResponse response) throws IOException {
        if (!request.isPostMethod() || !PATHS.contains(request.getPath())) {
            System.out.println(request.getMethod() + " " + request.getPath() + " -> 404");
            response.send404("no such path");
            return;
        }
        Map<String, Object> reqMap = new LinkedHashMap<>();
        byte[] file = null;
        if (request.isMultipart()) {
            MultipartFormData form = request.getMultipart();
            form.getParamMap().forEach((name, values) -> reqMap.put(name, values[0]));
            file = form.getFile("file").getFileContent();
        } else {
            reqMap.putAll(JSONUtil.toBean(request.getBody(), new TypeReference<Map<String, Object>>() {}, true));
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        if (signed(reqMap)) {
            Map<String, Object> data = PaySignUtil.buildSignMap(reqMap);
            data.putIfAbsent("orderNo", IdUtil.getSnowflakeNextIdStr());
            data.putIfAbsent("requestNo", IdUtil.getSnowflakeNextIdStr());
            if (file != null) {
                data.put("uploadKey", DigestUtil.md5Hex(file));
            }
            try {
                data.put("sign", PaySignUtil.renderSign(data, privateKey));
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException("the stand-in's private-key cannot be used", e);
            }
            reply.put("code", 200);
            reply.put("msg", "success");
            reply.put("data", data);
        } else {
            reply.put("code", 401);
            reply.put("msg", "sign does not check out");
        }
        System.out.println("POST " + request.getPath() + " -> " + reply.get("code"));
        response.write(JSONUtil.toJsonStr(reply), "application/json;charset=UTF-8");
    }

    private boolean signed(Map<String, Object> reqMap) {
        try {
            return PaySignUtil.verify(JSONUtil.toJsonStr(PaySignUtil.buildSignMap(reqMap)).getBytes(),
                    merchantPublicKey, String.valueOf(reqMap.get("sign")));
        } catch (GeneralSecurityException | RuntimeException e) {
            return false;
        }
    }
}
