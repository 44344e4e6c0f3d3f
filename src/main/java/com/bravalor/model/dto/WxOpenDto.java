package com.bravalor.model.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Serializable directly rather than through BaseDto. It carries the mini-program secret.
 */
@Accessors(chain = true)
@Getter
@Setter
public class WxOpenDto implements Serializable {

    //小程序 appId
    private String appid;

    //小程序 appSecret
    private String secret;

    //登录时获取的 code 可通过wx.login获取
    private String code;
}
