package com.bravalor.example;

import cn.hutool.json.JSONUtil;

import com.bravalor.PayConfig;
import com.bravalor.helper.KeyPayHelper;
import com.bravalor.model.dto.NativeDto;
import com.bravalor.model.vo.NativeVo;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.PropertySource;

/**
 * The library's one short example: a Spring Boot application that imports PayConfig, makes one
 * native QR payment through the KeyPayHelper bean and prints the NativeVo that comes back.
 */
@SpringBootApplication
@Import(PayConfig.class)
@PropertySource("file:example/example.properties")
public class PayExample {

    public static void main(String[] args) {
        try (ConfigurableApplicationContext context = SpringApplication.run(PayExample.class, args)) {
            NativeDto nativeDto = new NativeDto()
                    .setClientOrderNo("EXAMPLE-" + System.currentTimeMillis())
                    .setTotal(100)
                    .setOrderDesc("example order");
            NativeVo nativeVo = context.getBean(KeyPayHelper.class).nativePay(nativeDto);
            System.out.println("sent clientOrderNo " + nativeDto.getClientOrderNo() + ", got NativeVo:");
            System.out.println(JSONUtil.toJsonPrettyStr(nativeVo));
        }
    }
}
