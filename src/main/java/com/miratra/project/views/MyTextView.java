/*
 * Clips a text view's drawing to a shape with square left corners and rounded right corners. draw
 * fills that shape into an offscreen layer, then opens a second layer with SRC_IN. The normal text
 * view drawing lands in that second layer, so content shows only where the shape has pixels.
 */
package com.miratra.project.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {


    public final RectF bounds = new RectF();

    public final Paint xferPaint = new Paint();
    public final Paint shapePaint = new Paint();
    public float cornerRadius=10;

    public MyTextView(@NonNull Context context) {
        super(context);
        initPaints();
    }

    public MyTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public MyTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public void initPaints() {
        xferPaint.setAntiAlias(true);
        xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        shapePaint.setAntiAlias(true);

        float density = getResources().getDisplayMetrics().density;
        // The starting 10 is in dp and becomes pixels here, so at density 2 the radius is 20 px.
        cornerRadius = cornerRadius * density;
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int height = getHeight();

        // draw relies on these bounds. Before the first layout they are empty, and the layers
        // cover nothing.
        bounds.set(0, 0, width, height);
    }

    @Override
    public void draw(Canvas canvas) {
        //离屏渲染
        canvas.saveLayer(bounds, shapePaint, Canvas.ALL_SAVE_FLAG);

        //绘制矩形
        canvas.drawRect(bounds.left, bounds.top, bounds.right / 2f, bounds.bottom, shapePaint);
        //绘制圆角矩形
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shapePaint);

        canvas.saveLayer(bounds, xferPaint, Canvas.ALL_SAVE_FLAG);

        //以SRC_IN模式绘制内容
        super.draw(canvas);

        // The two restores match the two saveLayer calls. The first composites the SRC_IN layer
        // onto the shape, and the second puts the result on the canvas.
        canvas.restore();
        canvas.restore();
    }
}
