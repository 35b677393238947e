/*
 * Lets the user pick one purchase package from the cards inside vipPermanentLayout and wires up
 * the two payment buttons. onCreate collects every child of that layout as a card and gives each
 * one a MealClickListener. A click lowers all cards, raises the clicked one, and copies that
 * card's tag and label onto selectedText, which then holds the current choice.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;

public abstract class ProfilePayActivity extends ProfileBaseActivity {

    /**
     * Both elevations are computed once, when the class loads, from App.context, so App.context
     * must already be set by then.
     */
    public static int unselectedElevation = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkk(App.context, 1F);
    public static int selectedElevation = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkk(App.context, 4F);

    public CardView[] cardViews;
    public TextView selectedText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every child of vipPermanentLayout is cast to CardView, so a child of any other type
        // fails here.
        cardViews = new CardView[vipPermanentLayout.getChildCount()];
        for (int i = 0; i < vipPermanentLayout.getChildCount(); i++) {
            cardViews[i] = (CardView)vipPermanentLayout.getChildAt(i);
            cardViews[i].setOnClickListener(new MealClickListener());
        }
        selectedText = (TextView)findViewById(R.id.txt_person_profile_meal_selected);

        // The activity itself is registered as the click listener for both payment buttons.
        findViewById(R.id.bt_pay_wx).setOnClickListener(this);
        findViewById(R.id.bt_pay_ali).setOnClickListener(this);
    }

    public class MealClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            for (int i = 0; i < cardViews.length; i++) {
                cardViews[i].setCardElevation(unselectedElevation);
            }
            CardView cardView = (CardView)v;
            cardView.setCardElevation(selectedElevation);

            // Expects the card's first child to be a ViewGroup whose first child is the TextView
            // holding the package name.
            TextView textView = (TextView) ((ViewGroup) cardView.getChildAt(0)).getChildAt(0);
            selectedText.setTag(cardView.getTag());
            selectedText.setText(String.format("所选套餐：%s", textView.getText().toString()));
        }
    }
}
