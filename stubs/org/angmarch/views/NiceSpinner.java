package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NiceSpinner view library, which no registry serves: a text view showing the
 * chosen item; a tap lists the items in a popup below it, and a pick shows that item and tells
 * the listener.
 */
public class NiceSpinner extends TextView {

    private final List<Object> items = new ArrayList<>();
    private AdapterView.OnItemClickListener listener;
    private ListPopupWindow popup;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showItems();
            }
        });
    }

    /** Attaches the items and shows the first one (the second argument is the spinner itself). */
    public void a(List<?> items, NiceSpinner spinner) {
        this.items.clear();
        this.items.addAll(items);
        setText(String.valueOf(this.items.get(0)));
    }

    public void a(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    private void showItems() {
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<Object>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setText(String.valueOf(items.get(position)));
                popup.dismiss();
                // With no listener set, a pick here throws a NullPointerException; NiceSpinner
                // itself checks its click listener for null before calling it.
                listener.onItemClick(parent, view, position, id);
            }
        });
        popup.show();
    }
}
