/*
 * Spring binds key-prefixed settings, such as key.api-key, into these four fields and shares the
 * result as one bean.
 */
package com.bravalor.properties;

import lombok.Getter;
import lombok.Setter;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "key")
@Getter
@Setter
public class KeyPayProperties {
    private String apiKey;
    private String baseUrl;
    private String privateKey;
    private String servePublicKey;
}
