/*
 * Spring binds configuration under the bus prefix, such as bus.base-url, into these three fields
 * and exposes the object as a bean.
 */
package com.bravalor.properties;

import lombok.Getter;
import lombok.Setter;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "bus")
@Getter
@Setter
public class BusPayProperties {
    private String baseUrl;
    private String privateKey;
    private String servePublicKey;
}
