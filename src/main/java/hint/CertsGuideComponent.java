package hint;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.calreren.ztb.cert.R;

/**
 * Hint of the certificate manager's second guide: the slide-out entry on the right opens the
 * personal certificates.
 */
public class CertsGuideComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.cert_guide_person, null);
    }

    @Override
    public int getAnchor() {
        return ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return FIT_END;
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
