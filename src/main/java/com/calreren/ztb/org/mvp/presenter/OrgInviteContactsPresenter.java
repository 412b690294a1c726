/*
 * Drives the SMS-invite screen. loadContacts reads every phone row from the device contacts and
 * keeps only rows that have a display name. It gives each member an index letter through
 * getIndexLetter, sorts the list with PinyinComparator, then tells the view to show the content or
 * empty page along with the list. invite shows a loading state, sends the request through the
 * model and reports success or the handled error as a message. The subscription is registered with
 * addSubscribe.
 */
package com.calreren.ztb.org.mvp.presenter;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgSmsMemberBean;

import sort.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import pinyin.PinyinConverter;

import contract.OrgInviteContactsModelContract;
import contract.OrgInviteContactsViewContract;

/**
 * 短信邀请
 */
public class OrgInviteContactsPresenter extends BasePresenter<OrgInviteContactsModelContract, OrgInviteContactsViewContract> {

    /**
     * Points at phone-number rows, where each row is one number. A contact with several numbers
     * therefore yields several members.
     */
    private Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;


    public OrgInviteContactsPresenter(OrgInviteContactsModelContract model, OrgInviteContactsViewContract rootView) {
        super(model, rootView);
    }


    /**
     * 取首字拼音的首字母, 不是字母时返回 #
     */
    public static String getIndexLetter(String str) {
        // Only the first character is converted. If its pinyin starts with an ASCII letter, that
        // single letter is returned in whatever case the converter produced. A null or empty
        // string, an empty pinyin or a non-letter first character all fall through to "#".
        if (!TextUtils.isEmpty(str)) {
            String result = "";
            String pinyin = PinyinConverter.toPinyin(str.charAt(0));
            if (!TextUtils.isEmpty(pinyin)) {
                result += String.valueOf(pinyin.charAt(0));
                Pattern pattern = Pattern.compile("[a-zA-Z]");
                if (pattern.matcher(result).matches()) {
                    return "" + result;
                }
            }
        }
        return "#";
    }

    /**
     * 加载通讯录联系人
     */
    public void loadContacts() {
        List<OrgSmsMemberBean> mMembers = new ArrayList<>();
        ContentResolver resolver = mRootView.getActivity().getContentResolver();
        // Only these three columns are requested, so getColumnIndex below always finds them in the
        // cursor.
        String[] PHONES_PROJECTION = new String[]{
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
        };
        // Null selection and null sort order return all phone rows in provider order. The real
        // ordering is done later by the sort.
        Cursor phoneCursor = resolver.query(phoneUri, PHONES_PROJECTION, null, null, null);
        // A null cursor skips reading entirely, so the list stays empty and the empty page is
        // shown.
        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {
                //姓名
                String name = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                //如果没有姓名就不添加联系人
                if (TextUtils.isEmpty(name)) {
                    // Rows without a display name are dropped. The number and photo are not
                    // checked, so either may be null in a kept member.
                    continue;
                }
                //手机
                String number = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                //头像
                String photoUri = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI));
                OrgSmsMemberBean member = new OrgSmsMemberBean(number, name, photoUri);
                mMembers.add(member);
            }
            // The cursor is closed only after the loop finishes.
            phoneCursor.close();
        }
        for (OrgSmsMemberBean bean : mMembers) {
            // The name is upper-cased before the index letter is taken, so the converter always
            // sees an upper-case first character for Latin names.
            bean.belongLetter = getIndexLetter(bean.getUserName().toUpperCase());
        }
        // Sorting runs after every belongLetter is assigned, so the comparator sees final index
        // letters.
        Collections.sort(mMembers, new PinyinComparator());
        if (mMembers.size() > 0) {
            // 展示内容视图
            mRootView.showContentPage();
        } else {// 展示空视图
            mRootView.showEmptyPage();
        }
        // showMembers is called even when the list is empty, so the adapter is always reset with
        // the latest result.
        mRootView.showMembers(mMembers);
    }

    /**
     * 邀请成员
     */
    public void invite(String phone, String orgId) {
        // Loading is shown before subscribing. Both onNext and onError hide it, so each outcome of
        // the request ends the loading state.
        mRootView.showLoading();
        // addSubscribe hands the disposable to the base presenter, which keeps it alongside its
        // other subscriptions.
        addSubscribe(mModel.invite(phone, orgId)
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult result) {
                        mRootView.hideLoading();
                        mRootView.showMessage("邀请成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    // Left empty because success is already reported in onNext.
                    @Override
                    public void onComplete() {

                    }
                }));
    }


}
