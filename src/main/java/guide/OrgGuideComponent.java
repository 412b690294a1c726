package guide;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.calreren.ztb.common.R;

/**
 * Hint that a scan can be confirmed as a person or as one of the user's organisations.
 */
public class OrgGuideComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.common_guide_select_org, null);
    }

    @Override
    public int getAnchor() {
        return ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return FIT_START;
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
