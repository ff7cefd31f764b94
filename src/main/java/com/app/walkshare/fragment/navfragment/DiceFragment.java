/*
 * Runs the dice game's three steps. When its view is created, this tab builds the intro, choice
 * and play fragments, each with this tab as its listener, and passes them to addSteps. After that,
 * only the listener calls change the step. moveToThirdScreen stores the chosen face in the static
 * dice field, loads the play step and shows it. fromThirdListener refreshes the choice step and
 * shows it again.
 */
package com.app.walkshare.fragment.navfragment;

import android.os.Bundle;
import android.view.View;

import com.app.walkshare.fragment.navfragment.dice.DiceFirstFragment;
import com.app.walkshare.fragment.navfragment.dice.DiceSecondFragment;
import com.app.walkshare.fragment.navfragment.dice.DiceThirdFragment;
import com.app.walkshare.model.CustomEnum.Dice;

/**
 * Dice game tab; GameStepsFragment shows its steps.
 */
public class DiceFragment extends GameStepsFragment implements DiceFirstFragment.DiceFirstListener,
        DiceSecondFragment.DiceSecListener, DiceThirdFragment.DiceThirdListener {

    /**
     * The dice face picked in the choice step; DiceThirdFragment reads it.
     */
    public static Dice dice;
    /**
     * These two steps are kept in fields so that the listener calls can load, refresh and show
     * them later.
     */
    private DiceSecondFragment second;
    private DiceThirdFragment third;

    public static DiceFragment newInstance() {
        return new DiceFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        second = DiceSecondFragment.newInstance("second", this);
        third = DiceThirdFragment.newInstance("third", this);
        addSteps(DiceFirstFragment.newInstance("first", this), second, third);
    }

    @Override
    public void refresh(int option) {
        // The option argument is not used; this always returns to the choice step.
        showStep(second);
    }

    @Override
    public void moveToThirdScreen(Dice selectedCard) {
        // Set before loadPage so that the play step can read the face the user just picked.
        dice = selectedCard;
        third.loadPage();
        showStep(third);
    }

    @Override
    public void fromThirdListener(int step) {
        second.refresh();
        showStep(second);
    }
}
