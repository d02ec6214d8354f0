// Stand-in for Fabric Loader and the game client: starts the mod, then ticks 20 times a second and runs each
// typed line as a command; once input ends it ticks 200 more times and exits.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

public class Main {
    public static void main(String[] args) throws Exception {
        CommandDispatcher<Object> dispatcher = start(args[0]);
        BlockingQueue<String> typed = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines().forEach(typed::add));
        reader.start();
        for (int ticksLeft = 200; ticksLeft > 0; ) {
            boolean inputEnded = !reader.isAlive();
            for (String line; (line = typed.poll()) != null; ) {
                try {
                    dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, null);
                } catch (IllegalArgumentException unknown) {
                    System.out.println(unknown.getMessage());
                }
            }
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(Minecraft.getInstance());
            if (inputEnded) ticksLeft--;
            Thread.sleep(50);
        }
    }

    // Starts fabric.mod.json's entrypoints for that player, and returns the dispatcher with the mod's commands.
    public static CommandDispatcher<Object> start(String playerName) throws Exception {
        JsonObject entrypoints;
        try (Reader modJson = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))) {
            entrypoints = JsonParser.parseReader(modJson).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // This stub reads each entrypoint only as a plain class name, whereas Fabric Loader also
        // accepts objects and Class::member references.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
        // The player exists from start here, while in the game it stays null until a world is
        // joined.
        Minecraft.getInstance().player = new LocalPlayer(playerName, new ClientPacketListener());
        CommandDispatcher<Object> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        return dispatcher;
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }
}
