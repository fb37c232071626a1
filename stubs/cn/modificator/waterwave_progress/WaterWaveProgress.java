package cn.modificator.waterwave_progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the WaterWaveProgress view library, which no registry serves: a circle filled from
 * the bottom up to the progress level (0..100), with a text in the middle.
 */
public class WaterWaveProgress extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showProgress;
    private int progress;
    private String text = "";

    public WaterWaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4);
        ringPaint.setColor(0xFF4FC3F7);
        waterPaint.setColor(0xFF4FC3F7);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        invalidate();
    }

    /** Starts the wave afresh: empty level, no text. */
    public void a() {
        progress = 0;
        text = "";
        invalidate();
    }

    public void a(int progress, String text) {
        this.progress = Math.max(0, Math.min(100, progress));
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) / 2f - 4;
        if (r <= 0) {
            return;
        }
        // The water is the part of the circle below the level line.
        float level = cy + r - 2 * r * progress / 100f;
        Path circle = new Path();
        circle.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        canvas.drawRect(cx - r, level, cx + r, cy + r, waterPaint);
        canvas.restore();
        canvas.drawCircle(cx, cy, r, ringPaint);
        if (showProgress) {
            textPaint.setTextSize(r / 3);
            canvas.drawText(text, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}
