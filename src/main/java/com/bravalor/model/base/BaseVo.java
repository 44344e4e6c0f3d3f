/*
 * Holds apiKey, gdcxMchId, randomStr and sign like BaseDto, plus excludeReqNo, but declares no
 * chaining setters.
 */
package com.bravalor.model.base;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class BaseVo implements Serializable {
	private String apiKey;
	private String gdcxMchId;
	private String randomStr;
	private String sign;
	private String excludeReqNo;
}
