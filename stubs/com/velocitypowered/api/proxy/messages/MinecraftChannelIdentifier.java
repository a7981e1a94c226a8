// Stand-in for Velocity's API.
package com.velocitypowered.api.proxy.messages;

public record MinecraftChannelIdentifier(String id) implements ChannelIdentifier {
    /**
     * Does no validation, whereas Velocity rejects ids that are not a valid namespace:name.
     */
    public static MinecraftChannelIdentifier from(String id) {
        return new MinecraftChannelIdentifier(id);
    }
}
