package guide;

/**
 * The main screen's last guide: the organisation tab.
 */
public class OrgTabGuideComponent extends TipGuideComponent {

    public OrgTabGuideComponent() {
        super("创建或加入组织，在这里管理组织的成员、证书和印章", ANCHOR_TOP, FIT_CENTER);
    }
}
