/*
 * Supplies the guide overlay library with a view inflated from the guide layout binding, plus
 * fixed placement values that the library reads to position that view.
 */
package com.calreren.ztb.seal.mvp.view.widget;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;

import seal.binding.GuidePersonBinding;

/**
 * Component for the guide overlay, built from the guide layout binding.
 */
public class GuideStepComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        // Each call inflates a new view tree from the binding.
        return GuidePersonBinding.inflate(inflater).getRootView();
    }

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        // Only the vertical offset is nonzero.
        return -20;
    }
}
