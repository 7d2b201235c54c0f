// Stand-in for KProgressHUD, obfuscated name: a Dialog with a spinner and a label.
package c.f.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.progress.SpinnerImageView;

public class e_2 extends Dialog {
    /** Style. */
    public enum b_2 { SPIN_INDETERMINATE }

    public b_2 style = b_2.SPIN_INDETERMINATE;
    /** Max progress. */
    public int f = 100;
    public final SpinnerImageView spinner;
    public final TextView label;

    public e_2(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Dark panel so the white spinner and label show.
        layout.setBackgroundColor(Color.DKGRAY);
        spinner = new SpinnerImageView(context);
        label = new TextView(context);
        label.setVisibility(View.GONE);
        label.setTextColor(Color.WHITE);
        layout.addView(spinner);
        layout.addView(label);
        setContentView(layout);
    }

    /** Style. */
    public e_2 c(b_2 style) {
        // Only the style value is stored and the same spinner stays in place, unlike KProgressHUD,
        // where the style picks the indicator view.
        this.style = style;
        return this;
    }

    /** Label. */
    public e_2 b(String text) {
        label.setText(text);
        label.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    /** Show. */
    public e_2 d() {
        show();
        return this;
    }

    /** Dismiss. */
    public void a() {
        dismiss();
    }
}
