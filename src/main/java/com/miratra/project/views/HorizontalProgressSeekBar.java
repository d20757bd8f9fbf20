/*
 * Draws a horizontal bar of five colored segments whose widths follow segmentWeights, then places
 * an icon above it for each incident that has a type. Each icon's position comes from the incident
 * time, read as a weight on the same scale. setData stores the incidents and requests a redraw.
 * onDraw draws the segments first because drawSegments recomputes totalWeight, which
 * drawIncidentIcon needs for its x position.
 */
package com.miratra.project.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.miratra.project.R;
import com.miratra.project.mvp.model.BollProgressDataBean;

import java.util.List;

public class HorizontalProgressSeekBar extends View {
    public int maxProgress = 1; //最大进度比例
    public int progressColor = 0xFFFE78A6; //进度颜色

    public Paint paint;


    public List<BollProgressDataBean> incidents;
    public float totalWeight;
    public BollProgressDataBean currentIncident;


    /**
     * The weights sum to about 1.0, so a 1000 px view gives widths of 70, 70, 200, 60 and 600 px.
     * Each index pairs with the same index in segmentColors.
     */
    public float[] segmentWeights = {0.07f, 0.07f, 0.2f, 0.06f, 0.6f};
    public int[] segmentColors = {0xFF096DBD, 0xFF4CAF50, 0xFFFF9800, 0xFFBD0F0F, 0xFF880B0B};
    public Bitmap goalIcon;//进球

    public HorizontalProgressSeekBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressSeekBar);
        try {

            progressColor = typedArray.getColor(R.styleable.HorizontalProgressSeekBar_progressColor, progressColor);
            maxProgress = typedArray.getInt(R.styleable.HorizontalProgressSeekBar_maxProgress, maxProgress);

            // The icon edge defaults to 12 dp, and the decoded drawable is scaled to a square 3 px
            // smaller than that.
            int progressGoalIconWidthHeight = (int) typedArray.getDimension(R.styleable.HorizontalProgressSeekBar_progressGoalIconWidthHeight, dipToPx(12));
            goalIcon = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_seekbar_goal), progressGoalIconWidthHeight - 3, progressGoalIconWidthHeight - 3, true);
        } finally {
            typedArray.recycle();
        }


        paint = new Paint();


    }

    /**
     * The raw List must hold BollProgressDataBean items: drawIncidents assigns each element to
     * currentIncident, and any other type throws ClassCastException.
     */
    public void setData(int maxProgress,  List incidents) {
        this.maxProgress = maxProgress;
        this.incidents = incidents;
        refreshView();
    }

    /**
     * Rounds half away from zero: at density 1.5, 7 dp is 10.5, and adding 0.5 gives 11; -7 dp
     * gives -11.
     */
    public final int dipToPx(float dip) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dip * density + (dip >= 0 ? 0.5f : -0.5f));
    }

    public int viewHeight;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Saved for vertical placement: segments span 30% to 65% of this height, and icons are
        // drawn at -14% of it.
        viewHeight = h;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSegments(canvas);
        drawIncidents(canvas);
    }

    public void drawSegments(Canvas canvas) {
        totalWeight = 0;

        for (int i = 0; i < segmentWeights.length; i++) {
            totalWeight += segmentWeights[i];
        }

        int x = 0;
        for (int i = 0; i < segmentColors.length; i++) {
            int w = (int) weightToWidth(segmentWeights[i], totalWeight);


            RectF rect = new RectF();
            rect.set(x, viewHeight * 0.30f, x + w, viewHeight * 0.65f);
            x += w;

            // Each end segment draws a plain rectangle over its inner half plus a rounded
            // rectangle (radius 30 px) over the whole, so only its outer corners are round.
            if (i == 0) {
                Paint firstPaint = new Paint();
                firstPaint.setAntiAlias(true);
                firstPaint.setColor(segmentColors[i]);

                //矩形
                canvas.drawRect((rect.left + rect.right) / 2, rect.top, rect.right, rect.bottom, firstPaint);

                //圆角矩形
                canvas.drawRoundRect(rect, 30, 30, firstPaint);

            } else if (i == segmentColors.length - 1) {
                Paint lastPaint = new Paint();
                lastPaint.setAntiAlias(true);
                lastPaint.setColor(segmentColors[i]);

                //矩形
                canvas.drawRect(rect.left, rect.top, (rect.right + rect.left) / 2, rect.bottom, lastPaint);

                //圆角矩形
                canvas.drawRoundRect(rect, 30, 30, lastPaint);

            } else {
                Paint middlePaint = new Paint();
                middlePaint.setColor(segmentColors[i]);
                canvas.drawRect(rect, middlePaint);

            }


        }
    }

    /**
     * Maps a weight to an x distance as width times weight over total, plus 0.5 so that a later
     * int cast rounds. For example, 0.2 of 1.0 on a 1000 px view gives 200.5.
     */
    public float weightToWidth(float weight, float totalWeight) {
        return getWidth() * (weight / totalWeight) + 0.5f;
    }

    public float currentIncidentTime;

    public final void drawIncidents(Canvas canvas) {
        if (incidents != null && incidents.size() > 0) {
            for (int i = 0; i < incidents.size(); i++) {
                currentIncident = incidents.get(i);
                String currentIncidentTimeStr = currentIncident.getIncidentTime();
                String currentIncidentTypes = currentIncident.getIncidentType();
                if (currentIncidentTimeStr != null) {
                    try {
                        // A null or unparsable time leaves currentIncidentTime at its previous
                        // value, so that icon lands where the last parsed time put it.
                        currentIncidentTime = Float.parseFloat(currentIncidentTimeStr);
                    } catch (Exception e) {
                    }
                }

                if (currentIncidentTypes != null) {
                    drawIncidentIcon(canvas, goalIcon, currentIncidentTime, -0.14f);
                }
            }

        }
    }

    //画图标
    public final void drawIncidentIcon(Canvas canvas, Bitmap icon, float incidentTimeNumber, float offset) {
        // Example: time 0.5 on a 1000 px view gives 500.5, so the icon's left edge sits 15 px left
        // of that, at 485.
        float point = weightToWidth(incidentTimeNumber, totalWeight);

        int x = (int) (point - 15);
        canvas.drawBitmap(icon, x, viewHeight * offset, paint);
    }

    public final void refreshView() {
        // invalidate is for the main thread; from any other thread, postInvalidate queues the
        // redraw instead.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }
}
