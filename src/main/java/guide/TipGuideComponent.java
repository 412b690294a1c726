/*
 * Base of the one-sentence guide hints: subclasses pass the sentence, the side of the highlighted
 * view and the alignment, and getView inflates a main_guide_tip bubble showing that sentence. Both
 * offsets are always zero.
 */
package guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.calreren.ztb.main.R;

/**
 * A guide hint: one sentence in a bubble, placed on one side of the highlighted view.
 */
abstract class TipGuideComponent implements Component {

    private final String tip;
    private final int anchor;
    private final int fitPosition;

    TipGuideComponent(String tip, int anchor, int fitPosition) {
        this.tip = tip;
        this.anchor = anchor;
        this.fitPosition = fitPosition;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated with no parent, so each call returns a new view that is not attached anywhere.
        View view = inflater.inflate(R.layout.main_guide_tip, null);
        ((TextView) view.findViewById(R.id.tv_guide_tip)).setText(tip);
        return view;
    }

    @Override
    public int getAnchor() {
        return anchor;
    }

    @Override
    public int getFitPosition() {
        return fitPosition;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
