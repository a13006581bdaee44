/*
 * Mutable particle state drawn by Firework: bitmap, offset, direction angle in radians, speed.
 */
package com.dravobex.kaola_exam_android.fireworks;

import android.graphics.Bitmap;

public class Particle {


    public Bitmap bitmap;

    public float x;
    public float y;

    public Double angle;
    public float speed;


}
