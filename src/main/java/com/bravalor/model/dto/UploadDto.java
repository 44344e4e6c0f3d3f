/*
 * Carries an upload request whose one field of its own is an optional client-side image
 * identifier.
 */
package com.bravalor.model.dto;

import com.bravalor.model.base.BaseDto;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Setters return this, allowing chained building.
 */
@Accessors(chain = true)
@Getter
@Setter
public class UploadDto extends BaseDto {

    //客户端请求的图片标识 非必填 填写则瓷砖文字水印
    private String clientOrderNo;
}
