/*
 * Supplies the guide overlay with a view and placement values. The view is a vertical layout
 * holding a single guide image, and fixed anchor, fit-position and offset numbers go with it for
 * the guide library to interpret.
 */
package com.zalbelia.tealeaf.mall;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalbelia.tealeaf.R;
import com.zero.zeroframe.guideview.Component;

public class MutiComponent implements  Component{
    @Override
    public View getView(LayoutInflater inflater){
        LinearLayout ll = new LinearLayout(inflater.getContext());
        // Full width, with height wrapping the image.
        LinearLayout.LayoutParams lll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(lll);

        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setImageResource(R.drawable.icon_guide);

        ll.removeAllViews();
        ll.addView(imageView);

        return ll;
    }

    @Override
    public int getAnchor() {
        // The guide view reads these constants to place the component relative to its target; that
        // library gives them their meaning.
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 20;
    }
}
