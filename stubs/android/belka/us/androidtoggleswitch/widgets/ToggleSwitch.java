/*
 * Stand-in for the BelkaLab toggle switch widget, which no registry serves here. Its toggles are its
 * child views, given with their labels in the layout; the first is checked at start, a click checks
 * another and tells the listener.
 */
package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ToggleSwitch extends LinearLayout {

    public interface OnToggleSwitchChangeListener {
        void onToggleSwitchChangeListener(int position, boolean isChecked);
    }

    private static final int CHECKED_COLOR = 0xff1565c0;
    private static final int UNCHECKED_COLOR = 0xffe0e0e0;

    private OnToggleSwitchChangeListener listener;
    private int checkedPosition = 0;

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(view -> {
                checkedPosition = position;
                showChecked();
                if (listener != null) listener.onToggleSwitchChangeListener(position, true);
            });
        }
        showChecked();
    }

    private void showChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            View toggle = getChildAt(i);
            boolean checked = i == checkedPosition;
            toggle.setBackgroundColor(checked ? CHECKED_COLOR : UNCHECKED_COLOR);
            if (toggle instanceof TextView) ((TextView) toggle).setTextColor(checked ? Color.WHITE : Color.BLACK);
        }
    }

    public void setOnToggleSwitchChangeListener(OnToggleSwitchChangeListener listener) {
        this.listener = listener;
    }

    public int getCheckedTogglePosition() {
        return checkedPosition;
    }
}
