/*
 * Draws one burst of bitmap particles around an origin point, fading them and spreading them out
 * over successive draw calls. draw paints each Particle at the origin plus its offset, and from
 * the third call on it moves them through update unless paused. The listener is told when the
 * burst is done.
 */
package com.dravobex.kaola_exam_android.fireworks;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class Firework {

    private Paint paint;

    private Origin origin;
    private ArrayList<Particle> particles;
    private float progress;

    private float driftX;
    private float driftY;
    private int driftSteps;
    private int age;

    boolean paused;
    private Listener listener;

    interface Listener {
        public void onFinished(Firework firework);
    }

    static class Origin {
        public float x;
        public float y;
    }

    public void draw(Canvas canvas) {
        // 0xE1 is 225, so progress 1 draws at alpha 225 and 0.5 at 112.
        paint.setAlpha((int) (progress * 0xE1));
        age++;
        // Once age passes 38, onFinished fires on this draw and on each later one.
        if (age > 38) {
            listener.onFinished(this);
        }
        for (Particle particle : particles) {
            canvas.drawBitmap(particle.bitmap, origin.x + particle.x, origin.y + particle.y, paint);
        }

        if (age > 2 && !paused) {
            update();
        }
    }

    public void update() {
        // Starting from 1, progress goes negative after 123 updates (1 / 0.00816 ≈ 122.5).
        progress -= 0.00816f;
        if (progress < 0) {
            listener.onFinished(this);
        }
        for (Particle particle : particles) {
            particle.x = (float) (particle.x + Math.cos(particle.angle) * particle.speed * progress + driftX * driftSteps);
            // Screen y grows downward, so subtracting sin moves particles with positive angles
            // upward; the vertical drift term grows as progress falls.
            particle.y = (float) (particle.y - Math.sin(particle.angle) * particle.speed * progress + driftY * (1 - progress));
        }
    }

    private static final int[] COLORS = new int[]{16777027, 58624, 4509430, 16711744, -16711753, 36095, 16732806, 5647615, 2924031, 65535, 65399, 1179392, 16758070, 16729624, 16724811, 10287640};
}
