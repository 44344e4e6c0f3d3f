/*
 * Review outcome of a request: 0 under review, 1 approved, 2 rejected, each with a description.
 */
package com.bravalor.constant;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 请求状态
 */
@Getter
@AllArgsConstructor
public enum RequestStatus {

    REVIEWING(0, "审核中"),
    REVIEW_SUCCESS(1, "审核通过"),
    REVIEW_FAIL (2, "审核驳回");

    private final Integer status;
    private final String desc;

}
