/*
 * Result holding only the download URL for settlement data.
 */
package com.bravalor.model.vo;

import com.bravalor.model.base.BaseVo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DownSettleVo extends BaseVo {

    //下载地址
    private String downUrl;

}
