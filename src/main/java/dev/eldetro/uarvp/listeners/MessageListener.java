/*
 * Runs, as console commands on the proxy, the plugin messages that backend servers send on the
 * channel this listener was built with. Each message on that channel is marked handled, and only
 * payloads from a backend connection are read. A payload starting with TIME is run after a delay
 * given in seconds; any other payload is run at once.
 */
package dev.eldetro.uarvp.listeners;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteStreams;
import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.connection.PluginMessageEvent;
import com.velocitypowered.api.proxy.ServerConnection;
import com.velocitypowered.api.proxy.messages.ChannelIdentifier;

import dev.eldetro.uarvp.UARVP;

import java.util.concurrent.TimeUnit;

public class MessageListener
{
    UARVP plugin;

    private final ChannelIdentifier identifier;
    public MessageListener(ChannelIdentifier identifier, UARVP plugin)
    {
        this.identifier = identifier;
        this.plugin = plugin;
    }

    @Subscribe
    public void onPluginMessageEvent(PluginMessageEvent event)
    {
        // Check if the right channel is used
        if (event.getIdentifier().equals(identifier))
        {
            // Set before the source check, so messages on this channel from players are also
            // consumed and not relayed, though they are never read.
            event.setResult(PluginMessageEvent.ForwardResult.handled());
            // Read messages only from backends
            if (event.getSource() instanceof ServerConnection)
            {
                // readUTF expects a length-prefixed modified UTF-8 string, as DataOutput.writeUTF
                // writes it on the sending side.
                ByteArrayDataInput in = ByteStreams.newDataInput(event.getData());
                // Receive message contents
                String message = in.readUTF();

                if(message.startsWith("TIME")) {

                    // Format: TIME:<seconds>:<command>; the command itself may contain colons
                    String[] splitCommand = message.split(":", 3);
                    String commandToExecute = splitCommand[2];
                    String timeToExecute = splitCommand[1];

                    System.out.println("§dUAR (Velocity): §d[PROXYDELAY] §7Scheduled the following command '§a" + commandToExecute + "§7' w/ time §a" + timeToExecute + "s");
                    // For example, TIME:30:say hi:there splits into TIME, 30 and "say hi:there",
                    // so that command runs 30 seconds later.
                    plugin.server.getScheduler().buildTask(plugin, () -> {
                        System.out.println("§dUAR (Velocity): §d[PROXYDELAY] §7Executing the following scheduled command '§a" + commandToExecute + "§7'");
                        plugin.server.getCommandManager().executeAsync(plugin.server.getConsoleCommandSource(), splitCommand[2]);
                    }).delay(Integer.valueOf(splitCommand[1]), TimeUnit.SECONDS).schedule();

                } else {
                    System.out.println("§dUAR (Velocity): §d[PROXY] §7Executing the following command '§a" + message + "§7'");
                    // Unlike executeAsync, this call does not fire a CommandExecuteEvent first, so
                    // other plugins cannot intercept the command.
                    plugin.server.getCommandManager().executeImmediatelyAsync(plugin.server.getConsoleCommandSource(), message);
                }
            }
        }
    }
}
