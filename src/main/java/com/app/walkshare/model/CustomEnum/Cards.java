package com.app.walkshare.model.CustomEnum;

import com.app.walkshare.R;

/**
 * The six cards of the card game. The tags 1..6 are the values the card fragments map to cards.
 */
public enum Cards {
    SPADE_JACK(1, R.drawable.spade_jack),
    SPADE_QUEEN(2, R.drawable.spade_queen),
    SPADE_KING(3, R.drawable.spade_king),
    HEART_JACK(4, R.drawable.heart_jack),
    HEART_KING(5, R.drawable.heart_king),
    HEART_QUEEN(6, R.drawable.heart_queen);

    private final int tag;
    private final int image;

    Cards(int tag, int image) {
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
