/*
 * Sizes a FrameLayout to a fixed width-to-height ratio. One side comes from an exact measure spec
 * and the other is computed from picRatio, which is read from the picRatio XML attribute or
 * defaults to 194/72. relative picks the driving side: 0 for width, 1 for height. Any other
 * relative value, a zero ratio, or a non-exact spec on the driving side leaves measuring to
 * FrameLayout.
 */
package adtv.ilinkedtech.com.view.custom;

import adtv.ilinkedtech.com.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class RatioLayout extends FrameLayout {
    public RatioLayout(Context context) {
        this(context,null);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context,attrs);
    }

    /**
     * Width divided by height; 0 means no ratio, so FrameLayout measures normally.
     */
    private float picRatio=0;
    /**
     * 0 derives height from an exact width, and 1 derives width from an exact height.
     */
    private int relative =0;
    public RatioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context,attrs);


    }

    private void parseAttributes(Context context, AttributeSet attrs){
        // Only picRatio is read, and the loop over getIndexCount visits only attributes that are
        // actually set. A missing or zero value falls back to the default ratio.
        TypedArray typeArray=context.obtainStyledAttributes(attrs, R.styleable.RatioLayout);
        int attrNum = typeArray.getIndexCount();
        for(int i=0;i<attrNum;i++){
            switch (typeArray.getIndex(i)){
                case R.styleable.RatioLayout_picRatio:
                    int position=typeArray.getIndex(i);
                    picRatio=typeArray.getFloat(position,0);
                    break;
            }
        }
        typeArray.recycle();
        if (picRatio == 0) {
            setDefaultRatio();
        }
    }

    private void setDefaultRatio() {
        // 194/72 is about 2.69, so a content box 388 px wide gets 144 px of height.
        setPicRatio(194f / 72);
    }

    /**
     * The value is only stored and applies at the next measure pass; 0 turns ratio sizing off.
     */
    public void setPicRatio(float picRatio) {
        this.picRatio = picRatio;
    }

    public void setRelative(int relative) {
        this.relative = relative;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode == View.MeasureSpec.EXACTLY && picRatio != 0 && relative == 0) {
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int widthwithoutPadding = widthSize - getPaddingLeft() - getPaddingRight();
            // Adding 0.5 before the int cast rounds to the nearest value: width 400 with no
            // padding and ratio 3 gives 133.33 + 0.5, which casts to 133.
            int heightwithoutPadding = (int) (0.5f + widthwithoutPadding / picRatio);
            int heightSize = heightwithoutPadding + getPaddingBottom() + getPaddingTop();

            // The specs passed to measureChildren are built from the inner size, not from the
            // padded size that setMeasuredDimension reports for this layout.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthwithoutPadding, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightwithoutPadding, View.MeasureSpec.EXACTLY);

            measureChildren(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(widthSize, heightSize);
        }else if (heightMode == View.MeasureSpec.EXACTLY && picRatio != 0 && relative == 1) {
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
            int heightwithoutPadding = heightSize - getPaddingBottom() - getPaddingTop();
            // Height-driven case: height 300 with ratio 2 and no padding gives width 600.
            int widthwithoutPadding = (int) (0.5f + heightwithoutPadding * picRatio);
            int widthSize = widthwithoutPadding + getPaddingRight() +
                    getPaddingLeft();
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthwithoutPadding, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightwithoutPadding, View.MeasureSpec.EXACTLY);
            measureChildren(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(widthSize, heightSize);
        }
        else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
