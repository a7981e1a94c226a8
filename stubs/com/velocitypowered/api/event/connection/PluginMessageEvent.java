// Stand-in for Velocity's API.
package com.velocitypowered.api.event.connection;

import com.velocitypowered.api.proxy.messages.ChannelIdentifier;

public class PluginMessageEvent {
    private final Object source;
    private final ChannelIdentifier identifier;
    private final byte[] data;
    /**
     * Starts null and is never read in this stub, whereas Velocity's event starts as forwarded.
     */
    private ForwardResult result;

    public PluginMessageEvent(Object source, ChannelIdentifier identifier, byte[] data) {
        this.source = source;
        this.identifier = identifier;
        this.data = data;
    }

    public Object getSource() { return source; }
    public ChannelIdentifier getIdentifier() { return identifier; }
    public byte[] getData() { return data; }
    public void setResult(ForwardResult result) { this.result = result; }

    public static class ForwardResult {
        public static ForwardResult handled() { return new ForwardResult(); }
    }
}
