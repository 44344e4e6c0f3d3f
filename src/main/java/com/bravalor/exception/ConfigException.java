/*
 * Checked exception for configuration errors, whose text lives in msg because the superclass
 * message stays null.
 */
package com.bravalor.exception;

import lombok.Getter;
import lombok.Setter;

/**
 * 配置异常
 */
public class ConfigException extends Exception {

    @Getter
    @Setter
    private String msg;

    public ConfigException(String msg){
        this.msg = msg;
    }
}
