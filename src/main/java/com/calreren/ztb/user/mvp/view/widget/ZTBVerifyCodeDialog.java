/*
 * Bottom-sheet slider puzzle: setImages supplies the background, the movable piece, the solved
 * image and the piece's relative Y, then lays them out after measurement. Dragging the SeekBar
 * moves the piece horizontally. On release, the elapsed time is recorded and the piece's offset as
 * a fraction of the image width goes to VerifyListener.onSlideProgress. The caller then answers
 * with showSuccess, or with startLoading, which shows the failure text and animates the bar back
 * after 333 ms. resetSlider restores the starting state, and the refresh button asks the listener
 * for new images.
 */
package com.calreren.ztb.user.mvp.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.SeekBar;

import com.calreren.ztb.widget.dialog.BaseBottomDialog;

import user.binding.DialogVerifyCodeBinding;

public class ZTBVerifyCodeDialog extends BaseBottomDialog implements SeekBar.OnSeekBarChangeListener {

    /**
     * Seconds from touch start to release, shown in the success text.
     */
    private float elapsedSeconds;
    /**
     * Millisecond timestamp taken in onStartTrackingTouch.
     */
    private long startTime;
    private VerifyListener verifyListener;
    /**
     * Shown on the cover while dragging and restored by resetSlider.
     */
    private Bitmap originalBitmap;
    private Bitmap sliderBitmap;
    /**
     * Swapped onto the cover by showSuccess.
     */
    private Bitmap solvedBitmap;
    DialogVerifyCodeBinding binding;
    public ZTBVerifyCodeDialog(Context context) {
        super(context);
    }

    @Override
    protected View getDialogView() {
        binding = DialogVerifyCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initDialog() {
        // The maximum is the screen width in pixels. onProgressChanged scales the progress back
        // onto the cover's free width.
        binding.dragSb.setMax(getContext().getResources().getDisplayMetrics().widthPixels);
        binding.dragSb.setOnSeekBarChangeListener(this);
        // Hides the fail, success and flash views and shows the piece. Progress is 0 here, so no
        // animation runs.
        resetSlider();
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.ivRevert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyListener.onRefresh();
            }
        });
    }

    /**
     * 显示失败提示，随后复原滑块
     */
    public void startLoading() {
        // Failure feedback: dragging is disabled, and after 333 ms resetRunnable re-enables it and
        // animates back to the start.
        binding.tvFail.setVisibility(View.VISIBLE);
        handler.postDelayed(resetRunnable, 333);
        binding.dragSb.setEnabled(false);
    }

    /**
     * seekbar 复原动画
     */
    private final Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            binding.dragSb.setEnabled(true);
            int progress = binding.dragSb.getProgress();
            // Animates from the captured progress to 0 over 333 ms. For example, with progress 600
            // and an animated value of 0.5, the bar is set to 300.
            ValueAnimator animator = ValueAnimator.ofFloat(1, 0).setDuration(shortDuration);
            animator.start();
            animator.addUpdateListener(animation -> updateProgress(progress, animation));
        }

        private void updateProgress(int progress, ValueAnimator animation) {
            float value = (Float) animation.getAnimatedValue();
            binding.dragSb.setProgress((int) (progress * value));
        }
    };
    private Handler handler = new Handler();
    private final int shortDuration = 333;
    private final int longDuration = 800;// 动画时长

    /**
     * 两张图片已经重合的情况
     */
    public void showSuccess() {
        // The cover switches to the solved image and the piece fades out. The success line shows
        // the elapsed time (e.g. 1.25s), and dragging stays disabled until resetSlider.
        binding.dragIvCover.setImageBitmap(solvedBitmap);
        fadeOutSlider();
        binding.llSuccess.setVisibility(View.VISIBLE);
        binding.tvSuccess.setText("只用了" + elapsedSeconds + "s，这速度简直完美");
        playSlideAnimation();  // 播放闪电&扫光效果
        binding.dragSb.setEnabled(false);
    }

    /**
     * 滑块渐隐的效果
     */
    private void fadeOutSlider() {
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(shortDuration);
        // The animation is attached and the view is set GONE at once, so the piece fades over 333
        // ms while its final state is hidden.
        binding.dragIvBlock.setAnimation(animation);
        binding.dragIvBlock.setVisibility(View.GONE);
    }

    /**
     * 播放闪电动画
     */
    private void playSlideAnimation() {
        // The flash slides from one own-width right to one own-width left over 800 ms and is
        // hidden again in onAnimationEnd.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(longDuration);
        binding.dragFlash.setAnimation(animation);
        binding.dragFlash.setVisibility(View.VISIBLE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.dragFlash.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 根据容器宽度，设置图片的宽高以及滑块初始位置
     *
     * @param bgRatio      背景图ratio
     * @param puzzleRatio  滑块ratio
     * @param puzzleYratio 滑块y坐标比率
     */
    private void postLayout(float bgRatio, float puzzleRatio, float puzzleYratio) {
        // Posted so dragFlContent has a measured width when layoutViews runs.
        binding.dragFlContent.post(() -> layoutViews(bgRatio, puzzleRatio, puzzleYratio));
    }

    private void layoutViews(float bigImgRatio, float smallImgRatio, float relativeTop) {
        int width = binding.dragFlContent.getMeasuredWidth();
        // Height comes from the background aspect ratio. For example, width 900 with a 300x150
        // bitmap (ratio 2) gives 450.
        int height = (int) (width / bigImgRatio);
        ViewGroup.LayoutParams imgParams = binding.dragFlContent.getLayoutParams();
        imgParams.width = width;
        imgParams.height = height;
        binding.dragFlContent.setLayoutParams(imgParams);

        ViewGroup.MarginLayoutParams puzzleParams = (ViewGroup.MarginLayoutParams) binding.dragIvBlock.getLayoutParams();
        // Piece height is the container height times puzzleRatio, and its width keeps the slider
        // bitmap's aspect. For example, 450 × 0.3 = 135, and with a 40x45 slider the width is
        // 135*40/45 = 120.
        float resizedHeight = height * smallImgRatio;
        puzzleParams.height = (int) resizedHeight;
        puzzleParams.width = puzzleParams.height * sliderBitmap.getWidth() / sliderBitmap.getHeight();
        // For example, relativeY 0.2 with a height of 450 puts the piece 90 px from the top.
        puzzleParams.topMargin = (int) (height * relativeTop);  // 滑块Y坐标位置
        binding.dragIvBlock.setLayoutParams(puzzleParams);
    }

    /**
     * 恢复滑块到起始位置
     */
    public void resetSlider() {
        int progress = binding.dragSb.getProgress();
        // Only a moved bar animates back. The view resets below happen immediately either way.
        if (progress != 0) {
            ValueAnimator animator = ValueAnimator.ofFloat(1, 0).setDuration(shortDuration);
            animator.start();
            animator.addUpdateListener(animation -> updateResetProgress(progress, animation));
        }
        binding.dragSb.setEnabled(true);
        binding.dragIvBlock.setVisibility(View.VISIBLE);
        binding.tvFail.setVisibility(View.INVISIBLE);
        binding.llSuccess.setVisibility(View.GONE);
        binding.dragFlash.setVisibility(View.GONE);
        binding.dragIvCover.setImageBitmap(originalBitmap);
    }

    private void updateResetProgress(int progress, ValueAnimator animation) {
        float value = ((Float) animation.getAnimatedValue());
        binding.dragSb.setProgress((int) (progress * value));
    }

    public void setOnVerifyListener(VerifyListener verifyListener) {
        this.verifyListener = verifyListener;
    }

    public interface VerifyListener {
        void onSlideProgress(float progress);

        void onRefresh();
    }

    /**
     * 设置bitmap
     */
    public void setImages(Bitmap originalBitmap, Bitmap sliderBitmap, Bitmap solvedBitmap, float relativeY) {
        // Uses binding, so the dialog view must already be created. The layout itself is deferred
        // through postLayout.
        this.originalBitmap = originalBitmap;
        this.sliderBitmap = sliderBitmap;
        this.solvedBitmap = solvedBitmap;
        binding.dragIvCover.setImageBitmap(originalBitmap);
        binding.dragIvBlock.setImageBitmap(sliderBitmap);
        binding.dragSb.setProgress(0);  // 新图片：滑块回到起点

        // Multiplying by 1.0f forces float division. The piece ratio is the slider height over the
        // background height.
        float bgRatio = 1.0f * originalBitmap.getWidth() / originalBitmap.getHeight();  // 背景图宽高ratio
        float puzzleRatio = 1.0f * sliderBitmap.getHeight() / originalBitmap.getHeight(); // 滑块高度与背景图高度之比
        postLayout(bgRatio, puzzleRatio, relativeY);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int maxWidth = binding.dragIvCover.getMeasuredWidth();
        int puzzleWidth = binding.dragIvBlock.getMeasuredWidth();
        // Maps progress onto the free track with integer math. For example, cover 900, piece 120,
        // max 1080 and progress 540 give 780*540/1080 = 390.
        int translate = (maxWidth - puzzleWidth) * progress / seekBar.getMax();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.dragIvBlock.getLayoutParams();
        params.leftMargin = translate;
        binding.dragIvBlock.setLayoutParams(params);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // A new drag restores what showSuccess or the last failure changed.
        binding.dragIvBlock.setVisibility(View.VISIBLE);  // 可能已隐藏，需要重新展示
        binding.dragIvCover.setImageBitmap(originalBitmap);  // 可能图片已变化
        binding.tvFail.setVisibility(View.INVISIBLE);  // 新的一次拖动，收起上次的失败提示
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // For example, 1250 ms becomes 1.25.
        elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000f;  // 计算滑动耗时
        if (verifyListener != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.dragIvBlock.getLayoutParams();
            // The fraction is taken over the full cover width. For example, a 390 px margin on a
            // 900 px cover reports about 0.433.
            float progress = (params.getMarginStart()) * 1f / binding.dragIvCover.getMeasuredWidth();
            verifyListener.onSlideProgress(progress);  // 滑动进度回调
        }
    }
}
