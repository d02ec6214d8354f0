/*
 * The client command chatdab starts a ten-second run in which the player sends chat messages that
 * alternate between two dab emoticons. The command sets the side and a flag. The end-of-tick
 * handler then counts ticks, flips the side and sends the matching text, and it clears the flag
 * after 200 ticks.
 */
package com.melnemex.dabmod.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;

public class ChatDab implements ClientModInitializer {

    String dab;
    String emojiDab;
    int i = 0;
    int totalTicks;

    private boolean isDabbing;

    @Override
    public void onInitializeClient() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(ClientCommands.literal("chatdab").executes(context -> {
                    // Starting on left means the first flip makes the first message the right-hand
                    // emoticon.
                    dab = "left";
                    isDabbing = true;
                    return 1;
                })));

        ClientTickEvents.END_CLIENT_TICK.register((client) -> {
            if (!isDabbing) return;

            totalTicks ++;

            // i counts up to 10 and fires on the tick it equals 10, so a message goes out every 11
            // ticks, 18 per run.
            if (i == 10) {
                i = 0;

                switchDab();
                assignDab();
                // Without a player there is no connection to send on, but the side still flips.
                if (client.player != null) chatDab();
            } else {
                i ++;
            }

            // 200 ticks is ten seconds at 20 ticks per second.
            if (totalTicks == 200) {
                totalTicks = 0;
                isDabbing = false;
            }
        });
    }

    // function for chatting in the server
    private void chatDab() {
        Minecraft.getInstance().player.connection.sendChat(emojiDab);
    }

    // function for switching the side
    private void switchDab() {
        dab = switch (dab) {
            case "left" -> "right";
            case "right" -> "left";
            default -> "left";
        };
    }

    // function for assigning the appropriate emoji to the side;
    private void assignDab() {
        emojiDab = switch (dab) {
            case "left" -> "<o/";
            case "right" -> "/o>";
            default -> "<o/";
        };
    }
}
