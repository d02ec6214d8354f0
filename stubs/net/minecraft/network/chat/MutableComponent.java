// Stand-in for the game's chat text: literal text with its formatting and the parts appended to it.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final List<ChatFormatting> formats = new ArrayList<>();
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        Collections.addAll(this.formats, formats);
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    // Each part as its text and its formatting, such as "Steve[AQUA] dabs![GOLD]".
    @Override
    public String toString() {
        StringBuilder shown = new StringBuilder(text).append(formats);
        siblings.forEach(shown::append);
        return shown.toString();
    }
}
