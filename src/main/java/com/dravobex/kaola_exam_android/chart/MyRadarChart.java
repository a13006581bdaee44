/*
 * Draws a radar chart of per-category exercise results: a five-sided web of rings, spokes to the
 * outer vertices, and a filled polygon whose distance along each spoke is that category's accuracy
 * rate. onSizeChanged fixes the centre and radius. Every onDraw recomputes all vertex coordinates
 * before drawing grid, spokes, labels and data, so the angles array that drawData reads is filled
 * first. Points come from polarToPoint, whose arithmetic goes through the BigDecimal helpers at
 * the end. Callers supply items with setDataList, which schedules a redraw.
 */
package com.dravobex.kaola_exam_android.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.CategoryExerciseQSAccuracyRateBeanList;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MyRadarChart extends View {
    private Paint gridPaint;
    private Paint labelPaint;
    private Paint dataPaint;

    private Path path;

    /**
     * Vertex count of each ring polygon and number of ring steps out from the centre; the arrays
     * hold rings+1 rows with row 0 at the centre. Neither may be 0, since divide would then throw
     * ArithmeticException from BigDecimal.
     */
    private int sides = 5;
    private int rings = 5;

    private float radius = 0f;
    private float centerX;
    private float centerY;

    /**
     * Vertex positions indexed [ring][vertex]; row rings is the outer polygon used by the spokes
     * and labels.
     */
    private float[][] xCoords = null;
    private float[][] yCoords = null;

    /**
     * Label anchor positions; only the outer-ring row is written, by drawLabels.
     */
    private float[][] labelX = null;
    private float[][] labelY = null;
    /**
     * Radius of each ring in pixels, ring index times the ring spacing.
     */
    private Float[] levelValues = null;

    /**
     * Screen angle in degrees of each vertex, shared with drawData so data points lie on the
     * spokes.
     */
    private Float[] angles = null;

    /**
     * One item per vertex in order. drawLabels and drawData index the vertex arrays by item
     * position, so the list must hold at most sides items and must not be null.
     */
    private List<CategoryExerciseQSAccuracyRateBeanList> dataList = new ArrayList<>();


    public MyRadarChart(Context context){
        this(context,null);
    }

    public MyRadarChart(Context context, AttributeSet attributeSet){
        this(context,attributeSet,0);
    }

    public MyRadarChart(Context context, AttributeSet attributeSet, int defStyle){
        super(context,attributeSet,defStyle);
        init();
    }

    private void init(){
        path = new Path();
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(Color.parseColor("#eaeaea"));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(2f);

        labelPaint = new Paint();
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextSize(getResources().getDimension(R.dimen.txsize14));
        labelPaint.setAntiAlias(true);

        dataPaint = new Paint();
        dataPaint.setColor(Color.parseColor("#b2007ee9"));
        dataPaint.setAntiAlias(true);
        dataPaint.setStrokeWidth(5f);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh){
        // Example: an 800x600 view gives centre (400, 300) and radius min(400, 300) * 0.5 = 150.
        centerX = Math.abs(divide(width,2));
        centerY = Math.abs(divide(height,2));
        radius = Math.min(divide(width,2),divide(height,2))*0.5f;

        super.onSizeChanged(width, height, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);

        // Rebuilt on every draw, so the grid follows the latest size and angles is filled before
        // drawData reads it.
        computeCoordinates();

        drawGrid(canvas);

        drawAxes(canvas);

        drawLabels(canvas);

        drawData(canvas);
    }

    private void computeCoordinates(){
        xCoords = new float[rings+1][sides];
        yCoords = new float[rings+1][sides];
        labelX = new float[rings+1][sides];
        labelY = new float[rings+1][sides];

        levelValues = new Float[rings + 1];
        // With radius 150 and 5 rings, the rings sit 30 px apart: 0, 30, 60, 90, 120, 150.
        float levelDistance = divide(radius,rings);

        angles = new Float[sides];
        // The per-vertex angle reduces to 270 + avangle * sidesCount. With 5 sides that is 270,
        // 342, 414, 486, 558, so vertex 0 is straight up (screen y grows downward) and the rest
        // follow clockwise. Values past 360 are passed on unwrapped to polarToPoint.
        float avangle = divide(360f,sides);
        float angleOffset = subtract(270f,avangle);

        for(int levelCount=0;levelCount<(rings+1);levelCount++){
            levelValues[levelCount] = levelCount*levelDistance;
            for(int sidesCount=0;sidesCount<sides;sidesCount++){
                //在各个圆环上划出每个点的坐标
                float angle = add(add(angleOffset, avangle * sidesCount), avangle);
                // polarToPoint returns (0, 0) rather than the centre for a zero radius, so the
                // centre ring is set directly.
                if(Float.compare(0f,levelValues[levelCount])==0){
                    xCoords[levelCount][sidesCount] = centerX;
                    yCoords[levelCount][sidesCount] = centerY;
                }else {
                    xCoords[levelCount][sidesCount] = polarToPoint(centerX,centerY,levelValues[levelCount],angle).x;
                    yCoords[levelCount][sidesCount] = polarToPoint(centerX,centerY,levelValues[levelCount],angle).y;
                }

                // Angles are the same on every ring, so they are stored once, from ring 0.
                if(levelCount == 0){
                    angles[sidesCount] = angle;
                }
            }
        }
    }

    private void drawGrid(Canvas canvas){
        path.reset();
        // Each ring is its own closed polygon; resetting the path after each draw keeps rings from
        // being joined. Ring 0 collapses to the centre point.
        for(int levelCount=0;levelCount<rings+1;levelCount++){
            for(int sideCount = 0;sideCount<sides;sideCount++){
                if(sideCount == 0){
                    path.moveTo(xCoords[levelCount][sideCount], yCoords[levelCount][sideCount]);
                }else {
                    path.lineTo(xCoords[levelCount][sideCount], yCoords[levelCount][sideCount]);
                }
            }

            path.close();
            canvas.drawPath(path,gridPaint);
            path.reset();
        }
    }

    private void drawAxes(Canvas canvas){
        for(int count=0;count < sides;count++){
            // Spokes run from the centre to each outer vertex.
            canvas.drawLine(centerX, centerY, xCoords[rings][count], yCoords[rings][count], gridPaint);
        }
    }

    private void drawLabels(Canvas canvas){
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(getResources().getDimension(R.dimen.txsize12));
        paint.setColor(ContextCompat.getColor(getContext(), R.color.blue_text_color));

        // textHeight is one line of the small font. maxLabelTextWidth, measured on a sample string
        // in the larger font, sets how far labels shift left of their vertex.
        float textHeight = paint.descent()-paint.ascent();
        float maxLabelTextWidth = labelPaint.measureText("做题数:1000");
        float textSpacing = (float) CommonUtils.dipToPx(getResources(),5);
        float textHalfSpacing = (float)CommonUtils.dipToPx(getResources(),2);

        // Placement depends on which side of the centre the outer vertex lies. With 5 sides, item
        // 0 (top, x exactly centerX) falls to the last branch, then 1 is upper right, 2 lower
        // right, 3 lower left and 4 upper left.
        for(int labelCount=0;labelCount<dataList.size();labelCount++) {
            CategoryExerciseQSAccuracyRateBeanList dataBean = dataList.get(labelCount);
            // Upper right: text starts 9 dp right of the vertex, with the name on the vertex's
            // baseline and the count and rate stacked below it.
            if(xCoords[rings][labelCount]>centerX&&yCoords[rings][labelCount]<centerY){
                labelX[rings][labelCount] = xCoords[rings][labelCount]+(float)CommonUtils.dipToPx(getResources(),9);
                labelY[rings][labelCount] = yCoords[rings][labelCount];
                canvas.drawText(dataBean.getDoneAmount() + "题",labelX[rings][labelCount],labelY[rings][labelCount]+textHeight+textSpacing,paint);
                canvas.drawText("正确率:" + dataBean.getAccuracyRate()+"%",labelX[rings][labelCount],labelY[rings][labelCount]+textHeight*2+textSpacing+textHalfSpacing,paint);
                canvas.drawText(dataBean.getCategoryName(),labelX[rings][labelCount],labelY[rings][labelCount],labelPaint);
            }else if(xCoords[rings][labelCount]>centerX&&yCoords[rings][labelCount]>centerY){
                labelX[rings][labelCount] = xCoords[rings][labelCount]-maxLabelTextWidth/2+(float)CommonUtils.dipToPx(getResources(),15);
                labelY[rings][labelCount] = yCoords[rings][labelCount]+(float)CommonUtils.dipToPx(getResources(),18);
                canvas.drawText(dataBean.getDoneAmount()+"题",labelX[rings][labelCount],labelY[rings][labelCount]+textHeight+textSpacing,paint);
                canvas.drawText("正确率:"+dataBean.getAccuracyRate()+"%",labelX[rings][labelCount],labelY[rings][labelCount]+textHeight*2+textSpacing+textHalfSpacing,paint);
                canvas.drawText(dataBean.getCategoryName(),labelX[rings][labelCount],labelY[rings][labelCount],labelPaint);
            }else if(xCoords[rings][labelCount]<=centerX&&yCoords[rings][labelCount]>centerY){
                labelX[rings][labelCount] = xCoords[rings][labelCount]-maxLabelTextWidth/2-(float)CommonUtils.dipToPx(getResources(),15);
                labelY[rings][labelCount] = yCoords[rings][labelCount]+(float)CommonUtils.dipToPx(getResources(),18);
                canvas.drawText(dataBean.getDoneAmount()+"题",labelX[rings][labelCount],labelY[rings][labelCount]+textHeight+textSpacing,paint);
                canvas.drawText("正确率:"+dataBean.getAccuracyRate()+"%",labelX[rings][labelCount],labelY[rings][labelCount]+textHeight*2+textSpacing+textHalfSpacing,paint);
                canvas.drawText(dataBean.getCategoryName(),labelX[rings][labelCount],labelY[rings][labelCount],labelPaint);
            }else if(xCoords[rings][labelCount]<centerX&&yCoords[rings][labelCount]<centerY){
                labelX[rings][labelCount] = xCoords[rings][labelCount]-maxLabelTextWidth+(float)CommonUtils.dipToPx(getResources(),10);
                labelY[rings][labelCount] = yCoords[rings][labelCount];
                canvas.drawText(dataBean.getDoneAmount()+"题",labelX[rings][labelCount],labelY[rings][labelCount]+textHeight+textSpacing,paint);
                canvas.drawText("正确率:"+dataBean.getAccuracyRate()+"%",labelX[rings][labelCount],labelY[rings][labelCount]+textHeight*2+textSpacing+textHalfSpacing,paint);
                canvas.drawText(dataBean.getCategoryName(),labelX[rings][labelCount],labelY[rings][labelCount],labelPaint);
            }else {
                labelX[rings][labelCount] = xCoords[rings][labelCount]-maxLabelTextWidth/2;
                labelY[rings][labelCount] = yCoords[rings][labelCount]-(float)CommonUtils.dipToPx(getResources(),9);
                canvas.drawText(dataBean.getDoneAmount() + "题",labelX[rings][labelCount],labelY[rings][labelCount]-textHeight-textHalfSpacing,paint);
                canvas.drawText("正确率:" + dataBean.getAccuracyRate()+"%",labelX[rings][labelCount],labelY[rings][labelCount],paint);
                canvas.drawText(dataBean.getCategoryName(),labelX[rings][labelCount],labelY[rings][labelCount]-textHeight*2-textSpacing-textHalfSpacing,labelPaint);
            }
        }
    }

    private void drawData(Canvas canvas){
        // Sized by the list, not by sides, so each item uses angles at its own position.
        Float[] xarray = new Float[dataList.size()];
        Float[] yArray = new Float[dataList.size()];

        int tempCount=0;
        for(CategoryExerciseQSAccuracyRateBeanList dataBean : dataList){
            // Zero accuracy goes straight to the centre, because polarToPoint would give (0, 0)
            // for a zero radius.
            if(Double.compare(dataBean.getAccuracyRate(),0)==0){
                xarray[tempCount] = centerX;
                yArray[tempCount] = centerY;
                tempCount++;
            }else {
                // The rate is a percentage of the outer radius: 80 with radius 150 puts the point
                // 120 px out along that spoke.
                float dataLevel = radius*dataBean.getAccuracyRate()/100f;
                xarray[tempCount] = polarToPoint(centerX,centerY,dataLevel,angles[tempCount]).x;
                yArray[tempCount] = polarToPoint(centerX,centerY,dataLevel,angles[tempCount]).y;
                tempCount++;
            }
        }

        float startX = 0;
        float startY = 0;

        // An empty list leaves startX and startY at 0, so the path becomes a single point at the
        // view's top-left and fills nothing.
        path.reset();
        for(int pointCount=0;pointCount<xarray.length;pointCount++){
            if(pointCount==0){
                startX = xarray[pointCount];
                startY = yArray[pointCount];
                path.moveTo(startX,startY);
            }else {
                path.lineTo(xarray[pointCount], yArray[pointCount]);
            }
        }

        path.lineTo(startX,startY);
        path.close();
        // dataPaint keeps Paint's default FILL style, so the polygon is filled rather than
        // outlined.
        canvas.drawPath(path,dataPaint);
    }

    public void setLableList(List<String> labelList){

        postInvalidate();
    }

    public void setDataList(List<CategoryExerciseQSAccuracyRateBeanList> dataList){
        // Held by reference, so later changes to the list show on the next redraw; postInvalidate
        // may be called off the UI thread.
        this.dataList = dataList;

        postInvalidate();
    }

    /**
     * Converts degrees and a distance from the centre to screen coordinates with y pointing down,
     * so 90 is straight below and 270 straight above. Returns (0, 0) when the angle or distance is
     * exactly 0. Each branch reduces to the centre plus (r cos d, r sin d). The last branch also
     * covers angles past 360, since cos(360 − d) = cos d and −sin(360 − d) = sin d, so 414 lands
     * where 54 would.
     */
    public PointF polarToPoint(float centerX,float centerY,float radius,float degrees){
        PointF point = new PointF();

        if(Float.compare(degrees,0f)==0||Float.compare(radius,0f)==0){
            return point;
        }

        float radians = (float) (divide(degrees, 180)*Math.PI);

        if(Float.compare(radians,0f)==-1){
            point.x = 0f;
            point.y = 0f;
        }

        if(Float.compare(degrees,90)==-1){
            point.x = add(centerX,(float)Math.cos(radians)*radius);
            point.y = add(centerY,(float)Math.sin(radians)*radius);
        }else if(Float.compare(degrees,90)==0){
            point.x = centerX;
            point.y = add(centerY,radius);
        }else if(Float.compare(degrees,90)==1&&Float.compare(degrees,180)==-1){
            double offsetRadians = (float) (subtract(180,degrees)*Math.PI/180);
            point.x = subtract(centerX,(float)(Math.cos(offsetRadians)*radius));
            point.y = add(centerY,(float)(Math.sin(offsetRadians)*radius));
        }else if(Float.compare(degrees,180)==0){
            point.x = centerX-radius;
            point.y = centerY;
        }else if(Float.compare(degrees,180)==1&&Float.compare(degrees,270)==-1){
            double offsetRadians = (float) (subtract(degrees,180)*Math.PI/180);
            point.x = subtract(centerX,(float)(Math.cos(offsetRadians)*radius));
            point.y = subtract(centerY,(float)(Math.sin(offsetRadians)*radius));
        }else if(Float.compare(degrees,270)==0){
            point.x = centerX;
            point.y = subtract(centerY,radius);
        }else {
            double offsetRadians = (float) (subtract(360,degrees)*Math.PI/180);
            point.x = add(centerX,(float)(Math.cos(offsetRadians)*radius));
            point.y = subtract(centerY,(float)(Math.sin(offsetRadians)*radius));
        }

        return point;
    }

    /**
     * Built from each argument's decimal string, rounded half up to 5 decimal places, so divide(1,
     * 3) gives 0.33333. Throws ArithmeticException when v2 is 0.
     */
    public float divide(float v1,float v2){
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.divide(b2,5,BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Takes doubles, so float callers are widened first and the widened value's string is what
     * gets added; 0.1f, for example, becomes 0.10000000149011612.
     */
    public float add(double v1,double v2){
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).floatValue();
    }

    public float subtract(float v1,float v2){
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.subtract(b2).floatValue();
    }
}
