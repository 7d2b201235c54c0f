package com.app.core.common.base.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The banner slot of a screen: its container and the AdMob banner placed in it, if any.
 */
public class BannerAdHolder {
    public Context context;
    public RelativeLayout container;
    public c.e.b.b.a.h adView;

    public BannerAdHolder(Context context, RelativeLayout container) {
        this.context = context;
        this.container = container;
    }
}
