/*
 * Builds a vertical stack of single-choice rows, one per group index, and reports which option in
 * each row the user picks. addOptions creates a row the first time a group index is seen (kept in
 * itemViews) and then refills its RadioGroup with buttons that each carry their FilterOption as a
 * tag. One shared listener records every newly checked option in selectedFilters under its group
 * index and forwards it to conditionChangeListener. getSelectedFilter reads that map back, and
 * touch dispatch keeps parents from taking gestures that start here.
 */
package com.selrevik.video.view.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.selrevik.video.R;

import app.util.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceFilterHeader extends LinearLayout {

    /**
     * Receives only the option whose button just became checked; buttons losing their check are
     * never reported.
     */
    public interface ConditionChangeListener {
        void onConditionChanged(FilterOption option);
    }

    public ConditionChangeListener conditionChangeListener;
    /**
     * Inflated row per group index; addOptions only ever adds entries here, so a group refilled
     * with an empty list still counts in getFilterCount.
     */
    public Map<Integer, View> itemViews = new HashMap<>();

    /**
     * Latest checked option per group index, written by checkedListener and cleared per group by
     * addOptions before it refills that group.
     */
    public Map<Integer, FilterOption> selectedFilters = new HashMap<>();

    /**
     * One choice in a row; groupIndex is stamped by addOptions, and checked only sets the button's
     * initial state, since the listener never writes it back.
     */
    public static class FilterOption {
        public String label;
        public int index;
        public int groupIndex;
        public boolean checked;
        public String value;

        public FilterOption(String label, int index, boolean checked) {
            this.label = label;
            this.index = index;
            this.checked = checked;
        }

        public FilterOption(String label, String value, boolean checked) {
            this.label = label;
            this.value = value;
            this.checked = checked;
        }
    }

    /**
     * Shared by every radio button and depends on the button's tag being its FilterOption, which
     * addOptions sets before attaching this listener; unchecks caused by the RadioGroup are
     * ignored.
     */
    public CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                FilterOption option = (FilterOption) buttonView.getTag();
                selectedFilters.put(option.groupIndex, option);
                if (conditionChangeListener != null) {
                    conditionChangeListener.onConditionChanged(option);
                }
            }
        }
    };

    public ResourceFilterHeader(Context context) {
        super(context);
        setVertical();
    }

    public ResourceFilterHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVertical();
    }

    public ResourceFilterHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVertical();
    }

    // One radio group per group index; an existing group is cleared and refilled.
    public void addOptions(List<FilterOption> options, int groupIndex) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View itemview = itemViews.get(groupIndex);
        if (itemview == null) {
            itemview = inflater.inflate(R.layout.layout_filter_header_item, null);
            itemViews.put(groupIndex, itemview);
            addView(itemview);
        }

        RadioGroup optionGroup = itemview.findViewById(R.id.optionGroup);
        try {
            // Any failure while clearing is swallowed so the refill still runs.
            optionGroup.removeAllViews();
        } catch (Exception ignored) {
        }
        // The group's old selection goes with its options
        selectedFilters.remove(groupIndex);
        if (!CommonUtils.isEmpty(options)) {
            RadioButton item;
            for (FilterOption option : options) {
                if (option == null) continue;
                // Stamped before the button is built so checkedListener files the option under
                // this group.
                option.groupIndex = groupIndex;
                item = (RadioButton) inflater.inflate(R.layout.layout_filter_header_item_radio, null);
                item.setText(option.label);
                item.setTag(option);
                optionGroup.addView(item);
                // Attached before setChecked so an option passed in as checked is recorded and
                // reported immediately; with options A and B both checked, the listener fires for
                // A then B and the map keeps B.
                item.setOnCheckedChangeListener(checkedListener);
                item.setChecked(option.checked);
            }
        }
    }

    public FilterOption getSelectedFilter(int index) {
        // Never returns null: a group with no selection yields a fresh unchecked option with blank
        // label and value and index 0.
        return selectedFilters != null && selectedFilters.get(index) != null ? selectedFilters.get(index) : new FilterOption("", "", false);
    }

    public final void setVertical() {
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();
        // At the start of each gesture, asks ancestors not to intercept, so a scrolling parent
        // does not steal touches from the radio buttons.
        if (action == MotionEvent.ACTION_DOWN) {
            requestDisallowInterceptTouchEvent(true);
        }

        return super.dispatchTouchEvent(event);
    }

    public int getFilterCount() {
        return itemViews.size();
    }

    public void setConditionChangeListener(ConditionChangeListener ccl) {
        conditionChangeListener = ccl;
    }
}
