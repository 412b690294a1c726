package guide;

/**
 * Third home guide: certificates and seals.
 */
public class FunctionGuideComponent extends TipGuideComponent {

    public FunctionGuideComponent() {
        super("在这里管理您的数字证书和电子印章", ANCHOR_BOTTOM, FIT_START);
    }
}
