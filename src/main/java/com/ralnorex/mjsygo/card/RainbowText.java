/*
 * Builds a text component that colors each character by its own hue, with every hue shifted by the
 * current time so that output built at different moments shows a moving rainbow.
 */
package com.ralnorex.mjsygo.card;

import java.awt.Color;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;

public class RainbowText {
    /**
     * The colors are fixed at the moment the method is called, so the animation only appears if
     * the text is built again on later frames. An empty string returns a component with no
     * children.
     */
    public static MutableComponent render(String text) {
        MutableComponent component = Component.m_237119_();
        long time = System.currentTimeMillis();
        // Goes through all 360 degrees every 2000 ms. For example, time % 2000 = 500 gives 500 /
        // 2000 * 360 = 90 degrees.
        float baseHue = (float) (time % 2000) / 2000 * 360;

        for (int i = 0; i < text.length(); i++) {
            // Each character is 15 degrees further along, so the colors repeat every 24
            // characters. With baseHue 350, character 1 gets (350 + 15) % 360 = 5.
            float hue = (baseHue + i * 15) % 360;
            // HSBtoRGB takes hue as a fraction of a full turn, which is why the angle is divided
            // by 360.
            int rgb = Color.HSBtoRGB(hue / 360, 1.0f, 1.0f);
            // HSBtoRGB packs a fully opaque alpha into the top byte. Masking with 0xFFFFFF keeps
            // only the RGB bits that TextColor is given.
            int color = rgb & 0xFFFFFF;
            component.m_7220_(Component.m_237113_(String.valueOf(text.charAt(i)))
                    .m_6270_(Style.f_131099_.m_131148_(TextColor.m_131266_(color))));
        }

        return component;
    }
}
