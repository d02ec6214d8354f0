// Stand-in for the game's connection: prints a line for what the player sees and for what goes to chat.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;

public class ClientPacketListener {
    public void setTitleText(ClientboundSetTitleTextPacket packet) {
        System.out.println("Title: " + packet.text());
    }

    public void setSubtitleText(ClientboundSetSubtitleTextPacket packet) {
        System.out.println("Subtitle: " + packet.text());
    }

    public void sendChat(String message) {
        System.out.println("Chat: " + message);
    }
}
