// Stand-in for Velocity's API.
package com.velocitypowered.api.proxy.messages;

public interface ChannelIdentifier {
}
