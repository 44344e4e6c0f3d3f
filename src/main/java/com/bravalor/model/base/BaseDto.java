/*
 * Common fields (apiKey, version, gdcxMchId, randomStr, sign) inherited by the request DTOs;
 * Lombok setters return this so calls chain.
 */
package com.bravalor.model.base;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Setter
@Getter
public class BaseDto implements Serializable {
    private String apiKey;
    private String version;
    private String gdcxMchId;
    private String randomStr;
    private String sign;
}
