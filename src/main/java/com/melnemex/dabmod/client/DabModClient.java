package com.melnemex.dabmod.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;

/*
- we set up a dabPos variable that specifies where the dab will be displayed
in this whole logic
 */

public class DabModClient implements ClientModInitializer {

    private String dabPos = "left";

    int i = 0;
    int totalTicks = 0;

    boolean isDabbing = false;

    ChatFormatting chatFormatting;

    /*
    we register the client command here and assign it an event that modifies our boolean, displaying the pose
     */

    @Override
    public void onInitializeClient() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(ClientCommands.literal("dab").executes(context -> {
                    // A new color is picked on each command and kept for the whole run.
                    assignDabColor();
                    // Set to "right" so the first switch shows "<o/". i keeps its old count, so
                    // the first title can come sooner than 21 ticks.
                    dabPos = "right";
                    // Resetting totalTicks lets a rerun mid-dab restart the full 200 ticks.
                    totalTicks = 0;
                    isDabbing = true;
                    return 1;
                })));


        /*
         * Now we establish the logic for the dab. Every 20 ticks, the dabPos changes, then the INFO gets changed
         * with the new change.
         */

        ClientTickEvents.END_CLIENT_TICK.register((minecraft) -> {
            if (!isDabbing) return;

            /*
             * The "totalTicks" variable is used for another purpose than i, it is used as an indicator for the total count of ticks.
             * This is useful for time, which is our intent (10 seconds exact);
             */
            totalTicks += 1;

            /*
             * Every 20 ticks, this will turn true and display dabbing information
             */
            if (i == 20) {
                // i runs 0 to 20, so a title shows on every 21st tick, 9 times in a 200-tick run
                // that starts with i at 0.
                i = 0;

                switchDabPos();
                if (minecraft.player != null) displayDab();
            } else {
                i += 1;
            }

            /*
             * Every 200 ticks, this will cancel the dab
             */

            if (totalTicks == 200) {
                totalTicks = 0;
                cancelDab();
            }
        });
    }

    /*
     * Logic for switching the dab. Every 20 ticks, invoke this function.
     * Function should look like this to the user: <o/ (left hand dab) /o> (right hand dab)
     */

    private void switchDabPos() {
        if (dabPos.equals("left")) dabPos = "right";
        else if (dabPos.equals("right")) dabPos = "left";
    }

    /*
     * Function that displays the dab correctly
     */

    private void displayDab() {
        // Requires a live connection and player, so the tick handler skips it without a player.
        ClientPacketListener connection = Minecraft.getInstance().getConnection();
        LocalPlayer player = Minecraft.getInstance().player;

        // A fresh subtitle is built on each call, since append changes the component it is called
        // on.
        MutableComponent subtitle = Component.literal(player.getPlainTextName()).withStyle(ChatFormatting.AQUA);
        MutableComponent subtitle2 = Component.literal(" dabs!").withStyle(ChatFormatting.GOLD);

        switch (dabPos) {
            case "right" -> {
                // Clientbound packets go straight to the local listener, so only this client sees
                // the title and nothing reaches the server.
                connection.setTitleText(new ClientboundSetTitleTextPacket(Component.literal("/o>").withStyle(chatFormatting, ChatFormatting.BOLD)));
                connection.setSubtitleText(new ClientboundSetSubtitleTextPacket(subtitle.append(subtitle2)));
            }
            case "left" -> {
                connection.setTitleText(new ClientboundSetTitleTextPacket(Component.literal("<o/").withStyle(chatFormatting, ChatFormatting.BOLD)));
                connection.setSubtitleText(new ClientboundSetSubtitleTextPacket(subtitle.append(subtitle2)));
            }
        }
    }

    /*
     * Function that stops the dab and clears its position
     */

    private void cancelDab() {
        isDabbing = false;
        // "null" is a plain string that matches no case, so switchDabPos and displayDab do nothing
        // until the command sets "right" again.
        dabPos = "null";
    }

    /*
     * This function assigns the color of the text
     */

    private void assignDabColor() {
        // random is 0 to 15. Both 0 and 10 give GOLD, so GOLD comes up 2 times in 16 and every
        // other color 1 in 16.
        int random = (int) (Math.random() * 16);

        chatFormatting = switch (random) {
            case 1 -> ChatFormatting.AQUA;
            case 2 -> ChatFormatting.BLACK;
            case 3 -> ChatFormatting.BLUE;
            case 4 -> ChatFormatting.DARK_AQUA;
            case 5 -> ChatFormatting.DARK_BLUE;
            case 6 -> ChatFormatting.DARK_GREEN;
            case 7 -> ChatFormatting.DARK_GRAY;
            case 8 -> ChatFormatting.DARK_PURPLE;
            case 9 -> ChatFormatting.DARK_RED;
            case 10 -> ChatFormatting.GOLD;
            case 11 -> ChatFormatting.GREEN;
            case 12 -> ChatFormatting.GRAY;
            case 13 -> ChatFormatting.RED;
            case 14 -> ChatFormatting.LIGHT_PURPLE;
            case 15 -> ChatFormatting.YELLOW;
            default -> ChatFormatting.GOLD;
        };
    }
}
