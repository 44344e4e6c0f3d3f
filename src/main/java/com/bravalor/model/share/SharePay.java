/*
 * Groups split-payment entries under one client order number and a description, as a serializable
 * bean.
 */
package com.bravalor.model.share;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Setter
@Getter
@Accessors(chain = true)
public class SharePay implements Serializable {

    private String shareClientOrderNo;

    private String shareDesc;

    /**
     * Stays null until it is set, because no default list is created.
     */
    private List<ShareSon> shareList;
}
