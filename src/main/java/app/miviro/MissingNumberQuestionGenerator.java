/*
 * Builds multiple-choice "find the missing number" questions. Each make method draws random
 * operands in ranges set by the level or difficulty, uses RandomUtils to choose which part to
 * hide, writes the equation with "?" in that place, and then builds four strings: the correct
 * answer plus +10, −10 (+15 when −10 would be negative) and +20, shuffled. All intermediate state
 * lives in shared public fields (answer, answerValue, hiddenPart, questionText, question) that
 * every call overwrites. One instance therefore builds one question at a time, and its fields
 * describe only the latest call. Integer answers print with String.valueOf, and fractional ones
 * with AppUtils.formatNumber.
 */
package app.miviro;

import android.content.Context;

import app.ui.listeners.RandomUtils;

import com.soltavo.brain_maths.R;

import models.LevelSettings;
import models.Question;

import utils.AppUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MissingNumberQuestionGenerator {
    /**
     * Used by the constructor to read the four operation signs.
     */
    public Context context;
    public String tableTitle;
    /**
     * makeSumQuestion reads its displayed operationSign from here.
     */
    public LevelSettings settings;
    // the question being built
    public Question question;

    /**
     * The integer correct answer. After options are built it holds the hidden value, which is not
     * necessarily the equation's result.
     */
    public int answer;
    /**
     * Chooses which part becomes "?". Low values pick an operand in order from the left. In the
     * text branches, a value past the last operand makes the result the blank.
     */
    public int hiddenPart;
    public double divisor;
    /**
     * The double counterpart of answer, used by the fractional question forms.
     */
    public double answerValue;
    /**
     * In makeSumQuestion these are the two addends. The mixed forms overwrite firstNumber several
     * times.
     */
    public int firstNumber, secondNumber;
    /**
     * These are doubles so that divisions between them keep their fractional part.
     */
    public double operandA, operandB, operandC, operandD;


    /**
     * The level passed in; makeSumQuestion picks its ranges from it directly.
     */
    public int level;
    //difficulty affects the range of the numbers used in the questions
    public int difficulty = 1;


    public String questionText;

    /**
     * Read only by buildDecimalOptions, so a caller must set it before that call.
     */
    public double baseValue;
    // the operation symbols
    public String plusSign, timesSign, divideSign, minusSign;

    /**
     * Levels 11 to 20 give difficulty 2 and 21 to 30 give difficulty 3. Every other level,
     * including anything above 30, keeps difficulty 1.
     */
    public MissingNumberQuestionGenerator(Context context, LevelSettings settings, int level) {
        // The signs are read once here, so a later change of locale needs a new instance to show
        // new signs.
        this.context = context;
        this.settings = settings;
        tableTitle = settings.tableTitle;

        this.level = level;

        // For example, level 15 gives difficulty 2, level 25 gives 3, and levels 31 and 0 keep 1.
        if (level > 10 && level <= 20) {
            difficulty = 2;
        } else if (level > 20 && level <= 30) {
            difficulty = 3;
        }

        // These sign strings are joined directly into the equation text, without spaces, by the
        // complicated and mixed forms.
        plusSign = context.getString(R.string.addition_sign);
        timesSign = context.getString(R.string.multiplication_sign);
        divideSign = context.getString(R.string.division_sign);
        minusSign = context.getString(R.string.subtraction_sign);
    }

    //builds a selection of options based on the baseValue answer
    public void buildDecimalOptions() {

        // Only hiddenPart 1 replaces answerValue with baseValue. Otherwise the answerValue already
        // set by the caller is used.
        hiddenPart = RandomUtils.randomInRange(2, 1);
        if (hiddenPart == 1) {
            answerValue = baseValue;
        }

        // add some suitable but incorrect options
        double optionA = answerValue + 10;
        double optionB = answerValue - 10;
        double optionC = answerValue + 20;

        // For example, answerValue 3.5 gives 13.5, then −6.5 is replaced by 18.5, then 23.5 and
        // 3.5. The replacement is 5 more than the first option and 5 less than the third, so the
        // four options stay distinct.
        if (optionB < 0) {
            optionB = answerValue + 15;
        }

        ArrayList<String> options = new ArrayList<>();

        options.add(AppUtils.formatNumber(optionA));
        options.add(AppUtils.formatNumber(optionB));
        options.add(AppUtils.formatNumber(optionC));
        options.add(AppUtils.formatNumber(answerValue));

        // A new Question replaces the field on each call; the object returned earlier is not
        // changed.
        question = new Question();
        // The answer uses the same formatNumber call as the options, so the answer string matches
        // its option string.
        question.answer = AppUtils.formatNumber(answerValue);
        // The shuffle places the correct option at a random index.
        Collections.shuffle(options);
        question.options = options;
    }

    //builds some possible answers for the question based on the correct answer
    public void buildIntOptions() {

        // The caller must set firstNumber, secondNumber and answer first. Value 1 makes
        // firstNumber the answer, value 2 makes secondNumber the answer, and anything else keeps
        // the answer already set.
        hiddenPart = RandomUtils.randomInRange(3, 1);
        if (hiddenPart == 1) {
            answer = firstNumber;
        } else if (hiddenPart == 2) {
            answer = secondNumber;
        }

        // add some suitable but incorrect options
        int optionA = answer + 10;
        int optionB = answer - 10;
        int optionC = answer + 20;

        // This keeps the wrong choices non-negative whenever the answer is 10 or more. For a
        // smaller answer, +15 is used instead.
        if (optionB < 0) {
            // For example, answer 4 gives the options 14, 19, 24 and 4. With answer 25, −10 stays
            // valid and gives 35, 15, 45 and 25.
            optionB = answer + 15;
        }

        ArrayList<String> options = new ArrayList<>();

        options.add(String.valueOf(optionA));
        options.add(String.valueOf(optionB));
        options.add(String.valueOf(optionC));
        options.add(String.valueOf(answer));

        question = new Question();
        // The answer is stored in the same text form as its option, so a chosen option can be
        // compared with it as a string.
        question.answer = String.valueOf(answer);
        // Shuffling keeps the correct option from always sitting in the last position.
        Collections.shuffle(options);
        question.options = options;
    }

    public void refreshIntOptions(BigInteger product) {

        // Only value 1 switches the answer to firstNumber. Otherwise the caller's product, which
        // a factorial needs beyond int, stays the answer.
        hiddenPart = RandomUtils.randomInRange(2, 1);
        if (hiddenPart == 1) {
            // Wrapping firstNumber in BigInteger lets one option path serve both cases. The
            // product argument must not be null unless this branch replaces it.
            product = BigInteger.valueOf(firstNumber);
        }

        // add some suitable but incorrect options
        BigInteger optionA = product.add(BigInteger.TEN);
        BigInteger optionB = product.subtract(BigInteger.TEN);
        BigInteger optionC = product.add(BigInteger.valueOf(20));

        // The same negative guard as the int version. signum() below zero means the subtraction
        // went under zero.
        if (optionB.signum() < 0) {
            optionB = product.add(BigInteger.valueOf(15));
        }

        ArrayList<String> options = new ArrayList<>();

        options.add(String.valueOf(optionA));
        options.add(String.valueOf(optionB));
        options.add(String.valueOf(optionC));
        options.add(String.valueOf(product));

        question = new Question();
        // The answer string uses the same String.valueOf form as its option.
        question.answer = String.valueOf(product);
        Collections.shuffle(options);
        question.options = options;
    }
    //generates a question involving adding 2 numbers
    public Question makeSumQuestion() {
        int minFirst;
        int maxFirst;
        int min2;
        int max2;

        // Levels 11 to 20 and 21 to 30 get larger ranges. All other levels use the base ranges: 30
        // to 85 for the first number and 15 to 95 for the second.
        if (level > 10 && level <= 20) {
            minFirst = 15;
        } else if (level > 20 && level <= 30) {
            minFirst = 150;
        } else minFirst = 30;

        if (level > 10 && level <= 20) {
            min2 = 150;
        } else if (level > 20 && level <= 30) {
            min2 = 555;
        } else min2 = 15;

        if (level > 10 && level <= 20) {
            maxFirst = 95;
        } else if (level > 20 && level <= 30) {
            maxFirst = 555;
        } else maxFirst = 85;

        if (level > 10 && level <= 20) {
            max2 = 555;
        } else if (level > 20 && level <= 30) {
            max2 = 898;
        } else max2 = 95;

        // A new Random is created on each call.
        Random rand = new Random();
        // nextInt(n) returns 0 to n-1, so adding minFirst gives minFirst to maxFirst inclusive.
        // For example, with 15 and 95 the first number runs from 15 to 95.
        firstNumber = rand.nextInt((maxFirst - minFirst) + 1) + minFirst;
        secondNumber = rand.nextInt((max2 - min2) + 1) + min2;
        // The largest possible total is 555 + 898 = 1453, well within int.
        answer = firstNumber + secondNumber;
        // This must come before the text is built, because it sets hiddenPart. Value 1 hides
        // the first number and value 2 the second. Any other value asks for the sum.
        buildIntOptions();

        // For example, firstNumber 40 and secondNumber 20 with hiddenPart 1 show "? + 20 = 60"
        // (with the category's sign), and the answer becomes 40. The number after "=" is always
        // firstNumber + secondNumber.
        if (hiddenPart == 1) {
            questionText = "? " + settings.operationSign + " " + secondNumber + " = " + (firstNumber + secondNumber);
        } else if (hiddenPart == 2) {
            questionText = firstNumber + " " + settings.operationSign + " ? = " + (firstNumber + secondNumber);
        } else
            questionText = firstNumber + " " + settings.operationSign + " " + secondNumber + " = ?";
        // The text is attached to the Question object that buildIntOptions just created.
        question.text = questionText;
        return question;
    }

    //generates a question involving a mixture of division, addition and subtraction
    public Question makeComplicatedDivisionQuestion() {
        Random r = new Random();
        // Math.random() returns a value in [0, 1), so the comparison below splits it into two
        // forms.
        double rD = Math.random();
        // This picks one of the two expression forms with roughly even odds.
        if (rD > 0.5)
            rD = 1;
        else
            rD = 2;
        double a;
        double b;
        double c;
        int valueChoice;
        // Difficulty 2 draws a from 1 to 1000, b from 1 to 100 and c from 1 to 50. Difficulty 3
        // draws a from 1 to 9999, b from 1 to 1000 and c from 1 to 500.
        if (difficulty == 1) {
            // Difficulty 1 gives a from 1 to 100, b from 1 to 50 and c from 1 to 20. Every range
            // starts at 1, so c is never zero.
            a = r.nextInt(100) + 1;
            b = r.nextInt(50) + 1;

            c = r.nextInt(20) + 1;
        } else if (difficulty == 2) {
            a = r.nextInt(1000) + 1;
            b = r.nextInt(100) + 1;
            c = r.nextInt(50) + 1;

        } else {
            a = r.nextInt(9999) + 1;
            b = r.nextInt(1000) + 1;
            c = r.nextInt(500) + 1;

        }

        // Four outcomes are used: the values 1, 2 and 3 hide a, b or c, and anything else makes
        // the result the blank.
        valueChoice = RandomUtils.randomInRange(4, 1);
        hiddenPart = valueChoice;

        if (rD == 1) {
            // b / c is double division, so the result can be fractional. For example, a=10, b=5,
            // c=2 gives 10 - 2.5 = 7.5. c is at least 1, so the division never divides by zero.
            answerValue = a - b / c;
            if (hiddenPart == 1) {
                // The text shows a + (−b) ÷ c, which has the same value as a − b/c. The operands
                // are cast to int for display, while answerValue is joined as a double, so it
                // prints like "7.5" or "12.0".
                questionText = "? " + plusSign + "(" + minusSign + (int) b + ")" + divideSign + (int) c + " = " + answerValue;
            } else if (hiddenPart == 2)
                questionText = (int) a + plusSign + "(" + minusSign + " ? )" + divideSign + (int) c + " = " + answerValue;
            else if (hiddenPart == 3)
                questionText = (int) a + plusSign + "(" + minusSign + (int) b + ")" + divideSign + " ? = " + answerValue;
            else
                questionText = (int) a + plusSign + "(" + minusSign + (int) b + ")" + divideSign + (int) c + " = ?";

        } else {
            // For example, a=10, b=5, c=2 gives 10 + 2.5 = 12.5.
            answerValue = a + b / c;
            if (hiddenPart == 1) {
                questionText = "? " + plusSign + (int) b + divideSign + (int) c + " = " + answerValue;
            } else if (hiddenPart == 2)
                questionText = (int) a + plusSign + " ? " + divideSign + (int) c + " = " + answerValue;
            else if (hiddenPart == 3)
                questionText = (int) a + plusSign + (int) b + divideSign + " ? = " + answerValue;
            else
                questionText = (int) a + plusSign + (int) b + divideSign + (int) c + " = ?";
        }

        // This must run after questionText is built, because the text shows the computed result.
        // For values 1 to 3 the option list is then built around the hidden operand, so the
        // correct choice is the number that replaces "?". Any other value keeps the computed
        // result as the answer.
        if (hiddenPart == 1) {
            answerValue = a;
        } else if (hiddenPart == 2) {
            answerValue = b;
        } else if (hiddenPart == 3) {
            answerValue = c;
        }

        // add some suitable but incorrect options
        double optionA = answerValue + 10;
        double optionB = answerValue - 10;
        double optionC = answerValue + 20;

        // a − b/c can be negative. For example, a=1, b=50, c=1 gives −49, so the options are −39,
        // −34, −29 and −49.
        if (optionB < 0) {
            optionB = answerValue + 15;
        }

        ArrayList<String> options = new ArrayList<>();

        options.add(AppUtils.formatNumber(optionA));
        options.add(AppUtils.formatNumber(optionB));
        options.add(AppUtils.formatNumber(optionC));
        options.add(AppUtils.formatNumber(answerValue));

        question = new Question();
        // Formatting the answer the same way as its option keeps the two strings equal.
        question.answer = AppUtils.formatNumber(answerValue);
        Collections.shuffle(options);
        question.options = options;

        question.text = questionText;
        return question;
    }

    //generates a question combining three operations on four numbers, one of which is hidden
    public Question makeMixedQuestion() {
        // Difficulty 1 uses ints and builds its own options. Difficulties 2 and 3 use the double
        // operand fields and finish in buildAnswerOptions.
        if (difficulty == 1) {
            Random r = new Random();
            Random op = new Random();
            // nextInt(8) + 1 gives operands from 1 to 8.
            int first = r.nextInt(8) + 1;
            firstNumber = first;
            int second = r.nextInt(8) + 1;
            // Each assignment overwrites the one before, so firstNumber ends up holding fourth.
            firstNumber = second;
            int third = r.nextInt(8) + 1;
            firstNumber = third;
            int fourth = r.nextInt(8) + 1;
            firstNumber = fourth;

            // This chooses which of the three equation forms is used.
            int operation = op.nextInt(3);

            // The values 1 to 4 hide an operand, and 5 hides the result.
            hiddenPart = RandomUtils.randomInRange(5, 1);

            // op.nextInt(3) returns 0, 1 or 2. Here 1 and 2 select their own forms and 0 falls
            // through to the last form.
            if (operation == 1) {
                // The text below shows first + second × third − fourth. That matches this formula
                // only under the usual rule that multiplication comes first.
                answer = second * third + first - fourth;
                if (hiddenPart == 1) {
                    questionText = " ? " + plusSign + second + timesSign + third + minusSign + fourth + " = " + answer;
                } else if (hiddenPart == 2)
                    questionText = first + plusSign + " ? " + timesSign + third + minusSign + fourth + " = " + answer;
                else if (hiddenPart == 3)
                    questionText = first + plusSign + second + timesSign + " ? " + minusSign + fourth + " = " + answer;
                else if (hiddenPart == 4)
                    questionText = first + plusSign + second + timesSign + third + minusSign + " ? = " + answer;
                else
                    questionText = first + plusSign + second + timesSign + third + minusSign + fourth + " = ?";
            } else if (operation == 2) {
                // The text order matches this formula: first × second − third + fourth. For
                // example, 3×4 − 2 + 5 = 15.
                answer = first * second - third + fourth;
                if (hiddenPart == 1) {
                    questionText = " ? " + timesSign + second + minusSign + third + plusSign + fourth + " = " + answer;
                } else if (hiddenPart == 2)
                    questionText = first + timesSign + " ? " + minusSign + third + plusSign + fourth + " = " + answer;
                else if (hiddenPart == 3)
                    questionText = first + timesSign + second + minusSign + " ? " + plusSign + fourth + " = " + answer;
                else if (hiddenPart == 4)
                    questionText = first + timesSign + second + minusSign + third + plusSign + " ? = " + answer;
                else
                    questionText = first + timesSign + second + minusSign + third + plusSign + fourth + " = ?";
            } else {
                // This is shown as first − second + third × fourth, which has the same value. The
                // result can be negative: 1 - 8 + 1×1 = -6.
                answer = third * fourth + (first - second);
                if (hiddenPart == 1) {
                    questionText = " ? " + minusSign + second + plusSign + third + timesSign + fourth + " = " + answer;
                } else if (hiddenPart == 2)
                    questionText = first + minusSign + " ? " + plusSign + third + timesSign + fourth + " = " + answer;
                else if (hiddenPart == 3)
                    questionText = first + minusSign + second + plusSign + " ? " + timesSign + fourth + " = " + answer;
                else if (hiddenPart == 4)
                    questionText = first + minusSign + second + plusSign + third + timesSign + " ? = " + answer;
                else
                    questionText = first + minusSign + second + plusSign + third + timesSign + fourth + " = ?";

            }
            // The text already shows the computed result, so the answer is now switched to the
            // hidden operand. Value 5 keeps the computed result, because the result itself is the
            // blank.
            if (hiddenPart == 1)
                answer = first;
            else if (hiddenPart == 2)
                answer = second;
            else if (hiddenPart == 3) {
                answer = third;
            } else if (hiddenPart == 4)
                answer = fourth;

            // add some suitable but incorrect options
            int optionA = answer + 10;
            int optionB = answer - 10;
            int optionC = answer + 20;

            // Mixed results can be negative. For example, −6 gives the options 4, 9 and 14 around
            // −6.
            if (optionB < 0) {
                optionB = answer + 15;
            }

            ArrayList<String> options = new ArrayList<>();

            options.add(String.valueOf(optionA));
            options.add(String.valueOf(optionB));
            options.add(String.valueOf(optionC));
            options.add(String.valueOf(answer));

            question = new Question();
            // The answer string uses the same String.valueOf form as its option.
            question.answer = String.valueOf(answer);
            Collections.shuffle(options);
            question.options = options;

            question.text = questionText;
            return question;
        } else if (difficulty == 2) {
            // Difficulty 2 uses the double fields operandA to operandD, so divisions keep their
            // fractional part.
            Random r = new Random();
            Random op = new Random();
            // nextInt(85) + 10 gives operands from 10 to 94 inclusive.
            operandA = firstNumber = r.nextInt(85) + 10;
            operandB = firstNumber = r.nextInt(85) + 10;
            operandC = firstNumber = r.nextInt(85) + 10;

            // After these assignments, firstNumber holds the same value as operandD.
            operandD = firstNumber = r.nextInt(85) + 10;

            int operation = op.nextInt(3);

            hiddenPart = RandomUtils.randomInRange(5, 1);

            if (operation == 1) {
                // (C / D) × B equals the displayed B × C ÷ D. For example, A=10, B=12, C=20, D=40
                // gives 10 + 0.5×12 = 16.0. The operands are doubles so the quotient keeps its
                // fraction. Concatenation prints the double form, such as "16.0".
                answerValue = operandA + (operandC / operandD) * operandB;
                if (hiddenPart == 1) {
                    questionText = "? " + plusSign + (int) operandB + timesSign + (int) operandC + divideSign + (int) operandD + " = " + answerValue;
                } else if (hiddenPart == 2)
                    questionText = (int) operandA + plusSign + " ? " + timesSign + (int) operandC + divideSign + (int) operandD + " = " + answerValue;
                else if (hiddenPart == 3)
                    questionText = (int) operandA + plusSign + (int) operandB + timesSign + " ? " + divideSign + (int) operandD + " = " + answerValue;
                else if (hiddenPart == 4)
                    questionText = (int) operandA + plusSign + (int) operandB + timesSign + (int) operandC + divideSign + " ? = " + answerValue;
                else
                    questionText = (int) operandA + plusSign + (int) operandB + timesSign + (int) operandC + divideSign + (int) operandD + " = ?";
            } else if (operation == 2) {
                // For example, A=10, B=12, C=20, D=40 gives 10×12 − 20 + 40 = 140.0, printed as
                // "140.0".
                answerValue = operandA * operandB - operandC + operandD;
                if (hiddenPart == 1) {
                    questionText = "? " + timesSign + (int) operandB + minusSign + (int) operandC + plusSign + (int) operandD + " = " + answerValue;
                } else if (hiddenPart == 2)
                    questionText = (int) operandA + timesSign + " ? " + minusSign + (int) operandC + plusSign + (int) operandD + " = " + answerValue;
                else if (hiddenPart == 3)
                    questionText = (int) operandA + timesSign + (int) operandB + minusSign + " ? " + plusSign + (int) operandD + " = " + answerValue;
                else if (hiddenPart == 4)
                    questionText = (int) operandA + timesSign + (int) operandB + minusSign + (int) operandC + plusSign + " ? = " + answerValue;
                else
                    questionText = (int) operandA + timesSign + (int) operandB + minusSign + (int) operandC + plusSign + (int) operandD + " = ?";
            } else {
                // This matches the displayed A − B + C × D when multiplication is done first. For
                // example, 10 − 12 + 20×40 = 798.0.
                answerValue = operandA - operandB + operandC * operandD;
                if (hiddenPart == 1) {
                    questionText = "? " + minusSign + (int) operandB + plusSign + (int) operandC + timesSign + (int) operandD + " = " + answerValue;
                } else if (hiddenPart == 2)
                    questionText = (int) operandA + minusSign + " ? " + plusSign + (int) operandC + timesSign + (int) operandD + " = " + answerValue;
                else if (hiddenPart == 3)
                    questionText = (int) operandA + minusSign + (int) operandB + plusSign + " ? " + timesSign + (int) operandD + " = " + answerValue;
                else if (hiddenPart == 4)
                    questionText = (int) operandA + minusSign + (int) operandB + plusSign + (int) operandC + timesSign + " ? = " + answerValue;
                else
                    questionText = (int) operandA + minusSign + (int) operandB + plusSign + (int) operandC + timesSign + (int) operandD + " = ?";
            }
            // buildAnswerOptions swaps in the hidden operand and builds the options from the
            // fields set above.
            return buildAnswerOptions();
        } else {
            // Every difficulty other than 1 and 2 takes this branch; the constructor sets only 1
            // to 3.
            Random r = new Random();
            Random op = new Random();
            // A ranges from 100 to 544, and B, C and D from 100 to 984.
            operandA = firstNumber = r.nextInt(445) + 100;
            operandB = firstNumber = r.nextInt(885) + 100;
            operandC = firstNumber = r.nextInt(885) + 100;

            operandD = firstNumber = r.nextInt(885) + 100;

            int operation = op.nextInt(3);

            hiddenPart = RandomUtils.randomInRange(5, 1);

            if (operation == 1) {
                // For example, A=100, B=200, C=300, D=400 gives 100 + 60000/400 = 250.0.
                answerValue = operandA + (operandB * operandC) / operandD;
                if (hiddenPart == 1) {
                    questionText = "? " + plusSign + (int) operandB + timesSign + (int) operandC + divideSign + (int) operandD + " = " + answerValue;
                } else if (hiddenPart == 2)
                    questionText = (int) operandA + plusSign + " ? " + timesSign + (int) operandC + divideSign + (int) operandD + " = " + answerValue;
                else if (hiddenPart == 3)
                    questionText = (int) operandA + plusSign + (int) operandB + timesSign + " ? " + divideSign + (int) operandD + " = " + answerValue;
                else if (hiddenPart == 4)
                    questionText = (int) operandA + plusSign + (int) operandB + timesSign + (int) operandC + divideSign + " ? = " + answerValue;
                else
                    questionText = (int) operandA + plusSign + (int) operandB + timesSign + (int) operandC + divideSign + (int) operandD + " = ?";
            } else if (operation == 2) {
                // The operands here are large: 544×984 + 984 tops out near 536,000. This stays
                // exact in double.
                answerValue = operandA * operandB - operandC + operandD;
                if (hiddenPart == 1) {
                    questionText = "? " + timesSign + (int) operandB + minusSign + (int) operandC + plusSign + (int) operandD + " = " + answerValue;
                } else if (hiddenPart == 2)
                    questionText = (int) operandA + timesSign + " ? " + minusSign + (int) operandC + plusSign + (int) operandD + " = " + answerValue;
                else if (hiddenPart == 3)
                    questionText = (int) operandA + timesSign + (int) operandB + minusSign + " ? " + plusSign + (int) operandD + " = " + answerValue;
                else if (hiddenPart == 4)
                    questionText = (int) operandA + timesSign + (int) operandB + minusSign + (int) operandC + plusSign + " ? = " + answerValue;
                else
                    questionText = (int) operandA + timesSign + (int) operandB + minusSign + (int) operandC + plusSign + (int) operandD + " = ?";
            } else {
                // (B / C) × D evaluated left to right matches the displayed B ÷ C × D. With C at
                // least 100, the result can be fractional or negative.
                answerValue = operandA - (operandB / operandC) * operandD;
                if (hiddenPart == 1) {
                    questionText = "? " + minusSign + (int) operandB + divideSign + (int) operandC + timesSign + (int) operandD + " = " + answerValue;
                } else if (hiddenPart == 2)
                    questionText = (int) operandA + minusSign + " ? " + divideSign + (int) operandC + timesSign + (int) operandD + " = " + answerValue;
                else if (hiddenPart == 3)
                    questionText = (int) operandA + minusSign + (int) operandB + divideSign + " ? " + timesSign + (int) operandD + " = " + answerValue;
                else if (hiddenPart == 4)
                    questionText = (int) operandA + minusSign + (int) operandB + divideSign + (int) operandC + timesSign + " ? = " + answerValue;
                else
                    questionText = (int) operandA + minusSign + (int) operandB + divideSign + (int) operandC + timesSign + (int) operandD + " = ?";
            }
            // buildAnswerOptions swaps in the hidden operand and builds the options from the
            // fields set above.
            return buildAnswerOptions();
        }
    }

    /**
     * The caller must set operandA to operandD, hiddenPart, answerValue and questionText first.
     * Values 1 to 4 make the matching operand the answer, and any other value keeps the computed
     * result.
     */
    public Question buildAnswerOptions() {
        // For example, hiddenPart 3 with operandC 20.0 makes the options 30, 10, 40 and 20, each
        // as formatted by AppUtils.formatNumber.
        if (hiddenPart == 1) {
            answerValue = operandA;
        } else if (hiddenPart == 2) {
            answerValue = operandB;
        } else if (hiddenPart == 3) {
            answerValue = operandC;
        } else if (hiddenPart == 4)
            answerValue = operandD;

        // add some suitable but incorrect options
        double optionA = answerValue + 10;
        double optionB = answerValue - 10;
        double optionC = answerValue + 20;

        // For example, answerValue −3.5 gives optionB 11.5 instead of −13.5.
        if (optionB < 0) {
            optionB = answerValue + 15;
        }

        ArrayList<String> options = new ArrayList<>();

        options.add(AppUtils.formatNumber(optionA));
        options.add(AppUtils.formatNumber(optionB));
        options.add(AppUtils.formatNumber(optionC));
        options.add(AppUtils.formatNumber(answerValue));

        question = new Question();
        // The answer string goes through the same formatNumber call as its option, so the two
        // match.
        question.answer = AppUtils.formatNumber(answerValue);
        Collections.shuffle(options);
        question.options = options;

        question.text = questionText;
        return question;
    }

}
