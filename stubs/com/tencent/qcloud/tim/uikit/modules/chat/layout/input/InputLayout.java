// Stand-in for the chat UI kit.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;

public class InputLayout extends LinearLayout {
    public InputLayout(Context context) { super(context); }

    /**
     * Shows a button directly in this row, unlike the kit's separate more panel.
     */
    public void addAction(InputMoreActionUnit unit) {
        Button button = new Button(getContext());
        button.setText(unit.titleId);
        button.setCompoundDrawablesWithIntrinsicBounds(0, unit.iconResId, 0, 0);
        button.setOnClickListener(unit.onClickListener);
        addView(button);
    }
}
