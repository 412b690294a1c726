/*
 * Groups typed text into blocks of four characters separated by single spaces, with at most three
 * spaces, and keeps the cursor in place. beforeTextChanged records the old length and space count
 * and empties the shared buffer. onTextChanged copies the new text into the buffer and decides
 * whether to reformat. afterTextChanged rebuilds the spacing and writes the result back. The
 * isChanged flag carries that decision between the callbacks.
 */
package com.calreren.ztb.cdkey.mvp.view.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.calreren.ztb.widget.ZTBClearEditText;

public class CustomEditText extends ZTBClearEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void addTextWatcher() {
        // The parent's watcher is kept, and this one is added alongside it.
        super.addTextWatcher();
        addTextChangedListener(new TextWatcher() {

            int beforeTextLength = 0;//改变之前字符串的长度
            int onTextLength = 0;//字符串改变后的长度
            boolean isChanged = false;

            int location = 0;//记录光标的位置
            private char[] tempChar;
            private StringBuffer buffer = new StringBuffer();
            int konggeNumberB = 0;//改变之前的空格数

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                // Skips when the length is unchanged, the text is at most 3 characters, or the
                // flag is already set. The last case is the nested call made by setText below:
                // clearing the flag there makes the nested afterTextChanged do nothing.
                if (onTextLength == beforeTextLength || onTextLength <= 3 || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextLength = s.length();
                // The buffer must be empty so that onTextChanged leaves only the current text in
                // it.
                if (buffer.length()>0){
                    buffer.delete(0,buffer.length());
                }
                konggeNumberB=0;
                for (int i=0;i<s.length();i++){
                    if (s.charAt(i)==' ')
                        konggeNumberB++;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (isChanged) {
                    location = getSelectionEnd();
                    int index = 0;

                    // All spaces are stripped first, so the spacing is rebuilt from scratch.
                    while (index < buffer.length()){
                        if (buffer.charAt(index)==' ')
                            buffer.deleteCharAt(index);
                        else
                            index++;
                    }
                    index=0;
                    int konggeNumberC=0;//重新插入的空格数
                    while (index < buffer.length()){
                        // The indices count spaces already inserted, so "ABCDE" becomes "ABCD E".
                        // "ABCD" gets no trailing space because the index must stay below the
                        // length.
                        if ((index==4)||(index==9)||(index==14)){
                            buffer.insert(index,' ');
                            konggeNumberC++;
                        }
                        index++;
                    }
                    // Typing a fifth character into "ABCD" adds one space, so the cursor moves
                    // from 5 to 6.
                    if (konggeNumberC>konggeNumberB)
                        location+=(konggeNumberC-konggeNumberB);

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0,buffer.length(),tempChar,0);
                    String str = buffer.toString();
                    // Keeps the cursor within 0 and the new text length.
                    if (location>str.length())
                        location=str.length();
                    else if (location<0)
                        location=0;
                    // setText fires this watcher again while isChanged is still true.
                    setText(str);
                    Editable ea = getText();
                    Selection.setSelection(ea, location);
                    isChanged = false;
                }
            }
        });
    }
}
