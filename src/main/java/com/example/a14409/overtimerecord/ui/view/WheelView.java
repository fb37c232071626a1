/*
 * Scrolling picker. setItems builds one TextView per item, pads the list with blank rows and fixes
 * every row to one measured height. onMeasure shows exactly 2 × offset + 1 rows. After a finger
 * lift, scrollCheck waits for the scroll to settle, snaps to the nearest row and reports it, while
 * setSelection jumps straight to an index. setOffset has to come before setItems, since both the
 * padding rows and the measured height use offset.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.a14409.overtimerecord.presenter.Constents;
import com.hxt.zsdfbhjb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text rows. offset blank rows sit above and below the items, so item i is
 * in the middle row when the scroll position is i * itemHeight.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private LinearLayout views;
    private List<String> items = new ArrayList<>();
    private int offset = 1;
    /**
     * Stays zero until setItems runs; until then onMeasure leaves the requested height alone.
     */
    private int itemHeight;
    /**
     * Scroll position at the previous check; two equal readings 50 ms apart count as stopped.
     */
    private int lastScrollY;
    private OnWheelViewListener listener;

    // 手指抬起后等滚动停下, 再对齐到最近的一行
    private final Runnable scrollCheck = new Runnable() {
        @Override
        public void run() {
            if (lastScrollY != getScrollY()) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            // Worked example: with itemHeight 80 and a stop at scrollY 190, 190 / 80 = 2.375
            // rounds to 2, so the wheel settles at 160 and item 2 is selected. The clamp keeps an
            // overscroll past the last row on the last item.
            int index = Math.round((float) getScrollY() / itemHeight);
            index = Math.max(0, Math.min(index, items.size() - 1));
            smoothScrollTo(0, index * itemHeight);
            select(index);
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items = new ArrayList<>(list);
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            views.addView(createView(""));
        }
        for (String item : items) {
            views.addView(createView(item));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(createView(""));
        }
        // 行高: 量一行有字的, 空行也取这一高度
        TextView first = (TextView) views.getChildAt(offset);
        // Child offset is the first real item. Measuring it with UNSPECIFIED specs gives its
        // natural height, the text plus 10 dp of padding on each side, before any layout pass has
        // run.
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        first.measure(spec, spec);
        itemHeight = first.getMeasuredHeight();
        Constents.itemHeight = itemHeight;
        for (int i = 0; i < views.getChildCount(); i++) {
            views.getChildAt(i).getLayoutParams().height = itemHeight;
        }
        // Resets the highlight to item 0 without calling the listener.
        highlightItem(0);
        requestLayout();
    }

    /**
     * 选中第 position 项, 滚动过去并回调
     */
    public void setSelection(final int position) {
        // 布局完成后才能滚动
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, position * itemHeight);
            }
        });
        // The listener fires at once, before the posted scroll. position must be a valid index,
        // because select reads items.get(position).
        select(position);
    }

    public void highlightItem(int position) {
        // Loops over items only, so the blank offset rows keep their default colour.
        for (int i = 0; i < items.size(); i++) {
            TextView tv = (TextView) views.getChildAt(i + offset);
            int color = i == position ? R.color.wheel_check : R.color.actionsheet_gray;
            tv.setTextColor(ContextCompat.getColor(getContext(), color));
        }
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        highlightItem(index);
        if (listener != null) {
            listener.onSelected(index, items.get(index));
        }
    }

    private TextView createView(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        tv.setText(text);
        return tv;
    }

    // 高度固定为 offset * 2 + 1 行
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Records the position at lift. A fling keeps scrolling afterwards, so scrollCheck
            // reschedules itself until two readings match.
            lastScrollY = getScrollY();
            postDelayed(scrollCheck, 50);
        }
        return super.onTouchEvent(ev);
    }
}
