/*
 * Switch whose label text size is shrunk to fit the view. fitToWidth steps down from the
 * construction-time size until the label measures within the inner width, then stores that size in
 * currentSize. fitToHeight continues down from there until the ascent-to-descent height fits, then
 * applies the size in pixels.
 */
package xyz.torrirel.deskclock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Switch;

@SuppressLint("AppCompatCustomView")
public class AutoAdjustSizeSwitch extends Switch {

    public Paint paint;

    // 此存储原始 textSize
    public float originalSize;

    // 当前 textSize
    public float currentSize;

    public AutoAdjustSizeSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        // Measuring uses this copy, so the switch's own paint only changes through setTextSize.
        paint.set(this.getPaint());
        originalSize = getTextSize();
    }

    /**
     * 计算适应给定宽度的字体大小
     */
    public void fitToWidth(String text, int viewWidth) {
        if (viewWidth > 0) {
            int availableWidth = viewWidth - getPaddingLeft() - getPaddingRight();
            currentSize = originalSize;
            while (true) {
                paint.setTextSize(currentSize);
                if (!(paint.measureText(text) > availableWidth)) break;
                currentSize--;
            }
        }
    }

    /**
     * 调整字体大小，以适应给定高度
     */
    public void fitToHeight(int viewHeight) {
        if (viewHeight > 0) {
            int availableHeight = viewHeight - getPaddingTop() - getPaddingBottom();
            float size = currentSize;
            while (true) {
                paint.setTextSize(size);
                // Line height is descent minus ascent; for example, a 100 px view with 8 px top
                // and bottom padding allows 84 px.
                if (!(paint.descent() - paint.ascent() > availableHeight)) break;
                size--;
            }

            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            invalidate();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A change in either dimension refits, and fitToHeight applies the result.
        if (w != oldw) {
            fitToWidth(this.getText().toString(), w);
        }

        if (w != oldw || h != oldh) {
            fitToHeight(h);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Text edits refit from the view's current size; before the first layout both sizes are 0
        // and nothing is applied.
        fitToWidth(text.toString(), getWidth());
        fitToHeight(getHeight());
    }
}
