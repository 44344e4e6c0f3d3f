/*
 * Unchecked exception for pay order failures, holding an error code, error text and an optional
 * request number in its own fields rather than in the superclass message.
 */
package com.bravalor.exception;

import lombok.Getter;
import lombok.Setter;

/**
 * 支付订单异常
 */
public class OrderException extends RuntimeException {

    @Setter
    @Getter
    private String code;

    @Setter
    @Getter
    private String errMsg;

    @Setter
    @Getter
    private String requestNo;


    public OrderException(String code, String errMsg){
        this.code = code;
        this.errMsg = errMsg;
    }

    /**
     * Use this form when the failing request number is known, since the two-argument form leaves
     * it null.
     */
    public OrderException(String code, String errMsg, String requestNo){
        this.code = code;
        this.errMsg = errMsg;
        this.requestNo = requestNo;
    }
}
