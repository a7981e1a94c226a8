// Stand-in for Velocity's API.
package com.velocitypowered.api.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Has no order element, unlike Velocity's.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {
}
