/*
 * Keeps one RadioButton checked among buttons nested at any depth under this LinearLayout.
 * onFinishInflate walks the children recursively once, records each RadioButton and routes its
 * check changes to onChecked. onChecked calls setCheckWithoutNotif, which sets that id checked and
 * every other recorded button unchecked. Only buttons present at inflation take part.
 */
package com.rensarix.fino.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A RadioGroup whose RadioButtons may sit at any depth inside it: checking one unchecks the rest.
 */
public class MutilRadioGroup extends LinearLayout {

    private final List<RadioButton> buttons = new ArrayList<>();
    /**
     * True while setCheckWithoutNotif changes buttons, so the listeners those setChecked calls
     * fire do not start the loop again.
     */
    private boolean updating;

    public MutilRadioGroup(Context context) {
        super(context);
        // Only this constructor forces vertical; the XML constructor leaves orientation to the
        // attributes.
        setOrientation(VERTICAL);
    }

    public MutilRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collect(this);
    }

    private void collect(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                buttons.add(button);
                // Replaces any listener already set on the button.
                button.setOnCheckedChangeListener(this::onChecked);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child);
            }
        }
    }

    private void onChecked(CompoundButton button, boolean isChecked) {
        // Unchecks are ignored; only a button turning on drives the group.
        if (isChecked && !updating) {
            setCheckWithoutNotif(button.getId());
        }
    }

    /** Checks the button with this id and unchecks all others. */
    public void setCheckWithoutNotif(int id) {
        updating = true;
        for (RadioButton button : buttons) {
            // Buttons that share the id all end up checked, and an id matching no button unchecks
            // them all.
            button.setChecked(button.getId() == id);
        }
        updating = false;
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
