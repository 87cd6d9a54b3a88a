/*
 * Items sit fixed on a circle. The library's wheel turns under drag and fling and selects
 * whichever item reaches its selection angle, but this one has no touch rotation, so only a tap
 * changes the selection.
 */
package com.lukedeighton.wheelview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lukedeighton.wheelview.adapter.WheelAdapter;

// Replacement for Luke Deighton's WheelView: the adapter's items set around a circle.
// A tap on an item selects it and reports the click.
public class WheelView extends ViewGroup {

    // An item became the selected one
    public interface OnWheelItemSelectListener {
        void onWheelItemSelected(WheelView parent, Drawable item, int position);
    }

    // An item was tapped; isSelected tells whether it was the selected one
    public interface OnWheelItemClickListener {
        void onWheelItemClick(WheelView parent, int position, boolean isSelected);
    }

    private WheelAdapter adapter;
    private OnWheelItemSelectListener selectedListener;
    private OnWheelItemClickListener clickListener;
    private int selected = -1;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            ImageView item = new ImageView(getContext());
            item.setImageDrawable(adapter.getDrawable(i));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean wasSelected = position == selected;
                    if (!wasSelected) {
                        selected = position;
                        if (selectedListener != null) {
                            selectedListener.onWheelItemSelected(WheelView.this, WheelView.this.adapter.getDrawable(position), position);
                        }
                    }
                    if (clickListener != null) {
                        clickListener.onWheelItemClick(WheelView.this, position, wasSelected);
                    }
                }
            });
            addView(item);
        }
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectListener listener) {
        selectedListener = listener;
    }

    public void setOnWheelItemClickListener(OnWheelItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int itemSpec = MeasureSpec.makeMeasureSpec(Math.min(width, height) / 4, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(itemSpec, itemSpec);
        }
    }

    // The items stand evenly around a circle, the first at the top
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int size = Math.min(right - left, bottom - top);
        int itemSize = size / 4;
        float radius = (size - itemSize) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            double angle = 2 * Math.PI * i / getChildCount() - Math.PI / 2;
            int x = (int) ((right - left) / 2f + radius * Math.cos(angle)) - itemSize / 2;
            int y = (int) ((bottom - top) / 2f + radius * Math.sin(angle)) - itemSize / 2;
            getChildAt(i).layout(x, y, x + itemSize, y + itemSize);
        }
    }
}
