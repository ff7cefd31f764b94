/*
 * Runs the card game's three steps. On view creation it builds the intro, choice and play
 * fragments, each with this tab as its listener, and passes them to addSteps. The listener calls
 * then switch steps. refresh shows the choice step. moveToThirdScreen stores the picked card,
 * loads the play step and shows it. moveToSecScreen refreshes the choice step and shows it again.
 */
package com.app.walkshare.fragment.navfragment;

import android.os.Bundle;
import android.view.View;

import com.app.walkshare.fragment.navfragment.card.CardFirstFragment;
import com.app.walkshare.fragment.navfragment.card.CardSecondFragment;
import com.app.walkshare.fragment.navfragment.card.CardThirdFragment;
import com.app.walkshare.model.CustomEnum.Cards;

/**
 * Card game tab; GameStepsFragment shows its steps.
 */
public class CardFragment extends GameStepsFragment implements CardFirstFragment.CardFirstListener,
        CardSecondFragment.CardSecListener, CardThirdFragment.CardThrListener {

    /**
     * The card picked in the choice step; CardThirdFragment reads it.
     */
    public static Cards mSelectedCard;
    /**
     * These two steps are kept in fields because later listener calls load, refresh and show them.
     */
    private CardSecondFragment second;
    private CardThirdFragment third;

    public static CardFragment newInstance() {
        return new CardFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        second = CardSecondFragment.newInstance("second", this);
        third = CardThirdFragment.newInstance("third", this);
        addSteps(CardFirstFragment.newInstance("first", this), second, third);
    }

    @Override
    public void refresh(int step) {
        // The step number is not read; the choice step is always shown.
        showStep(second);
    }

    @Override
    public void moveToThirdScreen(Cards cards) {
        // Stored before loadPage runs so that the play step can read the new card when it loads.
        mSelectedCard = cards;
        third.loadPage();
        showStep(third);
    }

    @Override
    public void moveToSecScreen() {
        second.refresh();
        showStep(second);
    }
}
