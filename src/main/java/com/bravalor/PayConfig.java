/*
 * Pulls the key and business pay helpers and their property classes into any Spring context that
 * imports this class.
 */
package com.bravalor;

import com.bravalor.helper.BusPayHelper;
import com.bravalor.helper.KeyPayHelper;
import com.bravalor.properties.BusPayProperties;
import com.bravalor.properties.KeyPayProperties;

import org.springframework.context.annotation.Import;

@Import({KeyPayHelper.class, BusPayHelper.class,
        KeyPayProperties.class, BusPayProperties.class})
public class PayConfig {
}
