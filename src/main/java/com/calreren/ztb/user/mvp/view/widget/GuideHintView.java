/*
 * Supplies the overlay for the My page guide: it inflates the GuideMyBinding layout and returns
 * fixed anchor, fit-position and offset values that the guide library uses to place it relative to
 * the highlighted header.
 */
package com.calreren.ztb.user.mvp.view.widget;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;

import user.binding.GuideMyBinding;

public class GuideHintView implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        GuideMyBinding guideMyBinding = GuideMyBinding.inflate(inflater);
        return guideMyBinding.getRoot();
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 16;
    }

    @Override
    public int getXOffset() {
        return 20;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
