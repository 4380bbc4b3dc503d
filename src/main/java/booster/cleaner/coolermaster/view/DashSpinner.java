/*
 * Each setter stores its state and calls invalidate, and onDraw recomputes every dash's color and
 * position from that state. Once showSuccess sets success, nothing shown clears it, so the ring
 * stays green.
 */
package booster.cleaner.coolermaster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import booster.cleaner.coolermaster.SystemInfo;

/**
 * A ring of dashes that light up as the progress (0 to 1) grows; after showSuccess the whole
 * ring turns green.
 */
public class DashSpinner extends View {
    private static final int DASHES = 36;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private boolean success;

    public DashSpinner(Context context) {
        this(context, null);
    }

    public DashSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(SystemInfo.dpToPx(context, 4));
    }

    public final void setProgress(float progress) {
        // Clamps to 0..1, so 1.3 draws a full ring and -0.2 an empty one.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public final void showSuccess() {
        this.success = true;
        this.progress = 1f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Pulling the radius in by the stroke width keeps the dash ends inside the view's bounds.
        float outer = Math.min(cx, cy) - paint.getStrokeWidth();
        float inner = outer * 0.85f;
        // Rounds to the nearest dash: progress 0.5 lights 18 of 36, and 0.49 (17.64) also rounds
        // to 18.
        int lit = Math.round(progress * DASHES);
        for (int i = 0; i < DASHES; i++) {
            paint.setColor(success ? Color.GREEN : i < lit ? Color.WHITE : Color.GRAY);
            // Dashes are 10 degrees apart. They start at the top (-π/2) and run clockwise, since
            // screen y grows downward.
            double angle = 2 * Math.PI * i / DASHES - Math.PI / 2;
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            canvas.drawLine(cx + inner * cos, cy + inner * sin, cx + outer * cos, cy + outer * sin, paint);
        }
    }
}
