/*
 * EditText that shrinks its text one pixel at a time from its construction size until the current
 * text fits both the inner width and the inner height. fitToWidth only records a candidate in
 * currentSize. fitToHeight continues down from that candidate and is the only step that applies
 * the size, so the width pass must come first.
 */
package xyz.torrirel.deskclock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class AutoAdjustSizeEditText extends EditText {

    public Paint paint;

    // 此存储原始 textSize
    public float originalSize;

    // 当前 textSize
    public float currentSize;

    public AutoAdjustSizeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        // A private copy, so trial sizes never touch the paint the view draws with.
        paint.set(this.getPaint());
        originalSize = getTextSize();
    }

    /**
     * 计算适应给定宽度的字体大小
     */
    public void fitToWidth(String text, int viewWidth) {
        if (viewWidth > 0) {
            // Example: a viewWidth of 220 with 10 px padding on each side leaves 200 px for the
            // measured text.
            int availableWidth = viewWidth - getPaddingLeft() - getPaddingRight();
            // Restarting from originalSize lets the text grow back when the view widens.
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
                if (!(paint.descent() - paint.ascent() > availableHeight)) break;
                size--;
            }

            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            invalidate();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A height-only change skips this and refits the height from the last width result.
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
        fitToWidth(text.toString(), getWidth());
        fitToHeight(getHeight());
    }
}
