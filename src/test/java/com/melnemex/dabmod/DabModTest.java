/*
 * Checks the mod's two commands by reading what the stub client prints. start() sends stdout and
 * stderr into one buffer and boots the mod, and each test then runs commands through the
 * dispatcher it gets back. Tests fire end-of-tick events by hand and compare the printed lines
 * against expected lists. shownAs picks out the lines with one prefix, and flipping builds the
 * alternating face sequence. Titles, subtitles and chat share the one buffer, so after a reset
 * only later output counts.
 */
package com.melnemex.dabmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.List;
import java.util.stream.IntStream;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Each test starts the mod as the game does, then drives the client's ticks directly.
class DabModTest {
    /**
     * Holds all printed output, the mod logger's lines included. JUnit makes a fresh instance, and
     * so a fresh buffer, for each test.
     */
    private final ByteArrayOutputStream shown = new ByteArrayOutputStream();
    private CommandDispatcher<Object> dispatcher;

    @BeforeEach
    void start() throws Exception {
        // Autoflush makes each printed line reach the buffer before a test reads it.
        PrintStream print = new PrintStream(shown, true);
        System.setOut(print);
        System.setErr(print);
        dispatcher = Main.start("Steve");
    }

    private void tick(int times) {
        for (int tick = 0; tick < times; tick++) {
            // Fires one end-of-tick event to every registered listener, with no delay between
            // calls.
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(Minecraft.getInstance());
        }
    }

    private List<String> shownAs(String kind) {
        // With kind "Title: ", the line "Title: <o/[BOLD]" gives "<o/[BOLD]". Lines without the
        // prefix are dropped.
        return shown.toString().lines().filter(line -> line.startsWith(kind))
                .map(line -> line.substring(kind.length())).toList();
    }

    private static List<String> flipping(int count, String first, String second) {
        // For example, flipping(3, "a", "b") gives [a, b, a].
        return IntStream.range(0, count).mapToObj(n -> n % 2 == 0 ? first : second).toList();
    }

    @Test
    void startLogsHelloOnModLogger() {
        assertTrue(shown.toString().contains("INFO dab-mod - Hello Fabric world!"));
    }

    @Test
    void dabFlipsNineBoldTitlesInOneColourOver200Ticks() {
        dispatcher.execute("dab", null);
        tick(300);
        // Dropping the three-character face "<o/" or "/o>" leaves only the bracketed formatting
        // list.
        String style = shownAs("Title: ").get(0).substring(3);
        assertTrue(style.endsWith(", BOLD]"), style);
        // Every title must carry the first title's style, with faces alternating from "<o/".
        // Running 300 ticks also proves that no titles follow the run.
        assertEquals(flipping(9, "<o/" + style, "/o>" + style), shownAs("Title: "));
        assertEquals(Collections.nCopies(9, "Steve[AQUA] dabs![GOLD]"), shownAs("Subtitle: "));
    }

    @Test
    void dabRerunRestartsThe200Ticks() {
        dispatcher.execute("dab", null);
        tick(150);
        dispatcher.execute("dab", null);
        tick(150);
        // Restarted at tick 150, it runs to tick 350, with titles at 315 and 336.
        shown.reset();
        tick(50);
        // Of ticks 300 to 350, only 315 and 336 show a title.
        assertEquals(2, shownAs("Title: ").size());
        tick(100);
        // The next 100 ticks add nothing, so the restarted run has ended.
        assertEquals(2, shownAs("Title: ").size());
    }

    @Test
    void chatdabSendsEighteenFlippingMessagesOver200Ticks() {
        dispatcher.execute("chatdab", null);
        tick(300);
        // Chat starts on "/o>", the opposite face from titles.
        assertEquals(flipping(18, "/o>", "<o/"), shownAs("Chat: "));
    }

    @Test
    void dabAndChatdabShowNothingOnTicksWithoutPlayer() {
        LocalPlayer player = Minecraft.getInstance().player;
        // With no player, the stub's getConnection returns null, so the mod has nowhere to send
        // output.
        Minecraft.getInstance().player = null;
        dispatcher.execute("dab", null);
        dispatcher.execute("chatdab", null);
        tick(100);
        assertEquals(List.of(), shownAs("Chat: "));
        Minecraft.getInstance().player = player;
        tick(200);
        // Ticks without a player are skipped, not deferred, so only the later half of each run
        // shows: 5 of the 9 titles and 9 of the 18 chat lines.
        assertEquals(5, shownAs("Title: ").size());
        assertEquals(flipping(9, "<o/", "/o>"), shownAs("Chat: "));
    }
}
