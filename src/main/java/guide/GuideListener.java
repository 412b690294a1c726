/*
 * Guide Component for the organisation tab's approvals hint: it inflates the org_guide_apply
 * binding and places it above the highlighted view, centred, with no x offset and a y offset of
 * -6.
 */
package guide;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;

import app.bank.binding.OrgGuideApplyBinding;

/**
 * The organisation tab's one-time hint on the approvals row (org_guide_apply), shown above it.
 */
public class GuideListener implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        return OrgGuideApplyBinding.inflate(inflater).getRoot();
    }

    @Override
    public int getAnchor() {
        return ANCHOR_TOP;
    }

    @Override
    public int getFitPosition() {
        return FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return -6;
    }
}
