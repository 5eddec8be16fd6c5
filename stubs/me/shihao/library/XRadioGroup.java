package me.shihao.library;

// Stand-in for the unserved XRadioGroup library: a LinearLayout that keeps one RadioButton
// checked among those inside it at any depth (also inside nested layouts) and tells its listener
// the checked id.

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

public class XRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(XRadioGroup group, int checkedId);
    }

    private final List<RadioButton> mRadioButtons = new ArrayList<>();
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private boolean mUpdating;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked && !mUpdating) {
                onRadioChecked((RadioButton) buttonView);
            }
        }
    };

    /** Set on this group and on every layout inside it, so radios added at any depth are seen. */
    private final OnHierarchyChangeListener mHierarchyListener = new OnHierarchyChangeListener() {
        @Override
        public void onChildViewAdded(View parent, View child) {
            track(child);
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
        }
    };

    public XRadioGroup(Context context) {
        super(context);
        setOnHierarchyChangeListener(mHierarchyListener);
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnHierarchyChangeListener(mHierarchyListener);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    private void track(View view) {
        if (view instanceof RadioButton) {
            RadioButton radioButton = (RadioButton) view;
            mRadioButtons.add(radioButton);
            radioButton.setOnCheckedChangeListener(mChildListener);
            if (radioButton.isChecked()) {
                onRadioChecked(radioButton);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            group.setOnHierarchyChangeListener(mHierarchyListener);
            for (int i = 0; i < group.getChildCount(); i++) {
                track(group.getChildAt(i));
            }
        }
    }

    /** Unchecks every other radio, then reports the checked one. */
    private void onRadioChecked(RadioButton checked) {
        mUpdating = true;
        for (RadioButton radioButton : mRadioButtons) {
            if (radioButton != checked && radioButton.isChecked()) {
                radioButton.setChecked(false);
            }
        }
        mUpdating = false;
        OnCheckedChangeListener listener = mOnCheckedChangeListener;
        if (listener != null) {
            listener.onCheckedChanged(this, checked.getId());
        }
    }
}
