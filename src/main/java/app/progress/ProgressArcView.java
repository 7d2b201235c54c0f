/*
 * Draws a circular progress ring. A white arc starts at the top of the circle and sweeps clockwise
 * over the done share of a 0–100 value, and a grey arc covers the rest. setProgress stores the
 * value that onDraw reads, and onSizeChanged sets the ring's bounds from the view's square size.
 */
package app.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.valtazo.random.videoo.calll.R;

public class ProgressArcView extends View implements ProgressListener {
  public RectF arcBounds;
  public Paint progressPaint;
  public Paint remainderPaint;
  public int progress = 100;

  public ProgressArcView(Context context) {
    super(context);

    progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    progressPaint.setStyle(Paint.Style.STROKE);
    progressPaint.setStrokeWidth(c.e.b.c.a_2.d(3.0F, getContext()));
    progressPaint.setColor(Color.WHITE);

    remainderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    remainderPaint.setStyle(Paint.Style.STROKE);
    remainderPaint.setStrokeWidth(c.e.b.c.a_2.d(3.0F, getContext()));
    remainderPaint.setColor(context.getResources().getColor(R.color.kprogresshud_grey_color));

    arcBounds = new RectF();
  }

  @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // The float factor keeps the fraction: progress 25 gives 90 degrees, and 100 gives a full 360
    // with a zero-length grey arc. Values outside 0–100 are not clamped.
    float angle = 360f * progress / 100;
    canvas.drawArc(arcBounds, 270, angle, false, progressPaint);
    // The grey arc starts where the white one ends, so the two sweeps always add up to 360
    // degrees.
    canvas.drawArc(arcBounds, 270 + angle, 360 - angle, false, remainderPaint);
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // After super, the parent's measure specs are ignored and the same value is forced on both
    // axes, so the view is always square.
    int dimension = c.e.b.c.a_2.d(40.0F, getContext());

    setMeasuredDimension(dimension, dimension);
  }

  @Override public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    int padding = c.e.b.c.a_2.d(4.0F, getContext());
    // Insetting the bounds on every side keeps the stroke, which is centred on the arc's path,
    // from being clipped at the view's edges.
    arcBounds.set(padding, padding, w - padding, h - padding);
  }

  @Override public void setProgress(int progress) {
    // Only stores the value; nothing here calls invalidate, so the ring changes on the next draw
    // pass.
    this.progress = progress;
  }
}
