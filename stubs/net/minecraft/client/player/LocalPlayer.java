// Stand-in for the game's player on this client: its name and its connection.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;

public class LocalPlayer {
    public final ClientPacketListener connection;
    private final String name;

    public LocalPlayer(String name, ClientPacketListener connection) {
        this.name = name;
        this.connection = connection;
    }

    public String getPlainTextName() {
        return name;
    }
}
