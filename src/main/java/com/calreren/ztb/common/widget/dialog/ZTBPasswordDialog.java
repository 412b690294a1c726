/*
 * Bottom dialog that collects a six-character password from a custom number keyboard and shows its
 * length as a row of dots. Input grows the password string until it reaches six; then the
 * completing flag freezes input, and a 100 ms delayed task dismisses the dialog, hands the
 * password to the listener and resets the state. A separate confirm button, which the caller can
 * show or hide, dismisses the dialog and calls onConfirm without any password.
 */
package com.calreren.ztb.common.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calreren.ztb.common.R;
import com.calreren.ztb.widget.ZTBNumberKeyboard;

import java.util.ArrayList;
import java.util.List;

import databinding.DialogPasswordBinding;

import com.calreren.ztb.widget.dialog.BaseBottomDialog;

/**
 * 密码对话框
 */
public class ZTBPasswordDialog extends BaseBottomDialog {
  DialogPasswordBinding binding;

  public interface PasswordListener {
    void onPasswordEntered(String password);
    void onConfirm();
  }

  private PasswordListener listener;
  /**
   * Sets both how many dots initDialog inflates and the threshold at which input completes.
   */
  private final int passwordLength = 6;//密码长度
  private final List<View> pointViews = new ArrayList<>();
  private String password = "";
  /**
   * True while the delayed completion task is pending, so key presses during those 100 ms are
   * ignored.
   */
  private boolean completing = false;
  public ZTBPasswordDialog(Context context) {
    super(context);
  }

  public void setListener(PasswordListener listener) {
    this.listener = listener;
  }

  @Override
  protected View getDialogView() {
    this.binding = DialogPasswordBinding.inflate(getLayoutInflater());
    return this.binding.getRoot();
  }

  /**
   * binding is only assigned in getDialogView, so this must be called after the dialog view has
   * been created.
   */
  public void setConfirmVisible(boolean visible){
    this.binding.confirmButton.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  protected void initDialog() {
    // 初始化密码圆点
    for (int i = 0; i < passwordLength; i++) {
      View pointView = View.inflate(getContext(), R.layout.widget_item_password, null);
      binding.pointContainer.addView(pointView);
      pointViews.add(pointView.findViewById(R.id.point));
    }
    // 设置键盘输入回调
    binding.keyboard.setOnTextChangedListener(new ZTBNumberKeyboard.OnTextChangedListener() {
      @Override
      public void onDelete() {
        if (password.length() == 0) return;
        password = password.substring(0, password.length() - 1);
        updatePointViews();
      }

      @Override
      public void onInput(String character) {
        if (completing) return;
        // Example: with "12345" and input "6", 5 + 1 = 6 reaches the limit, so the digit is
        // appended and all six dots show before the delayed finish. Input that would overshoot the
        // length is not appended.
        if (password.length() + character.length() >= passwordLength) {
          completing = true;
          if (password.length() + character.length() == passwordLength) {
            password = password + character;
            updatePointViews();
          }
          // 延迟关闭对话框并通知输入完成
          binding.keyboard.postDelayed(new Runnable() {
            @Override
            public void run() {
              // The listener reads the password field, so it is notified before the field is
              // cleared and the dots are reset for the next use.
              dismiss();
              notifyPasswordEntered();
              password = "";
              completing = false;
              updatePointViews();
            }
          }, 100);

        } else {
          password = password + character;
          updatePointViews();
        }
      }
    });
    binding.closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    binding.confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
        if (listener != null) {
          listener.onConfirm();
        }
      }
    });
  }

  @Override
  protected void initWindow(int width, int height) {
    // 设置窗口布局和动画
    Window window = getWindow();
    window.setGravity(Gravity.BOTTOM);
    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    window.setWindowAnimations(R.style.widget_dialog_bottom); // 自定义进入动画
    // 设置宽度
    WindowManager.LayoutParams params = window.getAttributes();
    // Replaces the MATCH_PARENT width set above with the value from getWindowWidth.
    params.width = getWindowWidth(getContext());
    window.setAttributes(params);
    // 设置系统返回键关闭
    setCancelable(true);
    // 设置点击外部关闭
    setCanceledOnTouchOutside(true);
  }

  // 更新密码圆点视图
  private void updatePointViews() {
    // Dot i is visible when i is below the password length. For example, three characters show
    // dots 0 to 2 and hide the rest.
    for (int i = 0; i < pointViews.size(); i++) {
      pointViews.get(i).setVisibility(i < password.length() ? View.VISIBLE : View.GONE);
    }
  }

  // 通知密码输入完成
  private void notifyPasswordEntered() {
    if (listener != null) {
      listener.onPasswordEntered(password.toString());
    }
  }
}
