// Stand-in for Velocity's API.
package com.velocitypowered.api.plugin;

/**
 * Every element is required here, whereas Velocity gives every element but id a default.
 */
public @interface Plugin {
    String id();
    String name();
    String version();
    String url();
    String description();
    String[] authors();
}
