package com.app.walkshare.model.CustomEnum;

import com.app.walkshare.R;

/**
 * The six dice faces. Tags and images match the dice wheel in Wheel.
 */
public enum Dice {
    DICE_ONE(1, R.drawable.dice_one),
    DICE_TWO(2, R.drawable.dice_two),
    DICE_THREE(3, R.drawable.dice_three),
    DICE_FOUR(4, R.drawable.dice_four),
    DICE_FIVE(5, R.drawable.dice_five),
    DICE_SIX(6, R.drawable.dice_six);

    private final int tag;
    private final int image;

    Dice(int tag, int image) {
        this.tag = tag;
        this.image = image;
    }

    public int getTag() {
        return tag;
    }

    public int getImage() {
        return image;
    }
}
