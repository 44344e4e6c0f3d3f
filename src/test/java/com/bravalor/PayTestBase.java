/*
 * Shared Spring Boot setup for the test classes: a minimal application importing PayConfig, stdout
 * captured for the stub's log lines, and both helpers injected. Two RSA key pairs and a stub
 * started once on a free port are wired into the key.* and bus.* properties before the context
 * starts.
 */
package com.bravalor;

import cn.hutool.core.codec.Base64;
import cn.hutool.crypto.KeyUtil;

import com.bravalor.helper.BusPayHelper;
import com.bravalor.helper.KeyPayHelper;
import com.bravalor.stub.GatewayStub;

import java.security.Key;
import java.security.KeyPair;
import java.util.List;

import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.annotation.Import;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * An importing application as the tests see it: PayConfig in a Spring Boot context, key.* and bus.*
 * bound from properties, against the gateway stand-in on a free port with key pairs made here.
 */
@SpringBootTest(classes = PayTestBase.App.class)
@ExtendWith(OutputCaptureExtension.class)
abstract class PayTestBase {

    static final String API_KEY = "test-api-key";
    /**
     * Static fields initialise in text order, so these key pairs must stay above BASE_URL or the
     * stub would be built with null keys.
     */
    static final KeyPair MERCHANT = KeyUtil.generateKeyPair("RSA", 2048);
    static final KeyPair GATEWAY = KeyUtil.generateKeyPair("RSA", 2048);
    /**
     * Started in a static initialiser, the stub runs once per JVM, and every class on this base
     * talks to it on the port the system chose.
     */
    static final String BASE_URL = "http://127.0.0.1:"
            + new GatewayStub(0, encode(MERCHANT.getPublic()), encode(GATEWAY.getPrivate())).start();

    @Autowired
    KeyPayHelper keyPayHelper;

    @Autowired
    BusPayHelper busPayHelper;

    @SpringBootConfiguration
    @EnableAutoConfiguration
    @Import(PayConfig.class)
    static class App {
    }

    @DynamicPropertySource
    static void payProperties(DynamicPropertyRegistry registry) {
        // Only key.* gets an api-key; bus.* is given none.
        registry.add("key.api-key", () -> API_KEY);
        for (String prefix : List.of("key", "bus")) {
            registry.add(prefix + ".base-url", () -> BASE_URL);
            registry.add(prefix + ".private-key", () -> encode(MERCHANT.getPrivate()));
            registry.add(prefix + ".serve-public-key", () -> encode(GATEWAY.getPublic()));
        }
    }

    static String encode(Key key) {
        // getEncoded gives PKCS#8 bytes for an RSA private key and X.509 for a public one, the
        // forms PaySignUtil decodes.
        return Base64.encode(key.getEncoded());
    }
}
