/*
 * Holds one flake's position, heading, speed and radius, and moves the flake each time it is
 * drawn. create places it at a random point inside the view, heading almost straight down at 5 to
 * 8 pixels per frame. move steps along the angle and nudges the angle a little. When the flake
 * leaves the screen, move puts it back at the top edge, at most twice. A flake is drawn only after
 * its first respawn.
 */
package com.dravobex.kaola_exam_android.snow;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

/**
 * 此类用来表示一个雪花的属性
 */
public class Snowflake {
    //指定一个随机产生的对象
    private final SnowRandom random;
    //表示一个雪花的坐标点
    private final Point position;
    //表示雪花下降的速度
    private final float speed;
    //雪花的画笔
    private final Paint paint;
    //雪花运动的角度
    private float angle;
    //雪花的半径
    private float radius;
    //雪花重新下降的次数，只能重新下降两次
    private int respawnCount;

    private Snowflake(SnowRandom random, Point position, float angle, float speed, float flakeSizeScale, Paint paint) {
        this.random = random;
        this.position = position;
        this.speed = speed;
        // The radius is 6 scaled by the display density passed to create, for example 18 at
        // density 3.
        this.radius = 6f * flakeSizeScale;
        this.paint = paint;
        this.angle = angle;
    }

    //创建一个雪花
    public static Snowflake create(int width, int height, Paint paint, float density) {
        final SnowRandom random = new SnowRandom();

        int positionX = random.nextInt(width);
        int positionY = random.nextInt(height);
        Point position = new Point(positionX, positionY);

        // The angle is in radians. Dividing by 35 leaves a random value in [0, 0.1); adding pi/2
        // and taking away 0.05 gives about 1.52 to 1.62, within 0.05 of straight down.
        float angle = random.nextFloat(35.0f) / 35.0f * 0.1f + 1.5707964f - 0.05f;
        float speed = random.nextFloatInRange(5.0f, 8.0f);

        return new Snowflake(random, position, angle, speed, density, paint);
    }

    public void draw(Canvas canvas) {
        move(canvas.getWidth(), canvas.getHeight());
        paint.setAntiAlias(true);
        if (respawnCount != 0) {//雪花重新下降过之后才绘制
            canvas.drawCircle((float)position.x, (float)position.y, radius, paint);//指定一个圆形
        }
    }

    //将雪花进行移动，移出屏幕时再重新设置坐标
    private void move(int screenWidth, int screenHeight) {
        double newX = position.x + speed * Math.cos(angle);
        double newY = position.y + speed * Math.sin(angle);
        // Each frame the angle drifts by less than 0.0035 rad either way, so the path sways
        // slowly.
        angle += (random.nextFloatInRange(-35.0f, 35.0f)/10000.0f);
        position.set((int) newX, (int) newY);//设置Point的坐标值
        // respawnCount stops at 2. After the second respawn, a flake that goes off screen keeps
        // moving and is never reset.
        if (!isOnScreen(screenWidth, screenHeight) && respawnCount < 2) {//雪花不在屏幕，要重新设置一个新的坐标
            respawn(screenWidth);
            ++respawnCount;
        }
    }

    //检查雪花的坐标是否在屏幕上
    private boolean isOnScreen(int screenWidth, int screenHeight) {
        int nowX = position.x;
        int nowY = position.y;
        // Left and top allow one radius plus a pixel off screen, the same place respawn puts a
        // flake. For radius 18, respawn sets y to -19, which still counts as on screen.
        return (nowX >= -radius - 1.0f && (nowX + radius) <= screenWidth && nowY >= -radius - 1.0f && (nowY - radius) < screenHeight);
    }

    private void respawn(int screenWidth) {
        position.x = random.nextInt(screenWidth);
        position.y = (int) (-radius - 1.0f);
        angle = random.nextFloat(35.0f) / 35.0f * 0.1f + 1.5707964f - 0.05f;
    }

}
