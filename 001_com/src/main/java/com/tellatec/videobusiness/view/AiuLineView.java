/*
 * Draws eight dots joined by a chain of quadratic curves, with each position stored as an "x,y"
 * string. initPoints places the dots at fixed fractions of the size and copies them as anchors.
 * Before each sweep, shuffleDirections picks a direction per dot so that a full shake stays within
 * tolerance of its anchor. onDraw shifts every dot by shakeValue times its direction on both axes,
 * and applyShake writes that shift into the points at the end of a sweep. The expected order is
 * setSize, initPoints, then repeated shuffleDirections, setShakeValue with redraws, and
 * applyShake.
 */
package com.tellatec.videobusiness.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AiuLineView extends View {

    public float shakeValue = 0; //1<=value<=shakeRange

    public float getShakeValue() {
        return shakeValue;
    }

    public void setShakeValue(float shakeValue) {
        this.shakeValue = shakeValue;
    }

    /**
     * anchorPoints don't change after initPoints and are the reference for the tolerance check.
     * currentPoints move with each applyShake.
     */
    public List<String> anchorPoints = new ArrayList<>();
    public List<String> currentPoints = new ArrayList<>();
    public List<String> originPoints = new ArrayList<>();

    public List<Float> directions = new ArrayList<>();
    public int width = 0;
    public int height = 0;
    public float[] weights = new float[]{-0.7f, 1.0f, -0.3f};
    /**
     * offset builds up once per sweep and shifts every curve control point. speed flips sign each
     * sweep, and tension scales both.
     */
    public float offset = 0f;
    public float speed = -1.0f;
    public float tension = 2.0f;

    public AiuLineView(Context context) {
        super(context);
    }

    public AiuLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiuLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 对点出台点的移动方向赋值
     */
    public void shuffleDirections() {
        Random random = new Random();
        directions.clear();
        //offset 叠加的过程
        offset += shakeValue * speed * tension;
        // Flips the sign and rescales by a factor in [0.3, 1.3), so the control-point drift
        // changes direction on every sweep.
        speed = speed * -1 * (random.nextFloat() + 0.3f);
        for (int i = 0; i < currentPoints.size(); i++) {
            // A value in (-1, 1) used for both axes, so each dot moves along a diagonal.
            float direction = random.nextFloat() - random.nextFloat();
            // Current position plus 15 times direction is exactly where applyShake will put the
            // dot at the end of the sweep.
            float x = Float.parseFloat(currentPoints.get(i).split(",")[0]) + AiuLineScrollView.shakeRange * direction;
            float y = Float.parseFloat(currentPoints.get(i).split(",")[1]) + AiuLineScrollView.shakeRange * direction;
            //保证不会超过锚点的tolerance范围
            while (x > Float.parseFloat(anchorPoints.get(i).split(",")[0]) + AiuLineScrollView.tolerance
                    || x < Float.parseFloat(anchorPoints.get(i).split(",")[0]) - AiuLineScrollView.tolerance
                    || y > Float.parseFloat(anchorPoints.get(i).split(",")[1]) + AiuLineScrollView.tolerance
                    || y < Float.parseFloat(anchorPoints.get(i).split(",")[1]) - AiuLineScrollView.tolerance
            ) {
                direction = random.nextFloat() - random.nextFloat();
                x = Float.parseFloat(currentPoints.get(i).split(",")[0]) + AiuLineScrollView.shakeRange * direction;
                y = Float.parseFloat(currentPoints.get(i).split(",")[1]) + AiuLineScrollView.shakeRange * direction;
            }
            // One entry per point, in the same index order that onDraw and applyShake read.
            directions.add(direction);
        }
    }

    /**
     * 初始化点位
     */
    public void initPoints() {
        currentPoints.clear();
        anchorPoints.clear();
        originPoints.clear();
        directions.clear();
        // Uses the size from setSize. If it was never called, all eight points sit at 0,0.
        currentPoints.add(width * 0.143f + "," + height * 0.083f);
        currentPoints.add(width * 0.793f + "," + height * 0.183f);
        currentPoints.add(width * 0.359f + "," + height * 0.303f);
        currentPoints.add(width * 0.695f + "," + height * 0.388f);
        currentPoints.add(width * 0.592f + "," + height * 0.537f);
        currentPoints.add(width * 0.099f + "," + height * 0.700f);
        currentPoints.add(width * 0.852f + "," + height * 0.800f);
        currentPoints.add(width * 0.260f + "," + height * 0.920f);

        anchorPoints.addAll(currentPoints);
        originPoints.addAll(currentPoints);
        // Starts every direction at 1, so onDraw has one entry per point before the first shuffle.
        for (int i = 0; i < currentPoints.size(); i++) {
            directions.add(1f);
        }
    }


    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void applyShake() {
        for (int i = 0; i < currentPoints.size(); i++) {
            //应用偏移
            float influence = directions.get(i);
            // Runs when shakeValue equals shakeRange, so each dot lands on the position that
            // shuffleDirections checked against its anchor.
            float x = Float.parseFloat(currentPoints.get(i).split(",")[0]) + shakeValue * influence;
            float y = Float.parseFloat(currentPoints.get(i).split(",")[1]) + shakeValue * influence;
            String targetPoint = x + "," + y;
            // Replacing in place keeps indices lined up with directions and anchorPoints.
            currentPoints.remove(i);
            currentPoints.add(i, targetPoint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLUE);
        paint.setStrokeWidth(3f);
        paint.setShadowLayer(10, 0, 0, Color.GRAY);
        // Draws nothing until initPoints has filled the lists.
        if (currentPoints.size() > 0) {
            Path path = new Path();
            for (int i = 0; i < currentPoints.size(); i++) {
                float influence = directions.get(i);
                float x = Float.parseFloat(currentPoints.get(i).split(",")[0]) + shakeValue * influence;
                float y = Float.parseFloat(currentPoints.get(i).split(",")[1]) + shakeValue * influence;
                if (i == 0) {
                    path.moveTo(x, y);
                }
                // Dots are drawn with the FILL style, because the switch to STROKE happens only
                // after the loop.
                canvas.drawCircle(x, y, 12, paint);
                if (i < currentPoints.size() - 1) {
                    float nextX = Float.parseFloat(currentPoints.get(i + 1).split(",")[0]) + shakeValue * directions.get(i + 1);
                    float nextY = Float.parseFloat(currentPoints.get(i + 1).split(",")[1]) + shakeValue * directions.get(i + 1);
                    // With offset -30, speed 0.8, shakeValue 5 and tension 2, this gives -30 + 8 =
                    // -22, so the control point sits 22 px up and left of the midpoint between the
                    // two dots.
                    float offset1 = this.offset + speed * shakeValue * tension;
                    path.quadTo((x + nextX) / 2f + offset1, (y + nextY) / 2f + offset1, nextX, nextY);
                }
            }
            // The path is drawn last as an outline, over the filled dots.
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }
    }
}
