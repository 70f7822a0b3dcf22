/*
 * Groups the three views of one answer card with the option value bound to it, so a quiz screen
 * can handle a card through a single object.
 */
package models;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * One answer card of a quiz screen: the option text, its card, the audience percentage shown by
 * the audience lifeline, and the option value currently bound to it.
 */
public class OptionSlot {
    public TextView option;
    public CardView card;
    public TextView audienceText;
    /**
     * Null until a question binds an option to this slot; the constructor only sets the views.
     */
    public String value;

    public OptionSlot(TextView option, CardView card, TextView audienceText) {
        this.option = option;
        this.card = card;
        this.audienceText = audienceText;
    }
}
