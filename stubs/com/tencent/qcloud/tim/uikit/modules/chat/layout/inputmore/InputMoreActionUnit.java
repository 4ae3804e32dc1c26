// Stand-in for the chat UI kit.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore;

import android.view.View;

public class InputMoreActionUnit {
    public int iconResId, titleId;
    public View.OnClickListener onClickListener;

    public void setIconResId(int iconResId) { this.iconResId = iconResId; }
    public void setTitleId(int titleId) { this.titleId = titleId; }
    public void setOnClickListener(View.OnClickListener listener) { onClickListener = listener; }
}
