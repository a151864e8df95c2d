// Stand-in for the ad network SDK, which cannot be had here: only the members this app calls.
// It makes no network call; every ad "loads" at once and is shown as a plain placeholder.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Renders a native banner ad as a grey placeholder marked "Ad". */
public class NativeBannerAdView {
    public enum Type {
        HEIGHT_120(120);

        private final int heightDp;

        Type(int heightDp) {
            this.heightDp = heightDp;
        }
    }

    public static View render(Context context, NativeBannerAd ad, Type type) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setTextColor(Color.BLACK);
        view.setHeight(Math.round(type.heightDp * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
