/*
 * AppCompatTextView that resizes its text to fit inside the view, refitting after every size or
 * text change. The width pass picks the largest size, up to the one the view was created with, at
 * which the text's measured width fits between the paddings. The height pass lowers that size
 * further until the line height fits, then sets it in pixels.
 */
package xyz.torrirel.deskclock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoFitTextView extends AppCompatTextView {

    public Paint paint;

    // 此存储原始 textSize
    public float originalSize;

    // 当前 textSize
    public float currentSize;

    /**
     * The shorter constructors chain into the three-argument one, passing null attributes and
     * style 0.
     */
    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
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
                // Each step lowers the size by one pixel, so a 48 px start that first fits at 40
                // px takes nine trials.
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
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Unlike the EditText and Switch variants, both passes run on every size change, using the
        // view's current width and height.
        fitToWidth(this.getText().toString(), getWidth());
        fitToHeight(getHeight());
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitToWidth(text.toString(), getWidth());
        fitToHeight(getHeight());
    }

}
