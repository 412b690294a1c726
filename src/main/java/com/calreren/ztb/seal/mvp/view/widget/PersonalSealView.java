/*
 * Renders a personal name seal as a bordered box of single characters in a chosen colour. The
 * constructor inflates the layout and binds the text views, which both setters then rely on.
 * setSealText splits the name into cells, and setColor recolours the text and swaps the border
 * drawable.
 */
package com.calreren.ztb.seal.mvp.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calreren.ztb.seal.R;

public class PersonalSealView extends FrameLayout {
    private String sealText;

    private int color = Color.RED;

    TextView tvFirst, tvSecond;
    TextView tvThird, tvFourth;
    TextView tvSingle;
    LinearLayout llDouble, llUserSeal;

    public PersonalSealView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only exactly Color.RED gets the red border; any other colour gets the blue border drawable,
     * while the text takes the given colour.
     */
    public void setColor(int color) {
        this.color = color;
        tvFirst.setTextColor(color);
        tvSecond.setTextColor(color);
        tvSingle.setTextColor(color);
        tvThird.setTextColor(color);
        tvFourth.setTextColor(color);
        if (color == Color.RED) {
            llUserSeal.setBackgroundResource(R.drawable.seal_border_personal_seal);
        } else {
            llUserSeal.setBackgroundResource(R.drawable.seal_border_personal_seal_blue);
        }
    }

    /**
     * The field keeps the text as given, and the padded local copy drives the layout. Text of up
     * to three characters gets 印 appended: "AB" becomes "AB印", showing A and B with 印 in the
     * single cell, while "ABC" grows to four characters and fills the two-row cells. A
     * one-character name stops at two characters and leaves both layouts unchanged. Names longer
     * than four show only their first two characters. Null or empty text throws.
     */
    public void setSealText(String sealText) {
        this.sealText = sealText;
        if (sealText.length() <= 3) {
            sealText += "印";
        }
        if (sealText.length() == 3) {
            llDouble.setVisibility(GONE);
            tvSingle.setVisibility(VISIBLE);
            tvSingle.setText(String.format("%s", sealText.charAt(2)));
        } else if (sealText.length() == 4) {
            llDouble.setVisibility(VISIBLE);
            tvSingle.setVisibility(GONE);

            tvThird.setText(String.format("%s", sealText.charAt(2)));
            tvFourth.setText(String.format("%s", sealText.charAt(3)));
        }
        tvFirst.setText(String.format("%s", sealText.charAt(0)));
        tvSecond.setText(String.format("%s", sealText.charAt(1)));
    }

    /**
     * Passing this as the root attaches the inflated layout to the view, so the lookups find
     * children of this FrameLayout.
     */
    public PersonalSealView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.seal_personal_seal_view, this);
        tvFirst = view.findViewById(R.id.tv_first);
        tvSecond = view.findViewById(R.id.tv_second);
        tvThird = view.findViewById(R.id.tv_third);
        tvFourth = view.findViewById(R.id.tv_fourth);
        tvSingle = view.findViewById(R.id.tv_single);
        llDouble = view.findViewById(R.id.ll_double);
        llUserSeal = view.findViewById(R.id.ll_user_seal);
    }
}
