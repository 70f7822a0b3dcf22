/*
 * Builds four-option arithmetic questions. generateQuestion (addition) and buildFactorialQuestion
 * pick random operands for the difficulty and store them in the public operand, result and
 * expression fields. They then hand off to buildIntegerQuestion, which reads those fields, derives
 * three wrong answers and shuffles all four into the options list. buildDecimalQuestion works the
 * same way from decimalResult, which the caller must set first. The fields persist between calls,
 * so each build reads whatever the last call left behind.
 */
package app.miviro;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.soltavo.brain_maths.R;

import app.ui.listeners.RandomUtils;

import models.LevelSettings;
import models.Question;

import utils.AppUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class QuestionGenerator {

    public LevelSettings settings;
    public String tableTitle;
    public int difficulty;
    /**
     * Read only by buildDecimalQuestion as its correct answer; the caller must assign it before
     * that call.
     */
    public double decimalResult;

    public Context context;

    public String equalSign, additionSign, subtractionSign, multiplicationSign, divisionSign, space;

    /**
     * Context and settings must be non-null because both are dereferenced here. Each symbol string
     * is fetched once and reused for every question.
     */
    public QuestionGenerator(Context context, LevelSettings settings, int difficulty) {
        this.context = context;
        this.settings = settings;
        this.tableTitle = settings.tableTitle;
        this.difficulty = difficulty;
        this.space = context.getString(R.string.space);

        this.equalSign = context.getString(R.string.sign_equal1);

        this.space = context.getString(R.string.space);
        this.additionSign = context.getString(R.string.addition_sign);
        this.additionSign = context.getString(R.string.addition_sign);
        this.multiplicationSign = context.getString(R.string.multiplication_sign);
        this.divisionSign = context.getString(R.string.division_sign);
        this.subtractionSign = context.getString(R.string.subtraction_sign);


    }

    /**
     * Written by generateQuestion and buildFactorialQuestion and read by the build methods;
     * nothing resets them, so values persist into the next question.
     */
    public int firstOperand;
    public int secondOperand;
    public String expression;
    public BigInteger result;

    /**
     * The largest possible sum is 555 + 898 = 1453, so the int addition below cannot overflow.
     */
    public Question generateQuestion() {
        int minOperand1, minOperand2, maxOperand1, maxOperand2;

        // Operand ranges by difficulty, both ends inclusive: difficulty 2 uses 15–95 and 150–555,
        // difficulty 3 uses 150–555 and 555–898, and any other difficulty uses 30–85 and 15–95.
        if (difficulty == 2) {
            minOperand1 = 15;
        } else if (difficulty == 3) {
            minOperand1 = 150;
        } else {
            minOperand1 = 30;
        }

        if (difficulty == 2) {
            minOperand2 = 150;
        } else if (difficulty == 3) {
            minOperand2 = 555;
        } else {
            minOperand2 = 15;
        }

        if (difficulty == 2) {
            maxOperand1 = 95;
        } else if (difficulty == 3) {
            maxOperand1 = 555;
        } else {
            maxOperand1 = 85;
        }

        if (difficulty == 2) {
            maxOperand2 = 555;
        } else if (difficulty == 3) {
            maxOperand2 = 898;
        } else {
            maxOperand2 = 95;
        }

        // nextInt's bound is exclusive, hence the +1. For the default difficulty, 30 + nextInt(56)
        // yields 30..85.
        firstOperand = minOperand1 + new Random().nextInt(maxOperand1 - minOperand1 + 1);
        secondOperand = minOperand2 + new Random().nextInt(maxOperand2 - minOperand2 + 1);
        result = BigInteger.valueOf(firstOperand + secondOperand);

        // Reads as first operand, plus sign, second operand, equals sign and "?", with the space
        // string between each part.
        expression = new StringBuilder().append(firstOperand).append(space).append(additionSign)
                        .append(space).append(secondOperand).append(space).append(equalSign)
                        .append(space).append("?").toString();

        return buildIntegerQuestion();
    }


    /**
     * build a question for factorial
     */
    public Question buildFactorialQuestion() {

        /*
         * get random num
         */
        int max, min;
        if (difficulty == 1) {
            max = 9;
            min = 2;
        } else if (difficulty == 2) {
            max = 16;
            min = 5;
        } else {
            max = 61;
            min = 40;
        }
        // Bounds are passed maximum first. The last branch covers every difficulty other than 1
        // and 2.
        firstOperand = RandomUtils.randomInRange(max, min);
        BigInteger factorial = BigInteger.ONE;
        // Operands 0 or 1 skip the loop and leave 1. An operand of 5 gives 120. BigInteger keeps
        // the product exact, so 13! and beyond are right too.
        for (int issue = 1; issue <= firstOperand; issue++) {
            factorial = factorial.multiply(BigInteger.valueOf(issue));
        }

        result = factorial;

        // Uses settings.operationSign rather than a symbol loaded in the constructor, so the
        // settings decide how the factorial is written.
        expression = new StringBuilder().append(firstOperand).append(space).append(settings.operationSign)
                        .append(space).append(equalSign).append(space).append("?").toString();
        // Logs the answer and expression at error level under the tag doubleAnswer.
        Log.e("doubleAnswer", new StringBuilder().append(result).append("===").append(settings.operationSign)
                .append("====").append(expression).toString());
        return buildIntegerQuestion();
    }


    /**
     * build a question for decimal
     */
    public Question buildDecimalQuestion() {


        // Wrong answers sit 10 above, 10 below and 20 above; if 10 below is negative it becomes 15
        // above. For 4.5 the values are 14.5, 19.5, 24.5 and 4.5.
        double opt2 = decimalResult + 10;
        double opt3 = decimalResult - 10;
        if (opt3 < 0) {
            opt3 = decimalResult + 15;
        }
        double opt4 = decimalResult + 20;

        Question question;

        ArrayList<String> etmp = new ArrayList<String>();

        // The options list holds AppUtils.formatNumber text, while the Question constructors below
        // receive String.valueOf text for the wrong answers.
        etmp.add(AppUtils.formatNumber(opt2));
        etmp.add(AppUtils.formatNumber(opt3));
        etmp.add(AppUtils.formatNumber(opt4));
        etmp.add(AppUtils.formatNumber(decimalResult));

        // A non-empty expression, possibly left over from an earlier generate call, takes
        // priority; otherwise the question is built from the two operands.
        if (!TextUtils.isEmpty(this.expression)) {
            question = new Question(
                    this.expression,
                    AppUtils.formatNumber(decimalResult),
                    String.valueOf(opt2),
                    String.valueOf(opt3),
                    String.valueOf(opt4)
            );

        } else {

            question = new Question(
                    String.valueOf(firstOperand),
                    String.valueOf(secondOperand),
                    AppUtils.formatNumber(decimalResult),
                    String.valueOf(opt2),
                    String.valueOf(opt3),
                    String.valueOf(opt4)
            );
        }
        // Shuffling moves the correct answer, added last, to a random position among the four
        // options.
        Collections.shuffle(etmp);


        question.options = etmp;

        return question;


    }

    /**
     * build a question for integer
     */
    public Question buildIntegerQuestion() {
        // The three wrong answers are always distinct from each other and from result. For result
        // 7, 10 below would be -3, so the options are 17, 22, 27 and 7.
        BigInteger opt2 = result.add(BigInteger.TEN);
        BigInteger opt3 = result.subtract(BigInteger.TEN);
        // signum is negative only below zero, so for result 10 the option 0 stays.
        if (opt3.signum() < 0) {
            opt3 = result.add(BigInteger.valueOf(15));
        }
        BigInteger opt4 = result.add(BigInteger.valueOf(20));

        Question question;

        ArrayList<String> etmp = new ArrayList<String>();

        etmp.add(String.valueOf(opt2));
        etmp.add(String.valueOf(opt3));
        etmp.add(String.valueOf(opt4));
        etmp.add(String.valueOf(result));

        // Same choice as in buildDecimalQuestion: a stored expression wins over the bare operands.
        if (!TextUtils.isEmpty(this.expression)) {
            question = new Question(
                    this.expression,
                    String.valueOf(result),
                    String.valueOf(opt2),
                    String.valueOf(opt3),
                    String.valueOf(opt4)
            );

        } else {

            question = new Question(
                    String.valueOf(firstOperand),
                    String.valueOf(secondOperand),
                    String.valueOf(result),
                    String.valueOf(opt2),
                    String.valueOf(opt3),
                    String.valueOf(opt4)
            );
        }
        Collections.shuffle(etmp);


        question.options = etmp;

        return question;
    }


}
