/*
 * Data object for one generated question. The constructors choose between an expression text and a
 * pair of operands. The constructors that take options build a four-item list with the correct
 * answer first.
 */
package models;

import java.util.ArrayList;
import java.util.List;

/**
 * One generated question: the text shown, the correct answer and the options offered. The
 * generators replace options with their own shuffled list after construction.
 */
public class Question {
    public String text;
    public String answer;
    public List<String> options = new ArrayList<>();
    /**
     * The two operands, set instead of text when a generator has no expression to show.
     */
    public String firstOperand;
    public String secondOperand;

    /**
     * Leaves every string null and options as the empty list, for generators that fill the fields
     * themselves.
     */
    public Question() {
    }

    /**
     * A true/false statement: text is "expression = candidate" and answer is the true or false
     * word.
     */
    public Question(String text, String answer) {
        // Options stay the empty list from the field initialiser; only the text and the answer are
        // set.
        this.text = text;
        this.answer = answer;
    }

    public Question(String text, String answer, String option1, String option2, String option3) {
        this.text = text;
        this.answer = answer;
        setOptions(answer, option1, option2, option3);
    }

    public Question(String firstOperand, String secondOperand, String answer, String option1, String option2, String option3) {
        this.firstOperand = firstOperand;
        this.secondOperand = secondOperand;
        this.answer = answer;
        setOptions(answer, option1, option2, option3);
    }

    private void setOptions(String answer, String option1, String option2, String option3) {
        // A new list each time: the answer is at index 0 and the three other options follow in the
        // given order. Nothing checks them for duplicates.
        options = new ArrayList<>();
        options.add(answer);
        options.add(option1);
        options.add(option2);
        options.add(option3);
    }
}
