// Stand-in for the Velocity proxy: one object serves as it and each of its services.
package com.velocitypowered.api.proxy;

import com.google.common.io.ByteStreams;
import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.connection.PluginMessageEvent;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;
import com.velocitypowered.api.proxy.messages.*;
import dev.eldetro.uarvp.UARVP;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.*;
import org.slf4j.LoggerFactory;

public class ProxyServer {
    static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    final Set<ChannelIdentifier> channels = new HashSet<>();
    final List<Object> listeners = new CopyOnWriteArrayList<>();
    public final List<String> commands = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws Exception {
        ProxyServer proxy = start();
        for (String message : args) {
            proxy.send(new ServerConnection() {}, MinecraftChannelIdentifier.from("bukkit:uar"), message);
        }
        timer.shutdown();
    }

    public static ProxyServer start() throws Exception {
        ProxyServer proxy = new ProxyServer();
        proxy.register(null, new UARVP(proxy, LoggerFactory.getLogger("uarvp")));
        proxy.fire(new ProxyInitializeEvent());
        return proxy;
    }

    public void send(Object source, ChannelIdentifier channel, String message) throws Exception {
        var out = ByteStreams.newDataOutput();
        out.writeUTF(message);
        fire(new PluginMessageEvent(source, channel, out.toByteArray()));
    }

    public void fire(Object event) throws Exception {
        for (Object listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public void register(Object plugin, Object listener) { listeners.add(listener); }
    public void register(ChannelIdentifier channel) { channels.add(channel); }

    /**
     * The plugin is ignored and the task starts with no delay.
     */
    public Task buildTask(Object plugin, Runnable task) { return new Task(task, 0, TimeUnit.SECONDS); }

    public record Task(Runnable task, long time, TimeUnit unit) {
        public Task delay(long time, TimeUnit unit) { return new Task(task, time, unit); }
        public void schedule() { timer.schedule(task, time, unit); }
    }

    public void executeImmediatelyAsync(Object source, String command) { executeAsync(source, command); }
    /**
     * Only prints and records the command, whereas Velocity's command manager runs it and returns
     * a future.
     */
    public void executeAsync(Object source, String command) {
        System.out.println("[console] " + command);
        commands.add(command);
    }

    public ProxyServer getChannelRegistrar() { return this; }
    public ProxyServer getEventManager() { return this; }
    public ProxyServer getScheduler() { return this; }
    public ProxyServer getCommandManager() { return this; }
    public ProxyServer getConsoleCommandSource() { return this; }
}
