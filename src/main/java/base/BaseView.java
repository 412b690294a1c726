package base;

import android.app.Activity;

/**
 * Base of every view contract in the MVP layer: what presenters call on any screen.
 * ZTBBaseActivity and BaseMvpFragment implement the abstract members. The page-state members are
 * implemented by ZTBBaseLoadingPageActivity/Fragment (and the list bases); a screen without a
 * loading page keeps its content shown and reports errors as a message.
 */
public interface BaseView {

    Activity getActivity();

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    default void showContentPage() {
        // No loading page: the content is already what is shown.
    }

    default void showEmptyPage() {
        // No loading page: nothing to switch to.
    }

    default void showErrorPage(String errorMsg) {
        showMessage(errorMsg);
    }

    default void showErrorConfirmDialog(String message) {
        showMessage(message);
    }

    default void showTips(String title) {
        showMessage(title);
    }
}
