// Stands in for TextDrawable's ColorGenerator (com.amulyakhare:com.amulyakhare.textdrawable, not
// served): picks colours from a fixed set. Only the members the app calls.
package com.amulyakhare.textdrawable.util;

import java.util.Random;

public class ColorGenerator {
    public static final ColorGenerator DEFAULT = new ColorGenerator(0xfff16364, 0xfff58559, 0xfff9a43e, 0xffe4c62e,
            0xff67bf74, 0xff59a2be, 0xff2093cd, 0xffad62a7, 0xff805781);
    private final int[] colors;
    private final Random random = new Random();

    private ColorGenerator(int... colors) {
        this.colors = colors;
    }

    public int getRandomColor() {
        return colors[random.nextInt(colors.length)];
    }
}
