// Stand-in for an image loader: e_2.b(context).a(drawableId).a(imageView) puts that drawable into
// that ImageView.
package com.a.a;

import android.content.Context;
import android.widget.ImageView;

public class e_2 {
    private final Context context;
    private int drawableId;

    private e_2(Context context) {
        this.context = context;
    }

    public static e_2 b(Context context) {
        return new e_2(context);
    }

    public e_2 a(int drawableId) {
        this.drawableId = drawableId;
        return this;
    }

    public void a(ImageView imageView) {
        imageView.setImageDrawable(context.getResources().getDrawable(drawableId));
    }
}
