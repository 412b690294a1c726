package anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Enter and exit animations for fragments switched inside a tab.
 */
public class AnimationUtils2 {

    public static final int FADE = 0;
    public static final int SLIDE_FROM_RIGHT = 1;

    private AnimationUtils2() {
    }

    /**
     * @param type     FADE, or SLIDE_FROM_RIGHT (slides in from the right edge, out to it)
     * @param enter    whether the fragment is coming in
     * @param duration in milliseconds
     */
    public static Animation createAnimation(int type, boolean enter, long duration) {
        Animation animation;
        if (type == SLIDE_FROM_RIGHT) {
            animation = enter
                    ? new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f)
                    : new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f,
                    Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        } else {
            animation = enter ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        }
        animation.setDuration(duration);
        return animation;
    }
}
