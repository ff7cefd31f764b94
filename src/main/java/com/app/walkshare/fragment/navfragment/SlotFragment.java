/*
 * Runs the slot game's intro, choice and play steps. onViewCreated builds all three with this tab
 * as their listener and passes them to addSteps. The listener calls then switch between them.
 * moveToThirdScreen stores the chosen symbol in the static slots field before the play step loads
 * and is shown. fromThirdListener refreshes the choice step and shows it again. refresh only shows
 * the choice step.
 */
package com.app.walkshare.fragment.navfragment;

import android.os.Bundle;
import android.view.View;

import com.app.walkshare.fragment.navfragment.slots.SlotFirstFragment;
import com.app.walkshare.fragment.navfragment.slots.SlotSecondFragment;
import com.app.walkshare.fragment.navfragment.slots.SlotThirdFragment;
import com.app.walkshare.model.CustomEnum.Slots;

/**
 * Slot game tab; GameStepsFragment shows its steps.
 */
public class SlotFragment extends GameStepsFragment implements SlotFirstFragment.SlotFirstListener,
        SlotSecondFragment.SlotSecListener, SlotThirdFragment.SlotThirdListener {

    /**
     * The symbol picked in the choice step; SlotThirdFragment reads it.
     */
    public static Slots slots;
    /**
     * These two steps are kept in fields for the later listener calls that load, refresh and show
     * them.
     */
    private SlotSecondFragment second;
    private SlotThirdFragment third;

    public static SlotFragment newInstance() {
        return new SlotFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        second = SlotSecondFragment.newInstance("second", this);
        third = SlotThirdFragment.newInstance("third", this);
        addSteps(SlotFirstFragment.newInstance("first", this), second, third);
    }

    @Override
    public void refresh(int step) {
        // The step argument is not used.
        showStep(second);
    }

    @Override
    public void moveToThirdScreen(Slots data) {
        // Stored before loadPage so that the play step can read the symbol it should show.
        slots = data;
        third.loadPage();
        showStep(third);
    }

    @Override
    public void fromThirdListener(int position) {
        second.refresh();
        showStep(second);
    }
}
