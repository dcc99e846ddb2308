// Minecraft stand-in.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private static final Gson GSON = new Gson();
    private final String text;
    private final String translationKey;
    private Style style = Style.f_131099_;
    private final List<MutableComponent> siblings = new ArrayList<>();

    MutableComponent(String text, String translationKey) {
        this.text = text;
        this.translationKey = translationKey;
    }

    public MutableComponent m_130938_(UnaryOperator<Style> styler) { return m_6270_(styler.apply(style)); }
    public MutableComponent m_7220_(Component sibling) { siblings.add((MutableComponent) sibling); return this; }
    public MutableComponent m_6270_(Style style) { this.style = style; return this; }

    private String ownText() { return translationKey == null ? text : Language.get(translationKey); }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(ownText());
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(style.color() == null ? "" : "[" + style.color() + "]").append(ownText());
        siblings.forEach(out::append);
        return out.toString();
    }

    /**
     * Serialises this class's fields by reflection rather than Minecraft's text JSON ({"text":…}
     * or {"translate":…}), so only this stub's fromJson reads it back.
     */
    public static String toJson(Component component) { return GSON.toJson(component); }

    public static MutableComponent fromJson(String json) { return GSON.fromJson(json, MutableComponent.class); }
}
