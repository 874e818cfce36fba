// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public record MutableComponent(String text, boolean translate, ChatFormatting style, List<Component> siblings) implements Component {
    /**
     * Returns a copy that shares the siblings list; Minecraft's withStyle changes this component
     * and returns it.
     */
    public MutableComponent withStyle(ChatFormatting format) { return new MutableComponent(text, translate, format, siblings); }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString() {
        StringBuilder string = new StringBuilder(translate ? Language.getInstance().getOrDefault(text) : text);
        siblings.forEach(sibling -> string.append(sibling.getString()));
        return string.toString();
    }
}
