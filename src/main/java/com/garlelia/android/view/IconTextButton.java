/*
 * A compound button: a label and an icon inflated from a caller-supplied layout into this
 * LinearLayout. Setters update the two child views, and setEnabled dims both while disabled.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlelia.android.R;

public class IconTextButton extends LinearLayout {

    private TextView label;
    private ImageView icon;

    public IconTextButton(Context context, int layoutId) {
        super(context);

        // The layout must contain views with the ids btn_text and btn_icon. If they are missing,
        // the fields stay null and every setter throws.
        View.inflate(context, layoutId, this);

        label = (TextView) findViewById(R.id.btn_text);
        icon = (ImageView) findViewById(R.id.btn_icon);
    }

    public void setLabel(String text) {
        label.setText(text);
    }

    public void setText(int res) {
        label.setText(res);
    }

    public void setIconDrawable(Drawable icon) {
        this.icon.setImageDrawable(icon);
    }

    public void setIcon(int res) {
        icon.setImageResource(res);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // When enabled, the text is opaque white and the icon has full alpha. When disabled, both
        // are roughly halved: 127 for the text and 128 for the icon.
        if (enabled) {
            label.setTextColor(Color.argb(255, 255, 255, 255));
            icon.setAlpha(255);
        } else {
            label.setTextColor(Color.argb(127, 255, 255, 255));
            icon.setAlpha(128);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
    }
}
