package guide;

/**
 * Second home guide: real-name authentication, which the other functions need first.
 */
public class HomeGuideComponent extends TipGuideComponent {

    public HomeGuideComponent() {
        super("先完成实名认证，才能申请证书和印章", ANCHOR_BOTTOM, FIT_END);
    }
}
