/*
 * Adds busMchId and an Integer excludePayType to the inherited BaseDto fields; values left unset
 * stay null.
 */
package com.bravalor.model.dto;

import com.bravalor.model.base.BaseDto;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Setter
@Getter
public class GetBusDto extends BaseDto {
   private String busMchId;
   private Integer excludePayType;
}
