/*
 * Holds a session key and openid, serializable directly rather than through BaseVo.
 */
package com.bravalor.model.vo;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Getter
@Setter
public class WxOpenVo implements Serializable {
    private String session_key;

    private String openid;
}
