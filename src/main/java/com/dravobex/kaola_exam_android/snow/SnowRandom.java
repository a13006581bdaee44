/*
 * Wraps one java.util.Random to supply bounded ints and floats scaled to a span or a range, used
 * for flake positions, speeds and angles.
 */
package com.dravobex.kaola_exam_android.snow;

import java.util.Random;

/**
 * 用来产生一个随机的浮点数
 */
public class SnowRandom {
    private final Random random;

    public SnowRandom() {
        random = new Random();
    }

    /**
     * The bounds may come in either order: nextFloatInRange(8, 5) takes min 5 and span 3, giving a
     * value in [5, 8).
     */
    public float nextFloatInRange(float minNumber, float maxNumber) {
        float min = Math.min(minNumber, maxNumber);
        return nextFloat(Math.max(minNumber, maxNumber) - min) + min;
    }

    public float nextFloat(float maxNumber) {
        return random.nextFloat() * maxNumber;
    }

    public int nextInt(int maxNumber) {
        return random.nextInt(maxNumber);
    }
}
