package com.calreren.ztb.seal.mvp.view.widget;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.b_2;

import seal.binding.GuidePersonBinding;

/**
 * Component for the guide overlay, built from the guide layout binding.
 */
public class GuideStepComponent implements b_2 {

    /**
     * Each call inflates a new binding, so every call returns a separate view tree.
     */
    @Override
    public View b(LayoutInflater inflater) {
        return GuidePersonBinding.inflate(inflater).getRootView();
    }

    @Override
    public int a() {
        return 2;
    }

    @Override
    public int c() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return -20;
    }
}
