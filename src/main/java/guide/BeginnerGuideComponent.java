package guide;

/**
 * First home guide: the beginner's tutorial card.
 */
public class BeginnerGuideComponent extends TipGuideComponent {

    public BeginnerGuideComponent() {
        super("新手教程在这里，三分钟了解如何使用", ANCHOR_BOTTOM, FIT_CENTER);
    }
}
