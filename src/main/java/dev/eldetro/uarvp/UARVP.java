/*
 * Velocity proxy plugin entry point that Velocity builds with the proxy and logger injected. When
 * the proxy finishes initializing, it registers the bukkit:uar plugin-message channel and a
 * MessageListener bound to that channel and to this plugin, so messages on the channel are
 * delivered to the listener.
 */
package dev.eldetro.uarvp;

import com.google.inject.Inject;
import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;
import com.velocitypowered.api.plugin.Plugin;
import com.velocitypowered.api.proxy.ProxyServer;
import com.velocitypowered.api.proxy.messages.ChannelIdentifier;
import com.velocitypowered.api.proxy.messages.MinecraftChannelIdentifier;

import dev.eldetro.uarvp.listeners.MessageListener;

import org.slf4j.Logger;

@Plugin(id = "uarvp", name = "UltimateAutoRestart VelocityPassthrough", version = "Build 2b", url = "https://plugin-author.example", description = "Passthrough Function for UAR", authors = {"PluginAuthor"})
public class UARVP {

    // Public so MessageListener can reach the scheduler, command manager and console command
    // source through the plugin.
    public final ProxyServer server;
    private final Logger logger;
    private final ChannelIdentifier customChannel = MinecraftChannelIdentifier.from("bukkit:uar");

    @Inject
    public UARVP(ProxyServer server, Logger logger) {
        this.server = server;
        this.logger = logger;
        this.logger.info("§dUAR (Velocity): §aRegistered messaging channel and waiting for requests...");
    }

    @Subscribe
    public void onProxyInitialization(ProxyInitializeEvent event) {
        this.server.getChannelRegistrar().register(customChannel);
        server.getEventManager().register(this, new MessageListener(customChannel, this));
    }
}
