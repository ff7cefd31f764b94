package com.app.walkshare.model.CustomEnum;

import com.app.walkshare.R;

/**
 * The six slot symbols. Tags and images match the slot wheel in Wheel.
 */
public enum Slots {
    GRAPES(1, R.drawable.grapes),
    BANANA(2, R.drawable.banana),
    LEAF(3, R.drawable.leaf),
    STRAWBERRY(4, R.drawable.strawberry),
    WATER(5, R.drawable.water_mellon),
    STAR(6, R.drawable.star_red);

    private final int tag;
    private final int image;

    Slots(int tag, int image) {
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
