/*
 * Starts the stub proxy with the plugin and sends four messages, expecting commands only from the
 * ServerConnection source on bukkit:uar: glist runs at once, and the TIME:1: message's command
 * comes later.
 */
package dev.eldetro.uarvp;

import static org.junit.Assert.assertEquals;

import com.velocitypowered.api.proxy.*;
import com.velocitypowered.api.proxy.messages.MinecraftChannelIdentifier;
import java.util.List;
import org.junit.Test;

public class UARVPTest {
    @Test
    public void runsBackendCommandsOnTheConsole() throws Exception {
        ProxyServer proxy = ProxyServer.start();
        var channel = MinecraftChannelIdentifier.from("bukkit:uar");
        var backend = new ServerConnection() {};
        proxy.send(backend, MinecraftChannelIdentifier.from("bukkit:other"), "stop");
        proxy.send(new Object(), channel, "stop");
        proxy.send(backend, channel, "TIME:1:send all lobby:2");
        proxy.send(backend, channel, "glist");
        // The sleeps wait on the timer thread: at 0.5 s only glist is recorded, and by 1.5 s the
        // delayed command is too.
        Thread.sleep(500);
        assertEquals(List.of("glist"), proxy.commands);
        Thread.sleep(1000);
        assertEquals(List.of("glist", "send all lobby:2"), proxy.commands);
    }
}
