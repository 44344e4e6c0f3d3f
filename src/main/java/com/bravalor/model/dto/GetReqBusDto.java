/*
 * Adds the merchant order number and a request number, both strings, to the inherited BaseDto
 * fields so that a request can be referenced.
 */
package com.bravalor.model.dto;

import com.bravalor.model.base.BaseDto;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Setter
@Getter
public class GetReqBusDto extends BaseDto {

    /**
     * 商户订单号
     */
    private String clientOrderNo;

    /**
     * 请求单号
     */
    private String requestNo;

}
