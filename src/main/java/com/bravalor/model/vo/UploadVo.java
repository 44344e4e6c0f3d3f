/*
 * Returns a single upload key to the caller, with setters that chain.
 */
package com.bravalor.model.vo;

import com.bravalor.model.base.BaseVo;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class UploadVo extends BaseVo {
    private String uploadKey;
}
