/*
 * Rocks the animated view back and forth around its centre: one sine cycle per run, reaching +10
 * degrees a quarter of the way through and -10 degrees three quarters through. getInstance hands
 * out one shared instance.
 */
package com.dravobex.kaola_exam_android.animation;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlashAnimation extends Animation {
	private int width, height;

	private static FlashAnimation instance = null;

	public static FlashAnimation getInstance() {
		if (instance == null) {
			instance = new FlashAnimation();
		}
		return instance;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {

		// Stored so applyTransformation can pivot at the centre; initialize runs before any
		// transformation, and the shared instance keeps the size of the last view it was
		// initialized for.
		this.width = width;
		this.height = height;
		super.initialize(width, height, parentWidth, parentHeight);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		final Matrix matrix = t.getMatrix();
		matrix.setRotate((float) (Math.sin(2 * Math.PI * interpolatedTime) * 10), width / 2, height / 2);
		super.applyTransformation(interpolatedTime, t);
	}

}
