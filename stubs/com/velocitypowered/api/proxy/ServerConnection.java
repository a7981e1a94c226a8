// Stand-in for Velocity's API: a backend server's connection.
package com.velocitypowered.api.proxy;

public interface ServerConnection {
}
